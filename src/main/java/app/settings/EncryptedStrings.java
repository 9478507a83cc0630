package app.settings;

import app.text.StringDecoder;

public class EncryptedStrings {
    // Base64 of the gzip-compressed client key store
    public static final String encryptedPayload = StringDecoder.decode("");
}
