/*
 * Reads reward-ad state from two places. A per-day count is kept in preferences under a date
 * string taken from ServerClock, and the coin value of the reward-ad task comes from
 * TikApp.sTasks.
 */
package app.util;

import android.content.SharedPreferences;

import app.session.ServerClock;
import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.PromoTaskApiBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PromoTasks {

    /**
     * Keys come from the server clock, not the device clock, so changing the device date does not
     * move to a new day.
     */
    public static SimpleDateFormat dayFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
    public static SharedPreferences prefs = BaseApplication.get().getSharedPreferences(StringDecoder.decode("u11"), 0);


    /**
     * Defaults to 5 when today's key is absent, clearing every stored key for earlier days.
     */
    public static int getDailyRewardAdCount() {
        int i = 5;
        String format = dayFormat.format(new Date(ServerClock.currentMillis()));
        if (prefs.contains(format)) {
            i = prefs.getInt(format, 5);
        } else {
            prefs.edit().clear().apply();
        }
        return i;
    }

    /**
     * Null-safe guard; call it before getRewardAdCoins, which dereferences sTasks and its task
     * without checks.
     */
    public static boolean hasRewardAdCoins() {
        PromoTaskApiBean tasks = TikApp.sTasks;
        return tasks != null && tasks.rewardAdTask() != null
                && TikApp.sTasks.rewardAdTask().coins > 0;
    }

    /**
     * Throws NullPointerException when sTasks or its reward-ad task is null.
     */
    public static long getRewardAdCoins() {
        return TikApp.sTasks.rewardAdTask().coins;
    }
}
