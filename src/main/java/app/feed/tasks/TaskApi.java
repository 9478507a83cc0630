/*
 * Client for the app's backend. Each endpoint method builds a parameter map, joins a decoded path
 * to the base URL, and sends a GET through request or a POST through requestBean or post. The
 * answer is parsed into the callback's bean type. The static helpers params, paged and task build
 * the maps, and they leave out every null value. How the envelope is read and how the true flag
 * passed to super is used are up to BaseApiRequest.
 */
package app.feed.tasks;

import app.network.callback.BaseApiRequest;
import app.network.callback.Marker;
import app.network.callback.ResultCallback;
import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.CoinsApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.ConfigBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.EmptyApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.FollowTasksApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.GetPriceBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.LikeTasksApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskStatusApiBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.TaskFeedApiBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's own backend. Its answers come in the status/message/data envelope.
 */
public class TaskApi extends BaseApiRequest {
    /**
     * A single shared marker instance that getBaseConfig hands back on every call, naming the
     * envelope format.
     */
    public static final Marker ENVELOPE = new Marker() { };

    public TaskApi() {
        super(true);
    }

    @Override
    public Marker getBaseConfig() {
        return ENVELOPE;
    }

    /**
     * Reads go through request as GET with optional headers, and writes go through post.
     * requestBean is POST without headers.
     */
    public <T> void request(String url, Map<String, String> params, Map<String, String> headers, ResultCallback<T> callback) {
        get(url, params, headers, callback);
    }

    public <T> void requestBean(String url, Map<String, String> params, ResultCallback<T> callback) {
        post(url, params, callback);
    }

    // credits the coins of a bought coin pack or of a reward item
    public void exchangeCoins(String userId, String productId, String purchaseToken, String orderId, ResultCallback<CoinsApiBean> callback) {
        // Sends the purchase token and order id with the product, so the backend can match the
        // credit to a Play purchase.
        post(WebApiBase.buildUrl(StringDecoder.decode("q1")), params(userId, productId, purchaseToken, orderId), callback);
    }

    // orders followers paid with coins
    public void fetchCoins(String userId, String productId, ResultCallback<CoinsApiBean> callback) {
        // Only the user and product are sent, with no purchase data.
        post(WebApiBase.buildUrl(StringDecoder.decode("q2")), params(userId, productId, null, null), callback);
    }

    // orders followers paid by a purchase (or free, with no purchase)
    public void submitTask(String userId, String productId, String purchaseToken, String orderId, ResultCallback<EmptyApiBean> callback) {
        // If purchaseToken and orderId are null, params leaves them out, and the request carries
        // only the user and product.
        post(WebApiBase.buildUrl(StringDecoder.decode("q3")), params(userId, productId, purchaseToken, orderId), callback);
    }

    public void fetchFollowTasks(String userId, long cursor, ResultCallback<FollowTasksApiBean> callback) {
        // The cursor is sent as a decimal string through paged. Both task lists use the same
        // paging parameter.
        request(WebApiBase.buildUrl(StringDecoder.decode("q4")), paged(userId, cursor), null, callback);
    }

    public void fetchLikeTasks(String userId, long cursor, ResultCallback<LikeTasksApiBean> callback) {
        request(WebApiBase.buildUrl(StringDecoder.decode("q5")), paged(userId, cursor), null, callback);
    }

    public void fetchTaskStatus(String userId, ResultCallback<TaskStatusApiBean> callback) {
        // Only the user id is sent, because params drops the three null values.
        request(WebApiBase.buildUrl(StringDecoder.decode("q6")), params(userId, null, null, null), null, callback);
    }

    public void fetchConfig(ResultCallback<ConfigBean> callback) {
        // The config call sends no parameters, so request gets a null map.
        request(WebApiBase.buildUrl(StringDecoder.decode("q7")), null, null, callback);
    }

    public void fetchPrices(String userId, ResultCallback<GetPriceBean> callback) {
        request(WebApiBase.buildUrl(StringDecoder.decode("q8")), params(userId, null, null, null), null, callback);
    }

    // the tasks other users ordered, for this user to do
    public void fetchTaskFeed(String userId, ResultCallback<TaskFeedApiBean> callback) {
        request(WebApiBase.buildUrl(StringDecoder.decode("q9")), params(userId, null, null, null), null, callback);
    }

    // reports a task done; the answer holds the new balance
    public void taskDone(String userId, String taskId, ResultCallback<CoinsApiBean> callback) {
        post(WebApiBase.buildUrl(StringDecoder.decode("r1")), task(userId, taskId, null), callback);
    }

    // skips or reports a task the user can't do
    public void reportTask(String userId, String taskId, String reason, ResultCallback<EmptyApiBean> callback) {
        post(WebApiBase.buildUrl(StringDecoder.decode("r2")), task(userId, taskId, reason), callback);
    }

    /**
     * Builds the user-id map first, then adds the task id. The reason is added only when it is
     * present, so taskDone sends no reason key at all.
     */
    public static Map<String, String> task(String userId, String taskId, String reason) {
        Map<String, String> params = params(userId, null, null, null);
        params.put(StringDecoder.decode("c1"), taskId);
        if (reason != null) params.put(StringDecoder.decode("c2"), reason);
        return params;
    }

    /**
     * Builds a fresh mutable HashMap on every call, so callers can add more keys to it.
     */
    public static Map<String, String> params(String userId, String productId, String purchaseToken, String orderId) {
        HashMap<String, String> params = new HashMap<>();
        String[] values = {userId, productId, purchaseToken, orderId};
        // Keys and values line up by index, so the two arrays must keep the same order and length.
        String[] keys = {StringDecoder.decode("a1"), StringDecoder.decode("a2"), StringDecoder.decode("a3"), StringDecoder.decode("a4")};
        for (int i = 0; i < values.length; i++) {
            // Null values are skipped instead of sent as empty. For example, params("u", "p",
            // null, null) gives a map with two entries.
            if (values[i] != null) params.put(keys[i], values[i]);
        }
        return params;
    }

    /**
     * Adds the cursor to the user-id map as text. For example, cursor 0 is sent as "0".
     */
    public static Map<String, String> paged(String userId, long cursor) {
        Map<String, String> params = params(userId, null, null, null);
        params.put(StringDecoder.decode("a5"), String.valueOf(cursor));
        return params;
    }
}
