/*
 * Three backend path strings, decoded once when the class loads and then shared as constants.
 */
package app.net.paths;

import app.text.StringDecoder;

public class ApiPaths {
    public static final String DAILY_TASK = StringDecoder.decode("p7");
    public static final String checkPromoPath = StringDecoder.decode("p8");
    public static final String canShowAdPath = StringDecoder.decode("p9");
}
