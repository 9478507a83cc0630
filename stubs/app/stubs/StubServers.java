/*
 * Starts the stand-ins of the app's servers: BackendStub (backend and telemetry) and TikTokStub.
 * main() listens on the ports app.settings.Endpoints points at by default; tests call startOnce().
 */
package app.stubs;

import java.io.IOException;

public class StubServers {

    public static void main(String[] args) throws IOException {
        BackendStub backend = BackendStub.start(args.length > 0 ? Integer.parseInt(args[0]) : 18301);
        TikTokStub tiktok = TikTokStub.start(args.length > 1 ? Integer.parseInt(args[1]) : 18302);
        System.out.println("backend and telemetry: " + backend.baseUrl);
        System.out.println("tiktok: " + tiktok.baseUrl);
    }

    // starts both on free ports once per JVM and points the app's Endpoints at them (system properties)
    public static synchronized void startOnce() throws IOException {
        if (System.getProperty("endpoints.api") != null) return;
        BackendStub backend = BackendStub.start(0);
        TikTokStub tiktok = TikTokStub.start(0);
        System.setProperty("endpoints.api", backend.baseUrl);
        System.setProperty("endpoints.telemetry", backend.baseUrl);
        System.setProperty("endpoints.tiktok", tiktok.baseUrl);
    }
}
