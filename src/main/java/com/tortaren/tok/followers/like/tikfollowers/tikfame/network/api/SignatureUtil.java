package com.tortaren.tok.followers.like.tikfollowers.tikfame.network.api;

import app.core.settings.AppSettings;
import app.text.StringDecoder;
import app.util.device.CommonUtils;

public class SignatureUtil {
    // The native signing library is only loaded when the check reports false
    static {
        if (!CommonUtils.isAppDebuggable()) {
            System.loadLibrary(StringDecoder.decode("HRZHHRMXCA=="));
        }
    }

    public static String getSignKey() {
        return AppSettings.signKey;
    }

    public static native String getSign(String json);
}
