package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

public class UserData implements NeedKeep {
    public String secUid;
    public String userId;
    public String uniqueId;
    public String cover;
    public long following;
    public long fans;
    public long heart;
    public long digg;
    public boolean isPrivate;
    public VideoList videoList;
    // set by the server at login
    public int feed;

    public String coverUrl() {
        return cover;
    }

    public boolean isMoneyUser() {
        return feed > 0;
    }
}
