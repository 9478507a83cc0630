package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

// every call passes its full URL
public interface BaseService {
    @GET
    Call<ResponseBody> get(@HeaderMap Map<String, String> headers, @Url String url, @QueryMap Map<String, String> query);

    @POST
    Call<ResponseBody> post(@HeaderMap Map<String, String> headers, @Url String url, @Body RequestBody body);
}
