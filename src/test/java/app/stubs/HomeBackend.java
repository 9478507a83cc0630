/*
 * Lets Home tests change the shared backend state in StubServers before they run. It can add a
 * finished follower order, read the daily reward, and swap the config the server returns.
 */
package app.stubs;

import java.util.Map;

/** Test-side changes to the backend stand-in's state that the Home tests start from. */
public class HomeBackend {

    /** A follower order of the user, done: {@code followers} delivered. */
    public static void deliverFollowers(String uniqueId, int followers) {
        BackendStub backend = StubServers.backend;
        // Locked so that the new order, the counter and the user's total change together for any
        // other code that locks the backend.
        synchronized (backend) {
            BackendStub.User user = backend.byUniqueId(uniqueId);
            BackendStub.Order order = new BackendStub.Order();
            // Post-increment: with nextOrder 3 the order id is "o3" and the counter becomes 4.
            order.id = "o" + backend.nextOrder++;
            order.userId = user.id;
            order.uniqueId = uniqueId;
            // needed and done are equal, so the order counts as complete.
            order.needed = order.done = followers;
            backend.orders.add(order);
            user.followersDelivered += followers;
        }
    }

    public static long dailyCoins() {
        // The second element of the r_daily entry in REWARDS.
        return BackendStub.REWARDS.get("r_daily")[1];
    }

    /** The served config gets these fields too (null: the plain config again). */
    public static void config(Map<String, Object> extra) {
        BackendStub backend = StubServers.backend;
        // Replaces the q7 handler. The config is rebuilt on every call and the extra fields are
        // added to it, overwriting keys with the same name.
        backend.calls.put("q7", (u, p) -> {
            Map<String, Object> config = backend.config();
            if (extra != null) config.putAll(extra);
            return config;
        });
    }
}
