/*
 * Polls the shared WebViewManager every 1500 ms on the loader's main-thread handler. It stops when
 * the manager reports ready, calling onSuccess with null, or when readyState is -1, calling
 * onFinish.
 */
package app.feed.tasks;

import app.network.callback.ResultCallback;

public class PollRunnable implements Runnable {
    public final VideoListLoader loader;
    public final ResultCallback callback;

    public PollRunnable(VideoListLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (loader.repository.readyState == -1) {
            callback.onFinish();
            return;
        }
        if (loader.repository.isReady()) {
            callback.onSuccess(null);
        } else {
            // Reposts itself; VideoListLoader.stop removes these pending posts.
            loader.handler.postDelayed(this, 1500);
        }
    }
}
