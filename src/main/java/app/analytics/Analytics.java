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

    public interface EventTarget {
        void logEvent(String name, Bundle extras);

        void logPayment(String orderId, String sku, String currency, double price, Bundle extras);
    }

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
            extras.putString(decode(""), sku);
            extras.putString(decode(""), currency);
            extras.putString(decode(""), String.valueOf(BigDecimal.valueOf(price)));

            flurry.logPayment(orderId, sku, currency, price, extras);
            firebase.logPayment(orderId, sku, currency, price, extras);
        }
    }

    public interface EventSink extends EventTarget {
    }

    public static final EventSink dispatcher = new Dispatcher();

    public static void logToggle2(boolean on) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), decode(on ? "" : ""));
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent3(String reason) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), reason);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent4() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent5() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent6(String reason) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), reason);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent7(String id) {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode("") + id, extras);
    }

    public static void logEvent8(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), id);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent8() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent9() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent11(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), id);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent12(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), id);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent13(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), id);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent14(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), id);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent15(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), id);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent16(String type) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), type);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent17(String type) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), type);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent18(String type) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), type);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent19(String type) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), type);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent20(String type) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), type);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent21(String fromType) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), fromType);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent6() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent4(String page) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), page);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent5(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), id);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent9(String page) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), page);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent10(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), id);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent2(String id) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), id);
        dispatcher.logEvent(decode(""), extras);

    }

    public static void logEvent3() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logUserInfo() {
        String unique = UserStore.takeUniqueId();
        String userId = UserStore.getUserId();
        Bundle extras = new Bundle();
        extras.putString(decode(""), userId);
        extras.putString(decode(""), unique);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent8Helper() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent2() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logToggleWithValue(boolean on, String value) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), decode(on ? "" : ""));
        if (!on) {
            extras.putString(decode(""), value);
        }
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logToggle(boolean on) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), String.valueOf(on));
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent() {
        Bundle extras = new Bundle();
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent(String key, String value) {
        Bundle extras = new Bundle();
        extras.putString(decode(""), key);
        extras.putString(decode(""), value);
        dispatcher.logEvent(decode(""), extras);
    }

    public static void logEvent(String name) {
        Bundle params = new Bundle();
        params.putString(decode(""), name);
        dispatcher.logEvent(decode(""), params);
    }

    public static void logPayment(String productType, String id, String currency, double value) {
        Bundle params = new Bundle();
        params.putString(decode(""), decode(""));
        params.putString(decode(""), productType);
        params.putString(decode(""), id);
        params.putString(decode(""), currency);
        params.putString(decode(""), decode(""));
        params.putDouble(decode(""), value);
        // reported to Firebase only
        ((Dispatcher) dispatcher).firebase.logEvent(decode(""), params);
    }

    public static void logPayment(Purchase source, String id) {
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
        String sku = source.getSkus().get(0);
        SimpleArrayMap<String, SkuInfo> skuDetailsMap = billing.skuDetailsCache.get("inapp");
        SkuInfo skuDetails = skuDetailsMap != null ? skuDetailsMap.get(sku) : null;
        if (skuDetails == null) return;
        Bundle params = new Bundle();
        params.putString(decode(""), id);
        String currency = skuDetails.getPriceCurrencyCode();
        double price = skuDetails.getPriceAmountMicros();
        price *= 1.0;
        price /= 1000000.0;
        dispatcher.logPayment(orderId, source.getSkus().get(0), currency, price, params);
    }
}
