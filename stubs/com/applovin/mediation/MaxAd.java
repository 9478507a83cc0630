// Stand-in for the AppLovin MAX SDK 11.x com.applovin.mediation.MaxAd (no ad network here).
package com.applovin.mediation;

public interface MaxAd {
}
