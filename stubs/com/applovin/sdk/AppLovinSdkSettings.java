// Stand-in for the AppLovin MAX SDK 11.x com.applovin.sdk.AppLovinSdkSettings (no ad network here).
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkSettings {
    public AppLovinSdkSettings(Context context) {
    }
}
