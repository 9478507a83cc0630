/*
 * Both hooks delegate to LoginTest's statics, so every subclass shares SCREENS and the cleared
 * user state with LoginTest.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame;

import app.stubs.StubServers;

import org.junit.After;
import org.junit.Before;

/** What the tests that go through the launcher share: the stand-ins up, no user before; after, nothing left in flight. */
public abstract class LauncherTests {

    @Before
    public void startStubs() throws Exception {
        StubServers.startOnce();
        LoginTest.forgetUser();
    }

    @After
    public void settle() throws Exception {
        LoginTest.settle();
    }
}
