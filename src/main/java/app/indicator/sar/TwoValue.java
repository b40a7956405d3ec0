/*
 * A bare pair of doubles with no constructor, equals or toString.
 */
package app.indicator.sar;

public class TwoValue extends IndicatorBase {
    public double first;
    public double second;
}
