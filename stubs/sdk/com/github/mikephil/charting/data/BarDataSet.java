// Stand-in for the MPAndroidChart fork (com.github.mikephil.charting), which no registry serves:
// a set of bars.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stacks count by their net sum in this stub, so {-3, 5} gives 2; MPAndroidChart's bar set spans
 * -3 to 5.
 */
public class BarDataSet extends DataSet<BarEntry> {
    private int mHighLightAlpha = 120;
    private int mHighLightColor = 0xff000000;
    private float mBarBorderWidth = 0f;
    private java.util.List<Integer> mHighLightColors;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }

    public int getHighLightAlpha() {
        return mHighLightAlpha;
    }

    public void setHighLightColor(int color) {
        mHighLightColor = color;
    }

    public int getHighLightColor() {
        return mHighLightColor;
    }

    /** The fork's per-bar highlight colours, one per entry. */
    public void setHighLightColors(java.util.List<Integer> colors) {
        mHighLightColors = colors;
    }

    public java.util.List<Integer> getHighLightColors() {
        return mHighLightColors;
    }

    public void setBarBorderWidth(float width) {
        mBarBorderWidth = width;
    }

    public float getBarBorderWidth() {
        return mBarBorderWidth;
    }
}
