package math;

import java.math.BigDecimal;

public class DecimalUtils {

    public static BigDecimal sumStrings(String s1, String s2, String s3) {
        BigDecimal b1 = new BigDecimal(s1);
        BigDecimal b2 = new BigDecimal(s2);
        BigDecimal b3 = new BigDecimal(s3);
        return b1.add(b2).add(b3);
    }

    public static BigDecimal divideWithScale(double dividend, double divisor, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        // BigDecimal.valueOf(double) uses the shortest decimal form, so 0.1 stays
        // 0.1. The quotient is rounded HALF_UP, e.g. 1 / 3 at scale 2 gives
        // 0.33. A zero divisor throws ArithmeticException.
        BigDecimal b1 = BigDecimal.valueOf(dividend);
        BigDecimal b2 = BigDecimal.valueOf(divisor);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP);
    }
}
