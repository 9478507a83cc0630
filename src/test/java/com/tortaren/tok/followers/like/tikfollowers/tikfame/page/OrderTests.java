/*
 * Shared scaffolding for the order tests. The stub servers start once per class, and each test
 * starts from cleared UserStore statics and a billing client keyed for the test store. Helpers
 * create a unique user, log in through the real login form, store the price list and credit coin
 * packs. Backend calls answer asynchronously, so each call is handed a Got callback and waited on
 * in await, which relies on until to turn the main looper and its clock. Tests call login before
 * hosting a screen, because the price list a screen reads is only stored by it.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.page;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.billing.BillingLifecycle;
import app.feed.tasks.TaskApi;
import app.login.LoginFormHandler;
import app.network.callback.ResultCallback;
import app.stubs.StubServers;
import app.util.UserStore;

import com.android.billingclient.api.BillingClient;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.LoginTest;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.GetPriceBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ProductPriceBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.widget.adapter.BindingAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** What the order tests share: the stand-ins, a fresh TikTok user logged in, the screens they start. */
public abstract class OrderTests {
    /**
     * Counts the users made so far in this class; together with the clock suffix it keeps names
     * distinct.
     */
    private static int users;
    /**
     * The backend config, fetched on the first setUp and reused afterwards for as long as this
     * static holds it.
     */
    private static ConfigBean config;

    @BeforeClass
    public static void standIns() throws Exception {
        StubServers.startOnce();
    }

    @Before
    public void setUpStandIns() throws Exception {
        setUp();
    }

    @After
    public void endScreens() throws Exception {
        tearDown();
    }

    /** As if the splash ran: the billing client with the stand-in store's key, the config; clears the app's static fields. */
    public static void setUp() throws Exception {
        ((TikApp) RuntimeEnvironment.getApplication()).mFromSplash = true;
        // frames only as the clock moves: the loading dialog's endless animation would keep idle() busy
        ShadowChoreographer.setPaused(true);
        // The previous test's preferences, user and prices are dropped so nothing carries into
        // this one.
        UserStore.prefs = null;
        UserStore.user = null;
        UserStore.priceInfo = null;
        BillingLifecycle.getInstance().initialize(RuntimeEnvironment.getApplication(), BillingClient.testLicenseKey());
        if (config == null) {
            Got<ConfigBean> got = new Got<ConfigBean>() { };
            new TaskApi().fetchConfig(got);
            config = got.await();
        }
        // Assigned on every setUp, so a test that replaced TikApp.config gets the shared copy
        // back.
        TikApp.config = config;
    }

    /** Lets what the app has in flight land, ends the screens a test started, so that they stop listening; forgets the user. */
    public static void tearDown() throws Exception {
        LoginTest.settle();
    }

    /** A new TikTok user (three videos), logged in through the login form; the prices stored. */
    public static String login() throws Exception {
        String name = tiktokUser();
        login(name);
        return name;
    }

    /** A new user on the TikTok stand-in, with three videos. */
    public static String tiktokUser() throws Exception {
        // For example, the third user made while nanoTime ends in 12345 is named ord3x12345. The
        // counter alone would repeat across runs, and the clock part alone could repeat within
        // one.
        String name = "ord" + (++users) + "x" + (System.nanoTime() % 100000);
        // The request is opened and closed only for its effect: the server at endpoints.tiktok
        // creates the user with three videos, and the response body is ignored.
        new URL(System.getProperty("endpoints.tiktok") + "_c/user?videos=3&name=" + name).openStream().close();
        return name;
    }

    /**
     * Waits for onPreLogin rather than onFinish, then asserts the login held. It stores the user's
     * prices afterwards, because fetching them needs the user id set by the login.
     */
    public static void login(String name) throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        LoginFormHandler form = new LoginFormHandler(RuntimeEnvironment.getApplication());
        form.loginListener = new LoginFormHandler.LoginCallback() {
            @Override public void onStart() { }
            @Override public void onPreLogin() { done.set(true); }
            @Override public void onFinish() { }
            @Override public void onRetry() { }
            @Override public void onCancel() { }
        };
        form.requestLogin(name);
        until(done::get);
        assertTrue(UserStore.isLoggedIn());
        prices();
    }

    /** The backend's price list, stored as the splash stores it. */
    public static void prices() throws Exception {
        Got<GetPriceBean> prices = new Got<GetPriceBean>() { };
        new TaskApi().fetchPrices(UserStore.getUserId(), prices);
        UserStore.setPriceInfo(prices.await());
    }

    /** Credits a coin pack bought in the store; the new balance. */
    public static long buyCoins(String sku, String order) throws Exception {
        Got<CoinsApiBean> coins = new Got<CoinsApiBean>() { };
        // The purchase token and order id are both built from the given order string, which the
        // tests pass as the user's name, so each call with a new string carries its own
        // identifiers. The local balance is then set from the backend's answer.
        new TaskApi().exchangeCoins(UserStore.getUserId(), sku, "tk" + order, "GPA." + order, coins);
        CoinsApiBean bean = coins.await();
        UserStore.setBalance(bean.coins);
        return bean.coins;
    }

    /** A backend answer awaited; subclass it with the bean type (BaseApiRequest reads the type from it). */
    public abstract static class Got<T> implements ResultCallback<T> {
        /**
         * Holds null while waiting, the bean after onSuccess, or Boolean.FALSE after onFinish. It
         * is an AtomicReference because the callbacks arrive on other threads.
         */
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override public void onSuccess(T value) { result.set(value); }
        @Override public void onFinish() { result.set(Boolean.FALSE); }

        /** the bean, or null on failure */
        @SuppressWarnings("unchecked")
        public T await() throws InterruptedException {
            until(() -> result.get() != null);
            // FALSE is mapped to null, so a caller that dereferences a failed answer fails at that
            // dereference.
            return result.get() == Boolean.FALSE ? null : (T) result.get();
        }
    }

    /** Runs the main looper (its clock moving on) until the condition holds: answers come from other threads. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 400 rounds of 20 ms real sleep plus 100 ms of looper clock, about 8 s of waiting
        // and 40 s of looper time, before the final assert fails with "timed out".
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        return LoginTest.open(type, intent).get();
    }

    /** Shows a fragment alone in an activity. */
    public static <F extends Fragment> F host(F fragment) {
        AppCompatActivity activity = start(AppCompatActivity.class, null);
        // commitNow attaches the fragment synchronously, and the idle afterwards runs the work its
        // creation posted to the main looper.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The next activity the given context started (null if none). */
    public static Intent next(ContextWrapper from) {
        return shadowOf(from).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T> T dialog(FragmentManager fm, Class<T> type) {
        // Pending transactions run first so a dialog just shown is findable. Dialogs are looked up
        // under their class's full name as tag, and null means none is shown.
        fm.executePendingTransactions();
        return (T) fm.findFragmentByTag(type.getName());
    }

    /** The row of a product in a price list. */
    public static int row(BindingAdapter<ProductPriceBean, ?> adapter, String productId) {
        // Linear search for the first matching position. It returns -1 when the product is absent,
        // which tests assert for items that must be hidden.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.get(i).product_id.equals(productId)) return i;
        }
        return -1;
    }
}
