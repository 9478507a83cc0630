package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

/**
 * Holds a single location string; unlike the response beans, it has no code or message.
 */
public class ProfileApiBean implements NeedKeep {
    public String location;
}
