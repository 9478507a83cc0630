/*
 * An OkHttp interceptor that adds the WebView cookie string for the request's URL as a Cookie
 * header.
 */
package app.session;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the WebView's cookies (e.g. those a solved captcha left) with requests that carry none.
 */
public class CookieInterceptor implements Interceptor {
    public static final String COOKIE = "Cookie";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cookies = CookieStore.webViewCookies(request.url());
        // A Cookie header the caller already set always wins. The WebView cookies are added only
        // when there is none and the lookup found a non-empty string, so a null lookup leaves the
        // request unchanged.
        if (request.header(COOKIE) == null && !TextUtils.isEmpty(cookies)) {
            request = request.newBuilder().header(COOKIE, cookies).build();
        }
        return chain.proceed(request);
    }
}
