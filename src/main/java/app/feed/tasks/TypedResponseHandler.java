/*
 * Connects the page engine's worker thread to UI callbacks. onResult parses the JSON off the main
 * thread, then posts the value to the main looper. Every delivery checks the shared cancelled flag
 * at run time, so a caller that stops sees no callback, even for a result that was already parsed.
 */
package app.feed.tasks;

import android.os.Handler;
import android.os.Looper;

import app.network.callback.ResultCallback;
import app.util.device.CommonUtils;
import app.util.json.JsonConverter;

import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Takes a JSON answer of the page engine, parses it into the callback's type and hands it over
 * on the main thread, unless the caller has stopped.
 */
public class TypedResponseHandler<T> {
    /**
     * This flag is shared with the caller, who sets it to stop delivery. It is read only inside
     * the posted tasks.
     */
    public final AtomicBoolean cancelled;
    public final ResultCallback<T> callback;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TypedResponseHandler(AtomicBoolean cancelled, ResultCallback<T> callback) {
        this.cancelled = cancelled;
        this.callback = callback;
    }

    public void onResult(String json) {
        T value = null;
        try {
            // The target type is found from the callback's runtime class against ResultCallback,
            // at type-argument index 0, so the callback's class has to carry that type argument.
            Type type = CommonUtils.getSupertypeArgument(callback.getClass(), ResultCallback.class, 0);
            value = JsonConverter.fromJson(json, type);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        final T result = value;
        handler.post(() -> {
            // The check runs on the main thread when the task runs, so a cancel that comes after
            // parsing still suppresses the callback.
            if (cancelled.get()) return;
            // A null result, whether from a parse failure or a JSON null, ends with onFinish
            // alone. No error is passed on.
            if (result == null) {
                callback.onFinish();
            } else {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * A failed request also ends with onFinish, so callers can't tell a network failure from a
     * response that would not parse.
     */
    public void onFail() {
        handler.post(() -> {
            if (!cancelled.get()) callback.onFinish();
        });
    }
}
