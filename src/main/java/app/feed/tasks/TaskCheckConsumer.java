/*
 * Starts verification of a task when the stream it subscribes to emits; the emitted value itself
 * is ignored. It signals onCheckStart, then picks a check by task kind and by the follow or like
 * check mode in TikApp.config. The result goes to one of the count-comparing callbacks, which
 * report back to the FeedListener. Modes other than 0 or 1 start no check, so the listener hears
 * only onCheckStart.
 */
package app.feed.tasks;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;
import app.util.UserStore;
import app.util.device.CommonUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TaskCheckConsumer implements Consumer {
    public final TaskFeedManager taskManager;
    public final TaskFeedApiBean.TaskItem task;
    public final TaskFeedManager.FeedListener callback;

    public TaskCheckConsumer(TaskFeedManager taskManager, TaskFeedApiBean.TaskItem task, TaskFeedManager.FeedListener callback) {
        this.taskManager = taskManager;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void accept(Object t) throws Exception {
        ConfigBean config = TikApp.config;
        callback.onCheckStart();
        UserData user = UserStore.getUserData();
        if (task.isFollow()) {
            int followCheckMode = config.followCheckMode;
            // Mode 0 compares only the current user's following count, via FollowCountCallback.
            if (followCheckMode == 0) {
                taskManager.fetchUser(user.uniqueId, new FollowCountCallback(taskManager, callback, task));
            } else if (followCheckMode == 1) {
                // fetch the current user and the followed user together
                String uniqueId = user.uniqueId;
                String username = task.asFollow().username;
                FollowFansCallback fansCallback = new FollowFansCallback(taskManager, callback, task);
                String selfQuery = CommonUtils.profileUrl(uniqueId);
                String targetQuery = CommonUtils.profileUrl(username);
                // zip waits for both profile fetches and pairs them through UserPairCombiner. The
                // requests run on the io scheduler and the pair is delivered on the main thread.
                // The subscription is registered through addDisposable, and fetch failures go to
                // FetchErrorHandler.
                taskManager.addDisposable(Observable.zip(taskManager.fetchUserAsync(selfQuery), taskManager.fetchUserAsync(targetQuery), new UserPairCombiner(taskManager))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ResultDispatchConsumer(taskManager, fansCallback), new FetchErrorHandler(taskManager, fansCallback)));
            }
        } else {
            TaskFeedApiBean.VideoItem video = task.asVideo();
            int likeCheckMode = config.likeCheckMode;
            // Mode 0 checks only the video's digg count; mode 1 also fetches the author profile so
            // the heart count can serve as a fallback.
            if (likeCheckMode == 0) {
                taskManager.fetchVideo(video.username, video.videoID, new LikeCountCallback(taskManager, callback, task));
            } else if (likeCheckMode == 1) {
                String username = video.username;
                taskManager.fetchUserAndVideo(username, username, video.videoID, new HeartCountCallback(taskManager, callback, task));
            }
        }
    }
}
