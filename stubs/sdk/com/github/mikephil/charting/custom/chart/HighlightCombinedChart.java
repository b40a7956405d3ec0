// Stand-in for the MPAndroidChart fork (com.github.mikephil.charting), which no registry serves:
// the fork's combined chart, which can shade the column of the highlighted value behind the data.
package com.github.mikephil.charting.custom.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointD;

public class HighlightCombinedChart extends CombinedChart {
    private boolean mDrawHighlightedBackground = false;
    // set in init, which the base constructor runs before field initializers
    private Paint mHighlightedBackgroundPaint;

    public HighlightCombinedChart(Context context) {
        super(context);
    }

    public HighlightCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mHighlightedBackgroundPaint = new Paint();
        mHighlightedBackgroundPaint.setStyle(Paint.Style.FILL);
        mHighlightedBackgroundPaint.setColor(Color.argb(20, 0, 0, 0));
    }

    public void setDrawHighlightedBackground(boolean enabled) {
        mDrawHighlightedBackground = enabled;
    }

    public void setHighlightedBackgroundColor(int color) {
        mHighlightedBackgroundPaint.setColor(color);
    }

    /** A band one x unit wide around the highlighted x, across the content height. */
    @Override
    protected void drawBehindData(Canvas canvas) {
        if (!mDrawHighlightedBackground || !valuesToHighlight()) return;
        for (Highlight h : mIndicesToHighlight) {
            MPPointD left = getTransformer(mAxisLeft.getAxisDependency()).getPixelForValues(h.getX() - 0.5f, 0f);
            MPPointD right = getTransformer(mAxisLeft.getAxisDependency()).getPixelForValues(h.getX() + 0.5f, 0f);
            canvas.drawRect((float) left.x, mViewPortHandler.contentTop(), (float) right.x,
                    mViewPortHandler.contentBottom(), mHighlightedBackgroundPaint);
        }
    }
}
