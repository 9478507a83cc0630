/*
 * Stands in for TikTok's web site: profile and video pages (a script element holding the page's
 * JSON, read through the paths BackendStub's config gives), the web API the app's page engine
 * calls, cover images, and control calls for tests (captcha on/off, follow, like, add a user, the
 * video list down).
 */
package app.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class TikTokStub {
    // what BackendStub's config tells the app to look for
    public static final String PROFILE_SCRIPT_ID = "s1";
    public static final String VIDEO_SCRIPT_ID = "s2";
    public static final String CAPTCHA_MARKER = "k9-verify-7";
    static final int PAGE_SIZE = 2;
    // a 1x1 PNG
    static final byte[] COVER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    static class Video {
        String id;
        long digg, play;
    }

    static class User {
        String name, id, secUid;
        boolean isPrivate;
        long following, followers, hearts, diggs;
        List<Video> videos = new ArrayList<>();
    }

    final Gson gson = new Gson();
    final Map<String, User> users = new LinkedHashMap<>();
    boolean captcha, videosDown;
    HttpServer server;
    public String baseUrl;

    public static TikTokStub start(int port) throws IOException {
        TikTokStub stub = new TikTokStub();
        stub.addUser("alice", false, 3);
        stub.addUser("bob", false, 1);
        stub.addUser("carol", true, 0);
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.setExecutor(Executors.newCachedThreadPool());
        stub.server.start();
        stub.baseUrl = "http://127.0.0.1:" + stub.server.getAddress().getPort() + "/";
        return stub;
    }

    synchronized User addUser(String name, boolean isPrivate, int videos) {
        User user = users.get(name);
        if (user != null) return user;
        user = new User();
        user.name = name;
        user.id = String.valueOf(7100 + users.size());
        user.secUid = "sec" + user.id;
        user.isPrivate = isPrivate;
        user.following = 10 + users.size();
        user.followers = 100 * (users.size() + 1);
        for (int i = 0; i < videos; i++) {
            Video video = new Video();
            video.id = user.id + "0" + i;
            video.digg = 5 + i;
            video.play = 50 + i;
            user.videos.add(video);
            user.hearts += video.digg;
        }
        users.put(name, user);
        return user;
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            synchronized (this) {
                if (path.startsWith("_c/")) {
                    control(ex, path.substring(3), q);
                } else if (path.startsWith("img/")) {
                    send(ex, 200, "image/png", COVER);
                } else if (path.equals("w1")) {
                    videoList(ex, q.get("w3"), q.get("w4"));
                } else if (path.equals("w2")) {
                    User user = users.get(strip(q.get("w5")));
                    if (user == null) send(ex, 404, "application/json", "{}");
                    else send(ex, 200, "application/json", gson.toJson(userBean(user)));
                } else if (path.startsWith("@")) {
                    page(ex, path.substring(1).split("/"));
                } else {
                    send(ex, 404, "text/html", "<html><body>not found</body></html>");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    void page(HttpExchange ex, String[] parts) throws IOException {
        User user = users.get(parts[0]);
        if (user == null) {
            send(ex, 404, "text/html", "<html><body>Couldn't find this account</body></html>");
        } else if (captcha) {
            send(ex, 200, "text/html", "<html><body><div id=\"" + CAPTCHA_MARKER + "\">Verify to continue</div></body></html>");
        } else if (parts.length == 1) {
            send(ex, 200, "text/html", html(PROFILE_SCRIPT_ID, profileJson(user)));
        } else {
            Video video = parts.length == 3 ? find(user, parts[2]) : null;
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("statusCode", video == null ? 10204 : 0);
            if (video != null) {
                state.put("item", map("stats", map("digg", video.digg, "play", video.play),
                        "cover", cover(video.id), "originCover", cover(video.id + "o")));
            }
            send(ex, 200, "text/html", html(VIDEO_SCRIPT_ID, gson.toJson(state)));
        }
    }

    String profileJson(User user) {
        Map<String, Object> items = new LinkedHashMap<>();
        for (Video v : user.videos) {
            items.put(v.id, map("id", v.id, "stats", map("digg", v.digg, "play", v.play), "cover", cover(v.id)));
        }
        return gson.toJson(map(
                "page", map("statusCode", 0),
                "users", map(user.name, map("id", user.id, "secUid", user.secUid, "uniqueId", user.name,
                        "private", user.isPrivate, "avatar", cover("a" + user.id))),
                "stats", map(user.name, map("following", user.following, "followers", user.followers,
                        "hearts", user.hearts, "diggs", user.diggs)),
                "items", items));
    }

    // the page engine's answers: a VideoList, a TTUserApiBean
    void videoList(HttpExchange ex, String secUid, String cursor) throws IOException {
        if (videosDown) {
            send(ex, 503, "text/plain", "down");
            return;
        }
        User owner = null;
        for (User u : users.values()) if (u.secUid.equals(secUid)) owner = u;
        if (owner == null) {
            send(ex, 404, "application/json", "{}");
            return;
        }
        int from = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
        List<Object> list = new ArrayList<>();
        for (int i = from; i < Math.min(from + PAGE_SIZE, owner.videos.size()); i++) {
            Video v = owner.videos.get(i);
            list.add(map("id", v.id, "diggCount", v.digg, "playCount", v.play, "cover", cover(v.id)));
        }
        int next = from + list.size();
        send(ex, 200, "application/json", gson.toJson(map("list", list, "cursor", String.valueOf(next),
                "hasMore", next < owner.videos.size())));
    }

    Map<String, Object> userBean(User user) {
        return map("statusCode", 0, "isPrivate", user.isPrivate, "userData", map("userId", user.id,
                "secUid", user.secUid, "uniqueId", user.name, "cover", cover("a" + user.id),
                "following", user.following, "fans", user.followers, "heart", user.hearts,
                "digg", user.diggs, "isPrivate", user.isPrivate));
    }

    void control(HttpExchange ex, String what, Map<String, String> q) throws IOException {
        switch (what) {
            case "captcha":
                captcha = "1".equals(q.get("on"));
                break;
            case "videos":
                videosDown = "1".equals(q.get("down"));
                break;
            case "user":
                addUser(q.get("name"), "1".equals(q.get("private")), Integer.parseInt(q.getOrDefault("videos", "0")));
                break;
            case "follow": {
                User from = users.get(q.get("from")), to = users.get(q.get("to"));
                if (from == null || to == null) {
                    send(ex, 404, "text/plain", "no such user");
                    return;
                }
                from.following++;
                to.followers++;
                break;
            }
            case "like": {
                User from = users.get(q.get("from")), owner = users.get(q.get("owner"));
                Video video = owner == null ? null : find(owner, q.get("video"));
                if (from == null || video == null) {
                    send(ex, 404, "text/plain", "no such video");
                    return;
                }
                video.digg++;
                owner.hearts++;
                from.diggs++;
                break;
            }
            default:
                send(ex, 404, "text/plain", "unknown control");
                return;
        }
        send(ex, 200, "text/plain", "ok");
    }

    static Video find(User user, String id) {
        for (Video v : user.videos) if (v.id.equals(id)) return v;
        return null;
    }

    // cover links expire a day from now (epoch seconds in x1)
    String cover(String name) {
        return baseUrl + "img/" + name + ".png?x1=" + (System.currentTimeMillis() / 1000 + 86400);
    }

    static String html(String scriptId, String json) {
        return "<html><head><title>page</title></head><body><script id=\"" + scriptId
                + "\" type=\"application/json\">" + json + "</script></body></html>";
    }

    static String strip(String name) {
        return name == null ? null : name.trim().replaceFirst("^@", "");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
