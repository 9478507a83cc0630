/*
 * Joins the platform WebView CookieManager and OkHttp. cookieJar writes response cookies into
 * CookieManager and reads them back for requests, so cookies set in either one are visible to
 * both.
 */
package app.session;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Shares cookies between the WebView (captcha page) and OkHttp.
 */
public class CookieStore {
    /**
     * A single shared instance. Its cookieJar is what gets plugged into an OkHttpClient.
     */
    public static final CookieStore instance = new CookieStore();

    public final CookieJar cookieJar = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            try {
                CookieManager manager = CookieManager.getInstance();
                for (Cookie cookie : cookies) {
                    // Cookie.toString gives the Set-Cookie form, domain and path included, which
                    // CookieManager accepts for this URL.
                    manager.setCookie(url.toString(), cookie.toString());
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            // CookieManager returns only name=value pairs joined by "; ", and returns null when
            // there are none.
            String header = webViewCookies(url);
            if (header != null) {
                // Splitting on ";" and trimming turns, for example, "a=1; b=2" into "a=1" and
                // "b=2".
                for (String part : header.split(";")) {
                    Cookie cookie = Cookie.parse(url, part.trim());
                    // Cookie.parse gives null for a part it can't read. That part is skipped, and
                    // the rest are kept.
                    if (cookie != null) {
                        result.add(cookie);
                    }
                }
            }
            return result;
        }
    };

    /**
     * Gives null, instead of throwing, when CookieManager fails or holds no cookies for the URL.
     */
    public static String webViewCookies(HttpUrl url) {
        try {
            return CookieManager.getInstance().getCookie(url.toString());
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }
}
