package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

/**
 * Response bean adding a single can_follow flag to the base status fields.
 */
public class CanFollowApiBean extends BaseSocialApiBean {
    public boolean can_follow;
}
