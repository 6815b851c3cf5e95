/*
 * Starts one stub server per JVM. The system property also serves as the started-once flag, so the
 * listener and AppStart can both call start and only the first call starts a server.
 */
package start;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import backend.BackendServer;
import proto.client.NetClient;

/**
 * Starts the stub server (stubs/backend) once per JVM and points the app's base-address setting
 * at it, before any app code runs. Surefire runs it as a listener; AppStart calls start().
 */
public class StubServerSetup extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        start();
    }

    /**
     * Synchronized so that two concurrent callers cannot both find the property unset.
     */
    public static synchronized void start() throws Exception {
        if (System.getProperty(NetClient.BASE_ADDRESS) == null) {
            System.setProperty(NetClient.BASE_ADDRESS, BackendServer.start("stubs/backend/data.json").getAddress());
        }
    }
}
