/*
 * Adds no members of its own; it only extends IndicatorBase.
 */
package app.indicator.sar;

public class Indicator extends IndicatorBase {

}
