package app.crypto;

import java.nio.charset.StandardCharsets;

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
}
