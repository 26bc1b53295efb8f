/*
* Stand-in for the MATLAB Runtime's Java API, written for the calvobex component: only the
* members that it calls. Calls are handed to GNU Octave (octave-cli).
*/
package com.mathworks.toolbox.javabuilder;

/**
* The options a component's runtime is created with.
*/
public class MWComponentOptions
{
    /** Where the archive is extracted */
    private final MWCtfExtractLocation fExtractLocation;

    /** Where the archive is found */
    private MWCtfSource fCtfSource;

    /**
    * @param extractLocation Where the archive is extracted.
    * @param ctfSource Where the archive is found, or null for the component's default.
    */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /**
    * @param options The options to copy.
    */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }
}
