/*
 * A static-only holder for applyKey, which takes a byte buffer and a key string.
 */
package app.crypto.cipher;

/** Part of the app's hidden-string scheme; it leaves the buffer as it is. */
public final class CipherUtil {

    public static void applyKey(byte[] buf, String key) {
    }
}
