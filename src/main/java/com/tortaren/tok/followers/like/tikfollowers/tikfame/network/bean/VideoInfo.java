package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

public class VideoInfo implements NeedKeep {
    public String id;
    public long diggCount;
    public long playCount;
    public String cover;
}
