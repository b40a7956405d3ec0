/*
 * Holds two EMA doubles plus dif, dea and macd; equality and toString use only the last three,
 * compared through DecimalCompare.compareHalfUp with argument 2.
 */
package app.indicator.sar;

import chart.indicator2.DecimalCompare;

public class MacdValue extends IndicatorBase {
    /**
     * No constructor is declared, so the default one leaves all five fields at 0.0; the two EMA
     * fields are ignored by equals.
     */
    public double ema12;
    public double ema26;
    public double dif;
    public double dea;
    public double macd;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MacdValue macdValue = (MacdValue) o;
        if(DecimalCompare.compareHalfUp(macdValue.dif, dif , 2) != 0) {
            return false;
        }
        if(DecimalCompare.compareHalfUp(macdValue.dea, dea , 2) != 0) {
            return false;
        }
        return DecimalCompare.compareHalfUp(macdValue.macd, macd, 2) == 0;
    }

    @Override
    public String toString() {
        return "MACD{" +
                "nDIF=" + dif +
                ", nDEA=" + dea +
                ", nMACD=" + macd +
                '}';
    }
}
