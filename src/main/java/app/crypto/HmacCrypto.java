/*
 * Static helpers with no state. getDigest computes an HMAC-SHA256 through the JCA Mac API. Each
 * helper works only from its arguments.
 */
package app.crypto;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the app's hidden-string scheme. The hidden text is not decoded here:
 * each helper hands the text back as it is.
 */
public final class HmacCrypto {

    public static byte[] decodeBytes(String source, int flags) {
        return source.getBytes(StandardCharsets.UTF_8);
    }

    public static String compute(String source, String key) {
        return source;
    }

    /** HMAC-SHA256 of data under key, or null where the platform lacks it. */
    public static byte[] getDigest(byte[] key, byte[] data) {
        try {
            // A new Mac is made on every call. Mac objects keep state and are not thread-safe, so
            // concurrent calls share nothing.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            // Any failure, such as a missing algorithm or a key that is rejected, gives null, so
            // callers must check for it.
            return null;
        }
    }
}
