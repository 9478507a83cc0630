/*
 * Turns each task item into a one-shot Observable that runs TaskFetchCallable on the io scheduler,
 * letting the caller merge per-item fetches that each run off the main thread.
 */
package app.feed.tasks;

import androidx.annotation.NonNull;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class TaskFetchMapper implements Function {
    public final TaskFeedManager taskManager;

    public TaskFetchMapper(TaskFeedManager taskManager) {
        this.taskManager = taskManager;
    }

    @Override
    public Object apply(@NonNull Object t) throws Exception {
        TaskFeedApiBean.TaskItem task = (TaskFeedApiBean.TaskItem) t;
        return Observable.fromCallable(new TaskFetchCallable(taskManager, task)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
