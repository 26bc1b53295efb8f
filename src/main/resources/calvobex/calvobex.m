function calvobex()
% to enter extra constrains:
% %1.all the budget share must be small than 1 from 0
%
% 2.the sum of budget share must be 1
%
% 3.set the dominate row so that your model could omite the dominate rows for higher admin level
share = input('Budget shares, one row per area: ');
dominate = input('Dominate rows ([] for none): ');
disp(weifen_calvobex(share, dominate));
end
