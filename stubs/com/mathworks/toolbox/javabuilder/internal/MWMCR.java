/*
* Stand-in for the MATLAB Runtime's Java API, written for the calvobex component: only the
* members that it calls. Calls are handed to GNU Octave (octave-cli).
*/
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
* Runs the MATLAB functions of a component's archive directory in GNU Octave, one octave-cli
* process a call.
*/
public class MWMCR
{
    /** Directory holding the component's .m files */
    private final File fArchive;

    /** Set once this runtime is disposed */
    private boolean fDisposed;

    private MWMCR(File archive)
    {
        fArchive = archive;
    }

    /**
    * Opens the archive directory that the options' CTF source names. The extract location, id and
    * version are not used: nothing is packed, so nothing is extracted.
    * @throws MWException The directory holds no <code>name.m</code>.
    */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String name, String id, int[] version) throws MWException
    {
        File archive = options.getCtfSource().getDirectory();
        if (archive == null || !new File(archive, name + ".m").isFile()) {
            throw new MWException("No " + name + ".m in the component archive " + archive);
        }
        return new MWMCR(archive);
    }

    /**
    * @return The input arguments as a list.
    */
    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
    * Disposes of this runtime: later calls fail.
    */
    public void dispose()
    {
        fDisposed = true;
    }

    /**
    * Runs a function with the args as char inputs and no outputs, on the console.
    * @throws MWException An error has occurred during the function call
    */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        invoke(new ArrayList<Object>(), Arrays.asList((Object[]) args), signature);
    }

    /**
    * Runs <code>[o1, ..., on] = name(a1, ..., am);</code> in octave-cli and sets each output,
    * as a <code>double[][]</code>, into lhs at its place. The function's standard input and
    * output are the console's.
    * @param lhs Outputs; its size is the number of outputs asked for.
    * @param rhs Inputs: numbers, Strings and 1-D or 2-D numeric arrays.
    * @throws MWException Too many arguments, a disposed runtime or a MATLAB error.
    */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        if (fDisposed) {
            throw new MWException("The runtime of this component has been disposed");
        }
        if (rhs.size() > signature.fMaxInputs && !signature.fHasVarargin) {
            throw new MWException("Too many input arguments to " + signature.fName + ": "
                                  + rhs.size() + " given, at most " + signature.fMaxInputs);
        }
        if (lhs.size() > signature.fMaxOutputs && !signature.fHasVarargout) {
            throw new MWException("Too many output arguments from " + signature.fName + ": "
                                  + lhs.size() + " asked, at most " + signature.fMaxOutputs);
        }
        StringBuilder outputs = new StringBuilder();
        StringBuilder inputs = new StringBuilder();
        for (int i = 1; i <= lhs.size(); i++) {
            outputs.append(i == 1 ? "[" : ", ").append("o").append(i);
        }
        for (Object input : rhs) {
            inputs.append(inputs.length() == 0 ? "" : ", ").append(literal(input));
        }
        File dir = null;
        try {
            dir = Files.createTempDirectory("mwmcr").toFile();
            StringBuilder script = new StringBuilder("addpath(" + literal(fArchive.getPath()) + ");\n")
                    .append(lhs.isEmpty() ? "" : outputs + "] = ")
                    .append(signature.fName).append("(").append(inputs).append(");\n");
            for (int i = 1; i <= lhs.size(); i++) {
                script.append("o = double(o").append(i).append("); f = fopen(")
                      .append(literal(new File(dir, "o" + i).getPath()))
                      .append(", 'w'); fprintf(f, '%d %d\\n', size(o));")
                      .append(" fprintf(f, '%.17g\\n', o.'); fclose(f);\n");
            }
            File scriptFile = new File(dir, "mwmcr_call.m");
            File errors = new File(dir, "errors");
            Files.write(scriptFile.toPath(), script.toString().getBytes(StandardCharsets.UTF_8));
            // Each call starts a new octave-cli, so no variables carry over from one call to the
            // next. In the MATLAB Runtime, persistent and global variables outlast a call.
            int status = new ProcessBuilder("octave-cli", "--norc", "--quiet", "--no-history",
                                            scriptFile.getPath())
                    .redirectInput(ProcessBuilder.Redirect.INHERIT)
                    .redirectOutput(ProcessBuilder.Redirect.INHERIT)
                    .redirectError(errors).start().waitFor();
            String message = read(errors);
            if (status != 0) {
                throw new MWException(message.trim());
            }
            System.err.print(message);
            for (int i = 1; i <= lhs.size(); i++) {
                // Outputs come back as plain double[][] in this stub, unlike the MATLAB Runtime,
                // which gives MWArray objects such as MWNumericArray.
                lhs.set(i - 1, readMatrix(new File(dir, "o" + i)));
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Could not run " + signature.fName + " in octave-cli: " + e);
        } finally {
            if (dir != null) {
                for (File file : dir.listFiles()) {
                    file.delete();
                }
                dir.delete();
            }
        }
    }

    /**
    * @return The Octave expression of a number, String or 1-D or 2-D numeric array.
    */
    private static String literal(Object value) throws MWException
    {
        if (value instanceof String) {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value instanceof Number) {
            return String.valueOf(((Number) value).doubleValue()).replace("Infinity", "Inf");
        }
        if (value == null || !value.getClass().isArray()) {
            throw new MWException("Unsupported input argument: " + value);
        }
        StringBuilder matrix = new StringBuilder("[");
        for (int i = 0; i < Array.getLength(value); i++) {
            Object item = Array.get(value, i);
            matrix.append(i == 0 ? "" : item != null && item.getClass().isArray() ? "; " : " ")
                  .append(literal(item));
        }
        return matrix.append("]").toString();
    }

    /**
    * @return The matrix in a file of its row and column counts followed by its values, row by row.
    */
    private static double[][] readMatrix(File file) throws IOException
    {
        String[] items = read(file).replace("Inf", "Infinity").trim().split("\\s+");
        int columns = Integer.parseInt(items[1]);
        double[][] matrix = new double[Integer.parseInt(items[0])][columns];
        for (int k = 0; k < matrix.length * columns; k++) {
            matrix[k / columns][k % columns] = Double.parseDouble(items[2 + k]);
        }
        return matrix;
    }

    private static String read(File file) throws IOException
    {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
