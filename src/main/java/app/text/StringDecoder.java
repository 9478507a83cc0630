/*
 * Turns an encoded string into text: HmacCrypto decodes it to bytes, CipherUtil transforms those
 * bytes with a fixed key, and the result is read as UTF-8.
 */
package app.text;

import java.io.UnsupportedEncodingException;

public final class StringDecoder {

    public static String decode(String source) {
        String decodedString;
        try {
            byte[] buf = app.crypto.HmacCrypto.decodeBytes(source, 2);
            // the key is applied to the buffer in place
            app.crypto.cipher.CipherUtil.applyKey(buf, "ss30rga2");
            decodedString = new String(buf, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            byte[] buf = app.crypto.HmacCrypto.decodeBytes(source, 2);
            app.crypto.cipher.CipherUtil.applyKey(buf, "ss30rga2");
            decodedString = new String(buf);
        }
        return decodedString;
    }
}
