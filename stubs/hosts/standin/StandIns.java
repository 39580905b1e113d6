// Starts the stand-ins for the app's cloud hosts once: CloudServer on 127.0.0.1:18080 (the manifest's
// CHANNEL_HOST) and RelayServer on 127.0.0.1:18081 (CHANNEL_WEBSOCKET), on daemon threads.
package standin;

import java.io.File;

public final class StandIns {
    private static CloudServer cloud;
    private static RelayServer relay;

    private StandIns() {
    }

    /**
     * Starts both servers unless they run already. The catalogue files are read from the folder
     * named by the system property standin.data, by default stubs/hosts/data under the working
     * directory (the project's root under Maven).
     */
    public static synchronized void start() {
        if (cloud != null) return;
        CloudServer c = new CloudServer(new File(System.getProperty("standin.data", "stubs/hosts/data")));
        RelayServer r = new RelayServer(c);
        c.relay = r;
        r.setDeviceHandler(SimDevices::answer);
        r.setOtaHandler(SimDevices::ota);
        Exception[] error = new Exception[1];
        // Started from a daemon thread, so the threads the servers make are daemons too.
        Thread starter = new Thread(() -> {
            try {
                c.start();
                r.start();
                r.awaitStart();
            } catch (Exception e) {
                error[0] = e;
            }
        }, "standins-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (error[0] != null) throw new IllegalStateException("stand-in hosts did not start", error[0]);
        cloud = c;
        relay = r;
        System.out.println("[standin] cloud on " + CloudServer.BASE + ", relay on " + RelayServer.URL);
    }

    public static CloudServer cloud() {
        start();
        return cloud;
    }

    public static RelayServer relay() {
        start();
        return relay;
    }
}
