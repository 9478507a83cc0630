/*
 * Keeps one Play Billing client for the app and routes each purchase result to one screen. Screens
 * register through observe and each gets its own LiveData. launchedFrom stores the LiveData of the
 * resumed screen that starts a flow in launcher. onPurchasesUpdated checks each purchase's RSA
 * signature against the key given to initialize, then publishes a BillingState to that launcher
 * alone. initialize must run before startConnection, because the client is built from the stored
 * context. The connection must be started before querying, launching or consuming, because those
 * calls use billingClient directly.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.billing.callback.BillingCallback;
import app.billing.item.SkuInfo;
import app.text.StringDecoder;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Play Billing wrapper: one client for the app, the purchase outcome published as {@link BillingState} to the
 * screen that launched the purchase.
 */
public class BillingLifecycle implements PurchasesUpdatedListener {

    /**
     * volatile is what makes the double-checked locking in getInstance work: without it, another
     * thread could see a reference to an object that is not yet fully built.
     */
    private static volatile BillingLifecycle sInstance;

    /** sku type ("inapp" / "subs") -> product id -> details */
    public final Map<String, ArrayMap<String, SkuInfo>> skuDetailsCache = new HashMap<>();

    /**
     * Stays null until the first startConnection, so querySkuDetails, consumePurchase and the
     * launch methods throw NullPointerException if they are called before it.
     */
    public BillingClient billingClient;

    /** each observing screen's own outcomes */
    private final Map<LifecycleOwner, MutableLiveData<BillingState>> screens = new WeakHashMap<>();

    /** the outcomes of the screen that launched the purchase flow now open */
    private volatile MutableLiveData<BillingState> launcher;

    /**
     * This is the application context, so the static singleton never holds on to an activity.
     */
    private Context context;

    /** base64 Play licence public key, verifies the purchase signatures */
    private String base64Key;

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static BillingLifecycle getInstance() {
        if (sInstance == null) {
            synchronized (BillingLifecycle.class) {
                if (sInstance == null) {
                    sInstance = new BillingLifecycle();
                }
            }
        }
        return sInstance;
    }

    public void initialize(Context context, String base64Key) {
        this.context = context.getApplicationContext();
        this.base64Key = base64Key;
    }

    public void startConnection(final BillingCallback callback) {
        // Repeated calls reuse one client. After a disconnect, calling again simply reconnects it.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        }
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // A null callback is allowed. success is true only for the OK code, and the debug
                // message is passed either way.
                if (callback != null) {
                    callback.onResult(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK,
                            billingResult.getDebugMessage());
                }
            }

            // A disconnect is ignored here. isReady then reports false until startConnection is
            // called again.
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * This is false both before the first startConnection and after the service drops.
     */
    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    /** Hands the observer the outcomes of the purchases that its screen launches from now on, each once. */
    public void observe(LifecycleOwner owner, Observer<? super BillingState> observer) {
        // A new LiveData holds no value, so the observer gets no outcome from an earlier flow. If
        // the same owner registers again, its map entry is replaced, and the old LiveData stops
        // receiving outcomes.
        MutableLiveData<BillingState> outcomes = new MutableLiveData<>();
        outcomes.observe(owner, observer);
        // The WeakHashMap drops a screen's entry once its owner is garbage-collected, so destroyed
        // screens aren't kept alive.
        screens.put(owner, outcomes);
    }

    /** The outcome of a flow goes to the observing screen of the activity that the user is on (resumed) alone. */
    void launchedFrom(Activity activity) {
        // The field is cleared first. If no resumed observer belongs to the activity, the flow's
        // outcome is dropped by publish.
        launcher = null;
        for (Map.Entry<LifecycleOwner, MutableLiveData<BillingState>> screen : screens.entrySet()) {
            LifecycleOwner owner = screen.getKey();
            // A fragment is matched through its host activity. An activity owner is compared to
            // the activity directly.
            Object host = owner instanceof Fragment ? ((Fragment) owner).getActivity() : owner;
            // If several owners match, for example the activity itself and one of its resumed
            // fragments, the last one visited wins. WeakHashMap iteration order is not defined.
            if (host == activity && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                launcher = screen.getValue();
            }
        }
    }

    /** Buys one product: queries its details, then opens the Play purchase flow. */
    public void launchPurchase(Activity activity, Boolean isSubs, String sku) {
        // The callback's constructor calls launchedFrom right away. The launcher is therefore
        // chosen now, while the activity is resumed, rather than when the details arrive.
        querySkuDetails(isSubs, Collections.singletonList(sku),
                new SkuQueryLaunchCallback(this, sku, activity, null, null, null));
    }

    public void purchase(Activity activity, Boolean isSubs, String sku) {
        launchPurchase(activity, isSubs, sku);
    }

    public void purchase2(Activity activity, Boolean isSubs, String sku) {
        launchPurchase(activity, isSubs, sku);
    }

    /** Queries the details of the products, caches them, then hands them to the listener. */
    public void querySkuDetails(Boolean isSubs, List<String> skus, final SkuDetailsResponseListener listener) {
        // Both null and FALSE select in-app products. Only TRUE selects subscriptions.
        final String type = Boolean.TRUE.equals(isSubs) ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(new ArrayList<>(skus)).setType(type).build();
        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                // Only an OK result with a list is cached. A failed result is still passed on to
                // the listener below.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
                    // skuDetailsCache is a plain HashMap, so writers lock on it. Readers have to
                    // take the same lock to see a consistent map.
                    synchronized (skuDetailsCache) {
                        ArrayMap<String, SkuInfo> cache = skuDetailsCache.get(type);
                        if (cache == null) {
                            cache = new ArrayMap<>();
                            skuDetailsCache.put(type, cache);
                        }
                        for (SkuDetails details : list) {
                            // A product queried again replaces its earlier entry. The outer key
                            // keeps the same id under in-app and subscription apart.
                            cache.put(details.getSku(), SkuInfo.of(details));
                        }
                    }
                }
                // The listener is called on every answer, including errors and a null list.
                listener.onSkuDetailsResponse(billingResult, list);
            }
        });
    }

    public void launchBillingFlow(Activity activity, SkuInfo skuInfo, String accountId) {
        // The launcher has to be chosen before the flow opens, because the outcome can arrive in
        // onPurchasesUpdated at any time after that.
        launchedFrom(activity);
        launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuInfo)
                .setObfuscatedAccountId(accountId).build());
    }

    void launchBillingFlow(Activity activity, BillingFlowParams params) {
        // This result only tells whether the purchase screen could open. The purchase itself is
        // reported later through onPurchasesUpdated.
        BillingResult result = billingClient.launchBillingFlow(activity, params);
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            publish(BillingState.error(result.getDebugMessage()));
        }
    }

    void publish(BillingState state) {
        // The volatile field is read once into a local. If launchedFrom clears it between the null
        // check and postValue, the call still can't throw.
        MutableLiveData<BillingState> outcomes = launcher;
        // postValue works from any thread. If several outcomes are posted before the main thread
        // runs, an observer sees only the latest one.
        if (outcomes != null) outcomes.postValue(state);
    }

    public void consumePurchase(String purchaseToken, final BillingCallback callback) {
        ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
        // A null callback is allowed. Consuming a purchase is what lets an in-app product be
        // bought again.
        billingClient.consumeAsync(params, (billingResult, token) -> {
            if (callback != null) {
                callback.onResult(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK,
                        billingResult.getDebugMessage());
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            List<Purchase> verified = new ArrayList<>();
            for (Purchase purchase : purchases) {
                // A purchase whose signature fails is dropped. For example, if three purchases
                // arrive and two verify, success carries those two. If none verify, an error is
                // published.
                if (verifyPurchase(base64Key, purchase.getOriginalJson(), purchase.getSignature())) {
                    verified.add(purchase);
                }
            }
            publish(verified.isEmpty() ? BillingState.error(StringDecoder.decode("")) : BillingState.success(verified));
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // A user cancel gets its own state, so screens can tell it apart from an error.
            publish(BillingState.cancelled());
        } else {
            // Any other code, or OK with a null list, becomes an error carrying the library's
            // debug message.
            publish(BillingState.error(billingResult.getDebugMessage()));
        }
    }

    /** true only when the signature of the purchase data verifies against the licence key */
    static boolean verifyPurchase(String base64Key, String signedData, String signature) {
        // TextUtils.isEmpty also treats null as empty, so a missing key, data or signature returns
        // false.
        if (TextUtils.isEmpty(base64Key) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // The key is base64 of an X.509 SubjectPublicKeyInfo structure, which is the form of
            // the Play licence key.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The exact original JSON bytes are verified. Any re-serialized copy would not match
            // the signature.
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
