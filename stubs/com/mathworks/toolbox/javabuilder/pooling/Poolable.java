/*
* Stand-in for the MATLAB Runtime's Java API, written for the calvobex component: only the
* members that it calls. Calls are handed to GNU Octave (octave-cli).
*/
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

/**
* A component interface whose instances can be exported through RMI.
*/
public interface Poolable extends Remote
{
}
