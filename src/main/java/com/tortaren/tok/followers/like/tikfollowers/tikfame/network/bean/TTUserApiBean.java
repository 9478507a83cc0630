package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import android.text.TextUtils;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

// a TikTok profile as read from its page; statusCode 0 = found, 404 = no such user, -1 = no answer
public class TTUserApiBean implements NeedKeep {
    public int statusCode;
    public boolean isPrivate;
    public UserData userData;

    public boolean ok() {
        return statusCode == 0 && userData != null;
    }

    public UserData getUserData() {
        return userData;
    }

    public boolean hasUserInfo() {
        return userData != null && !TextUtils.isEmpty(userData.userId) && !TextUtils.isEmpty(userData.uniqueId);
    }

    public String coverUrl() {
        return userData == null ? null : userData.coverUrl();
    }
}
