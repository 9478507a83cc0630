package app.settings;

import app.text.StringDecoder;

public class ObfuscatedKeys {
    // requests to URLs holding this are signed and their parameters encrypted
    public static final String primaryKey = Endpoints.apiBaseUrl;
    public static final String LOGIN = StringDecoder.decode("p1");
    public static final String PROMO_TASK = StringDecoder.decode("p2");
    public static final String subsVerifyKey = StringDecoder.decode("p3");
    public static final String coinOrderKey = StringDecoder.decode("p4");
    public static final String payOrderKey = StringDecoder.decode("p5");
    public static final String latestTaskKey = StringDecoder.decode("p6");
}
