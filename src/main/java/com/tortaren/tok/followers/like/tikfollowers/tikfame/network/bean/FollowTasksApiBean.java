package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import java.util.List;

/**
 * Response bean holding a list of follow orders plus has_more and cursor values.
 */
public class FollowTasksApiBean extends BaseSocialApiBean {
    public boolean has_more;
    public long cursor;
    public List<FollowTaskItemBean> tasks;
}
