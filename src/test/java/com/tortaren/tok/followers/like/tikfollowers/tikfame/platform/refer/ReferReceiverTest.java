package com.tortaren.tok.followers.like.tikfollowers.tikfame.platform.refer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.UserStore;

@RunWith(RobolectricTestRunner.class)
public class ReferReceiverTest {

    private static void deliver(String referrer) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER").putExtra("rx1", referrer);
        new ReferReceiver().onReceive(app, intent);
    }

    @Test
    public void aRepeatedReferrerIsKeptOnce() {
        deliver("utm_source%3Dinvite%26code%3Dabc");
        deliver("utm_source%3Dother");

        UserStore.ensurePrefs();
        assertEquals("utm_source=invite&code=abc", UserStore.prefs.getString("u1", null));
    }
}
