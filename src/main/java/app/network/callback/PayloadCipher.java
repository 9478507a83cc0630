package app.network.callback;

import android.util.Base64;

import app.text.StringDecoder;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class PayloadCipher {

    public static final char[] HEX_CHARS = StringDecoder.decode("").toCharArray();

    // Returns the random IV followed by the cipher text, Base64-encoded; on failure the error message.
    public static String encrypt(String key, String plainText) {
        String charsetName = StringDecoder.decode("");
        String result = "";
        try {
            if (key.length() != 16 && key.length() != 24) {
                if (!(key.length() == 32)) throw new Exception(StringDecoder.decode(""));
            }
            byte[] randomBytes = new byte[8];
            new SecureRandom().nextBytes(randomBytes);
            char[] ivChars = new char[16];
            for (int i = 0; i < 8; i++) {
                int index = i * 2;
                int value = randomBytes[i] & 255;
                ivChars[index] = HEX_CHARS[value >>> 4];
                ivChars[index + 1] = HEX_CHARS[value & 15];
            }
            String ivString = new String(ivChars);
            try {
                byte[] bytes = ivString.getBytes(charsetName);
                IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
                SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(charsetName), StringDecoder.decode(""));
                Cipher instance = Cipher.getInstance(StringDecoder.decode(""));
                instance.init(1, secretKeySpec, ivParameterSpec);
                byte[] encrypted = instance.doFinal(plainText.getBytes(charsetName));
                ByteBuffer buffer = ByteBuffer.allocate(bytes.length + encrypted.length);
                buffer.put(bytes);
                buffer.put(encrypted);
                result = new String(Base64.encode(buffer.array(), 0));
            } catch (Throwable e) {
                e.printStackTrace();
                result = e.getMessage();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            result = e.getMessage();
        }
        return result;
    }
}
