/*
 * Records like baselines before a video is opened, using a combined author-profile and video-stats
 * result. The author's heart count goes to lastHeartCount and the video's digg count to
 * lastDiggCount, each only when its part is present and ok. It then marks the task current and
 * hands its URL to onTaskDone; a video with a failed status is reported through onTaskResult
 * instead.
 */
package app.feed.tasks;

import app.network.callback.ErrorCallback;
import app.promote.model.VideoStatus;
import app.text.StringDecoder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TTUserApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;

public class UserHeartCallback implements ErrorCallback {
    public final TaskFeedManager taskManager;
    public final TaskFeedManager.TaskCallback callback;
    public final TaskFeedApiBean.TaskItem task;

    public UserHeartCallback(TaskFeedManager taskManager, TaskFeedManager.TaskCallback callback, TaskFeedApiBean.TaskItem task) {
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
        TTUserApiBean user = result.user;
        VideoStatus stats = result.stats;
        // With nothing fetched, the baselines keep their previous values, yet the task still
        // opens.
        if (user == null && stats == null) {
            onFinish();
        } else if (stats != null && !stats.isOk()) {
            callback.onTaskResult(task, StringDecoder.decode(""));
        } else {
            if (user != null && user.ok()) {
                taskManager.lastHeartCount = user.getUserData().heart;
            }
            if (stats != null && stats.isOk()) {
                taskManager.lastDiggCount = stats.diggCount;
            }
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        taskManager.currentTask = task;
        callback.onTaskDone(false, task.tikTokUrl());
    }
}
