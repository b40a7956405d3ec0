/*
 * Compares two doubles after rounding both to the same number of decimal places, with each method
 * using a different rounding mode.
 */
package chart.indicator2;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalCompare {
    public static final Double TEN_THOUSAND = 1e4;
    public static final Double MILLION = 1e6;
    public static final Double HUNDRED_MILLION = 1e8;

    /**
     * Both values go through BigDecimal.valueOf, which takes the shortest decimal form of the
     * double, and are then rounded HALF_UP before compareTo, giving -1, 0 or 1. For example, with
     * precision 1, 1.25 becomes 1.3, so compareHalfUp(1.25, 1.3, 1) returns 0.
     */
    public static int compareHalfUp(double value1, double value2, int precision) {
        BigDecimal decimal1 = BigDecimal.valueOf(value1);
        BigDecimal decimal2 = BigDecimal.valueOf(value2);

        return decimal1.setScale(precision, RoundingMode.HALF_UP).compareTo(decimal2.setScale(precision, RoundingMode.HALF_UP));
    }

    /**
     * Rounding DOWN drops the extra digits toward zero, so with precision 1, 1.29 and 1.2 both
     * become 1.2 and compare equal.
     */
    public static int compareRoundDown(double value1, double value2, int precision) {
        BigDecimal decimal1 = BigDecimal.valueOf(value1);
        BigDecimal decimal2 = BigDecimal.valueOf(value2);

        return decimal1.setScale(precision, RoundingMode.DOWN).compareTo(decimal2.setScale(precision, RoundingMode.DOWN));
    }
}
