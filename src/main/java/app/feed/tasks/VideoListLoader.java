/*
 * Loads video lists through the shared WebViewManager, wrapping the caller's ResultCallback in a
 * TypedResponseHandler that shares the loader's cancelled flag. stop clears every pending post on
 * the main-thread handler, including PollRunnable's retries, and sets that flag. Once set, the
 * flag stays set, because the loader offers no reset.
 */
package app.feed.tasks;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.VideoList;

import app.network.callback.ResultCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoListLoader {

    public static Context appContext;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final WebViewManager repository;
    public final AtomicBoolean cancelled;

    public VideoListLoader() {
        repository = WebViewManager.getInstance();
        cancelled = new AtomicBoolean(false);
        app.util.json.JsonConverter.prepare();
    }

    public void loadVideos(String cate, String keyword, ResultCallback<VideoList> callback) {
        repository.invokeWithParams(cate, keyword, new TypedResponseHandler(cancelled, callback));
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        cancelled.set(true);
    }
}
