/*
* Stand-in for the MATLAB Runtime's Java API, written for the calvobex component: only the
* members that it calls. Calls are handed to GNU Octave (octave-cli).
*/
package com.mathworks.toolbox.javabuilder;

/**
* An object whose resources are released by {@link #dispose()}.
*/
public interface Disposable
{
    /**
    * Releases the resources of this object.
    */
    void dispose();
}
