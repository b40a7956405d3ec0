/*
 * Formats BigDecimal and double values as plain decimals, grouped numbers and percentages through
 * DecimalFormat patterns built by groupedPattern, decimalPattern and percentPattern. The double
 * and String entry points turn their input into a BigDecimal via NumberParser and return the
 * caller's default when that yields null (NaN, infinities, null or unparsable text); otherwise
 * they delegate to a BigDecimal formatter that sets the sign prefixes and rounding mode. Percent
 * patterns end in %, so DecimalFormat multiplies the value by 100 before rounding. The variants
 * differ only in pattern, rounding mode and whether positives get "+" and negatives "-" or no sign
 * at all.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DecimalUtils {
    public static final BigDecimal HUNDRED = new BigDecimal(100);

    public static String groupedPattern(int decimalDigits) {
        // Builds e.g. "#,###,###,##0.00" for 2 digits; DecimalFormat groups by the last interval,
        // three digits, and the run of n NUL chars replaced by "0" forces exactly n decimals.
        String pattern = "#,###,###,##0";
        if (decimalDigits > 0) {
            pattern += "." + new String(new char[decimalDigits]).replace("\0", "0");
        }
        return pattern;
    }

    /** 格式化数字，小数位数不足补0, 如果不是一个数字，按照默认值处理 */
    @Nullable
    public static String formatDouble(double number, int decimalDigits, @Nullable String defaultValue) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 1.005 stays
        // 1.005 and HALF_UP rounds it to "1.01" at 2 digits.
        BigDecimal v = NumberParser.toBigDecimal(number);
        if (v == null) return defaultValue;
        return formatDecimal(v, decimalDigits, RoundingMode.HALF_UP);
    }

    /** 格式化数字，小数位数不足补0, 如果不是一个数字，按照默认值处理 */
    @Nullable
    public static String formatString(@Nullable String number, int decimalDigits, @Nullable String defaultValue) {
        // String input goes through new BigDecimal, which accepts exponent forms such as "1e3" but
        // rejects surrounding spaces, so " 1" returns defaultValue.
        BigDecimal v = NumberParser.parseBigDecimal(number);
        if (v == null) return defaultValue;
        return formatDecimal(v, decimalDigits, RoundingMode.HALF_UP);
    }

    /** 格式化数字，小数位数不足补0 */
    @NonNull
    public static String formatDecimal(@NonNull BigDecimal v, int decimal, @NonNull RoundingMode roundMode) {
        // decimalPattern has no grouping, so 1234.5 at 1 digit prints "1234.5"; negatives get "-"
        // and positives no prefix.
        DecimalFormat df = new DecimalFormat(decimalPattern(decimal));
        df.setPositivePrefix("");
        df.setNegativePrefix("-");
        // The mode decides only the dropped digits, e.g. 2.345 at 2 digits gives "2.35" with
        // HALF_UP and "2.34" with HALF_EVEN.
        df.setRoundingMode(roundMode);
        return df.format(v);
    }

    /** 格式化百分比，小数位数按需显示，最末尾显示% */
    @NonNull
    public static String formatOptionalPercent(BigDecimal number, int decimalDigits, RoundingMode rounding) {
        // "#" fraction digits are optional, so at 2 digits 0.125 prints "12.5%" and 0.12 prints
        // "12%"; decimalDigits of 0 or below gives a whole percentage.
        String pattern = "###,##0";
        if (decimalDigits > 0) {
            pattern = pattern + "." + new String(new char[decimalDigits]).replace("\0", "#") + "%";
        } else {
            pattern = pattern + "%";
        }
        DecimalFormat format = new DecimalFormat(pattern);
        format.setPositivePrefix("");
        format.setNegativePrefix("-");
        format.setRoundingMode(rounding);
        return format.format(number);
    }

    /** 格式化百分数，小数位数不足补0, 如果不是一个数字，返回空字符串 */
    @Deprecated
    @NonNull
    public static String formatDoubleSimple(double v, int decimalDigits) {
        return formatDoubleOrDefault(v, decimalDigits, "");
    }

    /** 格式化百分数，小数位数不足补0, 如果不是一个数字，返回默认值 */
    @Nullable
    public static String formatDoubleOrDefault(double v, int decimalDigits, @Nullable String defaultValue) {
        BigDecimal value = NumberParser.toBigDecimal(v);
        if (value == null) return defaultValue;
        // Fixed decimals on a percentage, e.g. 0.12345 at 2 digits with HALF_UP becomes "12.35%".
        return formatDecimalPercent(value, decimalDigits, RoundingMode.HALF_UP);
    }

    /** 格式化百分数，小数位数不足补0, 如果不是一个数字，返回空字符串 */
    @Deprecated
    @NonNull
    public static String formatStringSimple(@Nullable String v, int decimalDigits) {
        return formatStringOrDefault(v, decimalDigits, RoundingMode.HALF_UP, "");
    }

    /** 格式化百分数，小数位数不足补0, 如果不是一个数字，返回默认值 */
    @Nullable
    public static String formatStringOrDefault(@Nullable String v, int decimalDigits, @NonNull RoundingMode roundMode, @Nullable String defaultValue) {
        // Takes the rounding mode from the caller, whereas formatDoubleOrDefault fixes HALF_UP.
        BigDecimal value = NumberParser.parseBigDecimal(v);
        if (value == null) return defaultValue;
        return formatDecimalPercent(value, decimalDigits, roundMode);
    }

    /** 格式化百分数字，小数位数不足补0 */
    @NonNull
    public static String formatDecimalPercent(@NonNull BigDecimal v, int decimalDigits, @NonNull RoundingMode roundMode) {
        DecimalFormat df = new DecimalFormat(percentPattern(decimalDigits));
        df.setPositivePrefix("");
        df.setNegativePrefix("-");
        df.setRoundingMode(roundMode);
        return df.format(v);
    }

    /** 格式化数字，小数位数不足补0, 千位用逗号分割, 如果不是一个数字，返回默认值 */
    @Nullable
    public static String formatStringGrouped(@Nullable String v, int decimalDigits, @Nullable String defaultValue) {
        return formatStringGroupedMode(v, decimalDigits, RoundingMode.HALF_UP, defaultValue);
    }

    /** 格式化数字，小数位数不足补0, 千位用逗号分割, 如果不是一个数字，返回默认值 */
    @Nullable
    public static String formatStringGroupedMode(@Nullable String v, int decimalDigits, @NonNull RoundingMode roundMode, @Nullable String defaultValue) {
        BigDecimal value = NumberParser.parseBigDecimal(v);
        if (value == null) return defaultValue;
        return formatDecimalGrouped(value, decimalDigits, roundMode);
    }

    /** 格式化数字，小数位数不足补0, 千位用逗号分割 */
    @NonNull
    public static String formatDecimalGrouped(@NonNull BigDecimal v, int decimalDigits, @NonNull RoundingMode roundMode) {
        // e.g. 1234567.891 at 2 digits with HALF_UP gives "1,234,567.89".
        DecimalFormat df = new DecimalFormat(groupedPattern(decimalDigits));
        df.setPositivePrefix("");
        df.setNegativePrefix("-");
        df.setRoundingMode(roundMode);
        return df.format(v);
    }

    /** 格式化百分数，小数位数不足补0，如果是正数，头部带加号, 如果不是一个数字，返回默认值 */
    @Nullable
    public static String formatSignedDouble(double v, int decimalDigits, @Nullable String defaultValue) {
        BigDecimal value = NumberParser.toBigDecimal(v);
        if (value == null) return defaultValue;
        return formatSignedDecimal(value, decimalDigits, RoundingMode.HALF_UP);
    }

    /** 格式化百分数，小数位数不足补0，如果是正数，头部带加号, 如果不是一个数字，返回默认值 */
    @Nullable
    public static String formatSignedString(@Nullable String v, int decimalDigits, @Nullable String defaultValue) {
        return formatSignedStringMode(v, decimalDigits, RoundingMode.HALF_UP, defaultValue);
    }

    /** 格式化百分数，小数位数不足补0, 如果是正数，头部带加号, 如果不是一个数字，返回默认值 */
    @Nullable
    public static String formatSignedStringMode(@Nullable String v, int decimalDigits, @NonNull RoundingMode roundMode, @Nullable String defaultValue) {
        BigDecimal value = NumberParser.parseBigDecimal(v);
        if (value == null) return defaultValue;
        return formatSignedDecimal(value, decimalDigits, roundMode);
    }

    /** 格式化百分数，小数位数不足补0，如果是正数，头部带加号 */
    @NonNull
    public static String formatSignedDecimal(@NonNull BigDecimal v, int decimalDigits, @NonNull RoundingMode roundMode) {
        DecimalFormat df = new DecimalFormat(percentPattern(decimalDigits));
        // Zero takes the positive prefix, so 0 at 2 digits prints "+0.00%", and 0.05 prints
        // "+5.00%".
        df.setPositivePrefix("+");
        df.setNegativePrefix("-");
        df.setRoundingMode(roundMode);
        return df.format(v);
    }

    /** 格式化数字，小数位数不足补0，千位用逗号分割, 如果是正数，头部带加号, 如果不是一个数字，返回默认值 */
    @Nullable
    public static String formatSignedGroupedString(@Nullable String v, int decimalDigits, @NonNull RoundingMode roundMode, @Nullable String defaultValue) {
        // Grouped, signed, not a percentage: "1234.567" at 2 digits with HALF_UP gives
        // "+1,234.57".
        BigDecimal value = NumberParser.parseBigDecimal(v);
        if (value == null) return defaultValue;
        return formatSignedGroupedDecimal(value, decimalDigits, roundMode);
    }

    /** 格式化数字，小数位数不足补0，千位用逗号分割, 如果是正数，头部带加号 */
    @NonNull
    public static String formatSignedGroupedDecimal(@NonNull BigDecimal v, int decimalDigits, @NonNull RoundingMode roundMode) {
        DecimalFormat df = new DecimalFormat(groupedPattern(decimalDigits));
        // Same sign rule on the grouped pattern: 1234.5 at 1 digit gives "+1,234.5".
        df.setPositivePrefix("+");
        df.setNegativePrefix("-");
        df.setRoundingMode(roundMode);
        return df.format(v);
    }

    /** 格式化百分数，小数位数不足补0，不带正负号。如果不是一个数字，返回默认值 */
    @Nullable
    public static String formatUnsignedString(@Nullable String v, int decimalDigits, @Nullable String defaultValue) {
        return formatUnsignedStringMode(v, decimalDigits, RoundingMode.HALF_UP, defaultValue);
    }

    /** 格式化百分数，小数位数不足补0，不带正负号。如果不是一个数字，返回默认值 */
    @Nullable
    public static String formatUnsignedStringMode(@Nullable String v, int decimalDigits, @NonNull RoundingMode roundMode, @Nullable String defaultValue) {
        BigDecimal value = NumberParser.parseBigDecimal(v);
        if (value == null) return defaultValue;
        return formatUnsignedDecimal(value, decimalDigits, roundMode);
    }

    /** 格式化百分数，小数位数不足补0，不带正负号。 */
    @NonNull
    public static String formatUnsignedDecimal(@NonNull BigDecimal v, int decimalDigits, @NonNull RoundingMode roundMode) {
        DecimalFormat df = new DecimalFormat(percentPattern(decimalDigits));
        // Both prefixes are empty, so -0.05 and 0.05 both print "5.00%" at 2 digits.
        df.setNegativePrefix("");
        df.setPositivePrefix("");
        df.setRoundingMode(roundMode);
        return df.format(v);
    }

    /** 格式化数字，小数位数不足补0, 千位用逗号分割, 不带正负号, 如果不是一个数字，返回默认值 */
    @Nullable
    public static String formatUnsignedGroupedString(@Nullable String v, int decimalDigits, @Nullable String defaultValue) {
        BigDecimal value = NumberParser.parseBigDecimal(v);
        if (value == null) return defaultValue;
        return formatUnsignedGroupedDecimal(value, decimalDigits, RoundingMode.HALF_UP);
    }

    /** 格式化数字，小数位数不足补0, 千位用逗号分割, 不带正负号 */
    @NonNull
    public static String formatUnsignedGroupedDecimal(@NonNull BigDecimal v, int decimalDigits, @NonNull RoundingMode roundMode) {
        DecimalFormat df = new DecimalFormat(groupedPattern(decimalDigits));
        // Grouped counterpart of the unsigned form: -1234 at 0 digits gives "1,234".
        df.setNegativePrefix("");
        df.setPositivePrefix("");
        df.setRoundingMode(roundMode);
        return df.format(v);
    }

    public static String decimalPattern(int decimal) {
        // "#0" keeps at least one integer digit, so 0.5 at 1 digit prints "0.5"; decimal of 0 or
        // below gives a whole number.
        return decimal > 0
                ? String.format("%s.%s", "#0", new String(new char[decimal]).replace("\0", "0"))
                : "#0";
    }

    public static String optionalPercentPattern(int decimal) {
        if (decimal > 0) {
            // "%%" in the format string is a literal percent sign, giving "###,##0.##%" for 2
            // digits, the same pattern formatOptionalPercent builds inline.
            return String.format("%s.%s%%", "###,##0", new String(new char[decimal]).replace("\0", "#"));
        }
        return "###,##0" + "%";
    }

    public static String percentPattern(int decimal) {
        String pattern = "###,##0";
        if (decimal > 0) {
            // Gives "###,##0.00%" for 2 digits and "###,##0%" for 0 or a negative count; trailing
            // zeros are always kept.
            pattern = String.format("%s.%s%%", pattern, new String(new char[decimal]).replace("\0", "0"));
        } else {
            pattern += "%";
        }
        return pattern;
    }
}
