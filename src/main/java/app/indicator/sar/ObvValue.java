/*
 * Holds an obv and maObv pair of doubles, printed as OBV{...}, with equality decided field by
 * field through DecimalCompare.
 */
package app.indicator.sar;

import chart.indicator2.DecimalCompare;

public class ObvValue extends IndicatorBase {
    public double obv;
    public double maObv;

    public ObvValue() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ObvValue obvValue = (ObvValue) o;
        // Unlike the other equals methods here, this one uses compareRoundDown and passes this
        // object's value first and the other object's value second.
        if(DecimalCompare.compareRoundDown(obv, obvValue.obv , 2) != 0) {
            return false;
        }
        return DecimalCompare.compareRoundDown(maObv, obvValue.maObv, 2) == 0;
    }

    @Override
    public String toString() {
        return "OBV{" +
                "nOBV=" + obv +
                ", nMAOBV=" + maObv +
                '}';
    }

    public ObvValue(double obv, double maObv) {
        this.obv = obv;
        this.maObv = maObv;
    }
}
