package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

// how far the user's follower orders have got
public class TaskStatusApiBean extends BaseSocialApiBean {
    public int fans_done_count;
    public long fans_count;

    public int fansDoneCount() {
        return fans_done_count;
    }

    public long fansCount() {
        return fans_count;
    }
}
