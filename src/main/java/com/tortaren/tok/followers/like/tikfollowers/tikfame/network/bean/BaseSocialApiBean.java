package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

/**
 * Base for response beans, carrying a numeric status code and a message; isOk treats only code 200
 * as success.
 */
public abstract class BaseSocialApiBean implements NeedKeep {
    public int code;
    public String message;

    public boolean isOk() {
        return code == 200;
    }
}
