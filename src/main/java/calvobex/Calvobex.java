package calvobex;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
* Java class giving access to the MATLAB functions of the calvobex component.
*/
public class Calvobex extends MWComponentInstance<Calvobex> {

/**
* Set of all Calvobex instances in the current process
*/
private static final Set<Disposable> sInstances = new HashSet<Disposable>();

/** Signature */
private static final MWFunctionSignature sCalvobexSignature =
        new MWFunctionSignature(/* max outputs = */ 0,
                       /* has varargout = */ false,
                       /* function name = */ "calvobex",
                       /* max inputs = */ 0,
                       /* has varargin = */ false);
/** Signature */
private static final MWFunctionSignature sWeifen_calvobexSignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                       /* has varargout = */ false,
                       /* function name = */ "weifen_calvobex",
                       /* max inputs = */ 2,
                       /* has varargin = */ false);

/**
* Creates a new instance of the Calvobex class using the default component options
* @throws MWException An error has occurred during the function call
*/
public Calvobex() throws MWException {
    this(CalvobexMCRFactory.newInstance());
}

/**
* Creates a new instance of the Calvobex class using the supplied component options.
* @param options {@link MWComponentOptions} for this component.
* @throws MWException An error has occurred during the function call
*/
public Calvobex(MWComponentOptions options) throws MWException {
    this(CalvobexMCRFactory.newInstance(options));
}

/**
* Wraps the given MWMCR instance and registers this instance
*/
private Calvobex(MWMCR mcr) throws MWException 
{
    super(mcr);
    // Registration is locked on the class because the static set is shared by every instance and
    // by disposeAllInstances.
    synchronized (Calvobex.class)
    {
        sInstances.add(this);
    }
}

/**
* Helper method for generating a MWComponentOptions from a path to a
* component
*/
private static MWComponentOptions getPathToComponentOptions(String path)
{
    // The same path is used both as the extraction location and as the directory the archive is
    // read from.
    return new MWComponentOptions(new MWCtfExtractLocation(path),
                                  new MWCtfDirectorySource(path));
}

/**
* Creates a new instance of the Calvobex class using the supplied path to an archive.
* @param  pathToArchive  Path to the parent archive or directory.
* @throws MWException An error has occurred during the function call
*/
public Calvobex(String pathToArchive) throws MWException
{
    this(CalvobexMCRFactory.newInstance(
         getPathToComponentOptions(pathToArchive)));
}


/**
* Disposes of this Calvobex instance, releasing native resources.
*/
public void dispose()
{
    // The instance leaves the registry even when native disposal throws, so disposeAllInstances
    // never reaches it again.
    try {
        super.dispose();
    }
    finally
    {
        synchronized (Calvobex.class)
        {
            sInstances.remove(this);
        }
    }
}

/**
* Runs the calvobex function with the given arguments.
*/
public static void main (String[] args)
{
    try {
        // This runtime is separate from any registered instance, so it is disposed here directly
        // rather than through disposeAllInstances.
        MWMCR mcr = CalvobexMCRFactory.newInstance();
        mcr.runMain( sCalvobexSignature, args);
        // Reached only when runMain returns normally; on an exception the runtime is not disposed
        // and the trace is just printed.
        mcr.dispose();
    } catch (Throwable t) {
        t.printStackTrace();
    }
}

/**
* Destroys all instances the current process has created.
*/
public static void disposeAllInstances()
{
    synchronized(Calvobex.class)
    {
        // Each instance's own dispose removes it from sInstances, so the loop runs over a copy.
        for (Disposable instance : new ArrayList<Disposable>(sInstances))
        {
            instance.dispose();
        }
        sInstances.clear();
    }            
}

/**
* <p>
* to enter extra constrains:
* %1.all the budget share must be small than 1 from 0<p>
* <p>
* 2.the sum of budget share must be 1<p>
* <p>
* 3.set the dominate row so that your model could omite the dominate rows for higher admin level<p>
* @param lhs Array of returned outputs. See the MATLAB Help Browser
* for details
* @param rhs Array of input arguments. See the MATLAB documentation
* for details
* @throws MWException An error has occurred during the function call
*/
public void calvobex(List lhs, List rhs) throws MWException
{
    fMCR.invoke(lhs, rhs, sCalvobexSignature);
}

/**
* <p>
* to enter extra constrains:
* %1.all the budget share must be small than 1 from 0<p>
* <p>
* 2.the sum of budget share must be 1<p>
* <p>
* 3.set the dominate row so that your model could omite the dominate rows for higher admin level<p>
* @param lhs Array of returned outputs. See the MATLAB Help Browser
* for details
* @param rhs Array of input arguments. See the MATLAB documentation
* for details
* @throws MWException An error has occurred during the function call
*/
public void calvobex(Object[] lhs, Object[] rhs) throws MWException
{
    // Arrays.asList writes through to the caller's array, so outputs placed in lhs appear in it
    // after the call.
    fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sCalvobexSignature);
}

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
* @throws MWException An error has occurred during the function call
*/
public Object[] calvobex(Object... rhs) throws MWException
{
    // No outputs are requested because the calvobex signature allows at most zero, so the returned
    // array is always empty.
    Object[] lhs = new Object[0];
    fMCR.invoke(Arrays.asList(lhs), 
                MWMCR.getRhsCompat(rhs, sCalvobexSignature), 
                sCalvobexSignature);
    return lhs;
}

/**
* <p>
* to enter extra constrains:
* %1.all the budget share must be small than 1 from 0<p>
* <p>
* 2.the sum of budget share must be 1<p>
* <p>
* 3.set the dominate row so that your model could omite the dominate rows for higher admin level<p>
* @param lhs Array of returned outputs. See the MATLAB Help Browser
* for details
* @param rhs Array of input arguments. See the MATLAB documentation
* for details
* @throws MWException An error has occurred during the function call
*/
public void weifen_calvobex(List lhs, List rhs) throws MWException
{
    fMCR.invoke(lhs, rhs, sWeifen_calvobexSignature);
}

/**
* <p>
* to enter extra constrains:
* %1.all the budget share must be small than 1 from 0<p>
* <p>
* 2.the sum of budget share must be 1<p>
* <p>
* 3.set the dominate row so that your model could omite the dominate rows for higher admin level<p>
* @param lhs Array of returned outputs. See the MATLAB Help Browser
* for details
* @param rhs Array of input arguments. See the MATLAB documentation
* for details
* @throws MWException An error has occurred during the function call
*/
public void weifen_calvobex(Object[] lhs, Object[] rhs) throws MWException
{
    // As with calvobex, outputs are written into the caller's lhs array through the list view.
    fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sWeifen_calvobexSignature);
}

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
* @throws MWException An error has occurred during the function call
*/
public Object[] weifen_calvobex(int nargout, Object... rhs) throws MWException
{
    // The caller's nargout sets the output list length; invoke fills these slots in place, so the
    // same array is returned with results; nargout above the signature's maximum of one is left to
    // invoke to reject.
    Object[] lhs = new Object[nargout];
    fMCR.invoke(Arrays.asList(lhs), 
                MWMCR.getRhsCompat(rhs, sWeifen_calvobexSignature), 
                sWeifen_calvobexSignature);
    return lhs;
}
}
