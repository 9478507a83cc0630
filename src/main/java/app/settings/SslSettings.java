package app.settings;

import app.text.StringDecoder;

public class SslSettings {
    public static final String keyStorePassword = StringDecoder.decode("");
    // Base64 of the text that holds the 16-character payload key
    public static final String encodedKey = StringDecoder.decode("cTdMbTJ4UHo5UXduM1ZrYQ==");
}
