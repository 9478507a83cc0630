/*
 * Pages through a user's videos with VideoListLoader.loadVideos, passing each page's cursor into
 * the next request. It checks page sizes, the hasMore flag, and that an unknown user ends in
 * onFinish.
 */
package app.feed.tasks;

import static app.feed.tasks.TaskApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.callback.ResultCallback;
import app.stubs.NetTestApp;
import app.stubs.StubServers;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.VideoList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** A user's videos come page by page from the page engine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetTestApp.class)
public class VideoListLoaderTest {

    static VideoList page(String secUid, String cursor) throws Exception {
        // Called before each request, so the helper works on its own in any test.
        StubServers.startOnce();
        AtomicReference<Object> result = new AtomicReference<>();
        new VideoListLoader().loadVideos(secUid, cursor, new ResultCallback<VideoList>() {
            @Override public void onSuccess(VideoList value) { result.set(value); }
            @Override public void onFinish() { result.set(false); }
        });
        return await(result);
    }

    @Test
    public void videosArePaged() throws Exception {
        // An empty cursor asks for the first page: two videos, with more to come.
        VideoList first = page("sec7100", "");
        assertEquals(2, first.list.size());
        assertTrue(first.hasMore);
        // The first page's cursor brings the last page, a single video with hasMore false.
        VideoList second = page("sec7100", first.cursor);
        assertEquals(1, second.list.size());
        assertFalse(second.hasMore);
        // await maps onFinish to null, so an unknown secUid returns null.
        assertEquals(null, page("no-such-user", ""));
    }
}
