/*
 * Holds three RSI doubles plus gains and losses arrays; equality and toString look only at the
 * three doubles, compared through DecimalCompare.compareHalfUp with argument 2.
 */
package app.indicator.sar;

import chart.indicator2.DecimalCompare;

public class RsiValue extends IndicatorBase {
    public double rsi1;
    public double rsi2;
    public double rsi3;
    /**
     * Both arrays start null because the constructor does not set them, so callers must assign
     * them before use.
     */
    public double[] gains;
    public double[] losses;

    public RsiValue(double rsi1, double rsi2, double rsi3) {
        this.rsi1 = rsi1;
        this.rsi2 = rsi2;
        this.rsi3 = rsi3;
    }

    /**
     * Drops both array references and leaves the three results intact.
     */
    public void clear() {
        gains = null;
        losses = null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RsiValue rsiValue = (RsiValue) o;
        if(DecimalCompare.compareHalfUp(rsiValue.rsi1, rsi1 , 2) != 0) {
            return false;
        }
        if(DecimalCompare.compareHalfUp(rsiValue.rsi2, rsi2 , 2) != 0) {
            return false;
        }
        return DecimalCompare.compareHalfUp(rsiValue.rsi3, rsi3, 2) == 0;
    }

    @Override
    public String toString() {
        return "RSI{" +
                "nRSI_N1=" + rsi1 +
                ", nRSI_N2=" + rsi2 +
                ", nRSI_N3=" + rsi3 +
                '}';
    }
}
