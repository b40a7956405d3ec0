/*
 * Holds wr1 and wr2 doubles with no declared constructor, so both start at 0.0 and are assigned
 * directly.
 */
package app.indicator.sar;

import chart.indicator2.DecimalCompare;

public class WrValue extends IndicatorBase {
    public double wr1;
    public double wr2;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WrValue wrValue = (WrValue) o;
        // Both fields must pass DecimalCompare.compareHalfUp with argument 2 for the values to be
        // equal.
        if(DecimalCompare.compareHalfUp(wrValue.wr1, wr1 , 2) != 0) {
            return false;
        }
        return DecimalCompare.compareHalfUp(wrValue.wr2, wr2, 2) == 0;
    }

    @Override
    public String toString() {
        return "WR{" +
                "nWR1=" + wr1 +
                ", nWR2=" + wr2 +
                '}';
    }

}
