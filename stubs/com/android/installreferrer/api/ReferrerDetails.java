// Stand-in for the Play Install Referrer library 2.x com.android.installreferrer.api.ReferrerDetails.
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {
    private final Bundle mOriginalBundle;

    public ReferrerDetails(Bundle bundle) {
        mOriginalBundle = bundle;
    }

    public String getInstallReferrer() {
        return mOriginalBundle.getString("install_referrer");
    }
}
