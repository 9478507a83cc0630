/*
 * Fetches profile and video pages over HTTP, pulls the embedded JSON out with element ids and
 * paths from TikApp.config, and builds user, video and video-list beans for the task screens. The
 * public methods wrap the blocking static requests requestUser and requestVideo in RxJava
 * observables on the io scheduler, deliver results on the main thread, and register most
 * subscriptions through addDisposable. Cover images download on a shared two-thread pool into the
 * file cache, and a parsed video list is saved to a cache file that loadVideoList reads back.
 * openTask records a baseline following count, and UserInfoCallback stores the opened task in
 * currentTask, which checkTask needs before it does anything.
 */
package app.feed.tasks;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TTUserApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.VideoInfo;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.VideoList;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.text.StringDecoder;
import app.analytics.Analytics;
import app.session.ServiceException;
import app.network.callback.BaseApiRequest;
import app.network.callback.ClientManager;
import app.network.callback.ErrorCallback;
import app.network.callback.ResultCallback;
import app.promote.model.VideoStatus;
import app.util.FileUtil;
import app.util.UserStore;
import app.json.path.JsonPath;
import app.util.device.CommonUtils;
import timber.log.Timber;

public class TaskFeedManager extends BaseApiRequest {
    public static final String TAG_KEY = StringDecoder.decode("");
    /**
     * Static, so every manager shares it; with two threads, at most two cover downloads run at
     * once and the rest queue.
     */
    public static final ExecutorService executor;
    /**
     * Stays null until a task has been opened through UserInfoCallback.onFinish; checkTask returns
     * early while it is null.
     */
    public TaskFeedApiBean.TaskItem currentTask;
    /**
     * lastFollowingCount is set by openTask from the stored user, and fans is set by
     * UserInfoCallback from the fetched target profile.
     */
    public long lastFollowingCount, lastDiggCount, lastHeartCount, fans;

    static {
        StringDecoder.decode("");
        executor = Executors.newScheduledThreadPool(2);
    }

    public TaskFeedManager() {
        super(false);
    }

    /**
     * Each DownloadTask becomes its own callable on the io scheduler, so flatMap runs them
     * concurrently; the empty subscribe discards whatever they emit.
     */
    public void startPrefetch(List<DownloadTask> taskList) {
        Observable.fromIterable(taskList).flatMap(new Function() {
            @Override
            public Object apply(@NonNull Object obj) throws Exception {
                DownloadTask task = (DownloadTask) obj;
                return Observable.fromCallable(new FetchTask(TaskFeedManager.this, task)).subscribeOn(Schedulers.io());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    // Fetches covers for the next five items that lack one, or waits and moves on when none do
    public final void processBatch(final List<TaskFeedApiBean.TaskItem> taskList, final int index) {
        // This check ends the processBatch and scheduleBatch chain once the window start passes
        // the end of the list.
        if (index >= taskList.size()) return;
        // The window is five items, clipped to the list size: with 12 items and index 10, end
        // becomes 12 and only items 10 and 11 are checked.
        int end = index + 5;
        if (end > taskList.size()) end = taskList.size();
        final List<TaskFeedApiBean.TaskItem> needFetch = new ArrayList<>();
        for (int i = index; i < end; i++) {
            TaskFeedApiBean.TaskItem item = taskList.get(i);
            if (TextUtils.isEmpty(item.getCoverUrl())) {
                needFetch.add(item);
            }
        }
        if (needFetch.isEmpty()) {
            scheduleBatch(taskList, end);
        } else {
            // end, not index, is handed on below, so the next step starts after this window.
            TaskFeedApiBean.TaskItem[] array = new TaskFeedApiBean.TaskItem[needFetch.size()];
            Observable.fromArray(needFetch.toArray(array))
                    .flatMap(new TaskFetchMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new TaskCoverObserver(this, taskList, end));
        }
    }

    /**
     * Waits one minute on an io timer, then re-enters processBatch on the main thread; going
     * through addDisposable ties the pending timer to the manager's disposables.
     */
    public final void scheduleBatch(final List<TaskFeedApiBean.TaskItem> taskList, final int index) {
        addDisposable(Observable.timer(1, TimeUnit.MINUTES).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                processBatch(taskList, index);
            }
        }));
    }

    // Downloads into a temporary file first and renames it into the cache once complete
    public void downloadCover(final DownloadTask task) {
        // Returns at once; task.localPath is filled in later on a pool thread, not by the time
        // this method returns.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // An empty url leaves localPath unset and makes no request.
                if (TextUtils.isEmpty(task.url)) return;
                File cacheFile = FileUtil.cacheFile(task.name);
                // A file already cached under task.name counts as done, with no network call.
                if (cacheFile.exists()) {
                    task.localPath = cacheFile.getAbsolutePath();
                    return;
                }
                Object[] objArray = new Object[1];
                objArray[0] = task.url;
                Timber.d(StringDecoder.decode(""), objArray);
                try {
                    Request request = new Request.Builder().get().url(task.url).build();
                    Response response = ClientManager.getInstance().downloadClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        // The temporary file sits in the same directory as the cache file, so the
                        // final step is a rename within one directory.
                        File temp = new File(cacheFile.getParentFile(), cacheFile.getName() + StringDecoder.decode(""));
                        // try-with-resources closes both the body source and the file sink even
                        // when writeAll throws.
                        try (Source source = response.body().source(); BufferedSink sink = Okio.buffer(Okio.sink(temp))) {
                            sink.writeAll(source);
                        }
                        temp.renameTo(cacheFile);
                        task.localPath = cacheFile.getAbsolutePath();
                        Object[] bArray = new Object[1];
                        bArray[0] = task.url;
                        Timber.d(StringDecoder.decode(""), bArray);
                    } else {
                        // A failed response is closed so its connection is released; localPath
                        // stays unset.
                        response.close();
                        Object[] cArray = new Object[1];
                        cArray[0] = task.url;
                        Timber.d(StringDecoder.decode(""), cArray);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                    Object[] dArray = new Object[1];
                    dArray[0] = task.url;
                    Timber.d(StringDecoder.decode(""), dArray);
                }
            }
        });
    }

    /**
     * requestUser turns most network failures into a bean with statusCode -1, so those arrive
     * through onSuccess; only exceptions reach the error consumer below.
     */
    public void fetchUser(String url, final ErrorCallback<TTUserApiBean> callback) {
        String input = CommonUtils.profileUrl(url);
        addDisposable(fetchUserAsync(input).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<TTUserApiBean>() {
            @Override
            public void accept(TTUserApiBean bean) throws Exception {
                if (callback != null) callback.onSuccess(bean);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable err) throws Exception {
                err.printStackTrace();
                // A ServiceException comes from the captcha check in requestUser and goes to
                // onError; any other exception, such as a number that fails to parse, ends in
                // onFinish.
                if (err instanceof ServiceException) {
                    ServiceException serviceErr = (ServiceException) err;
                    if (callback != null) callback.onError(serviceErr.errorMessage);
                } else {
                    if (callback != null) callback.onFinish();
                }
            }
        }));
    }

    // reads the target before it is opened; the user's following count is the baseline the check compares
    public void openTask(TaskFeedApiBean.TaskItem task, TaskCallback callback) {
        lastFollowingCount = UserStore.getUserData().following;
        // Follow tasks load the target profile; every other task loads the video by username and
        // video_id.
        if (task.isFollow()) {
            fetchUser(task.username, new UserInfoCallback(this, callback, task));
        } else {
            fetchVideo(task.username, task.video_id, new OpenUrlCallback(this, callback, task));
        }
    }

    // on return from TikTok: checks the opened task the way the config says
    public void checkTask(FeedListener listener) {
        if (currentTask == null) return;
        // Observable.just emits while subscribing, so TaskCheckConsumer runs immediately on the
        // calling thread, and it receives the task that was current at the time of the call.
        addDisposable(Observable.just(currentTask).subscribe(new TaskCheckConsumer(this, currentTask, listener)));
    }

    /**
     * Same flow and error mapping as fetchUser, but NameLookupTask produces a VideoStatus for the
     * video url.
     */
    public void fetchVideo(String username, String videoId, final ErrorCallback<VideoStatus> callback) {
        String combined = CommonUtils.videoUrl(username, videoId);
        addDisposable(Observable.fromCallable(new NameLookupTask(this, combined))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VideoStatus>() {
                    @Override
                    public void accept(VideoStatus slot) throws Exception {
                        if (callback != null) callback.onSuccess(slot);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable err) throws Exception {
                        err.printStackTrace();
                        if (err instanceof ServiceException) {
                            ServiceException serviceErr = (ServiceException) err;
                            if (callback != null) callback.onError(serviceErr.errorMessage);
                        } else {
                            if (callback != null) callback.onFinish();
                        }
                    }
                }));
    }

    /**
     * Blocking; fetchUserAsync runs it on the io scheduler. statusCode is 404 for a 404 page, -1
     * when the request fails, the body is empty or the status path yields nothing, and 0
     * otherwise; a captcha page throws instead.
     */
    public static TTUserApiBean requestUser(TaskFeedManager thisRef, String url) throws ServiceException {
        TTUserApiBean resultBean = new TTUserApiBean();
        ConfigBean config = TikApp.config;
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("h1"), StringDecoder.decode(""));
        // Skips the slash and the character after it: for a url ending in /@abc the handle is abc,
        // which fills the config paths below.
        String handle = url.substring(url.lastIndexOf('/') + 2);
        String body;
        try {
            Response response = thisRef.executeGet(url, null, headers);
            // The body is read before the status check so a 404 page can still be parsed for the
            // analytics call.
            body = response.body().string();
            if (response.code() == 404) {
                resultBean.statusCode = 404;
                try {
                    TTUserApiBean parsed = thisRef.parseUser(body, handle);
                    if (parsed != null) {
                        Analytics.logEvent(parsed.userData.userId, "" + parsed.statusCode);
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // The returned 404 bean carries only its status; userData stays null, and the bean
                // from parseUser is used only for logging.
                return resultBean;
            }
            response.close();
        } catch (Throwable t2) {
            t2.printStackTrace();
            resultBean.statusCode = -1;
            return resultBean;
        }
        if (TextUtils.isEmpty(body)) {
            resultBean.statusCode = -1;
            return resultBean;
        }
        // The captcha marker is tested before any parsing so the caller gets a ServiceException,
        // which fetchUser maps to onError.
        if (body.contains(config.ttcaptcha)) {
            throw new ServiceException(url);
        }
        // The JSON sits in the data of the element whose id is config.dataid; most paths below are
        // format strings that take the handle.
        String dataId = FileUtil.parse(body).getElementById(config.dataid).data();
        JsonPath jsonPath = new JsonPath(dataId);
        UserData userData = new UserData();
        resultBean.userData = userData;
        String statusCode = jsonPath.query(config.statusCode);
        // Any non-empty value counts as success and becomes 0; the value itself is not inspected.
        if (statusCode == null || statusCode.length() == 0) {
            resultBean.statusCode = -1;
        } else {
            resultBean.statusCode = 0;
        }
        boolean isPrivate = Boolean.parseBoolean(jsonPath.query(String.format(config.privateUser, handle)));
        resultBean.isPrivate = isPrivate;
        userData.secUid = jsonPath.query(String.format(config.secUid, handle));
        userData.userId = jsonPath.query(String.format(config.userId, handle));
        userData.uniqueId = jsonPath.query(String.format(config.uniqueId, handle));
        String followingStr = jsonPath.query(String.format(config.following, handle));
        // Long.parseLong throws on a null or non-numeric value; nothing here catches it, so it
        // escapes requestUser and the caller's error consumer sees a non-ServiceException.
        userData.following = Long.parseLong(followingStr);
        String fansStr = jsonPath.query(String.format(config.fans, handle));
        userData.fans = Long.parseLong(fansStr);
        String heartStr = jsonPath.query(String.format(config.heart, handle));
        userData.heart = Long.parseLong(heartStr);
        String diggStr = jsonPath.query(String.format(config.digg, handle));
        userData.digg = Long.parseLong(diggStr);
        userData.isPrivate = resultBean.isPrivate;
        // The video list is only parsed for the stored account, or when none is stored yet
        if (TextUtils.isEmpty(UserStore.takeUniqueId()) || TextUtils.equals(UserStore.takeUniqueId(), userData.uniqueId)) {
            try {
                String videoListJson = jsonPath.query(config.videoList);
                String jsonContent;
                // When the primary video-list path yields nothing, the alternate videoListPc path
                // is tried.
                if (videoListJson == null || TextUtils.isEmpty(videoListJson)) {
                    jsonContent = jsonPath.query(config.videoListPc);
                } else {
                    jsonContent = videoListJson;
                }
                // parseVideoList also starts cover downloads and saves the list; any failure in it
                // only leaves videoList unset.
                userData.videoList = thisRef.parseVideoList(jsonContent);
            } catch (Throwable t4) {
                t4.printStackTrace();
            }
        }
        if (resultBean.isPrivate) {
            Analytics.logUserInfo();
        }
        try {
            // The cover is optional: a missing or empty value keeps whatever UserData already
            // holds.
            String coverPath = jsonPath.query(String.format(config.cover, handle));
            if (!TextUtils.isEmpty(coverPath)) {
                userData.cover = coverPath;
            }
        } catch (Throwable t5) {
            t5.printStackTrace();
        }
        return resultBean;
    }


    /**
     * zip emits one UserResult only after both the profile and the video lookup emit; if either
     * fails, the error consumer receives that failure and the other result is dropped.
     */
    public void fetchUserAndVideo(final String userInput, final String username, final String videoId, final ErrorCallback<UserResult> callback) {
        String processed = CommonUtils.profileUrl(userInput);
        String pair = CommonUtils.videoUrl(username, videoId);
        addDisposable(Observable.zip(fetchUserAsync(processed),
                Observable.fromCallable(new NameLookupTask(this, pair)).subscribeOn(Schedulers.io()),
                new BiFunction<TTUserApiBean, VideoStatus, UserResult>() {
                    @NonNull
                    @Override
                    public UserResult apply(@NonNull TTUserApiBean user, @NonNull VideoStatus slot) throws Exception {
                        UserResult result = new UserResult();
                        result.user = user;
                        result.stats = slot;
                        return result;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserResult>() {
                    @Override
                    public void accept(UserResult result) throws Exception {
                        if (callback != null) callback.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable err) throws Exception {
                        err.printStackTrace();
                        if (err instanceof ServiceException) {
                            ServiceException serviceErr = (ServiceException) err;
                            if (callback != null) {
                                callback.onError(serviceErr.errorMessage);
                            }
                        } else {
                            if (callback != null) {
                                callback.onFinish();
                            }
                        }
                    }
                }));
    }

    /**
     * Blocking, with the same conventions as requestUser: 404 for a 404 page, -1 when the request
     * fails, and a ServiceException for a captcha page.
     */
    public static VideoStatus requestVideo(TaskFeedManager thisRef, String url) throws ServiceException {
        VideoStatus result = new VideoStatus();
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode("h1"), StringDecoder.decode(""));
        String body;
        try {
            Response response = thisRef.executeGet(url, null, headers);
            if (response.code() == 404) {
                result.statusCode = 404;
                response.close();
                return result;
            }
            body = response.body().string();
            Log.e(StringDecoder.decode(""), body);
            response.close();
        } catch (Throwable t) {
            t.printStackTrace();
            result.statusCode = -1;
            return result;
        }
        ConfigBean config = TikApp.config;
        if (body.contains(config.ttcaptcha)) {
            throw new ServiceException(url);
        }
        String rawContent = FileUtil.parse(body).getElementById(config.videoDataidKey).data();
        // When both markers are configured and found, the text is cut from one character past the
        // first start marker to the last end marker; with start "=" and end ";", "a={x};" becomes
        // "{x}".
        if (!config.videoDataidValS.isEmpty() && !config.videoDataidValE.isEmpty()) {
            int startIdx = rawContent.indexOf(config.videoDataidValS);
            int endIdx = rawContent.lastIndexOf(config.videoDataidValE);
            if (startIdx != -1 && endIdx != -1) {
                rawContent = rawContent.substring(startIdx + 1, endIdx);
            }
        }
        JsonPath jsonPath = new JsonPath(rawContent);
        String typeStr = jsonPath.query(config.videoStatusCode);
        // Integer.parseInt throws on a missing status, and that propagates to the caller's error
        // consumer.
        result.statusCode = Integer.parseInt(typeStr);
        if (result.statusCode == 10204) {
            try {
                String id = url.substring(url.lastIndexOf(StringDecoder.decode(""))+ 1, url.length());
                if (id != null) {
                    Analytics.logEvent(id);
                }
            } catch (Throwable t1) {
                t1.printStackTrace();
            }
        }
        // The like count and the covers are read only for an ok status; each cover is optional and
        // fails on its own.
        if (result.isOk()) {
            String diggStr = jsonPath.query(config.videoDigg);
            result.diggCount = Long.parseLong(diggStr);
            try {
                String cover = jsonPath.query(config.videoCover);
                result.cover = cover;
            } catch (Throwable t2) {
                t2.printStackTrace();
            }
            try {
                String originCover = jsonPath.query(config.videoOriginCover);
                result.originCover = originCover;
            } catch (Throwable t3) {
                t3.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Cold: nothing is requested until subscription, and each subscription performs a new request.
     */
    public final Observable<TTUserApiBean> fetchUserAsync(final String url) {
        return Observable.fromCallable(new Callable<TTUserApiBean>() {
            @Override
            public TTUserApiBean call() throws Exception {
                return TaskFeedManager.requestUser(TaskFeedManager.this, url);
            }
        }).subscribeOn(Schedulers.io());
    }


    /**
     * Each top-level key holds one video's JSON, which is parsed with its own JsonPath.
     */
    public final VideoList parseVideoList(String json) throws Throwable {
        ConfigBean config = TikApp.config;
        JSONObject jsonObj = new JSONObject(json);
        Iterator<String> keys = jsonObj.keys();
        VideoList videoList = new VideoList();
        videoList.list = new ArrayList<>();
        while (keys.hasNext()) {
            String key = keys.next();
            String valueJson = jsonObj.getString(key);
            JsonPath jPath = new JsonPath(valueJson);
            VideoInfo selected = new VideoInfo();
            selected.id = jPath.query(config.videoItemId);
            String diggStr = jPath.query(config.videoItemDiggCount);
            selected.diggCount = Long.parseLong(diggStr);
            String playStr = jPath.query(config.videoItemPlayCount);
            selected.playCount = Long.parseLong(playStr);
            String coverUrl = jPath.query(config.videoItemCover);
            // The cache name hashes the video url built from the stored unique id and the video
            // id, so a cover keeps the same file across runs.
            String hash = CommonUtils.hashHex(CommonUtils.videoUrl(UserStore.takeUniqueId(), selected.id));
            DownloadTask task = new DownloadTask(hash, coverUrl);
            downloadCover(task);
            // The path is assigned before the asynchronous download finishes, so the file may not
            // exist yet when callers read it.
            selected.cover = FileUtil.cacheFile(task.name).getAbsolutePath();
            videoList.list.add(selected);
        }
        // Only a non-empty list is saved, so an empty parse leaves the previous cache file in
        // place.
        if (!videoList.isEmpty()) {
            Observable.fromCallable(new VideoListSaver(this, videoList)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        }
        return videoList;
    }

    /**
     * A lighter version of requestUser's parsing, used on 404 pages: it reads only the identity
     * fields, with no counts. It returns null for empty html, when either config path string is
     * absent from the raw html, or on any parse error.
     */
    public final TTUserApiBean parseUser(String html, String id) {
        TTUserApiBean resultBean = new TTUserApiBean();
        ConfigBean config = TikApp.config;
        if (TextUtils.isEmpty(html)) {
            return null;
        }
        if (html.indexOf(config.statusCode) == -1 || -1 == html.indexOf(config.userId)) {
            return null;
        }
        try {
            String dataId = FileUtil.parse(html).getElementById(config.dataid).data();
            JsonPath jsonPath = new JsonPath(dataId);
            UserData userData = new UserData();
            resultBean.userData = userData;
            String statusCode = jsonPath.query(config.statusCode);
            if (statusCode == null || statusCode.length() == 0) {
                resultBean.statusCode = -1;
            } else {
                resultBean.statusCode = 0;
            }
            boolean isPrivate = Boolean.parseBoolean(jsonPath.query(String.format(config.privateUser, id)));
            resultBean.isPrivate = isPrivate;
            userData.secUid = jsonPath.query(String.format(config.secUid, id));
            userData.userId = jsonPath.query(String.format(config.userId, id));
            userData.uniqueId = jsonPath.query(String.format(config.uniqueId, id));
            userData.isPrivate = resultBean.isPrivate;
            return resultBean;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    public void loadVideoList(final ResultCallback<VideoList> callback) {
        addDisposable(Observable.fromCallable(new Callable<VideoList>() {
            @Override
            public VideoList call() throws Exception {
                // Reads the same cache file that VideoListSaver writes.
                File file = FileUtil.cacheFile(StringDecoder.decode("v1"));
                BufferedSource source = Okio.buffer(Okio.source(file));
                String jsonStr = source.readUtf8();
                source.close();
                // A missing file, bad JSON or a null result from gson becomes an error in
                // fromCallable, which ends in onFinish rather than onSuccess.
                VideoList parsed = BaseApiRequest.gson.fromJson(jsonStr, VideoList.class);
                return parsed;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<VideoList>() {
            @Override
            public void accept(VideoList list) throws Exception {
                if (callback != null) callback.onSuccess(list);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable err) throws Exception {
                if (callback != null) callback.onFinish();
            }
        }));
    }

    /**
     * UserInfoCallback forwards the fetch's error message to onCaptcha.
     */
    public interface BaseCallback {
        void onError();

        void onCaptcha(String captchaUrl);
    }

    /**
     * Passed to checkTask, which hands it to TaskCheckConsumer.
     */
    public interface FeedListener extends BaseCallback {
        void onCheckStart();

        void onFollow(TaskFeedApiBean.FollowItem item);


        void onVideo(TaskFeedApiBean.VideoItem item);

        void onPrivacy(boolean isPrivate);
    }

    /**
     * UserInfoCallback calls onTaskResult for a 404 profile and onTaskDone with the task's url
     * once the task is opened.
     */
    public interface TaskCallback extends BaseCallback {
        void onTaskResult(TaskFeedApiBean.TaskItem taskItem,String result);

        void onTaskDone(boolean success, String url);
    }

    public static class TaskItemHolder {
        public final TaskFeedApiBean.TaskItem task;
        /**
         * Tells which constructor ran: true means stats is set and user is null; false means user
         * is set and stats is null.
         */
        public final boolean hasStats;
        public TTUserApiBean user;
        public VideoStatus stats;

        public TaskItemHolder(TaskFeedApiBean.TaskItem task, TTUserApiBean user) {
            this.task = task;
            this.user = user;
            this.hasStats = false;
        }

        public TaskItemHolder(TaskFeedApiBean.TaskItem task, VideoStatus stats) {
            this.task = task;
            this.stats = stats;
            this.hasStats = true;
        }
    }

    public static class UserPair {
        public TTUserApiBean user;
        public TTUserApiBean otherUser;
    }
    /**
     * Built by the zip in fetchUserAndVideo from one profile and one video lookup.
     */
    public static class UserResult {
        public TTUserApiBean user;
        public VideoStatus stats;
    }
}
