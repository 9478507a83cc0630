/*
 * Builds analytics events and sends each one to two backends. Each static log method fills a new
 * Bundle with parameters, then passes it to the shared dispatcher. Parameter keys and event names
 * both come from decode. The dispatcher forwards the same name and Bundle to the Flurry logger
 * first and the Firebase logger second. Payments take separate routes. logPurchase checks a
 * billing Purchase, looks up its price in the billing SKU cache and sends it through the
 * dispatcher's logPayment. The four-argument logPayment writes straight to Firebase and skips
 * Flurry.
 */
package app.analytics;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import app.util.UserStore;
import app.billing.BillingLifecycle;
import app.billing.item.SkuInfo;
import com.android.billingclient.api.Purchase;

import java.math.BigDecimal;

import static app.text.StringDecoder.decode;

public class Analytics {

    /**
     * Contract for one analytics backend: plain named events, and payment events that carry an
     * order id, SKU, currency and a decimal price.
     */
    public interface EventTarget {
        void logEvent(String name, Bundle extras);

        void logPayment(String orderId, String sku, String currency, double price, Bundle extras);
    }

    /**
     * Forwards every call to both backends in a fixed order, Flurry then Firebase, passing the
     * same Bundle object to both.
     */
    public static class Dispatcher implements EventSink {

        public final EventTarget flurry = new FlurryEventLogger();
        public final EventTarget firebase = new FirebaseEventLogger();

        @Override
        public void logEvent(String name, Bundle extras) {
            flurry.logEvent(name, extras);
            firebase.logEvent(name, extras);
        }

        @Override
        public void logPayment(String orderId,
                               String sku,
                               String currency,
                               double price,
                               Bundle extras) {
            // Adds SKU, currency and price to the caller's Bundle before forwarding, so the Flurry
            // parameters include them too. The price goes through BigDecimal.valueOf, so it is
            // written from the double's shortest decimal form, e.g. 1.99 becomes "1.99".
            extras.putString(decode("p01"), sku);
            extras.putString(decode("p02"), currency);
            extras.putString(decode("p03"), String.valueOf(BigDecimal.valueOf(price)));

            flurry.logPayment(orderId, sku, currency, price, extras);
            firebase.logPayment(orderId, sku, currency, price, extras);
        }
    }

    /**
     * Marker type with no members of its own; the shared dispatcher is declared as this type.
     */
    public interface EventSink extends EventTarget {
    }

    /**
     * Single process-wide dispatcher. It creates both backend loggers when Analytics is first
     * used, so the Firebase logger's constructor, which needs the application object, runs at that
     * point.
     */
    public static final EventSink dispatcher = new Dispatcher();

    public static void logToggle2(boolean on) {
        Bundle extras = new Bundle();
        // The value is one of two decoded constants chosen by the flag, unlike logToggle, which
        // writes the boolean's own text.
        extras.putString(decode("p04"), decode(on ? "v1" : "v0"));
        dispatcher.logEvent(decode("a01"), extras);
    }

    public static void logSubsFail(String reason) {
        Bundle extras = new Bundle();
        extras.putString(decode("p05"), reason);
        dispatcher.logEvent(decode("a02"), extras);
    }

    public static void logSubsShow() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode("a03"), extras);
    }

    public static void logSubsClick() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode("a04"), extras);
    }

    public static void trackEvent(String reason) {
        Bundle extras = new Bundle();
        extras.putString(decode("p06"), reason);
        dispatcher.logEvent(decode("a05"), extras);
    }

    public static void logEvent7(String id) {
        Bundle extras = new Bundle();
        // The id becomes part of the event name itself rather than a parameter, so each distinct
        // id is logged as a separate event name with no parameters.
        dispatcher.logEvent(decode("a06_") + id, extras);
    }

    public static void logSubscribeClick(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode("p07"), id);
        dispatcher.logEvent(decode("a07"), extras);
    }

    public static void logSubsSuccess() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode("a08"), extras);
    }

    public static void logRewardedShow() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode("a09"), extras);
    }

    public static void logPurchaseStart(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode("p08"), id);
        dispatcher.logEvent(decode("a10"), extras);
    }

    public static void logProductClick(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode("p09"), id);
        dispatcher.logEvent(decode("a11"), extras);
    }

    public static void logCoinBuy(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode("p10"), id);
        dispatcher.logEvent(decode("a12"), extras);
    }

    public static void logProductBuy(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode("p11"), id);
        dispatcher.logEvent(decode("a13"), extras);
    }

    public static void logCoinProductClick(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode("p12"), id);
        dispatcher.logEvent(decode("a14"), extras);
    }

    public static void logPromoteProductClick(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode("p13"), id);
        dispatcher.logEvent(decode("a15"), extras);
    }

    public static void logEvent17(String type) {
        Bundle extras = new Bundle();
        extras.putString(decode("p14"), type);
        dispatcher.logEvent(decode("a16"), extras);
    }

    public static void logEvent18(String type) {
        Bundle extras = new Bundle();
        extras.putString(decode("p15"), type);
        dispatcher.logEvent(decode("a17"), extras);
    }

    public static void logEvent19(String type) {
        Bundle extras = new Bundle();
        extras.putString(decode("p16"), type);
        dispatcher.logEvent(decode("a18"), extras);
    }

    public static void logEvent20(String type) {
        Bundle extras = new Bundle();
        extras.putString(decode("p17"), type);
        dispatcher.logEvent(decode("a19"), extras);
    }

    public static void logEvent21(String fromType) {
        Bundle extras = new Bundle();
        extras.putString(decode("p18"), fromType);
        dispatcher.logEvent(decode("a20"), extras);
    }

    public static void logFansUpShown() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode("a21"), extras);
    }

    public static void logTabSelected(String page) {
        Bundle extras = new Bundle();
        extras.putString(decode("p19"), page);
        dispatcher.logEvent(decode("a22"), extras);
    }

    public static void logEvent5(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode("p20"), id);
        dispatcher.logEvent(decode("a23"), extras);
    }

    public static void logEvent9(String page) {
        Bundle extras = new Bundle();
        extras.putString(decode("p21"), page);
        dispatcher.logEvent(decode("a24"), extras);
    }

    public static void trackReferrer(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode("p22"), id);
        dispatcher.logEvent(decode("a25"), extras);
    }

    public static void logEvent2(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode("p23"), id);
        dispatcher.logEvent(decode("a26"), extras);

    }

    public static void logEvent3() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode("a27"), extras);
    }

    /**
     * Reads both identifiers from UserStore at call time and sends them as two parameters of one
     * event.
     */
    public static void logUserInfo() {
        String unique = UserStore.takeUniqueId();
        String userId = UserStore.getUserId();
        Bundle extras = new Bundle();
        extras.putString(decode("p24"), userId);
        extras.putString(decode("p25"), unique);
        dispatcher.logEvent(decode("a28"), extras);
    }

    public static void logEvent8Helper() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode("a29"), extras);
    }

    public static void logEvent2() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode("a30"), extras);
    }

    public static void logToggleWithValue(boolean on, String value) {
        Bundle extras = new Bundle();
        extras.putString(decode("p26"), decode(on ? "v1" : "v0"));
        // The extra value is attached only when the toggle is off; when on, the event carries just
        // the state.
        if (!on) {
            extras.putString(decode("p27"), value);
        }
        dispatcher.logEvent(decode("a31"), extras);
    }

    public static void logToggle(boolean on) {
        Bundle extras = new Bundle();
        // Writes "true" or "false" via String.valueOf.
        extras.putString(decode("p28"), String.valueOf(on));
        dispatcher.logEvent(decode("a32"), extras);
    }

    public static void logEvent() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode("a33"), extras);
    }

    public static void logEvent(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(decode("p29"), key);
        extras.putString(decode("p30"), value);
        dispatcher.logEvent(decode("a34"), extras);
    }

    public static void logEvent(String name) {
        Bundle params = new Bundle();
        params.putString(decode("p31"), name);
        dispatcher.logEvent(decode("a35"), params);
    }

    /**
     * Unlike the other helpers, this puts a double parameter alongside strings and sends the event
     * to the Firebase logger alone, so Flurry never sees it. The cast to Dispatcher holds because
     * the shared field is initialised with a Dispatcher.
     */
    public static void logPayment(String productType, String id, String currency, double value) {
        Bundle params = new Bundle();
        params.putString(decode("p32"), decode(""));
        params.putString(decode("p33"), productType);
        params.putString(decode("p34"), id);
        params.putString(decode("p35"), currency);
        params.putString(decode("p36"), decode(""));
        params.putDouble(decode("p37"), value);
        // reported to Firebase only
        ((Dispatcher) dispatcher).firebase.logEvent(decode("a36"), params);
    }

    /**
     * Logs a completed in-app purchase with its store price. It returns without logging when the
     * purchase is null or not in state 1. It also returns when the order id is empty or fails the
     * decoded prefix check, or when no cached SKU details exist.
     */
    public static void logPurchase(Purchase source, String id) {
        if (source == null) return;
        int state = source.getPurchaseState();
        if (state != 1) { // skip purchases that are not in the purchased state
            return;
        }
        String orderId = source.getOrderId();
        if (TextUtils.isEmpty(orderId) || !orderId.startsWith(decode(""))) {
            return;
        }
        BillingLifecycle billing = BillingLifecycle.getInstance();
        // Only the first SKU of the purchase is used, both for the lookup and as the logged SKU,
        // so a purchase with several SKUs reports just that one.
        String sku = source.getSkus().get(0);
        // Prices come from the cache held under the "inapp" key. A SKU missing from that map, or a
        // map not yet filled, ends the method without logging.
        SimpleArrayMap<String, SkuInfo> skuDetailsMap = billing.skuDetailsCache.get("inapp");
        SkuInfo skuDetails = skuDetailsMap != null ? skuDetailsMap.get(sku) : null;
        if (skuDetails == null) return;
        Bundle params = new Bundle();
        // The caller's id goes into the Bundle, which the dispatcher then extends with SKU,
        // currency and price.
        params.putString(decode("p38"), id);
        String currency = skuDetails.getPriceCurrencyCode();
        // Store prices are held in micros, millionths of the currency unit; dividing by 1,000,000
        // turns e.g. 1990000 into 1.99.
        double price = skuDetails.getPriceAmountMicros();
        price *= 1.0;
        price /= 1000000.0;
        dispatcher.logPayment(orderId, source.getSkus().get(0), currency, price, params);
    }
}
