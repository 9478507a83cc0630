package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

/**
 * Response bean adding a single can_show_ad flag to the base status fields.
 */
public class CanShowApiBean extends BaseSocialApiBean {
    public boolean can_show_ad;
}
