package calvobex;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
* Remote interface of the calvobex component.
*/    
public interface CalvobexRemote extends Poolable {

    /**                                                                                                                                                           
    * Disposes of this CalvobexRemote instance, releasing native resources.                                                                       
    * @throws RemoteException                                                                                                                           
    */                                                                                                                      
    public void dispose() throws RemoteException;     

    /**
* <p>
* to enter extra constrains:
* %1.all the budget share must be small than 1 from 0<p>
* <p>
* 2.the sum of budget share must be 1<p>
* <p>
* 3.set the dominate row so that your model could omite the dominate rows for higher admin level<p>
* @param rhs Array of input arguments. See the MATLAB documentation
* for details
* @return Array of output arguments. See the MATLAB Help Browser for
* details
* @throws RemoteException An error has occurred during the function call
*/
public Object[] calvobex(Object... rhs) throws RemoteException;

    /**
* <p>
* to enter extra constrains:
* %1.all the budget share must be small than 1 from 0<p>
* <p>
* 2.the sum of budget share must be 1<p>
* <p>
* 3.set the dominate row so that your model could omite the dominate rows for higher admin level<p>
* @param nargout Number of outputs to return.
* @param rhs Array of input arguments. See the MATLAB documentation
* for details
* @return Array of output arguments. See the MATLAB Help Browser for
* details
* @throws RemoteException An error has occurred during the function call
*/
public Object[] weifen_calvobex(int nargout, Object... rhs) throws RemoteException;
    }
