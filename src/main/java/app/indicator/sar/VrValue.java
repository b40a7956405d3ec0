/*
 * Holds a vr and vrMa pair of doubles, set together by the two-argument constructor and compared
 * field by field through DecimalCompare.compareHalfUp with argument 2.
 */
package app.indicator.sar;

import chart.indicator2.DecimalCompare;

public class VrValue extends IndicatorBase {
    public double vr;
    public double vrMa;

    public VrValue() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VrValue vrValue = (VrValue) o;
        // Returns false as soon as vr differs, so vrMa is compared only when vr matches.
        if(DecimalCompare.compareHalfUp(vrValue.vr, vr , 2) != 0) {
            return false;
        }
        return DecimalCompare.compareHalfUp(vrValue.vrMa, vrMa, 2) == 0;
    }

    @Override
    public String toString() {
        return "VR{" +
                "nVR=" + vr +
                ", nVRMA=" + vrMa +
                '}';
    }

    public VrValue(double vr, double vrMa) {
        this.vr = vr;
        this.vrMa = vrMa;
    }
}
