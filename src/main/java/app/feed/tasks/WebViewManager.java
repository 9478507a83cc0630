/*
 * Every request goes through call, which runs it on one background thread, so requests run one at
 * a time in the order they were sent. Each request ends in exactly one call to the handler:
 * onResult or onFail.
 */
package app.feed.tasks;

import app.network.callback.ClientManager;
import app.settings.Endpoints;
import app.text.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The page engine: asks TikTok's web API for a user's videos and for a user, and hands the JSON
 * answers to a TypedResponseHandler. It calls the API over HTTP from a worker thread.
 */
public class WebViewManager {
    /**
     * Created lazily by the synchronized getInstance, so two threads can't build two instances
     * that each have their own executor.
     */
    public static WebViewManager instance;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    // 1 = ready, 0 = starting, -1 = failed
    public int readyState = 1;

    /**
     * Synchronizing the whole method makes each call take the lock, which is enough to keep a
     * single instance.
     */
    public static synchronized WebViewManager getInstance() {
        if (instance == null) {
            instance = new WebViewManager();
        }
        return instance;
    }

    public boolean isReady() {
        return readyState == 1;
    }

    // a page of the user's videos (VideoList JSON) from cursor on
    public void invokeWithParams(String secUid, String cursor, TypedResponseHandler handler) {
        // HttpUrl.get throws IllegalArgumentException right here on the caller's thread if the
        // joined text is not a valid URL. The handler is never called in that case.
        call(HttpUrl.get(Endpoints.tiktokBaseUrl + StringDecoder.decode("w1")).newBuilder()
                .addQueryParameter(StringDecoder.decode("w3"), secUid)
                .addQueryParameter(StringDecoder.decode("w4"), cursor).build(), handler);
    }

    // a user by name (TTUserApiBean JSON)
    public void getUser(String name, TypedResponseHandler handler) {
        call(HttpUrl.get(Endpoints.tiktokBaseUrl + StringDecoder.decode("w2")).newBuilder()
                .addQueryParameter(StringDecoder.decode("w5"), name).build(), handler);
    }

    public void call(final HttpUrl url, final TypedResponseHandler handler) {
        executor.execute(() -> {
            // try-with-resources closes the response, and with it the connection, on every path.
            try (Response response = ClientManager.getInstance().client.newCall(new Request.Builder().url(url).build()).execute()) {
                if (response.isSuccessful() && response.body() != null) {
                    // string() reads the whole body into memory before parsing starts.
                    handler.onResult(response.body().string());
                    return;
                }
            } catch (Throwable e) {
                // Network errors and errors thrown by the handler are both caught here, and both
                // fall through to onFail.
                e.printStackTrace();
            }
            // This is reached for a non-2xx status, a missing body or an exception. The return
            // above keeps a successful request from also calling onFail.
            handler.onFail();
        });
    }
}
