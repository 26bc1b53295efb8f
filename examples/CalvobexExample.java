/*
 * Runs weifen_calvobex on one share matrix twice, first on a Calvobex directly and then through a
 * CalvobexRemote stub looked up in an RMI registry created in this JVM, and prints each first
 * output. A dynamic proxy forwards each CalvobexRemote method to the Calvobex method with the same
 * name and parameter types. The proxy is exported and bound before the lookup, and disposal and
 * exit come last.
 */
import calvobex.Calvobex;
import calvobex.CalvobexRemote;

import com.mathworks.toolbox.javabuilder.MWException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;

/**
* Calls the calvobex component from Java, directly and through CalvobexRemote over RMI on this
* machine. Run from the project's root after mvn package:
* java -cp target/classes examples/CalvobexExample.java
*/
public class CalvobexExample
{
    public static void main(String[] args) throws Exception
    {
        double[][] shares = {{0.2, 0.8, 0.4}, {0.5, -0.1, 0.5}, {0.3, 0.3, 0.4}};

        Object[] result = new Calvobex().weifen_calvobex(1, shares, 2);
        System.out.println("local:  " + Arrays.deepToString((Object[]) result[0]));

        // The remoting layer's part: CalvobexRemote forwarded to a Calvobex, exported over RMI.
        Calvobex calvobex = new Calvobex();
        CalvobexRemote remote = (CalvobexRemote) Proxy.newProxyInstance(
                CalvobexRemote.class.getClassLoader(), new Class<?>[] {CalvobexRemote.class},
                (proxy, method, arguments) -> {
                    try {
                        // Invoking through reflection wraps whatever the Calvobex method throws in
                        // InvocationTargetException, which the catch below unwraps.
                        return Calvobex.class.getMethod(method.getName(), method.getParameterTypes())
                                .invoke(calvobex, arguments);
                    } catch (InvocationTargetException e) {
                        if (e.getCause() instanceof MWException) {
                            throw new RemoteException(e.getCause().getMessage(), e.getCause());
                        }
                        throw e.getCause();
                    }
                });
        // Set before exporting so the exported stub names localhost as its host.
        System.setProperty("java.rmi.server.hostname", "localhost");
        Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
        // Port 0 lets the system pick any free port for the exported proxy.
        registry.bind("calvobex", UnicastRemoteObject.exportObject(remote, 0));

        CalvobexRemote stub = (CalvobexRemote) registry.lookup("calvobex");
        result = stub.weifen_calvobex(1, shares, 2);
        System.out.println("remote: " + Arrays.deepToString((Object[]) result[0]));
        stub.dispose();

        Calvobex.disposeAllInstances();
        // Ends the JVM, which the still-exported proxy and registry would otherwise keep alive.
        System.exit(0);
    }
}
