/*
 * Turns the profile lookup that openTask starts for follow tasks into TaskCallback events. A 404
 * reports a task result, a captcha error goes to onCaptcha, and any other outcome stores the task
 * as the manager's currentTask and reports it opened with its url.
 */
package app.feed.tasks;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TTUserApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;

import app.text.StringDecoder;
import app.network.callback.ErrorCallback;

public class UserInfoCallback implements ErrorCallback<TTUserApiBean> {
    public final TaskFeedManager owner;
    public final TaskFeedManager.TaskCallback callback;
    public final TaskFeedApiBean.TaskItem taskItem;

    public UserInfoCallback(TaskFeedManager owner, TaskFeedManager.TaskCallback callback, TaskFeedApiBean.TaskItem taskItem) {
        this.owner = owner;
        this.callback = callback;
        this.taskItem = taskItem;
    }

    @Override
    public void onError(String message) {
        callback.onCaptcha(message);
    }

    @Override
    public void onSuccess(TTUserApiBean bean) {
        if (bean.statusCode == 404) {
            callback.onTaskResult(taskItem,StringDecoder.decode(""));
        } else {
            if (bean.ok()) {
                // The fan count is updated only from an ok bean; otherwise the earlier value stays
                // on the manager.
                owner.fans = bean.getUserData().fans;
            }
            onFinish();
        }
    }

    @Override
    public void onFinish() {
        // currentTask is set before onTaskDone, so a checkTask that follows it finds the task.
        owner.currentTask = taskItem;
        callback.onTaskDone(true, taskItem.tikTokUrl());
    }
}
