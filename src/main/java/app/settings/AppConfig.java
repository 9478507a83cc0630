package app.settings;

import app.text.StringDecoder;

public class AppConfig {
    // the system property whose value is signed, and the one that names the build
    public static final String hmacKey = StringDecoder.decode("g1");
    public static final String propertyKey = StringDecoder.decode("g2");
}
