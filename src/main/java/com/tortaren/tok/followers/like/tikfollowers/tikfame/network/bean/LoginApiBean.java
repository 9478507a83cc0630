package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

/**
 * Extends the coins response with the newUser, last_followers and feed integers.
 */
public class LoginApiBean extends CoinsApiBean {
    public int newUser;
    public int last_followers;
    public int feed;
}
