// Stand-in for Play Billing Library 4.x com.android.billingclient.api.BillingClient (no Play Store here).
// It answers unpaid: a purchase flow ends USER_CANCELED, unless a test called setNextPurchasePaid(true);
// then the next flow delivers one PURCHASED Purchase, signed with the key pair whose public half is testLicenseKey().
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int ITEM_NOT_OWNED = 8;
    }

    private static boolean nextPurchasePaid;
    private static KeyPair signingKeys;
    /** what the "store" knows as owned (subscriptions, and in-app items until consumed), with their sku type */
    private static final Map<Purchase, String> OWNED = new LinkedHashMap<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Test hook: the next launchBillingFlow is paid (true) or cancelled by the user (false, the default). */
    public static synchronized void setNextPurchasePaid(boolean paid) {
        nextPurchasePaid = paid;
    }

    /** The base64 public key that verifies this stand-in's purchase signatures (what the Play Console shows). */
    public static synchronized String testLicenseKey() {
        return Base64.encodeToString(keys().getPublic().getEncoded(), Base64.NO_WRAP);
    }

    private static synchronized KeyPair keys() {
        if (signingKeys == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                signingKeys = generator.generateKeyPair();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return signingKeys;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException();
            }
            return new BillingClient(context, listener);
        }
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        final boolean connected = ready;
        mainHandler.post(() -> {
            if (!connected) {
                responseListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
                return;
            }
            List<SkuDetails> list = new ArrayList<>();
            try {
                for (String sku : params.skusList) {
                    list.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", params.skuType)
                            .put("title", sku).put("price", "$0.99").put("price_amount_micros", 990000L)
                            .put("price_currency_code", "USD").toString()));
                }
            } catch (JSONException e) {
                responseListener.onSkuDetailsResponse(result(BillingResponseCode.ERROR), null);
                return;
            }
            responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), list);
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        final boolean paid;
        synchronized (BillingClient.class) {
            paid = nextPurchasePaid;
            nextPurchasePaid = false;
        }
        mainHandler.post(() -> {
            if (!paid) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                return;
            }
            try {
                Purchase purchase = newPurchase(params);
                synchronized (BillingClient.class) {
                    if (params.subscriptionUpdateParams != null) {
                        String oldToken = params.subscriptionUpdateParams.oldSkuPurchaseToken;
                        OWNED.keySet().removeIf(p -> p.getPurchaseToken().equals(oldToken));
                    }
                    OWNED.put(purchase, params.skuDetails.getType());
                }
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases);
            } catch (Exception e) {
                listener.onPurchasesUpdated(result(BillingResponseCode.ERROR), null);
            }
        });
        return result(BillingResponseCode.OK);
    }

    private Purchase newPurchase(BillingFlowParams params) throws Exception {
        Random random = new Random();
        String orderId = String.format(Locale.US, "GPA.%04d-%04d-%04d-%05d", random.nextInt(10000),
                random.nextInt(10000), random.nextInt(10000), random.nextInt(100000));
        JSONObject json = new JSONObject().put("orderId", orderId).put("packageName", context.getPackageName())
                .put("productId", params.skuDetails.getSku()).put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", 0).put("purchaseToken", UUID.randomUUID().toString()).put("quantity", 1)
                .put("acknowledged", false).put("autoRenewing", SkuType.SUBS.equals(params.skuDetails.getType()));
        if (params.obfuscatedAccountId != null) {
            json.put("obfuscatedAccountId", params.obfuscatedAccountId);
        }
        String data = json.toString();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys().getPrivate());
        signer.update(data.getBytes(StandardCharsets.UTF_8));
        return new Purchase(data, Base64.encodeToString(signer.sign(), Base64.NO_WRAP));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        final boolean connected = ready;
        mainHandler.post(() -> {
            int code = BillingResponseCode.SERVICE_DISCONNECTED;
            if (connected) {
                synchronized (BillingClient.class) {
                    code = OWNED.entrySet().removeIf(e -> SkuType.INAPP.equals(e.getValue())
                            && e.getKey().getPurchaseToken().equals(params.purchaseToken))
                            ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
                }
            }
            responseListener.onConsumeResponse(result(code), params.purchaseToken);
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Map.Entry<Purchase, String> e : OWNED.entrySet()) {
                if (e.getValue().equals(skuType)) {
                    owned.add(e.getKey());
                }
            }
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), owned);
    }
}
