/*
 * Decides whether a follow task was completed by re-reading the current user's profile and
 * comparing its following count with the baseline held in TaskFeedManager.lastFollowingCount. A
 * higher count reports the follow item through FeedListener.onFollow. A failed response, an
 * unchanged count or the finish signal reports onPrivacy(true), and an error passes its string to
 * onCaptcha.
 */
package app.feed.tasks;

import app.network.callback.ErrorCallback;
import app.text.StringDecoder;
import app.util.UserStore;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TTUserApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;

public class FollowCountCallback implements ErrorCallback {
    public final TaskFeedManager taskManager;
    public final TaskFeedManager.FeedListener callback;
    public final TaskFeedApiBean.TaskItem task;

    public FollowCountCallback(TaskFeedManager taskManager, TaskFeedManager.FeedListener callback, TaskFeedApiBean.TaskItem task) {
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
        TTUserApiBean response = (TTUserApiBean) data;
        if (response.ok()) {
            UserStore.setUser(response.getUserData());
            long following = response.getUserData().following;
            timber.log.Timber.d(StringDecoder.decode(""), new Object[]{taskManager.lastFollowingCount, following});
            // Strict comparison: with a baseline of 120, a fresh count of 121 counts as followed,
            // while 120 or fewer falls through to onPrivacy.
            if (following > taskManager.lastFollowingCount) {
                callback.onFollow(task.asFollow());
            } else {
                callback.onPrivacy(true);
            }
        } else {
            callback.onPrivacy(true);
        }
    }

    @Override
    public void onFinish() {
        callback.onPrivacy(true);
    }
}
