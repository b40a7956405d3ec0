/*
 * Holds current and previous high, low and close doubles beside four float results; equals and
 * toString use only pdi, mdi, adx and adxr.
 */
package app.indicator.sar;

import chart.indicator2.DecimalCompare;

public class DmiValue extends IndicatorBase {
    /**
     * The price fields never affect equality, so values with different prices but matching results
     * compare equal.
     */
    public double high;
    public double low;
    public double close;
    public double prevHigh;
    public double prevLow;
    public double prevClose;

    public float pdi;
    public float mdi;
    public float adx;
    public float adxr;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DmiValue dmiValue = (DmiValue) o;
        // Each result must compare as 0 through DecimalCompare.compareHalfUp with argument 2,
        // checked in the order pdi, mdi, adx, adxr.
        if(DecimalCompare.compareHalfUp(dmiValue.pdi, pdi , 2) != 0) {
            return false;
        }
        if(DecimalCompare.compareHalfUp(dmiValue.mdi, mdi , 2) != 0) {
            return false;
        }
        if(DecimalCompare.compareHalfUp(dmiValue.adx, adx , 2) != 0) {
            return false;
        }
        return DecimalCompare.compareHalfUp(dmiValue.adxr, adxr, 2) == 0;
    }

    @Override
    public String toString() {
        return "DMI{" +
                "nPDI=" + pdi +
                ", nMDI=" + mdi +
                ", nADX=" + adx +
                ", nADXR=" + adxr +
                '}';
    }

}
