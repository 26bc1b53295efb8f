/*
 * Tests the calvobex component end to end: its main entry point in a child JVM fed through
 * standard input, weifen_calvobex in its count-and-arguments and lhs-array forms, construction
 * from an archive directory or from options, errors raised as MWException, and disposal. Results
 * are double[][] compared row by row within 1e-4.
 */
package calvobex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;

import org.junit.Test;

public class CalvobexTest
{
    private static final double[][] SHARES = {{0.2, 0.8, 0.4}, {0.5, 0.5, 0}, {1.5, -0.3, 0.5}};

    private static void assertMatrix(double[][] expected, Object actual)
    {
        double[][] matrix = (double[][]) actual;
        assertEquals(expected.length, matrix.length);
        for (int i = 0; i < expected.length; i++) {
            assertArrayEquals(expected[i], matrix[i], 1e-4);
        }
    }

    @Test
    public void mainPrintsTheSharesLeftByTheDominateRow() throws Exception
    {
        // Starts the class's main with this JVM and class path, merging stderr into stdout so
        // everything printed is captured.
        Process process = new ProcessBuilder(
                System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), "calvobex.Calvobex")
                .redirectErrorStream(true).start();
        // Closing the stream ends the child's input after the matrix and the row number.
        try (OutputStream in = process.getOutputStream()) {
            in.write("[0.2 0.8 0.4; 0.5 -0.1 0.5; 0.3 0.3 0.4]\n2\n".getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter reads the whole output as one token, up to the child's exit.
        String out = new Scanner(process.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        assertEquals(out, 0, process.waitFor());
        // Only the numbers after the last colon are parsed, so any earlier prompt text is skipped.
        String[] printed = out.substring(out.lastIndexOf(':') + 1).trim().split("\\s+");
        double[] values = new double[printed.length];
        for (int i = 0; i < printed.length; i++) {
            values[i] = Double.parseDouble(printed[i]);
        }
        // 0.2, 0.8 and 0.4 over their sum 1.4 give the first three values; row 2 is absent and row
        // 3 already sums to 1.
        assertArrayEquals(new double[] {0.1429, 0.5714, 0.2857, 0.3, 0.3, 0.4}, values, 1e-4);
    }

    @Test
    public void weifenOmitsDominateRowsAndScalesSharesIntoRange() throws Exception
    {
        Object[] result = new Calvobex().weifen_calvobex(1, SHARES, 2);
        // Row 1 is divided by 1.4; row 3 appears as 1, 0, 0.5 divided by their sum 1.5; row 2 is
        // absent.
        assertMatrix(new double[][] {{0.2 / 1.4, 0.8 / 1.4, 0.4 / 1.4}, {1 / 1.5, 0, 0.5 / 1.5}},
                     result[0]);
    }

    @Test
    public void archiveDirectoryAndOptionsWithoutSourceReachTheFunctions() throws Exception
    {
        String archive = new File(Calvobex.class.getResource("calvobex.m").toURI()).getParent();
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE,
                                                            null);
        for (Calvobex calvobex : new Calvobex[] {new Calvobex(archive), new Calvobex(options)}) {
            // 0.2 and 0.6 over their sum 0.8 give 0.25 and 0.75.
            assertMatrix(new double[][] {{0.25, 0.75}},
                         calvobex.weifen_calvobex(1, new double[] {0.2, 0.6}, new double[0])[0]);
        }
    }

    @Test
    public void lhsFormLeavesTheResultInTheCallersArray() throws Exception
    {
        Object[] lhs = new Object[1];
        // With rows 1 and 3 absent, row 2 is left, and it already sums to 1.
        new Calvobex().weifen_calvobex(lhs, new Object[] {SHARES, new int[] {1, 3}});
        assertMatrix(new double[][] {{0.5, 0.5, 0}}, lhs[0]);
    }

    @Test
    public void errorsReachTheCallerAsMWException() throws Exception
    {
        Calvobex calvobex = new Calvobex();
        assertTrue(assertThrows(MWException.class, () -> calvobex.weifen_calvobex(1, SHARES, 4))
                   .getMessage().contains("out of bound"));
        assertTrue(assertThrows(MWException.class, () -> calvobex.weifen_calvobex(2, SHARES, 1))
                   .getMessage().contains("Too many output arguments"));
        String empty = Files.createTempDirectory("calvobex").toString();
        // A directory without the component's .m file fails at construction, not at the first
        // call.
        assertThrows(MWException.class, () -> new Calvobex(empty));
    }

    @Test
    public void disposeAllInstancesDisposesEveryInstance() throws Exception
    {
        Calvobex first = new Calvobex();
        Calvobex second = new Calvobex();
        // Also disposes of instances created earlier, so each later call reports a disposed
        // runtime.
        Calvobex.disposeAllInstances();
        for (Calvobex calvobex : new Calvobex[] {first, second}) {
            assertTrue(assertThrows(MWException.class, () -> calvobex.weifen_calvobex(1, SHARES, 1))
                       .getMessage().contains("disposed"));
        }
    }
}
