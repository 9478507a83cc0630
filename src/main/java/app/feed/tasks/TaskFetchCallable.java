/*
 * Fetches, on the calling thread, the profile for a follow task or the video status for a like
 * task from the task's URL, and wraps it with the task in a TaskItemHolder. A failed request is
 * logged and wrapped as null, so one bad item does not error the stream that TaskFetchMapper
 * builds, and TaskCoverObserver still receives a holder for it.
 */
package app.feed.tasks;

import app.promote.model.VideoStatus;
import app.text.StringDecoder;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TTUserApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;

import java.util.concurrent.Callable;

public class TaskFetchCallable implements Callable {
    public final TaskFeedManager taskManager;
    public final TaskFeedApiBean.TaskItem task;

    public TaskFetchCallable(TaskFeedManager taskManager, TaskFeedApiBean.TaskItem task) {
        this.taskManager = taskManager;
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        timber.log.Timber.d(StringDecoder.decode(""), new Object[]{task.tikTokUrl()});
        if (task.isFollow()) {
            TTUserApiBean user = null;
            try {
                user = TaskFeedManager.requestUser(taskManager, task.tikTokUrl());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return new TaskFeedManager.TaskItemHolder(task, user);
        } else {
            VideoStatus stats = null;
            try {
                stats = TaskFeedManager.requestVideo(taskManager, task.tikTokUrl());
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return new TaskFeedManager.TaskItemHolder(task, stats);
        }
    }
}
