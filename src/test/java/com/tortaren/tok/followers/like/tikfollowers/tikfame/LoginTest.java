/*
 * Exercises the splash and the login against the stub backend and TikTok servers, and supplies
 * helpers that the other launcher tests reuse. open builds a screen through its lifecycle and
 * records it in SCREENS. follow waits for a screen to start another and opens that one. settle,
 * run after every test, waits for in-flight HTTP and Rx work, closes the recorded screens newest
 * first and clears the user statics. Tests that stop a stub server restart it on the same port in
 * finally, so later tests still find it at the URL they were given.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.network.callback.ClientManager;
import app.stubs.BackendStub;
import app.stubs.StubServers;
import app.util.UserStore;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.LoginActivity;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.ReCaptchaForTTPage;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.page.home.HomeActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** The splash loads the config and prices and hands a new user to LoginActivity, which logs in through both stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Holds every controller that open created. It is static and shared by all classes using these
     * helpers, and only settle empties it.
     */
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    @Before
    public void startStubs() throws Exception {
        StubServers.startOnce();
        forgetUser();
    }

    @After
    public void endScreens() throws Exception {
        settle();
    }

    /** The app's statics outlive Robolectric's reset of its preferences. */
    public static void forgetUser() {
        // Nulling these keeps the next test from seeing the previous test's user, prices or tasks
        // through the statics.
        UserStore.prefs = null;
        UserStore.user = null;
        UserStore.priceInfo = null;
        TikApp.sTasks = null;
    }

    /** Starts a screen the way Android does; {@link #settle()} ends it. */
    public static <A extends Activity> ActivityController<A> open(Class<A> cls, Intent intent) {
        ActivityController<A> screen = Robolectric.buildActivity(cls, intent).setup();
        SCREENS.add(screen);
        return screen;
    }

    /**
     * The end of a test that goes through the app: what the app still has in flight lands while its screens are up,
     * then the screens it started end (their dialogs with them) and the user is forgotten.
     */
    public static void settle() throws InterruptedException {
        // The first quiet lets pending answers land while their screens are still live. The second
        // drains whatever closing the screens posted, before the statics are cleared.
        quiet();
        // Closing newest first ends a screen before the one that started it.
        for (int i = SCREENS.size() - 1; i >= 0; i--) SCREENS.get(i).close();
        SCREENS.clear();
        quiet();
        forgetUser();
    }

    /** Runs the main looper until it is idle and neither the app's HTTP clients nor its Rx I/O threads are busy. */
    public static void quiet() throws InterruptedException {
        // The loop stops after three rounds in a row with nothing busy, or after 1500 rounds,
        // about 15 s of sleeps, without failing. For example, busy, calm, calm, calm stops after
        // the fourth round.
        for (int calm = 0, i = 0; calm < 3 && i < 1500; i++) {
            // busy is read before idling, so work the idle itself starts is seen in a later round,
            // which the three-round streak covers.
            boolean busy = busy();
            shadowOf(Looper.getMainLooper()).idle();
            calm = busy ? 0 : calm + 1;
            Thread.sleep(10);
        }
    }

    private static boolean busy() {
        ClientManager clients = ClientManager.instance;
        if (clients != null) {
            // All three of ClientManager's clients are checked, and a call counts whether it is
            // queued or running on its dispatcher.
            for (OkHttpClient client : new OkHttpClient[] {clients.client, clients.downloadClient, clients.sslClient}) {
                Dispatcher d = client.dispatcher();
                if (d.runningCallsCount() + d.queuedCallsCount() > 0) return true;
            }
        }
        // RxJava names its cached I/O threads with this prefix plus a number. One that is waiting
        // for work is not RUNNABLE.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // an I/O thread between its answer and the post of it to the main looper
            if (t.getName().startsWith("RxCachedThreadScheduler") && t.getState() == Thread.State.RUNNABLE) return true;
        }
        // A message still due on the main looper also counts as busy.
        return !shadowOf(Looper.getMainLooper()).isIdle();
    }

    /** Lets the main looper run until {@code from} starts another screen, and starts that one. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        // Allows up to 800 rounds of 25 ms, about 20 s, before failing. The pending intent is
        // checked before each idle, so one already started returns at once.
        for (int i = 0; i < 800; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) {
                // The intent must be explicit, since a null component throws here.
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                return open(cls, next);
            }
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        fail("no screen started");
        // Never reached, because fail throws. It only satisfies the return type.
        return null;
    }

    public static EnterDoor splash() {
        TikApp app = (TikApp) RuntimeEnvironment.getApplication();
        // The launcher intent is passed as the start intent, but the class opened is always
        // EnterDoor.
        return open(EnterDoor.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    /** A new user, through the launcher to the login screen, then the name typed and sent. */
    public static LoginActivity login(String name) throws Exception {
        // The splash starts the login itself only for a user with nothing stored, which forgetUser
        // before each test arranges.
        LoginActivity login = (LoginActivity) follow(splash()).get();
        login.mBinding.enterNameEt.setText(name);
        login.mBinding.enterTtUNameContinueTv.performClick();
        return login;
    }

    static void tiktok(String call) throws Exception {
        // The endpoints.tiktok property is expected to end in a slash, since _c/ is appended
        // directly. Opening and closing the stream is enough to send the control call.
        new URL(System.getProperty("endpoints.tiktok") + "_c/" + call).openStream().close();
    }

    @Test
    public void aKnownUserLogsInAfterTheSplashLoadedConfigAndPrices() throws Exception {
        LoginActivity login = login("@Alice");
        assertFalse(TikApp.config.dataid.isEmpty());
        assertNotNull(UserStore.getPriceInfo());

        // A successful login returns to EnterDoor rather than going straight on.
        assertTrue(follow(login).get() instanceof EnterDoor);
        assertTrue(UserStore.isLoggedIn());
        // The name typed as "@Alice" must be stored as uniqueId "alice".
        assertEquals("alice", UserStore.getUserData().uniqueId);
        assertNotNull(TikApp.sTasks);
    }

    @Test
    public void anUnknownUserIsToldSo() throws Exception {
        LoginActivity login = login("nobody");
        // Polls up to 800 times at 25 ms, because the not-found answer arrives from another
        // thread.
        for (int i = 0; i < 800 && !login.mBinding.notNicknameTv.isShown(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(login.mBinding.notNicknameTv.isShown());
        assertFalse(UserStore.isLoggedIn());
    }

    @Test
    public void aCaptchaIsShownThenTheLoginIsRetried() throws Exception {
        // Captcha mode is on only for this login. The finally turns it off even when an assertion
        // fails, so other tests log in without it.
        tiktok("captcha?on=1");
        LoginActivity login;
        ActivityController<? extends Activity> captcha;
        try {
            login = login("bob");
            captcha = follow(login);
            assertTrue(captcha.get() instanceof ReCaptchaForTTPage);
        } finally {
            tiktok("captcha?on=0");
        }
        assertFalse(UserStore.isLoggedIn());
        // Once the captcha screen is destroyed, the login screen is expected to retry on its own
        // and go on to EnterDoor.
        captcha.pause().stop().destroy();
        assertTrue(follow(login).get() instanceof EnterDoor);
        assertEquals("bob", UserStore.getUserData().uniqueId);
    }

    @Test
    public void theSplashOffersARetryWhenTheBackendCantBeReached() throws Exception {
        // The port is kept so the backend can be started again where the app's base URL still
        // points.
        int port = URI.create(StubServers.backend.baseUrl).getPort();
        StubServers.backend.server.stop(0);
        EnterDoor splash;
        try {
            splash = splash();
            String retry = splash.getString(R.string.msg_server_error);
            for (int i = 0; i < 800 && !retry.contentEquals(splash.mBinding.loadingTv.getText()); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(retry, splash.mBinding.loadingTv.getText().toString());
            // No screen may start while the backend is down.
            assertNull(shadowOf(splash).getNextStartedActivity());
        } finally {
            StubServers.backend = BackendStub.start(port);
        }
        // Clicking the message retries the loading, and with the backend back it reaches
        // LoginActivity.
        splash.mBinding.loadingTv.performClick();
        assertTrue(follow(splash).get() instanceof LoginActivity);
    }

    @Test
    public void aLoginTheBackendCantTakeIsToldSo() throws Exception {
        LoginActivity login = (LoginActivity) follow(splash()).get();
        int port = URI.create(StubServers.backend.baseUrl).getPort();
        StubServers.backend.server.stop(0);
        try {
            login.mBinding.enterNameEt.setText("@Alice");
            login.mBinding.enterTtUNameContinueTv.performClick();
            // The failure shows as a toast with the same server-error text that the splash uses.
            HomeActivityTest.until(() -> login.getString(R.string.msg_server_error).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(UserStore.isLoggedIn());
        } finally {
            StubServers.backend = BackendStub.start(port);
        }
    }
}
