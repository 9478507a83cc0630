/*
 * Tests PushService. onNewToken stores the token under pn1, and a message without pf1 fetches
 * nothing. A pf1 message stores the user's follower status under u2 and posts a notification only
 * when the count has grown past the stored one. The test uses backend() to drive the stub server
 * with calls signed as the app signs them: it creates two users and has the helper deliver five
 * free followers. idle() and pushAndWait() sleep and drain the main looper so that answers from
 * background threads get handled.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.platform.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import app.feed.tasks.TaskApi;
import app.feed.tasks.WebApiBase;
import app.network.callback.ResultCallback;
import app.stubs.StubServers;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.LauncherTests;
import app.util.UserStore;

import com.google.firebase.messaging.RemoteMessage;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.EnterDoor;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest extends LauncherTests {

    /**
     * Each round sleeps 25 ms for background threads and then runs everything queued on the main
     * looper, so n rounds take about n × 25 ms.
     */
    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** One backend call as the app signs it; answers the unwrapped data. */
    private static Map<String, Object> backend(String path, String... keyValues) throws InterruptedException {
        Map<String, String> params = new HashMap<>();
        // keyValues alternates names and values, so an odd count throws on the last name, which
        // has no value.
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        AtomicReference<Object> answer = new AtomicReference<>();
        new TaskApi().request(WebApiBase.buildUrl(path), params, null, new ResultCallback<Map<String, Object>>() {
            @Override public void onSuccess(Map<String, Object> result) { answer.set(result); }
            // Either answer, the map or the failed marker, ends the wait below.
            @Override public void onFinish() { answer.set("failed"); }
        });
        // Up to 800 rounds, about 20 seconds. If nothing came, assertNotNull reports the path.
        for (int i = 0; i < 800 && answer.get() == null; i++) idle(1);
        assertNotNull(path, answer.get());
        return (Map<String, Object>) answer.get();
    }

    private static List<Notification> pushAndWait(PushService service, RemoteMessage message, long fans) throws Exception {
        service.onMessageReceived(message);
        // Waits up to 400 rounds for the status stored under u2 to show the expected fans_count.
        // String.valueOf turns a missing entry into "null", so contains works from the first
        // round.
        for (int i = 0; i < 400 && !String.valueOf(UserStore.prefs.getString("u2", null)).contains("\"fans_count\":" + fans); i++) idle(1);
        idle(40); // the answer has come and been acted on
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }

    @Test
    public void followerGainsAreNotifiedOnceAndOtherMessagesIgnored() throws Exception {
        PushService service = Robolectric.setupService(PushService.class);
        service.onNewToken("token-1");
        UserStore.ensurePrefs();
        assertEquals("token-1", UserStore.prefs.getString("pn1", null));

        // In BackendStub, p1 is login: a1 is the user id, a6 the TikTok name and b4 the follower
        // count. So 8001 starts with 100 followers and 8002 with 3.
        backend("p1", "a1", "8001", "a6", "pushed8001", "b4", "100");
        backend("p1", "a1", "8002", "a6", "helper8002", "b4", "3");
        UserData user = new UserData();
        user.userId = "8001";
        UserStore.setUser(user);
        // The %s in pf1 is filled with the gain, as the "+5 followers" assertion below shows.
        RemoteMessage gains = new RemoteMessage.Builder("app@push").addData("pf1", "+%s followers").build();

        // a message without the text it needs fetches nothing
        service.onMessageReceived(new RemoteMessage.Builder("app@push").addData("other", "x").build());
        idle(40);
        // u2 is still empty, so this message fetched no status.
        assertNull(UserStore.prefs.getString("u2", null));

        // no earlier status: it is kept, nothing to tell
        assertEquals(0, pushAndWait(service, gains, 100).size());

        // another user delivers the 5 free followers the user ordered (first in a fresh feed)
        StubServers.backend.clearOrders();
        // q3 submits a follower order, and fans_free is the free product worth 5 followers.
        backend("q3", "a1", "8001", "a2", "fans_free");
        // q9 returns 8002's feed. Only orders by pushed8001 get five r1 calls each, and every r1
        // adds one delivered follower to that order's owner.
        for (Object task : (List<Object>) backend("q9", "a1", "8002").get("tasks")) {
            Map<String, Object> order = (Map<String, Object>) task;
            if (!"pushed8001".equals(order.get("username"))) continue;
            for (int i = 0; i < 5; i++) backend("r1", "a1", "8002", "c1", (String) order.get("id"));
        }
        // The stub's fans_count is the login count plus delivered followers: 100 + 5 = 105.
        List<Notification> shown = pushAndWait(service, gains, 105);
        assertEquals(1, shown.size());
        assertEquals("+5 followers", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.tortaren.tok.followers.like.tikfollowers.tikfame.R.string.channel_id), shown.get(0).getChannelId());
        // The notification's tap opens EnterDoor.
        assertEquals(EnterDoor.class.getName(), shadowOf(shown.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        // the same status again is no gain
        assertEquals(1, pushAndWait(service, gains, 105).size());
    }
}
