/*
 * Serializes a VideoList with gson into the cache file that loadVideoList reads. parseVideoList
 * runs it on an io thread, and any write failure is only logged.
 */
package app.feed.tasks;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.VideoList;

import java.io.File;
import java.util.concurrent.Callable;

import okio.BufferedSink;
import okio.Okio;

import app.text.StringDecoder;
import app.network.callback.BaseApiRequest;
import app.util.FileUtil;

public class VideoListSaver implements Callable<Object> {
    public final VideoList videoList;

    public VideoListSaver(TaskFeedManager thisRef, VideoList videoList) {
        this.videoList = videoList;
    }

    @Override
    public Object call() throws Exception {
        try {
            File file = FileUtil.cacheFile(StringDecoder.decode("v1"));
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            // This changes the cursor on the same VideoList object that parseVideoList returns to
            // its caller.
            videoList.cursor = StringDecoder.decode("");
            String jsonStr = BaseApiRequest.gson.toJson(videoList);
            sink.writeUtf8(jsonStr);
            sink.flush();
            sink.close();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // A non-null value is returned because RxJava's fromCallable treats null as an error.
        return "";
    }
}
