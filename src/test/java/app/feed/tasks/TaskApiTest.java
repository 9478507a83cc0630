/*
 * Calls TaskApi against the local servers that StubServers starts and checks the decoded answers.
 * It covers config fields, the price list for a user, and a coin exchange refused for an unknown
 * user. The shared await helper, also used by the other feed tests, turns callbacks into return
 * values.
 */
package app.feed.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.network.callback.ResultCallback;
import app.stubs.NetTestApp;
import app.stubs.StubServers;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.GetPriceBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** Backend calls go signed and encrypted to the backend stand-in and come back unwrapped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetTestApp.class)
public class TaskApiTest {

    @BeforeClass
    public static void servers() throws Exception {
        // Started once for the whole class, before any call.
        StubServers.startOnce();
    }

    /** Runs the main looper until the callback has answered; null means onFinish. */
    static <T> T await(AtomicReference<Object> result) throws InterruptedException {
        // Runs at most 800 rounds of 25 ms, about 20 seconds. Each round idles the main looper so
        // callbacks posted to it run, and the loop stops as soon as the reference is set.
        for (int i = 0; i < 800 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout fails with "no answer" instead of returning null.
        assertNotNull("no answer", result.get());
        // Boolean.FALSE is the marker that onFinish sets, so it maps to null; any other value is
        // cast unchecked to the caller's type.
        return result.get() == Boolean.FALSE ? null : (T) result.get();
    }


    @Test
    public void configAndPricesComeFromTheBackend() throws Exception {
        AtomicReference<Object> config = new AtomicReference<>();
        new TaskApi().fetchConfig(new ResultCallback<ConfigBean>() {
            @Override public void onSuccess(ConfigBean result) { config.set(result); }
            @Override public void onFinish() { config.set(false); }
        });
        ConfigBean bean = await(config);
        assertFalse(bean.dataid.isEmpty());
        assertFalse(bean.ttcaptcha.isEmpty());

        AtomicReference<Object> prices = new AtomicReference<>();
        new TaskApi().fetchPrices("u1", new ResultCallback<GetPriceBean>() {
            @Override public void onSuccess(GetPriceBean result) { prices.set(result); }
            @Override public void onFinish() { prices.set(false); }
        });
        GetPriceBean price = await(prices);
        assertTrue(price.isOk());
        // getFkCoins holds two entries for user "u1".
        assertEquals(2, price.getFkCoins().size());
    }

    @Test
    public void anUnknownUserGetsNoCoins() throws Exception {
        AtomicReference<Object> coins = new AtomicReference<>();
        // The refusal arrives through onSuccess as a result with isOk false and code 404, not
        // through onFinish.
        new TaskApi().exchangeCoins("nobody", "r_ad", null, null, new ResultCallback<CoinsApiBean>() {
            @Override public void onSuccess(CoinsApiBean result) { coins.set(result); }
            @Override public void onFinish() { coins.set(false); }
        });
        CoinsApiBean bean = await(coins);
        assertFalse(bean.isOk());
        assertEquals(404, bean.code);
    }
}
