/*
 * Gives the ad loaders static access to the SDK instance stored on the application class; callers
 * check it for null before use.
 */
package ads.interstitial.max;

import com.applovin.sdk.AppLovinSdk;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;

public abstract class SdkHolder {
    public static AppLovinSdk getSdk() {
        return TikApp.sAppLovinSdk;
    }
}
