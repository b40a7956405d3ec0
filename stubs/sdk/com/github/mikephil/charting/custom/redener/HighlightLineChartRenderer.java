// Stand-in for the MPAndroidChart fork (com.github.mikephil.charting), which no registry serves:
// the fork's line renderer, which can mark the point of every line at the highlighted x.
package com.github.mikephil.charting.custom.redener;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class HighlightLineChartRenderer extends LineChartRenderer {
    protected boolean mHighlightAllLines = false;

    public HighlightLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setHighlightAllLines(boolean enabled) {
        mHighlightAllLines = enabled;
    }

    public boolean isHighlightAllLines() {
        return mHighlightAllLines;
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        super.drawHighlighted(c, indices);
        LineData lineData = mChart.getLineData();
        if (!mHighlightAllLines || lineData == null || indices == null) return;
        for (Highlight high : indices) {
            for (ILineDataSet set : lineData.getDataSets()) {
                Entry e = set.getEntryForXValue(high.getX(), Float.NaN);
                if (e == null) continue;
                MPPointD pix = mChart.getTransformer(set.getAxisDependency()).getPixelForValues(e.getX(), e.getY());
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor());
                c.drawCircle((float) pix.x, (float) pix.y, set.getCircleRadius(), mRenderPaint);
            }
        }
    }
}
