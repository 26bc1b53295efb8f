/*
* Stand-in for the MATLAB Runtime's Java API, written for the calvobex component: only the
* members that it calls. Calls are handed to GNU Octave (octave-cli).
*/
package com.mathworks.toolbox.javabuilder.internal;

/**
* The name and argument counts of a MATLAB function.
*/
public class MWFunctionSignature
{
    /** Most outputs the function gives */
    final int fMaxOutputs;

    /** Whether the function takes varargout */
    final boolean fHasVarargout;

    /** Function name */
    final String fName;

    /** Most inputs the function takes */
    final int fMaxInputs;

    /** Whether the function takes varargin */
    final boolean fHasVarargin;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs,
                               boolean hasVarargin)
    {
        fMaxOutputs = maxOutputs;
        fHasVarargout = hasVarargout;
        fName = name;
        fMaxInputs = maxInputs;
        fHasVarargin = hasVarargin;
    }
}
