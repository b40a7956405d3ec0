package app.indicator.sar;

/**
 * Common base of the values an indicator stores on a candle.
 */
public class IndicatorBase {
}
