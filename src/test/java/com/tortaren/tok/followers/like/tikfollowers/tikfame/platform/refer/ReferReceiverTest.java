/*
 * Tests ReferReceiver, which reads an install referrer from the rx1 extra. The first referrer
 * delivered is stored decoded under u1, and later ones are ignored. A referrer that names an
 * inviter's TikTok name goes with the next login and credits that inviter. login() hands a made-up
 * UserData to LoginFormHandler.onLoginSuccess and waits for onPreLogin.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.platform.refer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.login.LoginFormHandler;
import app.util.UserStore;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.LauncherTests;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ReferReceiverTest extends LauncherTests {

    private static void deliver(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        // The referrer is passed still encoded, and the receiver is called directly instead of
        // through a broadcast.
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("rx1", referrer);
        new ReferReceiver().onReceive(app, intent);
    }

    private static void await(AtomicReference<Object> result) throws InterruptedException {
        // Up to 800 rounds of 25 ms, with the main looper drained each round.
        for (int i = 0; i < 800 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", result.get());
    }

    private static void login(String userId, String uniqueId) throws Exception {
        AtomicReference<Object> done = new AtomicReference<>();
        LoginFormHandler form = new LoginFormHandler(RuntimeEnvironment.getApplication());
        form.loginListener = new LoginFormHandler.LoginCallback() {
            @Override public void onStart() { }
            // Only onPreLogin ends the wait, and the other callbacks do nothing.
            @Override public void onPreLogin() { done.set(true); }
            @Override public void onFinish() { }
            @Override public void onRetry() { }
            @Override public void onCancel() { }
        };
        UserData user = new UserData();
        user.userId = userId;
        user.uniqueId = uniqueId;
        // secUid and cover are built from the id, so each user gets its own values.
        user.secUid = "sec" + userId;
        user.cover = "cover" + userId;
        LoginFormHandler.onLoginSuccess(form, user);
        await(done);
    }

    @Test
    public void aRepeatedReferrerIsKeptOnce() {
        deliver("utm_source%3Dinvite%26code%3Dabc");
        // This second referrer is different, so the stored value can only come from keeping the
        // first one.
        deliver("utm_source%3Dother");

        UserStore.ensurePrefs();
        // The value is stored decoded, so %3D and %26 have become = and &.
        assertEquals("utm_source=invite&code=abc", UserStore.prefs.getString("u1", null));
    }

    @Test
    public void theReferrerGoesWithTheLoginAndCreditsTheInviter() throws Exception {
        login("7001", "inviter7001");
        // The referrer is the inviter's TikTok name, delivered before the second user's first
        // login.
        deliver("inviter7001");
        login("7002", "invited7002");

        login("7001", "inviter7001"); // the inviter's next balance answer holds the reward
        // 100 is the invite reward. In BackendStub, a new user whose b7 referrer names an existing
        // user's TikTok name credits that user with 100 coins.
        assertEquals(100L, UserStore.getBalance());
    }
}
