/*
 * Prepares a like task before the video is opened. It records the video's current digg count as
 * the baseline in TaskFeedManager.lastDiggCount, marks the task as current, and hands its URL to
 * onTaskDone. A failed video status is reported through onTaskResult instead, and errors go to
 * onCaptcha.
 */
package app.feed.tasks;

import app.network.callback.ErrorCallback;
import app.promote.model.VideoStatus;
import app.text.StringDecoder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;

public class OpenUrlCallback implements ErrorCallback {
    public final TaskFeedManager taskManager;
    public final TaskFeedManager.TaskCallback callback;
    public final TaskFeedApiBean.TaskItem task;

    public OpenUrlCallback(TaskFeedManager taskManager, TaskFeedManager.TaskCallback callback, TaskFeedApiBean.TaskItem task) {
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
        if (!stats.isOk()) {
            callback.onTaskResult(task, StringDecoder.decode(""));
        } else {
            taskManager.lastDiggCount = stats.diggCount;
            // Reuses onFinish so that both the success path and the finish signal set currentTask
            // and open the URL the same way.
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        taskManager.currentTask = task;
        callback.onTaskDone(false, task.tikTokUrl());
    }
}
