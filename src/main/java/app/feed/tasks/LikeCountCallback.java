package app.feed.tasks;

import app.network.callback.ErrorCallback;
import app.promote.model.PromoteSlot;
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
    public void onError(String s) {
        callback.onCaptcha(s);
    }

    @Override
    public void onSuccess(Object data) {
        PromoteSlot stats = (PromoteSlot) data;
        if (stats.isFree()) {
            long expireAt = stats.expireAt;
            timber.log.Timber.d(StringDecoder.decode(""), new Object[]{taskManager.lastRequestTime, expireAt});
            if (expireAt > taskManager.lastRequestTime) {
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
