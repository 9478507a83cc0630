// Stand-in for the Play Install Referrer library 2.x com.android.installreferrer.api.InstallReferrerClient
// (no Play Store here): it connects at once and has no referrer unless a test set one with setTestReferrer.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class InstallReferrerClient {

    public @interface InstallReferrerResponse {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int SERVICE_UNAVAILABLE = 1;
        int FEATURE_NOT_SUPPORTED = 2;
    }

    private static String testReferrer;
    private boolean ready;

    private InstallReferrerClient() {
    }

    /** Test hook: the install referrer that the next clients report (null: none). */
    public static void setTestReferrer(String referrer) {
        testReferrer = referrer;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public void startConnection(InstallReferrerStateListener listener) {
        // Always reports OK and never calls onInstallReferrerServiceDisconnected; the library can
        // report SERVICE_UNAVAILABLE or FEATURE_NOT_SUPPORTED, and calls that method when its Play
        // Store service connection drops.
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        });
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!ready) {
            throw new IllegalStateException();
        }
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", testReferrer);
        return new ReferrerDetails(bundle);
    }

    public void endConnection() {
        ready = false;
    }
}
