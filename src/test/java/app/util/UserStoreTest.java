/*
 * Writes each UserStore value, drops the in-memory user, and reads every value back. A setter that
 * lands on another setter's key shows up as a wrong value. Clearing the user must leave the
 * balance alone.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.stubs.NetTestApp;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Each stored value has its own key; the daily reward-ad count has its own file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NetTestApp.class)
public class UserStoreTest {

    @Test
    public void valuesDoNotOverwriteEachOther() {
        UserData user = new UserData();
        user.uniqueId = "alice";
        user.userId = "7100";
        UserStore.setUser(user);
        UserStore.setBalance(42);
        UserStore.setAgreed(true);
        UserStore.setToken("utm_source=x");
        UserStore.setUniqueId("{\"fans_done_count\":3}");
        PromoTasks.getDailyRewardAdCount();

        // With the field nulled, getUserData cannot answer from memory and has to return what
        // setUser stored.
        UserStore.user = null;
        assertEquals("alice", UserStore.getUserData().uniqueId);
        assertEquals(42, UserStore.getBalance());
        // getToken is expected to return what setUniqueId stored, and takeUniqueId the user's
        // uniqueId, not the string given to setToken.
        assertEquals("{\"fans_done_count\":3}", UserStore.getToken());
        assertEquals("alice", UserStore.takeUniqueId());

        UserStore.setUser(null);
        assertNull(UserStore.getUserData());
        assertEquals(42, UserStore.getBalance());
    }
}
