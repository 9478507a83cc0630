// Stand-in for the AppLovin MAX SDK 11.x com.applovin.mediation.MaxReward (no ad network here).
package com.applovin.mediation;

public interface MaxReward {
}
