/*
 * Encrypts a string with AES in CBC mode under a key supplied by the caller, using a fresh random
 * IV on each call, and returns Base64 text.
 */
package app.network.callback;

import android.security.keystore.KeyProperties;
import android.util.Base64;

import app.text.StringDecoder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PayloadCipher {

    public static final char[] HEX_CHARS = StringDecoder.decode("").toCharArray();

    // Returns the random IV followed by the cipher text, Base64-encoded; on failure the error message.
    public static String encrypt(String key, String plainText) {
        String charsetName = StandardCharsets.UTF_8.name();
        String result = "";
        try {
            // Key length is checked in characters. Only 16, 24 or 32 pass, which match AES-128,
            // AES-192 and AES-256 when every character is one UTF-8 byte.
            if (key.length() != 16 && key.length() != 24) {
                if (!(key.length() == 32)) throw new Exception(StringDecoder.decode(""));
            }
            byte[] randomBytes = new byte[8];
            new SecureRandom().nextBytes(randomBytes);
            // Eight random bytes become sixteen lowercase hex characters, whose UTF-8 bytes form
            // the 16-byte IV. For example, byte 0xA3 gives value 163: high nibble 10 becomes 'a'
            // and low nibble 3 becomes '3'.
            char[] ivChars = new char[16];
            for (int i = 0; i < 8; i++) {
                int index = i * 2;
                int value = randomBytes[i] & 255;
                ivChars[index] = Character.forDigit(value >>> 4, 16);
                ivChars[index + 1] = Character.forDigit(value & 15, 16);
            }
            String ivString = new String(ivChars);
            try {
                byte[] bytes = ivString.getBytes(charsetName);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
                SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(charsetName), KeyProperties.KEY_ALGORITHM_AES);
                Cipher instance = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + '/' + KeyProperties.BLOCK_MODE_CBC + '/' + KeyProperties.ENCRYPTION_PADDING_PKCS7);
                // Mode 1 is Cipher.ENCRYPT_MODE.
                instance.init(1, secretKeySpec, ivParameterSpec);
                byte[] encrypted = instance.doFinal(plainText.getBytes(charsetName));
                ByteBuffer buffer = ByteBuffer.allocate(bytes.length + encrypted.length);
                buffer.put(bytes);
                buffer.put(encrypted);
                // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output.
                result = new String(Base64.encode(buffer.array(), 0));
            } catch (Throwable e) {
                e.printStackTrace();
                // On error, the exception message is returned in place of cipher text, and it may
                // be null.
                result = e.getMessage();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            result = e.getMessage();
        }
        return result;
    }
}
