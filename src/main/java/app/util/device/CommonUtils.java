package app.util.device;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.MailTo;
import android.net.Uri;
import android.os.Debug;
import android.telephony.TelephonyManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import app.session.ServerClock;
import app.settings.Endpoints;
import app.text.StringDecoder;

import com.tortaren.tok.followers.like.tikfollowers.tikfame.base.BaseApplication;
import com.tortaren.tok.followers.like.tikfollowers.tikfame.network.bean.UserData;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.HttpUrl;
import okio.ByteString;

public class CommonUtils {

    // the account shown by the safe-mode screens
    public static UserData userData;

    /**
     * The type argument {@code index} that {@code cls} gives {@code target} (a generic class or
     * interface it extends or implements, directly or through sub-interfaces); null if none.
     */
    public static Type getSupertypeArgument(Class<?> cls, Class<?> target, int index) {
        return findArgument(cls, target, index, new HashMap<>());
    }

    public static Type findArgument(Type type, Class<?> target, int index, Map<TypeVariable<?>, Type> bound) {
        Class<?> raw;
        if (type instanceof ParameterizedType) {
            ParameterizedType pt = (ParameterizedType) type;
            raw = (Class<?>) pt.getRawType();
            TypeVariable<?>[] vars = raw.getTypeParameters();
            Type[] args = pt.getActualTypeArguments();
            for (int i = 0; i < vars.length; i++) {
                Type arg = args[i];
                bound.put(vars[i], arg instanceof TypeVariable && bound.containsKey(arg) ? bound.get(arg) : arg);
            }
            if (raw == target) {
                Type found = bound.get(vars[index]);
                return found instanceof TypeVariable ? null : found;
            }
        } else if (type instanceof Class) {
            raw = (Class<?>) type;
        } else {
            return null;
        }
        for (Type itf : raw.getGenericInterfaces()) {
            Type found = findArgument(itf, target, index, bound);
            if (found != null) return found;
        }
        Type superType = raw.getGenericSuperclass();
        return superType == null ? null : findArgument(superType, target, index, bound);
    }

    public static String getSimCountry() {
        TelephonyManager tm = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getSimCountryIso();
    }

    public static String getNetworkCountry() {
        TelephonyManager tm = (TelephonyManager) BaseApplication.get().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkCountryIso();
    }

    // a phone (it can place calls), as against a tablet or a TV
    public static boolean isRunnableDevice() {
        return BaseApplication.get().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public static boolean isUnsafeDevice(boolean strict) {
        return Debug.isDebuggerConnected() || (strict && isAppDebuggable());
    }

    public static boolean isAppDebuggable() {
        return (BaseApplication.get().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The profile page URL for a user name, "@name" or a profile/video URL; it ends in "/@name".
     */
    public static String profileUrl(String username) {
        String name = String.valueOf(username).trim().toLowerCase(Locale.ROOT);
        int at = name.lastIndexOf('@');
        if (at >= 0) name = name.substring(at + 1);
        for (char end : new char[]{'?', '/'}) {
            if (name.indexOf(end) >= 0) name = name.substring(0, name.indexOf(end));
        }
        return Endpoints.tiktokBaseUrl + '@' + name;
    }

    // the page URL of one video of a user
    public static String videoUrl(String user, String videoId) {
        return Endpoints.tiktokBaseUrl + '@' + user + "/v/" + videoId;
    }

    public static String hashHex(String text) {
        return ByteString.encodeUtf8(text).md5().hex();
    }

    // true if the URL carries an expiry time (epoch seconds) that has passed
    public static boolean isLinkExpired(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        String expires = httpUrl == null ? null : httpUrl.queryParameter(StringDecoder.decode("x1"));
        try {
            return expires != null && Long.parseLong(expires) < ServerClock.currentSeconds();
        } catch (NumberFormatException e) {
            return true;
        }
    }

    public static void sendFeedbackEmail(Context context, String orderId) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(MailTo.MAILTO_SCHEME + StringDecoder.decode("")));
        if (orderId != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, orderId);
        }
        startSafely(context, intent);
    }

    // the store page of an app
    public static void openAppUrl(Context context, String packageName) {
        openUrl(context, StringDecoder.decode("") + packageName);
    }

    public static void openUrl(Context context, String url) {
        startSafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void startSafely(Context context, Intent intent) {
        addNewTaskFlag(context, intent);
        try {
            context.startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void addNewTaskFlag(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public static void copyToClipboard(String label, String text) {
        ClipboardManager cm = (ClipboardManager) BaseApplication.get().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(ClipDescription.MIMETYPE_TEXT_PLAIN);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startSafely(context, Intent.createChooser(intent, null));
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    // upper case, all but the last three characters in bold
    public static CharSequence buildStyledTitle(String text) {
        String value = text.trim().toUpperCase(Locale.getDefault());
        if (value.length() < 3) {
            return value;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(value);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 0, value.length() - 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    // true if an install referrer is not a query string of name=value pairs
    public static boolean checkSuspiciousText(String referrer) {
        return TextUtils.isEmpty(referrer) || Uri.parse('?' + referrer).getQueryParameterNames().isEmpty();
    }
}
