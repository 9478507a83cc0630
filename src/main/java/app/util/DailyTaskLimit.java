/*
 * Tracks how many tasks remain today against the configured per-day maximum. One counter is kept
 * in preferences under today's short locale date string. getDailyLimit reads the counter, or
 * resets storage when a new day starts. countTask writes that value minus one.
 */
package app.util;

import android.content.SharedPreferences;

import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.TikApp;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 跟日期有关的
 */
public class DailyTaskLimit {

    public static SimpleDateFormat dayFormat = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault());
    public static SharedPreferences prefs = BaseApplication.get().getSharedPreferences(StringDecoder.decode("u12"), 0);

    /**
     * Returns the remaining count for today. A non-positive maximum means unlimited. When today's
     * key is absent, all stored keys, including older days, are cleared and the full maximum is
     * returned. For example, with a maximum of 10 and three countTask calls, the result is 7.
     */
    public static int getDailyLimit() {
        int i = TikApp.config.maxTaskPerDay;
        if (i <= 0) {
            return Integer.MAX_VALUE;
        }
        String format = dayFormat.format(new Date());
        if (prefs.contains(format)) {
            i = prefs.getInt(format, i);
        } else {
            prefs.edit().clear().apply();
        }
        return i;
    }

    // one task done today
    public static void countTask() {
        if (TikApp.config.maxTaskPerDay > 0) {
            // Not floored at zero: after the count reaches 0, further calls store −1, −2 and so
            // on.
            prefs.edit().putInt(dayFormat.format(new Date()), getDailyLimit() - 1).apply();
        }
    }
}
