// Stand-in for the AppLovin MAX SDK 11.x com.applovin.sdk.AppLovinSdkUtils (no ad network here).
package com.applovin.sdk;

import android.content.Context;

/**
 * Converts dp to pixels by rounding up, and holds a width and height pair.
 */
public class AppLovinSdkUtils {

    public static int dpToPx(Context context, int dp) {
        return (int) Math.ceil(dp * context.getResources().getDisplayMetrics().density);
    }

    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
