/*
 * A yes-or-no result with the library's debug message, used by the billing connection and consume
 * calls.
 */
package app.billing.callback;

/**
 * Result of a billing connection or consume request.
 */
public interface BillingCallback {
    void onResult(boolean success, String message);
}
