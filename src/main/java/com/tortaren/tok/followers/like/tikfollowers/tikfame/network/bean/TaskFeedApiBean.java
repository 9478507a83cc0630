package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import app.util.device.CommonUtils;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

import java.util.List;

// the follow/like tasks other users ordered, for this user to do
public class TaskFeedApiBean extends BaseSocialApiBean {
    public static final int TYPE_FOLLOW = 0;
    public static final int TYPE_LIKE = 1;

    public List<TaskItem> tasks;

    public static class TaskItem implements NeedKeep {
        public String id;
        public int type;
        public String username;
        public String video_id;
        public String cover_url;
        public long coins;
        public boolean expired;

        public String getId() {
            return id;
        }

        public String getCoverUrl() {
            return cover_url;
        }

        public void setCoverUrl(String coverUrl) {
            cover_url = coverUrl;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

        public boolean isFollow() {
            return type == TYPE_FOLLOW;
        }

        public String tikTokUrl() {
            return isFollow() ? CommonUtils.profileUrl(username) : CommonUtils.videoUrl(username, video_id);
        }

        public FollowItem asFollow() {
            FollowItem item = new FollowItem();
            item.id = id;
            item.username = username;
            return item;
        }

        public VideoItem asVideo() {
            VideoItem item = new VideoItem();
            item.id = id;
            item.username = username;
            item.videoID = video_id;
            return item;
        }
    }

    public static class FollowItem {
        public String id;
        public String username;
    }

    public static class VideoItem {
        public String id;
        public String username;
        public String videoID;
    }
}
