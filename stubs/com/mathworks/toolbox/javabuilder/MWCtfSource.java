/*
* Stand-in for the MATLAB Runtime's Java API, written for the calvobex component: only the
* members that it calls. Calls are handed to GNU Octave (octave-cli).
*/
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
* Where a component's archive is found. The archive is a directory holding the component's .m
* files.
*/
public abstract class MWCtfSource
{
    /**
    * @return The archive directory, or null when there is none.
    */
    public abstract File getDirectory();
}
