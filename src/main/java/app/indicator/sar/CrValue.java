/*
 * Holds five doubles, cr and crN1 through crN4, created empty or from all five at once. Equality
 * is decided field by field through DecimalCompare.compareHalfUp with argument 2, and toString
 * gives a labelled form for display.
 */
package app.indicator.sar;

import chart.indicator2.DecimalCompare;

public class CrValue extends IndicatorBase {
    public double cr;
    public double crN1;
    public double crN2;
    public double crN3;
    public double crN4;

    public CrValue() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals a CrValue even
        // when all fields match.
        if (o == null || getClass() != o.getClass()) return false;
        CrValue crValue = (CrValue) o;
        // Checks stop at the first field whose comparison is nonzero; all five fields take part.
        if(DecimalCompare.compareHalfUp(crValue.cr, cr , 2) != 0) {
            return false;
        }
        if(DecimalCompare.compareHalfUp(crValue.crN1, crN1 , 2) != 0) {
            return false;
        }
        if(DecimalCompare.compareHalfUp(crValue.crN2, crN2 , 2) != 0) {
            return false;
        }
        if(DecimalCompare.compareHalfUp(crValue.crN3, crN3 , 2) != 0) {
            return false;
        }
        return DecimalCompare.compareHalfUp(crValue.crN4, crN4 , 2) == 0;
    }
    @Override
    public String toString() {
        return "CR{" +
                "nCR=" + cr +
                ", nCR_N1=" + crN1 +
                ", nCR_N2=" + crN2 +
                ", nCR_N3=" + crN3 +
                ", nCR_N4=" + crN4 +
                '}';
    }

    public CrValue(double cr, double crN1, double crN2, double crN3, double crN4) {
        this.cr = cr;
        this.crN1 = crN1;
        this.crN2 = crN2;
        this.crN3 = crN3;
        this.crN4 = crN4;
    }
}
