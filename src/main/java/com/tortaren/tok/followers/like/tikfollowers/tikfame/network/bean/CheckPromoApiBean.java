package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

/**
 * Response bean adding one valid flag to the base code and message.
 */
public class CheckPromoApiBean extends BaseSocialApiBean {
    public boolean valid;
}
