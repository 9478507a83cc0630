package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

public class LatestTaskApiBean extends BaseSocialApiBean {
    public FollowTaskItemBean follow_task;
    public LikeTaskItemBean like_task;

    /**
     * Returns whichever of the two orders exists. If both exist, it returns the one with the
     * larger order_time, and a tie goes to follow_task: times of 100 and 100 give follow_task.
     * Returns null when neither exists.
     */
    public OrderTaskItem getLatestTask() {
        if (follow_task == null && like_task == null) {
            return null;
        }
        if (follow_task == null) {
            return like_task;
        }
        if (like_task == null) {
            return follow_task;
        }
        return like_task.order_time > follow_task.order_time ? like_task : follow_task;
    }
}
