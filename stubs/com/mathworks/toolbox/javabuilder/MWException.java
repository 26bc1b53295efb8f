/*
* Stand-in for the MATLAB Runtime's Java API, written for the calvobex component: only the
* members that it calls. Calls are handed to GNU Octave (octave-cli).
*/
package com.mathworks.toolbox.javabuilder;

/**
* An error raised by the runtime or by a MATLAB function.
*/
public class MWException extends Exception
{
    /**
    * @param message What went wrong.
    */
    public MWException(String message)
    {
        super(message);
    }
}
