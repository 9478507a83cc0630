/*
 * Handles a broadcast that carries a referrer string. The extra is URL-decoded. On the first
 * non-empty value only, a preference flag is set, and the value is stored as the token, passed to
 * a text check and reported to analytics. The same intent is then handed to each other receiver in
 * this package that resolves for the intent's action: each class is created reflectively and its
 * onReceive is called directly. The preference flag is the only state kept across broadcasts, so
 * later referrers are ignored but still forwarded.
 */
package com.tortaren.tok.followers.like.tikfollowers.tikfame.platform.refer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;

import app.text.StringDecoder;
import app.util.UserStore;
import app.analytics.Analytics;
import app.util.device.CommonUtils;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ReferReceiver extends BroadcastReceiver {
    public static final String referAction = StringDecoder.decode("");

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra(StringDecoder.decode("rx1"));
        if (referrer != null) {
            try {
                // A malformed percent escape makes decode throw. The catch turns that into null,
                // so the empty check below skips storing anything.
                referrer = URLDecoder.decode(referrer, StandardCharsets.UTF_8.name());
            } catch (Throwable t) {
                t.printStackTrace();
                referrer = null;
            }
            if (!TextUtils.isEmpty(referrer)) {
                UserStore.ensurePrefs();
                // The flag is written before the token is stored, so only the first non-empty
                // referrer ever reaches setToken and analytics. A later broadcast finds the flag
                // true and is only forwarded.
                boolean isFirstRefer = !UserStore.prefs.getBoolean(StringDecoder.decode("rf1"), false);
                if (isFirstRefer) {
                    UserStore.ensurePrefs();
                    UserStore.prefs.edit().putBoolean(StringDecoder.decode("rf1"), true).apply();
                    UserStore.setToken(referrer);
                    CommonUtils.checkSuspiciousText(referrer);
                    Analytics.trackReferrer(referrer);
                }
            }
        }
        // 把广播转发给本应用中注册了同一 ACTION 的其他接收器
        String action = intent.getAction();
        // Forwarding runs whether or not a referrer was present or usable.
        List<ResolveInfo> resolves = context.getPackageManager().queryBroadcastReceivers(new Intent(action), 0);
        for (ResolveInfo info : resolves) {
            // This class is excluded by name so that the loop does not call this receiver again.
            if (info.activityInfo.packageName.equals(context.getPackageName())
                    && !ReferReceiver.class.getName().equals(info.activityInfo.name)
            ) {
                try {
                    BroadcastReceiver receiver =
                            (BroadcastReceiver) Class.forName(info.activityInfo.name).newInstance();
                    receiver.onReceive(context, intent);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }
}
