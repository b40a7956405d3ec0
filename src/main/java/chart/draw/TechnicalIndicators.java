/*
 * Computes moving averages and common oscillators over double arrays. Each array-returning method
 * gives arrays of the input length pre-filled with NaN and writes numbers only where enough data
 * exists. Null or empty input, or a period that is not positive, yields an empty array. macd
 * builds on ema for both its difference line and its signal line, and rsi hands each point to
 * rsiFromAverages. The methods that produce several lines return them in a fixed order.
 */
package chart.draw;

import java.util.Arrays;

public final class TechnicalIndicators {

    /**
     * Exponential average seeded with the first non-NaN value instead of an average of the first
     * period values, so output starts at that index.
     */
    public static double[] ema(double[] values, int period) {
        if (values == null || values.length == 0 || period <= 0) {
            return new double[0];
        }

        int length = values.length;
        double[] result = new double[length];
        Arrays.fill(result, Double.NaN);

        // Smoothing weight; period 9 gives 2 / 10 = 0.2, so each new value counts 20% and the
        // running value 80%.
        double alpha = 2.0 / (period + 1.0);
        int firstValid = -1;
        for (int i = 0; i < length; i++) {
            if (!Double.isNaN(values[i])) {
                firstValid = i;
                break;
            }
        }
        if (firstValid < 0) {
            return result;
        }

        double previous = values[firstValid];
        result[firstValid] = previous;
        for (int i = firstValid + 1; i < length; i++) {
            double value = values[i];
            // A NaN input leaves its output NaN and does not disturb the running value, so the
            // next real value continues from the last one.
            if (Double.isNaN(value)) {
                continue;
            }
            previous = alpha * value + (1.0 - alpha) * previous;
            result[i] = previous;
        }
        return result;
    }

    /**
     * Simple average over a sliding window kept as a running total; the first period - 1 entries
     * stay NaN, e.g. period 3 over {1, 2, 3, 4} gives NaN, NaN, 2, 3. A NaN input makes every
     * later total NaN.
     */
    public static double[] sma(double[] values, int period) {
        if (values == null || values.length == 0 || period <= 0) {
            return new double[0];
        }

        int length = values.length;
        double[] result = new double[length];
        Arrays.fill(result, Double.NaN);
        if (period > length) {
            return result;
        }

        double total = 0.0;
        for (int i = 0; i < length; i++) {
            total += values[i];
            if (i >= period) {
                total -= values[i - period];
            }
            if (i >= period - 1) {
                result[i] = total / period;
            }
        }
        return result;
    }

    /**
     * Returns {dif, signal, histogram}: dif is the short EMA minus the long EMA, signal is the EMA
     * of dif, and the histogram is twice their gap.
     */
    public static double[][] macd(double[] values, int shortPeriod, int longPeriod, int signalPeriod) {
        if (values == null || values.length == 0
            || shortPeriod <= 0 || longPeriod <= 0 || signalPeriod <= 0) {
            return new double[0][];
        }

        int length = values.length;
        double[] dif = new double[length];
        double[] signal = new double[length];
        double[] macd = new double[length];
        Arrays.fill(dif, Double.NaN);
        Arrays.fill(signal, Double.NaN);
        Arrays.fill(macd, Double.NaN);

        double[] shortEma = ema(values, shortPeriod);
        double[] longEma = ema(values, longPeriod);
        for (int i = 0; i < length; i++) {
            if (!Double.isNaN(shortEma[i]) && !Double.isNaN(longEma[i])) {
                dif[i] = shortEma[i] - longEma[i];
            }
        }

        // ema skips the NaN entries of dif, so the signal starts at the first index where dif
        // exists.
        double[] signalValues = ema(dif, signalPeriod);
        for (int i = 0; i < length; i++) {
            signal[i] = signalValues[i];
            if (!Double.isNaN(dif[i]) && !Double.isNaN(signal[i])) {
                macd[i] = 2.0 * (dif[i] - signal[i]);
            }
        }
        return new double[][]{dif, signal, macd};
    }

    /**
     * Returns {K, D, J}. The highest and lowest values come from this one series over the last
     * kPeriod entries. K and D both start from 50, and the first kPeriod - 1 entries stay NaN.
     */
    public static double[][] stochastic(double[] prices, int kPeriod, int dPeriod, int jPeriod) {
        if (prices == null || prices.length == 0
            || kPeriod <= 0 || dPeriod <= 0 || jPeriod <= 0) {
            return new double[0][];
        }

        int length = prices.length;
        double[] k = new double[length];
        double[] d = new double[length];
        double[] j = new double[length];
        Arrays.fill(k, Double.NaN);
        Arrays.fill(d, Double.NaN);
        Arrays.fill(j, Double.NaN);
        if (kPeriod > length) {
            return new double[][]{k, d, j};
        }

        double kValue = 50.0;
        double dValue = 50.0;
        for (int i = 0; i < length; i++) {
            if (i < kPeriod - 1) {
                continue;
            }
            double highest = prices[i];
            double lowest = prices[i];
            for (int j2 = i - kPeriod + 1; j2 <= i; j2++) {
                double value = prices[j2];
                if (value > highest) {
                    highest = value;
                }
                if (value < lowest) {
                    lowest = value;
                }
            }
            // A flat window would divide by zero, so its RSV is taken as 0.
            double rsv = Double.compare(highest - lowest, 0.0) == 0
                ? 0.0
                : ((prices[i] - lowest) / (highest - lowest)) * 100.0;
            // K 以 dPeriod 平滑 RSV，D 以 jPeriod 平滑 K
            kValue = ((dPeriod - 1.0) / dPeriod) * kValue
                + (1.0 / dPeriod) * rsv;
            // With jPeriod 3, D moves a third of the way toward K each step, e.g. D 50 and K 80
            // give 60; J = 3K - 2D then gives 120, so J can leave the 0 to 100 range.
            dValue = ((jPeriod - 1.0) / jPeriod) * dValue + (1.0 / jPeriod) * kValue;
            double jValue = 3.0 * kValue - 2.0 * dValue;
            k[i] = kValue;
            d[i] = dValue;
            j[i] = jValue;
        }
        return new double[][]{k, d, j};
    }

    /**
     * Returns {lower, middle, upper} in that order; middle is the window mean, and the bands lie
     * multiplier population standard deviations away from it.
     */
    public static double[][] bollinger(double[] values, int period, int multiplier) {
        if (values == null || values.length == 0 || period <= 0) {
            return new double[0][];
        }

        int length = values.length;
        double[] middle = new double[length];
        double[] upper = new double[length];
        double[] lower = new double[length];
        Arrays.fill(middle, Double.NaN);
        Arrays.fill(upper, Double.NaN);
        Arrays.fill(lower, Double.NaN);
        if (period > length) {
            return new double[][]{lower, middle, upper};
        }

        double sum = 0.0;
        double sumSquares = 0.0;
        for (int i = 0; i < length; i++) {
            double value = values[i];
            sum += value;
            sumSquares += value * value;
            if (i >= period) {
                double removed = values[i - period];
                sum -= removed;
                sumSquares -= removed * removed;
            }
            if (i < period - 1) {
                continue;
            }
            double mean = sum / period;
            // Variance is the mean of squares minus the squared mean; rounding can push it just
            // below zero, where sqrt would give NaN, hence the clamp.
            double variance = sumSquares / period - mean * mean;
            if (variance < 0.0) {
                variance = 0.0;
            }
            double std = Math.sqrt(variance);
            middle[i] = mean;
            upper[i] = mean + multiplier * std;
            lower[i] = mean - multiplier * std;
        }
        return new double[][]{lower, middle, upper};
    }

    /**
     * Wilder-style RSI. The first value sits at index period and comes from plain averages of the
     * first period changes. Each later average is smoothed as (old * (period - 1) + new) / period.
     * At least period + 1 prices are needed, and earlier indices stay NaN.
     */
    public static double[] rsi(double[] closePrices, int period) {
        if (closePrices == null || closePrices.length == 0 || period <= 0) {
            return new double[0];
        }

        int length = closePrices.length;
        double[] result = new double[length];
        Arrays.fill(result, Double.NaN);
        if (length < period + 1) {
            return result;
        }

        double gainSum = 0.0;
        double lossSum = 0.0;
        for (int i = 1; i <= period; i++) {
            double diff = closePrices[i] - closePrices[i - 1];
            if (diff > 0.0) {
                gainSum += diff;
            } else {
                // Zero changes land here but add nothing; losses are summed as positive amounts.
                lossSum -= diff;
            }
        }

        double avgGain = gainSum / period;
        double avgLoss = lossSum / period;
        result[period] = rsiFromAverages(avgGain, avgLoss);
        for (int i = period + 1; i < length; i++) {
            double diff = closePrices[i] - closePrices[i - 1];
            double gain = diff > 0.0 ? diff : 0.0;
            double loss = diff < 0.0 ? -diff : 0.0;
            avgGain = (avgGain * (period - 1) + gain) / period;
            avgLoss = (avgLoss * (period - 1) + loss) / period;
            result[i] = rsiFromAverages(avgGain, avgLoss);
        }
        return result;
    }

    /**
     * Maps RS = avgGain / avgLoss to 100 - 100 / (1 + RS), e.g. equal averages give RS 1 and 50;
     * with no losses the result is 100, or NaN if there were no gains either.
     */
    public static double rsiFromAverages(double avgGain, double avgLoss) {
        if (Double.compare(avgLoss, 0.0) == 0) {
            return Double.compare(avgGain, 0.0) == 0 ? Double.NaN : 100.0;
        }
        double rs = avgGain / avgLoss;
        return 100.0 - (100.0 / (1.0 + rs));
    }
}
