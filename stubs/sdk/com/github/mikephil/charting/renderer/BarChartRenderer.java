// Stand-in for the MPAndroidChart fork (com.github.mikephil.charting), which no registry serves:
// draws each visible bar set as rectangles from zero to the value.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws one plain rectangle per entry, from zero to its y value, with no stacks, shadows, borders,
 * animation phase or highlight, all of which the library renderer draws.
 */
public class BarChartRenderer extends DataRenderer {

    /** What the bar renderer reads from its chart. */
    public interface BarDataProvider {
        BarData getBarData();

        Transformer getTransformer(com.github.mikephil.charting.components.YAxis.AxisDependency axis);
    }

    protected BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) return;
        float half = barData.getBarWidth() / 2f;
        for (BarDataSet set : barData.getDataSets()) {
            if (!set.isVisible()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] pts = {e.getX() - half, Math.max(e.getY(), 0f), e.getX() + half, Math.min(e.getY(), 0f)};
                trans.pointValuesToPixel(pts);
                mRenderPaint.setColor(set.getColor(i));
                c.drawRect(new RectF(pts[0], pts[1], pts[2], pts[3]), mRenderPaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
    }
}
