/*
 * Holds a 64-character table as a char array, indexed 0 to 63.
 */
package f.d;

/** The Base64 alphabet (RFC 4648) that SystemProperties encodes its digest with. */
public final class a {

    public static final char[] a =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();
}
