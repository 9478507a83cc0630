// Stand-in for the AppLovin MAX SDK 11.x com.applovin.mediation.MaxError (no ad network here).
package com.applovin.mediation;

public interface MaxError {
}
