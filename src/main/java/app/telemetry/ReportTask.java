/*
 * Sends one telemetry report as an HTTP GET on whichever thread runs it. The caller's params,
 * merged with Telemetry's collected device info, become query parameters on a URL derived from the
 * telemetry endpoint. run blocks on Telemetry's infoReady first, so no report goes out before
 * device info exists.
 */
package app.telemetry;

import app.settings.Endpoints;
import app.text.StringDecoder;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class ReportTask implements Runnable {
    public final String path;
    /**
     * Must be mutable, with only String keys and values, because run adds to it and casts each
     * entry.
     */
    public final Map params;

    public ReportTask(String path, Map params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public void run() {
        // Wait until the device info has been collected
        Telemetry.getInstance().infoReady.block();
        Telemetry telemetry = Telemetry.getInstance();
        // Device info overwrites any caller param with the same key.
        params.putAll(telemetry.deviceInfo);
        HttpUrl.Builder builder = HttpUrl.get(Endpoints.telemetryUrl).newBuilder();
        // Host comes from Telemetry.apiHost and the scheme from the same endpoint; the path is a
        // fixed segment followed by the caller's path.
        builder.host(Telemetry.apiHost).scheme(HttpUrl.get(Endpoints.telemetryUrl).scheme()).addPathSegment(StringDecoder.decode("r7"))
                .addPathSegment(path);
        for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
            builder.addQueryParameter((String) entry.getKey(), (String) entry.getValue());
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        Call call = telemetry.client.newCall(request);
        try {
            // The response is closed unread; an IOException is printed and the report is dropped
            // without retry.
            call.execute().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
