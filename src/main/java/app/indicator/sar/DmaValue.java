/*
 * Holds a dma and ama pair of doubles, compares them for equality through
 * DecimalCompare.compareHalfUp with argument 2 on each field, and prints them as DMA{...}.
 */
package app.indicator.sar;

import chart.indicator2.DecimalCompare;

public class DmaValue extends IndicatorBase {
    public double dma;
    public double ama;

    /**
     * The no-argument constructor leaves both fields at 0.0 for callers that fill them in later.
     */
    public DmaValue() {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DmaValue dmaValue = (DmaValue) o;
        if(DecimalCompare.compareHalfUp(dmaValue.dma, dma , 2) != 0) {
            return false;
        }
        return DecimalCompare.compareHalfUp(dmaValue.ama, ama, 2) == 0;
    }
    @Override
    public String toString() {
        return "DMA{" +
                "nDMA=" + dma +
                ", nAMA=" + ama +
                '}';
    }

    public DmaValue(double dma, double ama) {
        this.dma = dma;
        this.ama = ama;
    }
}
