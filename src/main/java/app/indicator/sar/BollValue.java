/*
 * Holds one reading of three float bands and defines equality by comparing each band through
 * DecimalCompare.compareHalfUp with argument 2, so readings that this comparison treats as
 * matching count as equal.
 */
package app.indicator.sar;

import chart.indicator2.DecimalCompare;

public class BollValue extends IndicatorBase {
    public float upper;
    public float mid;
    public float lower;

    /**
     * Arguments come mid first, then upper, then lower, unlike the field order; swapping them
     * silently puts values in the wrong bands.
     */
    public BollValue(float mid,float upper,float lower)
    {
        this.mid = mid;
        this.upper = upper;
        this.lower = lower;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BollValue bollValue = (BollValue) o;
        if(DecimalCompare.compareHalfUp(bollValue.mid, mid , 2) != 0) {
            return false;
        }
        if(DecimalCompare.compareHalfUp(bollValue.upper, upper , 2) != 0) {
            return false;
        }
        return DecimalCompare.compareHalfUp(bollValue.lower, lower, 2) == 0;
    }
    @Override
    public String toString() {
        return "BOLL{" +
                "nMB='" + mid + '\'' +
                ", nUP=" + upper +
                ", nDN=" + lower +
                '}';
    }
}
