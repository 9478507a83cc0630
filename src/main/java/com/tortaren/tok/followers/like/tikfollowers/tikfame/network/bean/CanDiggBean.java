package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

/**
 * Response bean adding a single can_digg flag to the base code and message.
 */
public class CanDiggBean extends BaseSocialApiBean {
    public boolean can_digg;
}
