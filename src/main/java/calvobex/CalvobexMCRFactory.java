package calvobex;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
* MCR factory class for the calvobex component.
*
* @see MWMCR
*/
public class CalvobexMCRFactory
{
    /**
    * Component's uuid
    */
    private static final String sComponentId = "bulie_032D140E6285CACFD52C2365009DC90D";
    
    /**
    * Component name
    */
    private static final String sComponentName = "calvobex";
    
    /**
    * Component's default options
    */
    private static final MWComponentOptions sDefaultComponentOptions =
            new MWComponentOptions(
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(CalvobexMCRFactory.class)
            );

    
    /**
    * Constructor is private, class can only be accessed through
    * {@link #newInstance(MWComponentOptions)} or {@link #newInstance()}
    */
    private CalvobexMCRFactory() 
    {
        // Never called.
    }
    
    /**
    * Creates a new instance of the MWMCR class using user specified options.
    * When a CTF source is not provided, the default options CTF source will be
    * used.
    * @param options {@link MWComponentOptions} for this component.
    * @return A new MWMCR instance.
    * @throws MWException An error has occurred during the function call
    */
    public static MWMCR newInstance(
            MWComponentOptions options) throws MWException
    {
        // Only a missing CTF source is filled in; options are copied first so the caller's object
        // is not altered.
        if (null == options.getCtfSource()) {
            options = new MWComponentOptions(options);
            // The default source loads the archive through this factory's class loader.
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        // The id, name and version triple identify the component archive; they must match the
        // packaged archive or the runtime cannot load it.
        return MWMCR.newInstance(options, CalvobexMCRFactory.class, sComponentName, 
                                 sComponentId,
                                 new int[]{9,4,0}
                             );
    }


    /**
    * Creates a new instance of the MWMCR class using default options.
    * The <code>MWCtfSource</code> used will be:
    * <code>new MWCtfClassLoaderSource(CalvobexMCRFactory.class)</code> 
    * @return A new MWMCR instance.
    * @throws MWException An error has occurred during the function call
    */
    public static MWMCR newInstance() throws MWException
    {
        // The shared default options already carry a CTF source, so no copy is made on this path.
        return newInstance(sDefaultComponentOptions);
    }
}
