/*
 * Rebuilds the sub-renderer list for a combined chart. It adds one renderer per draw-order slot,
 * in the order the chart reports, and only for bar or line data that is present.
 */
package chart.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.charts.CombinedChart;

import yc.f_2;

import zc.k_2;

public class CombinedChartRenderer extends f_2 {

    public CombinedChartRenderer(CombinedChart chart, jc.a_2 animator,
                                 k_2 viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void h() {

        // Clearing first makes each call to h() start from an empty list rather than append to
        // renderers from an earlier call; if h.get() yields null, the list stays empty.
        g.clear();

        CombinedChart chart = (CombinedChart)h.get();
        if (chart == null)
            return;

        CombinedChart.DrawOrder[] orders = chart.getDrawOrder();

        for (CombinedChart.DrawOrder order : orders) {

            // Positions in g follow the draw order, so an order of BAR then LINE adds the bar
            // renderer first and the line renderer second.
            switch (order) {
                case BAR:
                    if (chart.getBarData() != null)
                        g.add(new BarChartRenderer(chart, b, a_5));
                    break;
                case LINE:
                    if (chart.getLineData() != null)
                        g.add(new LineChartRenderer(chart, b, a_5));
                    break;

                case BUBBLE:
                    if (chart.getBubbleData() != null) {

                    }
                    break;

                case CANDLE:
                    if (chart.getCandleData() != null) {

                    }
                    break;
                case SCATTER:
                    if (chart.getScatterData() != null) {

                    }
                    break;
            }
        }
    }

    // Intentionally empty.
    public void drawHighlights(Canvas c, sc.d_2[] indices) {
    }


}
