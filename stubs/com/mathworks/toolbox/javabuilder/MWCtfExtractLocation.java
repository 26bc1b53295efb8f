/*
* Stand-in for the MATLAB Runtime's Java API, written for the calvobex component: only the
* members that it calls. Calls are handed to GNU Octave (octave-cli).
*/
package com.mathworks.toolbox.javabuilder;

/**
* Where an archive is extracted. Nothing is packed in the stand-in, so nothing is extracted and
* the path is not used.
*/
public class MWCtfExtractLocation
{
    /** Extract to the runtime's cache */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    /**
    * @param path Path to extract to; not used.
    */
    public MWCtfExtractLocation(String path)
    {
    }
}
