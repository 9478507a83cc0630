package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.api;

import app.feed.tasks.WebApiBase;

public class ApiUrls {

    public static String build(String path) {
        return WebApiBase.buildUrl(path);
    }
}
