/*
 * Consumes TaskItemHolder results for one batch of feed items. For each item it sets the cover URL
 * and queues a cover download, or marks the item expired when its fetch returned a failed status.
 * When the stream completes or errors, it calls scheduleBatch with the same list and position, so
 * scheduleBatch runs whether or not the stream failed.
 */
package app.feed.tasks;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TaskCoverObserver implements Observer {
    public final TaskFeedManager taskManager;
    public final List items;
    public final int position;

    public TaskCoverObserver(TaskFeedManager taskManager, List items, int position) {
        this.taskManager = taskManager;
        this.items = items;
        this.position = position;
    }

    @Override
    public void onComplete() {
        taskManager.scheduleBatch(items, position);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        onComplete();
    }

    @Override
    public void onNext(@NonNull Object o) {
        TaskFeedManager.TaskItemHolder holder = (TaskFeedManager.TaskItemHolder) o;
        TaskFeedApiBean.TaskItem item = holder.task;
        // For video holders, a null stats leaves the item unchanged rather than expired.
        if (holder.hasStats) {
            if (holder.stats != null) {
                if (!holder.stats.isOk()) {
                    item.setExpired(true);
                } else {
                    // Prefers the cover image and falls back to the origin cover when cover is
                    // null or empty.
                    String cover = !TextUtils.isEmpty(holder.stats.cover) ? holder.stats.cover : holder.stats.originCover;
                    item.setCoverUrl(cover);
                    taskManager.downloadCover(new DownloadTask(item.getId(), item.getCoverUrl()));
                }
            }
        } else if (holder.user != null) {
            if (!holder.user.ok()) {
                item.setExpired(true);
            } else {
                item.setCoverUrl(holder.user.coverUrl());
                taskManager.downloadCover(new DownloadTask(item.getId(), item.getCoverUrl()));
            }
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // no-op
    }
}
