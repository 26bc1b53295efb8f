/*
* Stand-in for the MATLAB Runtime's Java API, written for the calvobex component: only the
* members that it calls. Calls are handed to GNU Octave (octave-cli).
*/
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
* Base of a component class: holds the component's runtime.
* @param <T> The component class.
*/
public class MWComponentInstance<T> implements Disposable
{
    /** The runtime that runs this component's functions */
    protected final MWMCR fMCR;

    /**
    * @param mcr The runtime of this instance.
    */
    public MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /**
    * Disposes of the runtime.
    */
    public void dispose()
    {
        fMCR.dispose();
    }
}
