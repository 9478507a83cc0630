package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

/**
 * Response bean with only the base code and message, for calls that return nothing more.
 */
public class EmptyApiBean extends BaseSocialApiBean{
}
