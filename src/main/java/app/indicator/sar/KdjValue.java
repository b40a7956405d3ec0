/*
 * Holds k, d, j and rsv doubles; equality compares only k, d and j through
 * DecimalCompare.compareHalfUp with argument 2, and toString leaves out rsv.
 */
package app.indicator.sar;

import chart.indicator2.DecimalCompare;

public class KdjValue extends IndicatorBase {
    public double k;
    public double d;
    public double j;
    public double rsv;

    public KdjValue() {

    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KdjValue kdjValue = (KdjValue) o;
        if(DecimalCompare.compareHalfUp(kdjValue.k, k , 2) != 0) {
            return false;
        }
        if(DecimalCompare.compareHalfUp(kdjValue.d, d , 2) != 0) {
            return false;
        }
        return DecimalCompare.compareHalfUp(kdjValue.j, j, 2) == 0;
    }
    @Override
    public String toString() {
        return "KDJ{" +
                "K=" + k +
                ", D=" + d +
                ", J=" + j +
                '}';
    }

    /**
     * Sets k, d and j only; rsv stays 0.0 until a caller assigns it, and it never affects equals.
     */
    public KdjValue(double k, double d, double j) {
        this.k = k;
        this.d = d;
        this.j = j;
    }
}
