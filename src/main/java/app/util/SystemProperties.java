/*
 * Reads named values by running an external command with the key as its argument, keeps the first
 * output line, and caches the result per key. isGenuine computes an HMAC of the value read for
 * AppConfig.hmacKey, keyed with that key's UTF-8 bytes. It Base64-encodes the digest and compares
 * it with an expected string. It also requires a second value, read for AppConfig.propertyKey, to
 * match a fixed string ignoring case. The HMAC comparison runs once per process; later calls reuse
 * its stored result.
 */
package app.util;

import android.text.TextUtils;

import app.settings.AppConfig;
import app.text.StringDecoder;

import app.crypto.HmacCrypto;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class SystemProperties {

    public static boolean verified;
    /**
     * Set before the first computation, so every later call takes the cached branch and returns
     * verified.
     */
    public static boolean verifying;

    public static Map<String, String> cache = new HashMap<>();

    public static boolean isGenuine() {
        boolean valid = false;
        if (verifying) {
            valid = verified;
        } else {
            verifying = true;
            // getProperty returns an empty string rather than null on failure, so getBytes below
            // does not see null.
            String property = getProperty(AppConfig.hmacKey);
            String value = StringDecoder.decode("");
            String digest = null;
            byte[] hmac = null;
            try {
                hmac = HmacCrypto.getDigest(AppConfig.hmacKey.getBytes("UTF-8"), property.getBytes("UTF-8"));
            } catch (UnsupportedEncodingException ignored) {
            }
            if (hmac != null) {
                // Base64 with padding
                StringBuilder builder = new StringBuilder();
                // The digest is encoded in full 3-byte groups, then padded. For example, 20 bytes
                // give remainder 2 and end 18. Six groups make 24 characters, then three
                // characters and one '=' follow, for 28 in total.
                int remainder = hmac.length % 3;
                int end = hmac.length - remainder;
                int i = 0;
                for (; i < end; i += 3) {
                    // Masking with 0xff turns signed bytes into 0–255 before shifting; without it
                    // a negative byte would sign-extend into the upper bits. chunk stays below
                    // 2^24, so chunk >> 18 needs no mask.
                    int chunk = (hmac[i] & 0xff) << 16 | (hmac[i + 1] & 0xff) << 8 | hmac[i + 2] & 0xff;
                    builder.append(f.d.a.a[chunk >> 18]);
                    builder.append(f.d.a.a[chunk >> 12 & 0x3f]);
                    builder.append(f.d.a.a[chunk >> 6 & 0x3f]);
                    builder.append(f.d.a.a[chunk & 0x3f]);
                }
                if (remainder == 1) {
                    int last = hmac[i] & 0xff;
                    builder.append(f.d.a.a[last >> 2]);
                    builder.append(f.d.a.a[(last & 3) << 4]);
                    builder.append("==");
                } else if (remainder == 2) {
                    int last = (hmac[i] & 0xff) << 8 | hmac[i + 1] & 0xff;
                    builder.append(f.d.a.a[last >> 10]);
                    builder.append(f.d.a.a[last >> 4 & 0x3f]);
                    builder.append(f.d.a.a[(last & 0xf) << 2]);
                    builder.append("=");
                }
                digest = builder.toString();
            }
            verified = value.equals(digest);
            valid = verified;
        }

        // The second value is checked on every call, while the HMAC part uses the cached result.
        return valid && StringDecoder.decode("").equalsIgnoreCase(getProperty(AppConfig.propertyKey));

    }

    /**
     * Only non-empty results short-circuit, so an empty cached value runs the command again on
     * every call. If the plain key gives nothing, a prefixed key is tried once.
     */
    public static String getProperty(String key) {
        String property = cache.get(key);
        if (!TextUtils.isEmpty(property)) {
            return property;
        } else {
            property = readCommandOutput(key);
            if (TextUtils.isEmpty(property)) {
                String prefixedKey = StringDecoder.decode("") + key;
                property = readCommandOutput(prefixedKey);
            }
            cache.put(key, property);
            return property;
        }
    }

    public static String readCommandOutput(String key) {
        Process process = null;
        BufferedReader br = null;
        try {
            // Error output is merged into standard output, so the first line may be an error
            // message rather than a value.
            process = new ProcessBuilder().command(StringDecoder.decode(""), key)
                    .redirectErrorStream(true).start();

            br = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String value = br.readLine();
            if (value != null) {
                return value;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (process != null) {
                process.destroy();
            }
        }

        // Returned when there is no output line or on any failure; the reader and process are
        // released in finally first.
        return "";
    }


}
