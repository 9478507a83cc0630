package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

/**
 * Response bean adding a coins balance held as a long; LoginApiBean extends it.
 */
public class CoinsApiBean extends BaseSocialApiBean {
    public long coins;
}
