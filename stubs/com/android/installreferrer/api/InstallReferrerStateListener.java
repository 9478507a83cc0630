// Stand-in for the Play Install Referrer library 2.x com.android.installreferrer.api.InstallReferrerStateListener.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
