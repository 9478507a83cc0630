/*
 * Formats counts for display. formatCompact picks the largest of thousand, million, billion or
 * trillion that the value reaches, divides by it, and formats the quotient with that tier's
 * DecimalFormat. formatPlain applies a single fixed pattern to the raw value.
 */
package app.util;

import app.text.StringDecoder;

import java.text.DecimalFormat;

public class NumberFormatter {
    public static DecimalFormat plainFormat = new DecimalFormat(StringDecoder.decode(""));
    public static DecimalFormat thousandsFormat = new DecimalFormat(StringDecoder.decode(""));
    public static DecimalFormat millionsFormat = new DecimalFormat(StringDecoder.decode(""));
    public static DecimalFormat billionsFormat = new DecimalFormat(StringDecoder.decode(""));
    public static DecimalFormat trillionsFormat = new DecimalFormat(StringDecoder.decode(""));

    static {
        new DecimalFormat(StringDecoder.decode(""));
    }

    public static String formatPlain(long value) {
        return plainFormat.format(value);
    }

    /**
     * Negative values return a fixed string and values under 1000 are printed unscaled. For
     * example, 2,500,000 reaches the million tier, and 2.5 is passed to millionsFormat. The
     * division is done in float, so quotients keep only about seven significant digits.
     */
    public static String formatCompact(long value) {
        if (value < 0L) {
            return StringDecoder.decode("");
        }
        if (value >= 1000000000000L) {
            return trillionsFormat.format(value * 1.0F / 1000000000000L);
        }
        if (value >= 1000000000L) {
            return billionsFormat.format(value * 1.0F / 1000000000L);
        }
        if (value >= 1000000L) {
            return millionsFormat.format(value * 1.0F / 1000000L);
        }
        if (value >= 1000L) {
            return thousandsFormat.format(value * 1.0F / 1000);
        }
        return String.valueOf(value);
    }

}
