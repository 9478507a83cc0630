package app.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.binding.CloseEvent;
import app.binding.DismissedEvent;
import app.text.StringDecoder;

import b.c.a.a.JsonMapper;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.GetPriceBean;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;

import f.a.a.EventBus;

import java.util.List;
import java.util.Objects;

public class UserStore {

    public static SharedPreferences prefs;
    public static UserData user;
    public static GetPriceBean priceInfo;

    public static final String configKey = StringDecoder.decode("");


    public static void setToken(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        ensurePrefs();
        prefs.edit().putString(StringDecoder.decode(""), value).apply();
    }

    public static void setAgreed(boolean value) {
        ensurePrefs();
        prefs.edit().putBoolean(StringDecoder.decode(""), value).apply();
    }

    public static GetPriceBean getPriceInfo() {
        if (priceInfo != null) {
            return priceInfo;
        }

        ensurePrefs();
        JsonMapper.prepare();

        String json = prefs.getString(StringDecoder.decode(""), null);

        if (!TextUtils.isEmpty(json)) {
            try {
                priceInfo = JsonMapper.fromJson(json, GetPriceBean.class);
            } catch (Throwable e) {
                throw new NullPointerException();
            }
        } else {
            throw new NullPointerException();
        }
        return priceInfo;
    }

    public static String getToken() {
        ensurePrefs();
        return prefs.getString(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public static String getUserId() {
        UserData userData = getUserData();
        if (userData != null) {
            return userData.userId;
        }

        return null;
    }

    public static UserData getUserData() {
        UserData userData = user;
        if (userData != null) {
            return userData;
        }

        ensurePrefs();
        JsonMapper.prepare();
        String json = prefs.getString(StringDecoder.decode(""), null);

        if (TextUtils.isEmpty(json)) {
            return null;
        }

        try {
            return UserStore.user = JsonMapper.fromJson(json, UserData.class);
        } catch (Throwable e) {
            return null;
        }

    }

    public static String takeUniqueId() {

        UserData user = getUserData();
        if (user != null) {
            return user.uniqueId;
        }

        ensurePrefs();
        String uniqueId = prefs.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(uniqueId)) {
            ensurePrefs();
            prefs.edit().putString(StringDecoder.decode(""), null).apply();
            return uniqueId;
        }

        return null;
    }

    public static void ensurePrefs() {
        if (prefs == null) {
            prefs = BaseApplication.get().getSharedPreferences(StringDecoder.decode(""), 0);
        }
    }

    public static boolean isLoggedIn() {
        UserData userData = getUserData();
        if ((userData != null)) {
            return true;
        }

        ensurePrefs();
        String userName = prefs.getString(StringDecoder.decode(""), null);
        if (!TextUtils.isEmpty(userName)) {
            return true;
        }

        userData = getUserData();

        return userData != null;
    }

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
        prefs.edit().putBoolean(StringDecoder.decode(""), true).apply();
    }

    public static void setUniqueId(String value) {
        ensurePrefs();
        prefs.edit().putString(StringDecoder.decode(""), value).apply();
    }

    public static void setUser(UserData userData) {
        ensurePrefs();

        if (userData == null) {
            prefs.edit().putString(StringDecoder.decode(""), null).apply();
        } else {
            if (UserStore.user != null) {
                userData.feed = UserStore.user.feed;
            }

            JsonMapper.prepare();
            String json = JsonMapper.toJson(userData);
            prefs.edit().putString(StringDecoder.decode(""), json).apply();
        }

        UserStore.user = userData;
        EventBus.getDefault().post(new CloseEvent());
    }

    public static PriceConfig getConfig() {
        ensurePrefs();
        JsonMapper.prepare();
        String str = prefs.getString(configKey, StringDecoder.decode(""));
        try {
            return JsonMapper.fromJson(str, PriceConfig.class);
        } catch (Throwable e) {
            e.printStackTrace();
            return new PriceConfig();
        }
    }

    public static void setBalance(long value) {
        ensurePrefs();
        prefs.edit().putLong(StringDecoder.decode(""), value).apply();
        EventBus.getDefault().post(new DismissedEvent());
    }

    public static long getBalance() {
        ensurePrefs();
        return prefs.getLong(StringDecoder.decode(""), 0);
    }

    public static void setConfig(PriceConfig config) {
        ensurePrefs();
        JsonMapper.prepare();
        prefs.edit().putString(configKey, JsonMapper.toJson(config)).apply();
    }

    public static void setFlag(boolean flag) {
        ensurePrefs();
        prefs.edit().putBoolean(StringDecoder.decode(""), flag).apply();
    }

    public static class PriceTier {
        // Field names are the keys of the stored JSON
        public String e;
        public int a;
        public String b;
        public String c;
        public String d;

        public PriceTier(String code, int amount, String title, String currency, String label) {
            this.e = code;
            this.a = amount;
            this.b = title;
            this.c = currency;
            this.d = label;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || PriceTier.class != o.getClass()) return false;
            PriceTier that = (PriceTier) o;
            return a == that.a &&
                    Objects.equals(b, that.b) &&
                    Objects.equals(c, that.c) &&
                    Objects.equals(d, that.d) &&
                    Objects.equals(e, that.e);
        }

        @Override
        public int hashCode() {
            return Objects.hash(a, b, c, d, e);
        }
    }

    public static class PriceConfig {
        // Field name is the key of the stored JSON
        public List<PriceTier> a;
    }

}
