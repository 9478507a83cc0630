/*
 * Forwards the zipped pair of profiles from the follow-check stream to an ErrorCallback's
 * onSuccess; the TaskFeedManager argument is not kept.
 */
package app.feed.tasks;

import app.network.callback.ErrorCallback;
import io.reactivex.functions.Consumer;

public class ResultDispatchConsumer implements Consumer {
    public final ErrorCallback callback;

    public ResultDispatchConsumer(TaskFeedManager taskManager, ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object t) throws Exception {
        TaskFeedManager.UserPair pair = (TaskFeedManager.UserPair) t;
        // A null callback drops the result silently.
        if (callback != null) {
            callback.onSuccess(pair);
        }
    }
}
