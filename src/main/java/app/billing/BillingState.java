/*
 * Immutable result of one purchase flow: success carries the purchases wrapped as ItemSource,
 * while cancel and error carry none. The is/has methods are several names for three checks of
 * status.
 */
package app.billing;

import app.billing.item.ItemSource;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of a purchase flow, published by {@link BillingLifecycle}.
 */
public class BillingState {
    /**
     * Exactly one of these three codes is stored in status. Each factory sets its own code, so the
     * tests never overlap.
     */
    private static final int SUCCESS = 0;
    private static final int CANCELLED = 1;
    private static final int ERROR = 2;

    private final int status;
    /**
     * This is an empty list, never null, for a success, and null for cancel and error.
     */
    private final List<ItemSource> data;
    /**
     * This is set only by error. It is null otherwise, and it may be null for an error as well.
     */
    private final String message;

    private BillingState(int status, List<ItemSource> data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static BillingState success(List<Purchase> purchases) {
        List<ItemSource> items = new ArrayList<>();
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                // ItemSource.of throws IllegalArgumentException if a purchase's JSON can't be
                // parsed again, so that exception leaves success.
                items.add(ItemSource.of(purchase));
            }
        }
        return new BillingState(SUCCESS, items, null);
    }

    public static BillingState cancelled() {
        return new BillingState(CANCELLED, null, null);
    }

    public static BillingState error(String message) {
        return new BillingState(ERROR, null, message);
    }

    public List<ItemSource> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFailed() {
        return status == ERROR;
    }

    public boolean isError() {
        return isFailed();
    }

    public boolean hasError() {
        return isFailed();
    }

    public boolean isCancelled() {
        return status == CANCELLED;
    }

    public boolean isCanceled() {
        return isCancelled();
    }

    public boolean isPurchased() {
        return status == SUCCESS;
    }

    public boolean isSuccess() {
        return isPurchased();
    }

    /** the n-th purchase, or null */
    public ItemSource item(int index) {
        // Out-of-range or non-success indexes give null instead of throwing. For example, with two
        // purchases, item(2) and item(-1) are null, and item(1) is the second purchase.
        return data != null && index >= 0 && index < data.size() ? data.get(index) : null;
    }

    public ItemSource getItem(int index) {
        return item(index);
    }

    public ItemSource getPurchase(int index) {
        return item(index);
    }
}
