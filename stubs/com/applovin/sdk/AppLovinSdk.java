// Stand-in for the AppLovin MAX SDK 11.x com.applovin.sdk.AppLovinSdk (no ad network here):
// initializeSdk reports success at once.
package com.applovin.sdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Ignores the mediation provider; the listener runs before initializeSdk returns, not after the
 * SDK's asynchronous setup.
 */
public class AppLovinSdk {
    private static final Map<String, AppLovinSdk> INSTANCES = new HashMap<>();

    private AppLovinSdk() {
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        AppLovinSdk sdk = INSTANCES.get(sdkKey);
        if (sdk == null) {
            sdk = new AppLovinSdk();
            INSTANCES.put(sdkKey, sdk);
        }
        return sdk;
    }

    public void setMediationProvider(String mediationProvider) {
    }

    public void initializeSdk(SdkInitializationListener listener) {
        if (listener != null) {
            listener.onSdkInitialized(new AppLovinSdkConfiguration() {
            });
        }
    }
}
