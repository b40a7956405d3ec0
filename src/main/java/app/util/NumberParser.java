/*
 * Converts strings and doubles to numbers with fallbacks: the parsers catch NumberFormatException
 * and return null, NaN or the caller's default, and the rounding helpers go through
 * BigDecimal.valueOf so rounding works on the double's shortest decimal form rather than its
 * binary value. The one-line methods at the end forward to these under other names and add no
 * behavior.
 */
package app.util;

import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberParser {

    public static float round2Float(double value, int decimal) {
        // 2.675 is taken as "2.675", so 2 decimals with HALF_UP gives 2.68, and floatValue then
        // returns the nearest float.
        BigDecimal decimalValue = BigDecimal.valueOf(value);
        decimalValue = decimalValue.setScale(decimal, BigDecimal.ROUND_HALF_UP);
        return decimalValue.floatValue();
    }

    public static int toInt(double value, RoundingMode mode) {
        BigDecimal decimalValue = BigDecimal.valueOf(value);
        // Rounds to a whole number with the given mode, e.g. 2.5 gives 3 under HALF_UP and 2 under
        // HALF_EVEN.
        decimalValue = decimalValue.setScale(0, mode);
        return decimalValue.intValue();
    }

    @Nullable
    public static BigDecimal toBigDecimal(double value) {
        try {
            // NaN and infinities throw NumberFormatException here, so callers receive null for
            // them.
            return BigDecimal.valueOf(value);
        } catch (NumberFormatException ignore) {}
        return null;
    }

    @Nullable
    public static BigDecimal parseBigDecimal(@Nullable String str) {
        if (str != null) {
            try {
                // The string constructor accepts forms like "-1.5" and "1e3" but rejects leading
                // or trailing spaces and empty text.
                return new BigDecimal(str);
            } catch (NumberFormatException ignore) {}
        }
        return null;
    }

    @Deprecated
    public static double parseDouble(@Nullable String str) {
        if (str != null) {
            try {
                // Double.parseDouble trims whitespace first, so " 1.5 " parses; failure or null
                // yields NaN.
                return Double.parseDouble(str);
            } catch (NumberFormatException ignore) {}
        }
        return Double.NaN;
    }

    public static double parseDoubleOrDefault(@Nullable String str, double defaultValue) {
        double value = parseDouble(str);
        // Text that parses to NaN, such as "NaN" itself, also yields defaultValue, since NaN is
        // the failure marker.
        return Double.isNaN(value) ? defaultValue : value;
    }

    public static float parseFloatOrDefault(@Nullable String str, float defaultValue) {
        if (str != null) {
            try {
                // Float.parseFloat also trims whitespace and accepts a type suffix, e.g. "1.5f".
                return Float.parseFloat(str);
            } catch (NumberFormatException ignore) {}
        }
        return defaultValue;
    }
    public static int parseIntOrDefault(@Nullable String str, int defaultValue) {
        // Integer.parseInt(null) throws NumberFormatException too, so null returns defaultValue; "
        // 1" and "1.0" also fall back.
        try {return Integer.parseInt(str);} catch (NumberFormatException ignore) {}
        return defaultValue;
    }

    public static int parseIntValueOrDefault(@Nullable String decimalString, int defVal) {
        BigDecimal decimal = parseBigDecimal(decimalString);
        // Going through BigDecimal lets decimal text in, with the fraction dropped toward zero:
        // "3.9" gives 3 and "-3.9" gives -3.
        return decimal != null ? decimal.intValue() : defVal;
    }

    public static Integer parseInteger(@Nullable String str, Integer defaultValue) {
        Integer result = defaultValue;
        try {
            // Returns defaultValue, which may itself be null, when str is null or not a plain
            // integer.
            result = Integer.valueOf(str);
        } catch (NumberFormatException ignore) {}
        return result;
    }

    public static long parseLongOrDefault(@Nullable String str, long defaultValue) {
        // Same rules as parseIntOrDefault over the long range; whitespace and fractions fall back.
        try {return Long.parseLong(str);} catch (NumberFormatException ignore) {}
        return defaultValue;
    }

    public static long parseLongValueOrDefault(@Nullable String decimalString, long defVal) {
        BigDecimal decimal = parseBigDecimal(decimalString);
        // The fraction is dropped toward zero as in parseIntValueOrDefault, e.g. "12.99" gives 12.
        return decimal != null ? decimal.longValue() : defVal;
    }

    // The names the callers use for the parsers above.

    public static double parseDouble(@Nullable String str, double defaultValue) { return parseDoubleOrDefault(str, defaultValue); }

    public static double parseOrDefault(@Nullable String str, double defaultValue) { return parseDoubleOrDefault(str, defaultValue); }

    public static double toDoubleOrDefault(@Nullable String str, double defaultValue) { return parseDoubleOrDefault(str, defaultValue); }

    public static double toAppDouble(@Nullable String str, double defaultValue) { return parseDoubleOrDefault(str, defaultValue); }

    public static float parseFloat(@Nullable String str, float defaultValue) { return parseFloatOrDefault(str, defaultValue); }

    public static float toFloatOrDefault(@Nullable String str, float defaultValue) { return parseFloatOrDefault(str, defaultValue); }

    public static int parseInt(@Nullable String str, int defaultValue) { return parseIntOrDefault(str, defaultValue); }

    public static int toInt(@Nullable String str, int defaultValue) { return parseIntOrDefault(str, defaultValue); }

    public static int toIntOrDefault(@Nullable String str, int defaultValue) { return parseIntOrDefault(str, defaultValue); }

    public static int intOrDefault(@Nullable String str, int defaultValue) { return parseIntOrDefault(str, defaultValue); }

    public static long parseLong(@Nullable String str, long defaultValue) { return parseLongOrDefault(str, defaultValue); }

    public static long toLongOrDefault(@Nullable String str, long defaultValue) { return parseLongOrDefault(str, defaultValue); }

    public static long toAppLong(@Nullable String str, long defaultValue) { return parseLongOrDefault(str, defaultValue); }

    @Nullable
    public static BigDecimal parseDecimal(@Nullable String str) { return parseBigDecimal(str); }

    @Nullable
    public static BigDecimal toBigDecimalOrNull(@Nullable String str) { return parseBigDecimal(str); }

    public static float roundToFloat(double value, int decimal) { return round2Float(value, decimal); }

    public static int roundToInt(double value, RoundingMode mode) { return toInt(value, mode); }

    public static int round(double value, RoundingMode mode) { return toInt(value, mode); }
}
