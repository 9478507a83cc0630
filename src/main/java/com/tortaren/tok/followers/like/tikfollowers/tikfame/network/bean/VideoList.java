package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

import java.util.List;

public class VideoList implements NeedKeep {
    public List<VideoInfo> list;
    public String cursor;
    public boolean hasMore;

    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }
}
