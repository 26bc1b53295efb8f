/*
* Stand-in for the MATLAB Runtime's Java API, written for the calvobex component: only the
* members that it calls. Calls are handed to GNU Octave (octave-cli).
*/
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
* An archive in the folder that holds a class on the class path.
*/
public class MWCtfClassLoaderSource extends MWCtfSource
{
    /** The class beside which the archive stands */
    private final Class<?> fClass;

    /**
    * @param componentClass A class of the component.
    */
    public MWCtfClassLoaderSource(Class<?> componentClass)
    {
        fClass = componentClass;
    }

    /**
    * @return The folder of the class, or null when it is not a folder (a class in a jar).
    */
    public File getDirectory()
    {
        try {
            return new File(fClass.getResource(fClass.getSimpleName() + ".class").toURI())
                    .getParentFile();
        } catch (Exception e) {
            return null;
        }
    }
}
