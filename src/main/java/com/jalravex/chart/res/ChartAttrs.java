/*
 * Re-exports the CrossLine styleable from the app's R: the array of attribute ids, plus the index
 * of each attribute within that array.
 */
package com.jalravex.chart.res;

import cn.belnorex.supery.R;

/** Styleable of the cross line, pointing at R.styleable.CrossLine and its indexes. */
public final class ChartAttrs {

    private ChartAttrs() {
    }

    /**
     * Pass this array to obtainStyledAttributes. The ints below are positions in the returned
     * TypedArray, not attribute ids, so they belong in calls such as getColor(index, default).
     */
    public static final int[] CrossLine = R.styleable.CrossLine;
    public static final int showFirstPoint = R.styleable.CrossLine_showFirstPoint;
    public static final int showSecondPoint = R.styleable.CrossLine_showSecondPoint;
    public static final int pointRadius = R.styleable.CrossLine_pointRadius;
    public static final int firstPointColor = R.styleable.CrossLine_firstPointColor;
    public static final int secondPointColor = R.styleable.CrossLine_secondPointColor;
    public static final int maxLabelWidth = R.styleable.CrossLine_maxLabelWidth;
    public static final int lineColor = R.styleable.CrossLine_lineColor;
    public static final int textSize = R.styleable.CrossLine_textSize;
    public static final int textColor = R.styleable.CrossLine_textColor;
    public static final int labelBorderColor = R.styleable.CrossLine_labelBorderColor;
    public static final int labelBackgroundColor = R.styleable.CrossLine_labelBackgroundColor;
    public static final int labelPadding = R.styleable.CrossLine_labelPadding;
}
