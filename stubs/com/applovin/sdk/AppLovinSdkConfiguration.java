// Stand-in for the AppLovin MAX SDK 11.x com.applovin.sdk.AppLovinSdkConfiguration (no ad network here).
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
