/*
 * Verifies a like task by comparing the video's fresh digg count with
 * TaskFeedManager.lastDiggCount. A strictly higher count reports the video item through onVideo. A
 * failed status, an equal or lower count, or onFinish reports onPrivacy(false), and errors pass
 * their string to onCaptcha.
 */
package app.feed.tasks;

import app.network.callback.ErrorCallback;
import app.promote.model.VideoStatus;
import app.text.StringDecoder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;

public class LikeCountCallback implements ErrorCallback {
    public final TaskFeedManager taskManager;
    public final TaskFeedManager.FeedListener callback;
    public final TaskFeedApiBean.TaskItem task;

    public LikeCountCallback(TaskFeedManager taskManager, TaskFeedManager.FeedListener callback, TaskFeedApiBean.TaskItem task) {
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
        VideoStatus stats = (VideoStatus) data;
        if (stats.isOk()) {
            long diggCount = stats.diggCount;
            timber.log.Timber.d(StringDecoder.decode(""), new Object[]{taskManager.lastDiggCount, diggCount});
            // With a baseline of 300, a fresh 301 passes but 300 does not, so a like the server
            // has not yet counted is reported as unverified.
            if (diggCount > taskManager.lastDiggCount) {
                callback.onVideo(task.asVideo());
            } else {
                callback.onPrivacy(false);
            }
        } else {
            callback.onPrivacy(false);
        }
    }

    @Override
    public void onFinish() {
        callback.onPrivacy(false);
    }
}
