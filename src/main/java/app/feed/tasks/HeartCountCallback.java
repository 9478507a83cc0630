/*
 * Verifies a like task from a combined result holding the video's stats and its author's profile.
 * If the video's digg count rose above TaskFeedManager.lastDiggCount, or else the author's heart
 * count rose above lastHeartCount, the video item is reported via onVideo; anything else reports
 * onPrivacy(false). The baselines are the ones UserHeartCallback and OpenUrlCallback store on the
 * manager.
 */
package app.feed.tasks;

import app.network.callback.ErrorCallback;
import app.text.StringDecoder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;

public class HeartCountCallback implements ErrorCallback {
    public final TaskFeedManager taskManager;
    public final TaskFeedManager.FeedListener callback;
    public final TaskFeedApiBean.TaskItem task;

    public HeartCountCallback(TaskFeedManager taskManager, TaskFeedManager.FeedListener callback, TaskFeedApiBean.TaskItem task) {
        this.taskManager = taskManager;
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void onError(String url) {
        callback.onCaptcha(url);
    }

    @Override
    public void onSuccess(Object data) {
        TaskFeedManager.UserResult result = (TaskFeedManager.UserResult) data;
        // Both fetches came back empty, so the like cannot be checked either way.
        if (result.stats == null && result.user == null) {
            callback.onPrivacy(false);
        } else {
            boolean isLike = false;
            if (result.stats != null && result.stats.isOk()) {
                long diggCount = result.stats.diggCount;
                timber.log.Timber.d(StringDecoder.decode(""), new Object[]{taskManager.lastDiggCount, diggCount});
                if (diggCount > taskManager.lastDiggCount) {
                    isLike = true;
                }
            }
            // Fallback check: with a heart baseline of 5000, a fresh 5001 passes even when the
            // video stats were unavailable or unchanged.
            if (!isLike && result.user != null && result.user.ok()) {
                long heart = result.user.getUserData().heart;
                timber.log.Timber.d(StringDecoder.decode(""), new Object[]{taskManager.lastHeartCount, heart});
                if (heart > taskManager.lastHeartCount) {
                    isLike = true;
                }
            }
            if (isLike) {
                callback.onVideo(task.asVideo());
            } else {
                callback.onPrivacy(false);
            }
        }
    }

    @Override
    public void onFinish() {
        callback.onPrivacy(false);
    }
}
