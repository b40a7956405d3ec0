/*
 * Renders a three-line band panel. It draws the title, a fixed parameter label, the three values
 * at the last or selected bar, and then the three series clipped below the title. The rows come
 * from the series' getSmaValues and stay cached in values until the bar count changes or reset
 * clears them. The vertical scale uses the series' own min and max price, not the range of the
 * cached rows.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;

import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.graph.view.SuperRect;

import chart.TimesSeries;
import chart.draw.ChartPainter;
import chart.draw.IndicatorSettings;

/**
 * 布林带（BOLL）指标渲染器。
 */
public class BollIndicator2 extends PointIndicatorRenderer {
    public final RectF bounds = new RectF();
    /**
     * Colors match by position both the labels array and the rows passed to drawSeries.
     */
    public final int[] lineColors = new int[]{colors.getPrimaryLineColor(), colors.getSecondaryLineColor(), colors.getTertiaryLineColor()};
    public final String[] labels = new String[3];
    public double[][] values;

    public BollIndicator2(TextPaint paint) {
        super(paint);
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing the cache makes the next prepareData call fetch the rows again, even when the
        // bar count is unchanged.
        values = null;
    }

    @Override
    public void drawIndicator(Canvas canvas, SuperRect rect, TimesSeries series, boolean drawDetail) {
        paint.reset();
        paint.setAntiAlias(true);
        // 1. 标题
        RectF title = drawTitle(canvas, " BOLL ", rect);
        // ── 标题后横向起始位置 ──
        float headerX = title.right + dpToPx(5);
        float cy      = title.centerY();
        // The title is drawn before this check, so an empty series still shows the panel heading
        // and nothing else.
        if (!prepareData(series)) {
            return;
        }
        int count = series.getCount();
        // ── BOLL：上轨/中轨/下轨 ──
        int unitIndex = count - 1;
        double minPrice = series.getMinPrice();
        double maxPrice = series.getMaxPrice();
        // ── 左侧固定标签 "BOLL (...)" ──
        if (isVisible()) {
            RectF textRect = ChartPainter.drawAlignedText(canvas, buildTitle(), dpToPx(11),
                    colors.getTitleTextColor(), headerX, cy, TextAxisType.LEFT_CENTER);
            // Value labels start 10dp right of the parameter label, or 5dp right of the title when
            // it is hidden.
            headerX = textRect.right + dpToPx(10);
        }
        // ── 逐线行情数据（UP / MB / DN） ──
        if (drawDetail) {
            unitIndex = getSelectedIndex();
            drawGridLine(canvas, rect);
        }
        // 调整索引范围，防止越界
        int min = unitIndex;
        if (min >= values[0].length) {
            min = values[0].length - 1;
        }
        if (min < 0) {
            min = 0;
        }
        // UP reads row 2 and DN reads row 0, while colors stay in array order, so UP is drawn in
        // the primary color.
        labels[0] = formatLabel(" UP: ", values[2][min]);
        labels[1] = formatLabel(" MB: ", values[1][min]);
        labels[2] = formatLabel(" DN: ", values[0][min]);
        ChartPainter.drawStyledTextWithWidth(canvas, headerX, cy, labels, lineColors, dpToPx(10), TextAxisType.LEFT_CENTER, (int) (rect.width() - title.width() - dpToPx(5)));


        // 设置绘制区域
        bounds.set(rect);
        // The plot starts 2dp below the title, so the lines sit under the header text.
        bounds.top = title.bottom + dpToPx(2);
        // 2. 绘制BOLL指标
        canvas.save();
        // Save and restore confine the clip to this series drawing only.
        canvas.clipRect(bounds);
        ChartPainter.drawSeries(canvas, values, bounds, 0, count - 1, getUnitWidth(), minPrice, maxPrice, lineColors, dpToPx(0.7f), true, getDecimalDigits());
        canvas.restore();
    }

    public String buildTitle() {
        // Takes the first two sorted periods for key 4, so the returned array must hold at least
        // two.
        int[] sorted = IndicatorSettings.getInstance().getSortedUniquePeriods(4);
        return String.format("BOLL (%s,%s)", sorted[0], sorted[1]);
    }

    /**
     * 数据条数变化时重新获取指标数据。
     */
    public final boolean prepareData(TimesSeries timesSeries) {
        if (timesSeries.getItems().isEmpty()) {
            return false;
        }

        // Fetches again only when there is no cache or row 0's length differs from the bar count;
        // repeated draws at the same count reuse the arrays.
        if (values == null || values[0].length != timesSeries.getCount()) {
            values = timesSeries.getSmaValues();
        }

        // Returns false for null or empty rows, which stops drawIndicator before any value is
        // read.
        return values != null && values.length > 0 && values[0].length > 0;
    }
}
