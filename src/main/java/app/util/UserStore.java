/*
 * Keeps the signed-in user's state in one SharedPreferences file that ensurePrefs opens on first
 * use. Stored items are JSON user data, price info and price config, plus a token, balance and
 * flags. getUserData and getPriceInfo cache their decoded objects in static fields, and the
 * matching setters write preferences and refresh those caches. setUser posts a CloseEvent and
 * setBalance posts a DismissedEvent so listeners can refresh. Every accessor calls ensurePrefs
 * first because prefs starts null.
 */
package app.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.binding.CloseEvent;
import app.binding.DismissedEvent;
import app.text.StringDecoder;

import app.util.json.JsonConverter;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.GetPriceBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;

import org.greenrobot.eventbus.EventBus;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class UserStore {

    /**
     * Null until ensurePrefs runs.
     */
    public static SharedPreferences prefs;
    /**
     * Decoded-user cache, filled by getUserData and replaced by setUser.
     */
    public static UserData user;
    public static GetPriceBean priceInfo;

    public static final String configKey = StringDecoder.decode("u10");


    /**
     * A null or empty value is ignored, so the stored one is kept.
     */
    public static void setToken(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        ensurePrefs();
        prefs.edit().putString(StringDecoder.decode("u1"), value).apply();
    }

    public static void setAgreed(boolean value) {
        ensurePrefs();
        prefs.edit().putBoolean(StringDecoder.decode("u6"), value).apply();
    }

    /**
     * Returns the cached object if present, otherwise decodes the stored JSON. Missing, empty or
     * undecodable JSON throws NullPointerException instead of returning null. Callers therefore
     * need setPriceInfo to have run earlier, or must catch.
     */
    public static GetPriceBean getPriceInfo() {
        if (priceInfo != null) {
            return priceInfo;
        }

        ensurePrefs();
        JsonConverter.prepare();

        String json = prefs.getString(StringDecoder.decode("u4"), null);

        if (!TextUtils.isEmpty(json)) {
            try {
                priceInfo = JsonConverter.fromJson(json, GetPriceBean.class);
            } catch (Throwable e) {
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
        return priceInfo;
    }

    public static void setPriceInfo(GetPriceBean value) {
        ensurePrefs();
        prefs.edit().putString(StringDecoder.decode("u4"), JsonConverter.toJson(value)).apply();
        priceInfo = value;
    }

    public static String getToken() {
        ensurePrefs();
        return prefs.getString(StringDecoder.decode("u2"), StringDecoder.decode(""));
    }

    /**
     * Null when no user is stored.
     */
    public static String getUserId() {
        UserData userData = getUserData();
        if (userData != null) {
            return userData.userId;
        }

        return null;
    }

    /**
     * Returns null when nothing is stored or decoding fails. A failure is not cached, so each call
     * retries the decode.
     */
    public static UserData getUserData() {
        UserData userData = user;
        if (userData != null) {
            return userData;
        }

        ensurePrefs();
        JsonConverter.prepare();
        String json = prefs.getString(StringDecoder.decode("u3"), null);

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return UserStore.user = JsonConverter.fromJson(json, UserData.class);
        } catch (Throwable e) {
            return null;
        }

    }

    /**
     * Prefers the stored user's uniqueId. Otherwise it returns the separately stored value and
     * then clears it, so a second call returns null.
     */
    public static String takeUniqueId() {

        UserData user = getUserData();
        if (user != null) {
            return user.uniqueId;
        }

        ensurePrefs();
        String uniqueId = prefs.getString(StringDecoder.decode("u5"), null);
        if (!TextUtils.isEmpty(uniqueId)) {
            ensurePrefs();
            // Putting null removes the key, which is what makes this a one-time read.
            prefs.edit().putString(StringDecoder.decode("u5"), null).apply();
            return uniqueId;
        }

        return null;
    }

    public static void ensurePrefs() {
        if (prefs == null) {
            prefs = BaseApplication.get().getSharedPreferences(StringDecoder.decode("u0"), 0);
        }
    }

    /**
     * True when decoded user data exists or the separately stored value is non-empty.
     */
    public static boolean isLoggedIn() {
        UserData userData = getUserData();
        if ((userData != null)) {
            return true;
        }

        ensurePrefs();
        String userName = prefs.getString(StringDecoder.decode("u5"), null);
        if (!TextUtils.isEmpty(userName)) {
            return true;
        }

        userData = getUserData();

        return userData != null;
    }

    /**
     * False when there is no stored user.
     */
    public static boolean isMoneyUser() {
        ensurePrefs();
        UserData userData = getUserData();
        if (userData != null) {
            return userData.isMoneyUser();
        }

        return false;
    }

    public static void markOnboarded() {
        ensurePrefs();
        prefs.edit().putBoolean(StringDecoder.decode("u7"), true).apply();
    }

    public static void setUniqueId(String value) {
        ensurePrefs();
        prefs.edit().putString(StringDecoder.decode("u2"), value).apply();
    }

    /**
     * Passing null removes the stored user. Otherwise the feed of the previously cached user is
     * copied onto the new object before saving, so replacing the user keeps its feed. In both
     * cases the cache is updated and a CloseEvent is posted.
     */
    public static void setUser(UserData userData) {
        ensurePrefs();

        if (userData == null) {
            prefs.edit().putString(StringDecoder.decode("u3"), null).apply();
        } else {
            if (UserStore.user != null) {
                userData.feed = UserStore.user.feed;
            }

            JsonConverter.prepare();
            String json = JsonConverter.toJson(userData);
            prefs.edit().putString(StringDecoder.decode("u3"), json).apply();
        }

        UserStore.user = userData;
        EventBus.getDefault().post(new CloseEvent());
    }

    /**
     * Not cached, so each call decodes afresh. On a decode failure it returns a new PriceConfig
     * whose tiers is null.
     */
    public static PriceConfig getConfig() {
        ensurePrefs();
        JsonConverter.prepare();
        String str = prefs.getString(configKey, StringDecoder.decode(""));
        try {
            return JsonConverter.fromJson(str, PriceConfig.class);
        } catch (Throwable e) {
            e.printStackTrace();
            return new PriceConfig();
        }
    }

    /**
     * The event is posted right after apply queues the write, and getBalance already returns the
     * new value.
     */
    public static void setBalance(long value) {
        ensurePrefs();
        prefs.edit().putLong(StringDecoder.decode("u8"), value).apply();
        EventBus.getDefault().post(new DismissedEvent());
    }

    /**
     * Returns 0 when no balance has been stored.
     */
    public static long getBalance() {
        ensurePrefs();
        return prefs.getLong(StringDecoder.decode("u8"), 0);
    }

    public static void setConfig(PriceConfig config) {
        ensurePrefs();
        JsonConverter.prepare();
        prefs.edit().putString(configKey, JsonConverter.toJson(config)).apply();
    }

    public static void setFlag(boolean flag) {
        ensurePrefs();
        prefs.edit().putBoolean(StringDecoder.decode("u9"), flag).apply();
    }

    /**
     * One price entry in stored config. equals compares all five fields and hashCode hashes the
     * same five, keeping them consistent for sets and map keys.
     */
    public static class PriceTier {
        // The stored JSON keys are the annotated names
        @SerializedName("e") public String code;
        @SerializedName("a") public int amount;
        @SerializedName("b") public String title;
        @SerializedName("c") public String currency;
        @SerializedName("d") public String label;

        public PriceTier(String code, int amount, String title, String currency, String label) {
            this.code = code;
            this.amount = amount;
            this.title = title;
            this.currency = currency;
            this.label = label;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || PriceTier.class != o.getClass()) return false;
            PriceTier that = (PriceTier) o;
            return amount == that.amount &&
                    Objects.equals(title, that.title) &&
                    Objects.equals(currency, that.currency) &&
                    Objects.equals(label, that.label) &&
                    Objects.equals(code, that.code);
        }

        @Override
        public int hashCode() {
            return Objects.hash(amount, title, currency, label, code);
        }
    }

    /**
     * tiers stays null when the stored JSON lacks that key or decoding fell back to an empty
     * config.
     */
    public static class PriceConfig {
        // The stored JSON key is the annotated name
        @SerializedName("a") public List<PriceTier> tiers;
    }

}
