// Stand-in for the MPAndroidChart fork (com.github.mikephil.charting), which no registry serves:
// the legend, which the stand-in keeps as settings only.
package com.github.mikephil.charting.components;

/**
 * With no constructor, the inherited offsets stay at a raw 5 pixels, whereas MPAndroidChart's
 * legend converts its default offsets from dp.
 */
public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    public enum LegendHorizontalAlignment {
        LEFT, CENTER, RIGHT
    }

    public enum LegendVerticalAlignment {
        TOP, CENTER, BOTTOM
    }

    public enum LegendOrientation {
        HORIZONTAL, VERTICAL
    }

    private LegendForm mShape = LegendForm.SQUARE;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside = false;
    private float mFormSize = 8f;

    public void setForm(LegendForm shape) {
        mShape = shape;
    }

    public LegendForm getForm() {
        return mShape;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        mHorizontalAlignment = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        mVerticalAlignment = value;
    }

    public void setOrientation(LegendOrientation value) {
        mOrientation = value;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getFormSize() {
        return mFormSize;
    }
}
