/*
 * Holds defaultCountry, which is decoded once at class load and then shared as a constant.
 */
package app.core.settings;

import app.text.StringDecoder;

public class DefaultSettings {
    public static final String defaultCountry = StringDecoder.decode("");
}
