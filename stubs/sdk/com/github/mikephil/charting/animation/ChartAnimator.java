// Stand-in for the MPAndroidChart fork (com.github.mikephil.charting), which no registry serves:
// the phases of the chart's entry animation, which the stand-in always shows complete.
package com.github.mikephil.charting.animation;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void setPhaseX(float phase) {
        mPhaseX = phase;
    }

    public void setPhaseY(float phase) {
        mPhaseY = phase;
    }
}
