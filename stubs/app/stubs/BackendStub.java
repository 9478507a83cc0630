/*
 * Stands in for the app's own backend (and its telemetry host). Keeps users, balances, orders and
 * the task feed in memory. Every request must carry the signature SignatureInterceptor makes
 * (t1 time, t2 nonce, t3 client, t5 = SHA-256 hex of "t1"+t1+"t2"+t2+"t3"+t3+"t4"+t4, as the
 * native library computes it); its parameters come AES-encrypted in t4 (PayloadCipher) as
 * url-encoded "name:value" pairs joined by ",". Answers come in the envelope BaseApiRequest unwraps.
 */
package app.stubs;

import app.settings.Endpoints;
import app.settings.SslSettings;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import static app.stubs.TikTokStub.map;

public class BackendStub {
    // envelope field names: status, message, data (BaseApiRequest's literals)
    static final String STATUS = "EBxXVQ==", MESSAGE = "HhZAQxMABA==", DATA = "FxJHUQ==";
    static final int OK = 200, BAD_REQUEST = 400, NOT_ENOUGH_COINS = 402, NOT_FOUND = 404, CONFLICT = 409;
    static final int REWARD_ADS_PER_DAY = 5, TASK_COINS = 2, PAGE = 10;
    // reward items: id -> {type (PromoTaskApiBean), coins}; r_daily is the daily offer
    static final Map<String, int[]> REWARDS = new LinkedHashMap<>();

    static {
        REWARDS.put("r_ad", new int[]{0, 20});
        REWARDS.put("r_rate", new int[]{1, 50});
        REWARDS.put("r_promo", new int[]{2, 100});
        REWARDS.put("r_invite", new int[]{3, 100});
        REWARDS.put("r_daily", new int[]{-1, 30});
    }

    static class User {
        String id, uniqueId, secUid, cover, referrer;
        long coins, fans, following, followersDelivered;
        boolean freeFansUsed, promoUsed, paid;
        Set<String> passed = new HashSet<>(); // orders this user skipped or reported: out of their feed
        Map<String, Integer> claimsEver = new HashMap<>();
        Map<String, Integer> claimsToday = new HashMap<>();
        String claimsDay = "";
    }

    static class Order {
        boolean like;
        String id, userId, uniqueId, videoId, cover, productId;
        long orderTime, needed, done;
        int coins;
        String price;
    }

    interface Call {
        Object run(User user, Map<String, String> p) throws Failure;
    }

    static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    final Gson gson = new Gson();
    final Map<String, Call> calls = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Set<String> usedPurchases = new HashSet<>();
    public final List<String> telemetry = new ArrayList<>();
    final Map<String, Object> prices = prices();
    public HttpServer server;
    public String baseUrl;
    int nextOrder = 1;

    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub();
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.setExecutor(Executors.newCachedThreadPool());
        stub.server.start();
        stub.baseUrl = "http://127.0.0.1:" + stub.server.getAddress().getPort() + "/";
        return stub;
    }

    BackendStub() {
        calls.put("q7", (u, p) -> config());
        calls.put("q8", (u, p) -> prices);
        calls.put("p1", this::login);
        calls.put("p2", (u, p) -> promoTasks(need(u)));
        calls.put("p6", (u, p) -> map("follow_task", latest(need(u).id, false), "like_task", latest(u.id, true)));
        calls.put("p7", (u, p) -> claims(need(u)).containsKey("r_daily") ? map() : map("tasks", reward("r_daily")));
        calls.put("p8", this::checkPromo);
        calls.put("p9", (u, p) -> map("can_show_ad", claims(need(u)).getOrDefault("r_ad", 0) < REWARD_ADS_PER_DAY));
        calls.put("q1", this::exchangeCoins);
        calls.put("q2", (u, p) -> {
            Map<String, Object> product = product("fans", p.get("a2"), 0);
            pay(need(u), product);
            order(u, false, product, null, null);
            return map("coins", u.coins);
        });
        calls.put("q3", this::submitFansOrder);
        calls.put("p4", (u, p) -> {
            Map<String, Object> product = product("like", p.get("a2"), 0);
            pay(need(u), product);
            order(u, true, product, p.get("b1"), p.get("b2"));
            return map("coins", u.coins);
        });
        calls.put("p5", (u, p) -> {
            purchase(need(u), p.get("a3"), p.get("a4"));
            order(u, true, product("like", p.get("a2"), 1), p.get("b1"), p.get("b2"));
            return map();
        });
        calls.put("p3", (u, p) -> {
            purchase(need(u), p.get("a3"), p.get("a4"));
            order(u, false, product("subs", p.get("a2"), 2), null, null);
            return map();
        });
        calls.put("q4", (u, p) -> orderPage(need(u), false, p.get("a5")));
        calls.put("q5", (u, p) -> orderPage(need(u), true, p.get("a5")));
        calls.put("q6", (u, p) -> {
            int done = 0;
            need(u);
            for (Order o : orders) if (!o.like && o.userId.equals(u.id) && o.done >= o.needed) done++;
            return map("fans_done_count", done, "fans_count", u.fans + u.followersDelivered);
        });
        calls.put("q9", (u, p) -> feed(need(u)));
        calls.put("r1", this::taskDone);
        calls.put("r2", (u, p) -> {
            need(u).passed.add(p.get("c1")); // skipped, or reported as not doable
            return map();
        });
    }

    // the TikTok paths and markers that match TikTokStub's pages (JsonPath: "~" separates, "(i)" indexes)
    Map<String, Object> config() {
        return map("dataid", TikTokStub.PROFILE_SCRIPT_ID, "statusCode", "page~statusCode",
                "userId", "users~%s~id", "secUid", "users~%s~secUid", "uniqueId", "users~%s~uniqueId",
                "privateUser", "users~%s~private", "cover", "users~%s~avatar", "coverMedium", "users~%s~avatar",
                "following", "stats~%s~following", "fans", "stats~%s~followers",
                "heart", "stats~%s~hearts", "digg", "stats~%s~diggs",
                "videoList", "items", "videoListPc", "items", "videoItemId", "id",
                "videoItemDiggCount", "stats~digg", "videoItemPlayCount", "stats~play", "videoItemCover", "cover",
                "videoDataidKey", TikTokStub.VIDEO_SCRIPT_ID, "videoStatusCode", "statusCode",
                "videoDigg", "item~stats~digg", "videoCover", "item~cover", "videoOriginCover", "item~originCover",
                "ttcaptcha", TikTokStub.CAPTCHA_MARKER, "followCheckMode", 0, "likeCheckMode", 0,
                "maxTaskPerDay", 50, "forceLogin", true,
                // house ads for the earn tab's card (ConfigBean.AdItem): a web page, and an app by its package name
                "ad", List.of(map("title", "Tag finder", "desc", "Trending tags for your videos", "url", "https://example.com/tags",
                                "iconurl", Endpoints.tiktokBaseUrl + "img/ad1.png"),
                        map("title", "Clip editor", "desc", "Cut and caption your clips", "pkg", "com.example.clips",
                                "iconurl", Endpoints.tiktokBaseUrl + "img/ad2.png")));
    }

    static Map<String, Object> prices() {
        return map(
                "coin", List.of(map("promote_type", 0, "products", List.of(
                        product("coins_100", 1, 100, 0, "$0.99", 0.99f), product("coins_600", 1, 600, 0, "$4.99", 4.99f)))),
                "fans", List.of(map("promote_type", 0, "products", List.of(
                        product("fans_10", 0, 10, 1, "100", 100), product("fans_50", 0, 50, 1, "450", 450),
                        product("fans_100", 1, 100, 1, "$2.99", 2.99f)))),
                "like", List.of(map("promote_type", 0, "products", List.of(
                        product("likes_20", 0, 20, 2, "60", 60), product("likes_100", 1, 100, 2, "$1.99", 1.99f)))),
                "free_fans", product("fans_free", 1, 5, 1, "0", 0),
                "subs", List.of(product("subs_week", 2, 50, 1, "$4.99", 4.99f)),
                "order_detail_fans", product("fans_50", 0, 50, 1, "450", 450));
    }

    // tests: the coin list with a premium (double coins) promotion on the schedule text (PromoteTask's), none for null
    public synchronized void premium(String schedule) {
        List<Object> coin = new ArrayList<>((List<?>) prices().get("coin"));
        Map<String, Object> pack = product("coins_2x", 1, 1200, 0, "$4.99", 4.99f);
        pack.put("old_count", 600);
        if (schedule != null) coin.add(map("promote_type", 2, "duration", schedule, "products", List.of(pack)));
        prices.put("coin", coin);
    }

    // tests: while down, the call (q1 crediting coins, q9 the task feed, ...) fails as a server error
    public synchronized void down(String call, boolean down) {
        if (down) up.putIfAbsent(call, calls.put(call, (u, p) -> { throw new IllegalStateException("down"); }));
        else if (up.containsKey(call)) calls.put(call, up.remove(call));
    }

    final Map<String, Call> up = new HashMap<>();

    static Map<String, Object> product(String id, int moneyType, int count, int productType, String price, float priceF) {
        return map("product_id", id, "money_type", moneyType, "count", count, "product_type", productType,
                "price", price, "price_f", priceF);
    }

    Object login(User ignored, Map<String, String> p) throws Failure {
        String id = p.get("a1");
        if (id == null || id.isEmpty()) throw new Failure(BAD_REQUEST, "no user");
        User user = users.get(id);
        boolean created = user == null;
        if (created) {
            user = new User();
            user.id = id;
            user.referrer = p.get("b7");
            User inviter = byUniqueId(user.referrer); // a referrer naming a user credits that inviter
            if (inviter != null) invited(inviter);
            users.put(id, user);
        }
        user.uniqueId = p.get("a6");
        user.secUid = p.get("b6");
        user.cover = p.get("b2");
        user.fans = parse(p.get("b4"));
        user.following = parse(p.get("b5"));
        return map("coins", user.coins, "newUser", created ? 1 : 0, "last_followers", user.fans, "feed", user.paid ? 1 : 0);
    }

    // the rows this user can still claim: rate us and a friend's code once
    Object promoTasks(User u) {
        List<Object> tasks = new ArrayList<>();
        for (String id : REWARDS.keySet()) {
            boolean used = id.equals("r_rate") ? u.claimsEver.containsKey(id) : id.equals("r_promo") && u.promoUsed;
            if (REWARDS.get(id)[0] >= 0 && !used) tasks.add(reward(id));
        }
        return map("tasks", tasks);
    }

    static Map<String, Object> reward(String id) {
        return map("type", REWARDS.get(id)[0], "itemID", id, "coins", REWARDS.get(id)[1]);
    }

    // an invite code is another user's TikTok name; each user can use one once, credited here
    Object checkPromo(User ignored, Map<String, String> p) {
        User user = byUniqueId(p.get("a6"));
        User owner = byUniqueId(p.get("a7"));
        boolean valid = user != null && owner != null && owner != user && !user.promoUsed;
        if (valid) {
            user.promoUsed = true;
            user.claimsEver.put("r_promo", 1);
            user.coins += REWARDS.get("r_promo")[1];
            invited(owner);
        }
        return map("valid", valid);
    }

    // a friend came by the user's invite: the invite reward, credited at once
    void invited(User inviter) {
        inviter.coins += REWARDS.get("r_invite")[1];
    }

    Object exchangeCoins(User u, Map<String, String> p) throws Failure {
        need(u);
        String item = p.get("a2");
        if (REWARDS.containsKey(item)) {
            int today = claims(u).getOrDefault(item, 0), ever = u.claimsEver.getOrDefault(item, 0);
            boolean available = item.equals("r_ad") ? today < REWARD_ADS_PER_DAY
                    : item.equals("r_daily") ? today == 0
                    : item.equals("r_rate") ? ever == 0
                    : item.equals("r_promo") && u.promoUsed && ever == 0; // r_invite is credited by invited()
            if (!available) throw new Failure(CONFLICT, "not available");
            claims(u).put(item, today + 1);
            u.claimsEver.put(item, ever + 1);
            u.coins += REWARDS.get(item)[1];
        } else {
            Map<String, Object> product = product("coin", item, 1);
            purchase(u, p.get("a3"), p.get("a4"));
            u.coins += ((Number) product.get("count")).longValue();
        }
        return map("coins", u.coins);
    }

    Object submitFansOrder(User u, Map<String, String> p) throws Failure {
        need(u);
        Map<String, Object> freeFans = (Map<String, Object>) prices.get("free_fans");
        String productId = p.get("a2");
        Map<String, Object> product;
        if (freeFans.get("product_id").equals(productId)) {
            if (u.freeFansUsed) throw new Failure(CONFLICT, "free followers already used");
            u.freeFansUsed = true;
            product = freeFans;
        } else {
            product = product("fans", productId, 1);
            purchase(u, p.get("a3"), p.get("a4"));
        }
        order(u, false, product, null, null);
        return map();
    }

    // a purchase counts once: its order id (or token) must be new; its buyer is a paying user from then on
    void purchase(User buyer, String token, String orderId) throws Failure {
        if (token == null || token.isEmpty()) throw new Failure(BAD_REQUEST, "no purchase");
        if (!usedPurchases.add(orderId == null || orderId.isEmpty() ? token : orderId)) {
            throw new Failure(CONFLICT, "purchase already used");
        }
        buyer.paid = true;
    }

    void pay(User u, Map<String, Object> product) throws Failure {
        long cost = ((Number) product.get("price_f")).longValue();
        if (u.coins < cost) throw new Failure(NOT_ENOUGH_COINS, "not enough coins");
        u.coins -= cost;
    }

    // a product of a price list by id and money type (0 coins, 1 in-app, 2 subscription)
    Map<String, Object> product(String list, String id, int moneyType) throws Failure {
        List<Map<String, Object>> products = new ArrayList<>();
        Object entries = prices.get(list);
        for (Object entry : (List<?>) entries) {
            Map<String, Object> m = (Map<String, Object>) entry;
            if (m.containsKey("products")) products.addAll((List<Map<String, Object>>) m.get("products"));
            else products.add(m);
        }
        for (Map<String, Object> product : products) {
            if (product.get("product_id").equals(id) && ((Number) product.get("money_type")).intValue() == moneyType) {
                return product;
            }
        }
        throw new Failure(NOT_FOUND, "no such product");
    }

    void order(User u, boolean like, Map<String, Object> product, String videoId, String cover) {
        Order o = new Order();
        o.like = like;
        o.id = "o" + nextOrder++;
        o.userId = u.id;
        o.uniqueId = u.uniqueId;
        o.videoId = videoId;
        o.cover = cover;
        o.productId = (String) product.get("product_id");
        o.orderTime = System.currentTimeMillis() / 1000;
        o.needed = ((Number) product.get("count")).longValue();
        o.coins = ((Number) product.get("money_type")).intValue() == 0 ? ((Number) product.get("price_f")).intValue() : 0;
        o.price = (String) product.get("price");
        orders.add(o);
    }

    Object orderPage(User u, boolean like, String cursor) {
        List<Order> mine = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.like == like && o.userId.equals(u.id)) mine.add(o);
        }
        int from = (int) parse(cursor);
        List<Object> tasks = new ArrayList<>();
        for (int i = from; i < Math.min(from + PAGE, mine.size()); i++) tasks.add(orderJson(mine.get(i)));
        return map("has_more", from + tasks.size() < mine.size(), "cursor", from + tasks.size(), "tasks", tasks);
    }

    Object latest(String userId, boolean like) {
        Order last = null;
        for (Order o : orders) if (o.like == like && o.userId.equals(userId)) last = o;
        return last == null ? null : orderJson(last);
    }

    Map<String, Object> orderJson(Order o) {
        Map<String, Object> m = map("order_id", o.id, "order_time", o.orderTime, "coins", o.coins, "price", o.price,
                "create_time", String.valueOf(o.orderTime), "wait_time", 0);
        if (o.like) {
            m.putAll(map("needed_hearts", o.needed, "heart_count", o.done, "video_id", o.videoId, "cover_url", o.cover));
        } else {
            m.putAll(map("needed_followers", o.needed, "followed_count", o.done));
        }
        return m;
    }

    // other users' open orders, for this user to do
    Object feed(User u) {
        List<Object> tasks = new ArrayList<>();
        for (Order o : orders) {
            if (o.userId.equals(u.id) || o.done >= o.needed || u.passed.contains(o.id)) continue;
            tasks.add(map("id", o.id, "type", o.like ? 1 : 0, "username", o.uniqueId, "video_id", o.videoId,
                    "cover_url", o.cover, "coins", TASK_COINS));
        }
        return map("tasks", tasks);
    }

    // tests: a fresh feed, and an open follower order for the TikTok user uniqueId; returns its id
    public synchronized void clearOrders() {
        orders.clear();
    }

    public synchronized long coins(String userId) {
        return users.get(userId).coins;
    }

    public synchronized String orderFollowers(String uniqueId) {
        User u = users.computeIfAbsent("t_" + uniqueId, k -> new User());
        u.id = "t_" + uniqueId;
        u.uniqueId = uniqueId;
        order(u, false, product("fans_10", 1, 10, 1, "$0.99", 0.99f), null, null);
        return orders.get(orders.size() - 1).id;
    }

    // tests: an open like order for that user's video
    public synchronized void orderLikes(String uniqueId, String videoId) {
        orderFollowers(uniqueId);
        Order o = orders.get(orders.size() - 1);
        o.like = true;
        o.videoId = videoId;
    }

    Object taskDone(User u, Map<String, String> p) throws Failure {
        need(u);
        for (Order o : orders) {
            if (o.id.equals(p.get("c1")) && !o.userId.equals(u.id) && o.done < o.needed) {
                o.done++;
                if (!o.like) users.get(o.userId).followersDelivered++;
                u.coins += TASK_COINS;
                return map("coins", u.coins);
            }
        }
        throw new Failure(NOT_FOUND, "no such task");
    }

    Map<String, Integer> claims(User u) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        if (!today.equals(u.claimsDay)) {
            u.claimsDay = today;
            u.claimsToday.clear();
        }
        return u.claimsToday;
    }

    User need(User u) throws Failure {
        if (u == null) throw new Failure(NOT_FOUND, "no such user");
        return u;
    }

    User byUniqueId(String uniqueId) {
        for (User u : users.values()) if (u.uniqueId != null && u.uniqueId.equals(uniqueId)) return u;
        return null;
    }

    static long parse(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("r7/")) {
                synchronized (this) {
                    telemetry.add(ex.getRequestURI().toString());
                }
                TikTokStub.send(ex, 200, "application/json", "{}");
                return;
            }
            Call call = calls.get(path);
            if (call == null) {
                TikTokStub.send(ex, 404, "application/json", "{}");
                return;
            }
            Map<String, String> p = signedParams(ex);
            if (p == null) {
                TikTokStub.send(ex, 403, "application/json", "{}");
                return;
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            synchronized (this) {
                try {
                    reply.put(DATA, call.run(users.get(p.get("a1")), p));
                    reply.put(STATUS, OK);
                    reply.put(MESSAGE, "ok");
                } catch (Failure f) {
                    reply.put(DATA, map());
                    reply.put(STATUS, f.code);
                    reply.put(MESSAGE, f.getMessage());
                }
            }
            TikTokStub.send(ex, 200, "application/json", gson.toJson(reply));
        } catch (Throwable e) {
            e.printStackTrace();
            TikTokStub.send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    // the request's parameters if its signature holds, else null
    static Map<String, String> signedParams(HttpExchange ex) throws Exception {
        Map<String, String> q = TikTokStub.query(ex.getRequestURI().getRawQuery());
        String data = q.get("t4");
        if (data == null) data = multipartField(ex, "t4");
        String ts = q.get("t1"), nonce = q.get("t2"), client = q.get("t3"), sign = q.get("t5");
        if (data == null || ts == null || nonce == null || client == null || sign == null) return null;
        if (!sha256Hex("t1" + ts + "t2" + nonce + "t3" + client + "t4" + data).equals(sign)) return null;
        byte[] raw = Base64.getMimeDecoder().decode(data);
        String keyText = new String(Base64.getDecoder().decode(SslSettings.encodedKey), StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyText.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(Arrays.copyOf(raw, 16)));
        String plain = new String(cipher.doFinal(raw, 16, raw.length - 16), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : plain.split(",")) {
            int sep = pair.indexOf(':');
            if (sep > 0) params.put(URLDecoder.decode(pair.substring(0, sep), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(sep + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    static String multipartField(HttpExchange ex, String name) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd > 0 && part.substring(0, headEnd).contains("name=\"" + name + "\"")) {
                String value = part.substring(headEnd + 4);
                return value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value;
            }
        }
        return null;
    }

    static String sha256Hex(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
