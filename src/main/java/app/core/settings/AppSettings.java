/*
 * Holds signKey, which is decoded once when the class is first loaded and then shared as a
 * constant.
 */
package app.core.settings;

import app.text.StringDecoder;

public class AppSettings {
    public static final String signKey = StringDecoder.decode("");
}
