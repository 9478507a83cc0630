/*
 * Starts the stand-ins of the app's servers: BackendStub (backend and telemetry) and TikTokStub.
 * main() listens on the ports app.settings.Endpoints points at by default; tests call startOnce().
 */
package app.stubs;

import java.io.IOException;
import java.net.URI;

public class StubServers {

    /** The backend stand-in that startOnce() started. */
    public static BackendStub backend;

    public static void main(String[] args) throws IOException {
        BackendStub backend = BackendStub.start(args.length > 0 ? Integer.parseInt(args[0]) : 18301);
        TikTokStub tiktok = TikTokStub.start(args.length > 1 ? Integer.parseInt(args[1]) : 18302);
        System.out.println("backend and telemetry: " + backend.baseUrl);
        System.out.println("tiktok: " + tiktok.baseUrl);
    }

    /**
     * Starts both once per JVM where the endpoints.* system properties point (the build reserves free
     * ports for the tests), or on free ports that it then writes into those properties.
     */
    public static synchronized void startOnce() throws IOException {
        if (System.getProperty("stubs.running") != null) return;
        backend = BackendStub.start(port("endpoints.api"));
        TikTokStub tiktok = TikTokStub.start(port("endpoints.tiktok"));
        System.setProperty("endpoints.api", backend.baseUrl);
        System.setProperty("endpoints.telemetry", System.getProperty("endpoints.telemetry", backend.baseUrl));
        System.setProperty("endpoints.tiktok", tiktok.baseUrl);
        System.setProperty("stubs.running", "1");
    }

    static int port(String property) {
        String url = System.getProperty(property);
        return url == null ? 0 : URI.create(url).getPort();
    }
}
