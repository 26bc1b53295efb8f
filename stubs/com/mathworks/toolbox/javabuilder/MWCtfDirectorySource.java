/*
* Stand-in for the MATLAB Runtime's Java API, written for the calvobex component: only the
* members that it calls. Calls are handed to GNU Octave (octave-cli).
*/
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
* An archive read from a directory.
*/
public class MWCtfDirectorySource extends MWCtfSource
{
    /** The archive directory */
    private final File fDirectory;

    /**
    * @param path Path to the archive directory.
    */
    public MWCtfDirectorySource(String path)
    {
        fDirectory = new File(path);
    }

    public File getDirectory()
    {
        return fDirectory;
    }
}
