package app.settings;

/**
 * Where the app's servers are: its own backend, TikTok's web pages and the telemetry host.
 * They point at this machine, where the stand-ins in stubs/ listen; a system property overrides each.
 */
public class Endpoints {
    public static final String apiBaseUrl = System.getProperty("endpoints.api", "http://127.0.0.1:18301/");
    public static final String tiktokBaseUrl = System.getProperty("endpoints.tiktok", "http://127.0.0.1:18302/");
    public static final String telemetryUrl = System.getProperty("endpoints.telemetry", "http://127.0.0.1:18301/");
}
