package app.stubs;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;

/** The base application without TikApp's SDK start-up, for the network tests. */
public class NetTestApp extends BaseApplication {
}
