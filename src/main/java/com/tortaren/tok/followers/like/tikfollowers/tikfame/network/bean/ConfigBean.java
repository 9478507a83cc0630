package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean;

import app.core.settings.DefaultSettings;
import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.inter.NeedKeep;

import java.util.List;
import java.util.Random;

/**
 * Holds configuration values, most of them with field defaults, so any field that is never set
 * keeps its starting value. Many string fields start from StringDecoder.decode results. The ad
 * list, the coin price list and the fields near the end of the class start as null or false. The
 * helper methods read only the ad list and the tscountry string, and randomAd needs hasAd to be
 * true before it is called.
 */
public class ConfigBean implements NeedKeep {
    public static final String defaultHomeGuide = StringDecoder.decode("");
    /**
     * Values for followCheckMode; that field starts at 0, which equals FOLLOW_CHECK_MINE.
     */
    public static final int FOLLOW_CHECK_MINE = 0;
    public static final int FOLLOW_CHECK_BOTH = 1;
    /**
     * Values for likeCheckMode; its default of 0 equals LIKE_CHECK_VIDEO.
     */
    public static final int LIKE_CHECK_VIDEO = 0;
    public static final int LIKE_CHECK_BOTH = 1;
    public int ov = 1;
    public boolean isloadad = true;
    public boolean israte = true;
    public int uv = 1;
    public int percent = 33;
    public List<AdItem> ad;
    /**
     * hitCountry tests whether this string contains the argument, not whether the two are equal.
     */
    public String tscountry = DefaultSettings.defaultCountry;

    public String dataid = StringDecoder.decode("");
    public String statusCode = StringDecoder.decode("");
    public String following = StringDecoder.decode("");
    public String fans = StringDecoder.decode("");
    public String digg = StringDecoder.decode("");
    public String heart = StringDecoder.decode("");
    public String videoCount = StringDecoder.decode("");
    public String secUid = StringDecoder.decode("");
    public String uniqueId = StringDecoder.decode("");
    public String userId = StringDecoder.decode("");
    public String coverMedium = StringDecoder.decode("");
    public String cover = StringDecoder.decode("");
    public String privateUser = StringDecoder.decode("");
    public String videoList = StringDecoder.decode("");
    public String videoListPc = StringDecoder.decode("");

    public String videoItemId = StringDecoder.decode("");
    public String videoItemCover = StringDecoder.decode("");
    public String videoItemDiggCount = StringDecoder.decode("");
    public String videoItemPlayCount = StringDecoder.decode("");

    public boolean nocaptcha = true;

    public String videoDataidKey = StringDecoder.decode("");
    public String videoDataidValS = "";
    public String videoDataidValE = "";
    public String videoDigg = StringDecoder.decode("");
    public String videoStatusCode = StringDecoder.decode("");
    public String videoCover = StringDecoder.decode("");
    public String videoOriginCover = StringDecoder.decode("");
    public String videoListMaxCursor = StringDecoder.decode("");

    public String ttcaptcha = StringDecoder.decode("");
    public String ttcookie = StringDecoder.decode("");
    public String ttapicaptcha = StringDecoder.decode("");
    public String ttapiverify = StringDecoder.decode("");

    public boolean iscrazy = true;
    public boolean isstrict = false;
    public String homeGuide = StringDecoder.decode("");
    public int followCheckMode = 0;
    public int likeCheckMode = 0;
    public int maxTaskPerDay = -1; /// default:-1

    public boolean secondcheck = true;
    public boolean checkts = false;

    public String signCookieName = StringDecoder.decode("");

    public boolean forceLogin = true;
    
    public String testUser = StringDecoder.decode("");

    /**
     * True only when the ad list exists and has at least one item; callers should check this
     * before calling randomAd.
     */
    public boolean hasAd() {
        return ad != null && ad.size() > 0;
    }

    /**
     * Returns false when tscountry is null and otherwise runs a substring test. For tscountry
     * "US,GB", the argument "GB" matches, and so does "S,".
     */
    public boolean hitCountry(String country) {
        if (tscountry == null) {
            return false;
        }
        return tscountry.contains(country);
    }

    public AdItem randomAd() {
        // Picks an index from 0 to size-1 with equal odds. With no list this throws
        // NullPointerException, and with an empty list Random.nextInt throws
        // IllegalArgumentException, so hasAd must be checked first.
        int index = new Random().nextInt(ad.size());
        return ad.get(index);
    }

    /**
     * These fields have no initializer, so they stay false or null unless set.
     */
    public boolean isforce;
    public String tips;
    public String url;
    public String packagename;
    public String title;
    public List<PriceListBean> coin;

    /**
     * One entry in the ad list, with text, image links and a package name; randomAd returns one of
     * these.
     */
    public static class AdItem implements NeedKeep {
        public String title;
        public String desc;
        public String url;

        public String iconurl;
        public String bgurl;

        public String pkg;
    }
}
