package com.tortaren.tok.followers.like.tikfollowers.tikfame;

import app.stubs.StubServers;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;

import org.junit.After;
import org.junit.Before;

/** What the tests that go through the launcher share: the stand-ins up, no user before or after. */
public abstract class LauncherTests {

    @Before
    public void startStubs() throws Exception {
        StubServers.startOnce();
        LoginTest.forgetUser();
    }

    @After
    public void forgetUser() {
        LoginTest.forgetUser();
        BaseApplication.setStartedActivityCount(0); // the screens started here stay started
    }
}
