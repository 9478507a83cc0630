/*
 * Looks up profiles with TaskFeedManager.fetchUser against the local servers. Before each test it
 * loads the backend config into TikApp.config, because the lookup reads its settings from there.
 * Control URLs switch the server's captcha page on and off so the captcha branch can be reached.
 */
package app.feed.tasks;

import static app.feed.tasks.TaskApiTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.network.callback.ErrorCallback;
import app.network.callback.ResultCallback;
import app.stubs.NetTestApp;
import app.stubs.StubServers;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TTUserApiBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;

/** TikTok profiles read from the TikTok stand-in's pages through the config's paths. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetTestApp.class)
public class TaskFeedManagerTest {

    @Before
    public void loadConfig() throws Exception {
        StubServers.startOnce();
        AtomicReference<Object> config = new AtomicReference<>();
        new TaskApi().fetchConfig(new ResultCallback<ConfigBean>() {
            @Override public void onSuccess(ConfigBean result) { config.set(result); }
            @Override public void onFinish() { config.set(false); }
        });
        // Set before every test, replacing whatever the previous test left.
        TikApp.config = await(config);
    }

    /** The profile, or the captcha URL TikTok sent, or false if the lookup failed. */
    static Object fetch(String name) throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        new TaskFeedManager().fetchUser(name, new ErrorCallback<TTUserApiBean>() {
            @Override public void onSuccess(TTUserApiBean value) { result.set(value); }
            @Override public void onError(String url) { result.set(url); }
            // Each callback stores a different kind of value, so the caller tells the outcome by
            // type: a profile, a captcha URL string, or null, which is how await returns
            // onFinish's false.
            @Override public void onFinish() { result.set(false); }
        });
        return await(result);
    }

    static void control(String call) throws Exception {
        // Sends a plain GET to the endpoints.tiktok system property plus "_c/" and the call. The
        // body is never read; only the request matters.
        new URL(System.getProperty("endpoints.tiktok") + "_c/" + call).openStream().close();
    }

    @Test
    public void aKnownUserIsRead() throws Exception {
        // The name is passed with its @ and capital letter as written, and the profile read back
        // has uniqueId "alice".
        TTUserApiBean user = (TTUserApiBean) fetch("@Alice");
        assertTrue(user.ok() && user.hasUserInfo());
        assertEquals("alice", user.userData.uniqueId);
        assertEquals(100, user.userData.fans);
        assertEquals(3, user.userData.videoList.list.size());
    }

    @Test
    public void anUnknownUserIsNotFound() throws Exception {
        TTUserApiBean user = (TTUserApiBean) fetch("nobody");
        // An unknown name still ends in onSuccess, with statusCode 404 and ok() false.
        assertEquals(404, user.statusCode);
        assertFalse(user.ok());
    }

    @Test
    public void aCaptchaPageAsksForVerification() throws Exception {
        control("captcha?on=1");
        try {
            // With the captcha page on, the lookup ends in onError with a URL ending in the
            // profile path "/@bob".
            assertTrue(((String) fetch("bob")).endsWith("/@bob"));
        } finally {
            // Switched off in finally, so a failed assertion does not leave the captcha on for
            // later tests.
            control("captcha?on=0");
        }
        // Once the captcha is off, the same name reads normally, so the captcha state does not
        // linger.
        assertTrue(((TTUserApiBean) fetch("bob")).ok());
    }
}
