/*
 * Renders a three-line panel labelled K, D and J. The rows are fetched from the series'
 * getEmaValues and cached until the bar count changes or reset clears them. The draw order is
 * title, data check, value range, plot bounds, parameter label, value labels, then the lines
 * clipped to the bounds. The vertical range is the min and max that rangeOf returns over all rows
 * for bars 0..count-1.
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
 * KDJ 指标渲染器。
 */
public class KdjIndicator2 extends PointIndicatorRenderer {
    public final RectF bounds = new RectF();
    /**
     * Secondary, primary and tertiary colors pair by index with K, D and J and with rows 0, 1 and
     * 2.
     */
    public final int[] lineColors = new int[]{colors.getSecondaryLineColor(), colors.getPrimaryLineColor(), colors.getTertiaryLineColor()};
    public final String[] labels = new String[3];
    public double[][] values;

    public KdjIndicator2(TextPaint paint) {
        super(paint);
    }

    /**
     * 数据条数变化时重新获取指标数据。
     */
    private boolean prepareData(TimesSeries timesSeries) {
        if (timesSeries.getItems().isEmpty()) {
            return false;
        }
        // The cache is reused while row 0's length equals the bar count; a different count or a
        // null cache triggers a new fetch.
        if (values == null || values[0].length != timesSeries.getCount()) {
            values = timesSeries.getEmaValues();
        }
        // Returns false for null or empty rows, so drawIndicator returns before reading values.
        return values != null && values.length > 0 && values[0].length > 0;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing values forces a fresh fetch on the next draw.
        values = null;
    }

    @Override
    public void drawIndicator(Canvas canvas, SuperRect rect,
                              TimesSeries timesSeries, boolean drawDetail) {
        paint.reset();
        paint.setAntiAlias(true);
        // 1. 标题
        RectF title = drawTitle(canvas, " KDJ ", rect);
        float titleOffset = dpToPx(2);
        // 2. 数据校验 & 数值域
        if (!prepareData(timesSeries)) {
            return;
        }

        int count = timesSeries.getCount();
        // range[0] becomes the lower and range[1] the upper bound passed to drawLines.
        double[] range = ChartPainter.rangeOf(values, 0, count - 1);
        double minValue = range[0], maxValue = range[1];
        // 3. 绘制区域
        bounds.set(rect);
        // Plotting starts 2dp below the title's bottom edge.
        bounds.top = title.bottom + titleOffset;
        // ── 左侧固定标签 "KDJ (N,M1,M2)" ──
        float kdjLabelX = title.right + dpToPx(5);
        float kdjLabelCY = title.centerY();
        if (isVisible()) {
            RectF labelRect = ChartPainter.drawAlignedText(canvas, buildTitle(), dpToPx(11),
                    colors.getTitleTextColor(), kdjLabelX, kdjLabelCY, TextAxisType.LEFT_CENTER);
            // Value labels follow 10dp after the parameter label; when it is hidden they start 5dp
            // after the title.
            kdjLabelX = labelRect.right + dpToPx(10);
        }

        // ── 逐线行情数据（K / D / J） ──
        int index = count - 1;
        if (drawDetail) {
            // 指标项索引
            index = getSelectedIndex();
            drawGridLine(canvas, rect);
        }

        // 调整索引范围，防止越界
        int min = index;
        if (min >= values[0].length) {
            min = values[0].length - 1;
        }
        if (min < 0) {
            min = 0;
        }
        labels[0] = formatLabel(" K: ", values[0][min]);
        labels[1] = formatLabel(" D: ", values[1][min]);
        labels[2] = formatLabel(" J: ", values[2][min]);
        // Label width is limited to the panel width minus the title width and 5dp.
        ChartPainter.drawStyledTextWithWidth(canvas, kdjLabelX, kdjLabelCY, labels, lineColors,
                dpToPx(11), TextAxisType.LEFT_CENTER, (int) (rect.width() - title.width() - dpToPx(5)));

        // 3. K / D / J 折线
        canvas.save();
        // The clip keeps the lines inside bounds, and restore undoes it afterwards.
        canvas.clipRect(bounds);
        ChartPainter.drawLines(canvas, values, bounds, 0, 0 + count - 1, getUnitWidth(), minValue, maxValue, lineColors, dpToPx(0.7f), getDecimalDigits());
        canvas.restore();
    }

    public String buildTitle() {
        // 指标说明
        int[] sorted = IndicatorSettings.getInstance().getSortedUniquePeriods(5);
        return String.format("KDJ (%s,%s,%s)", sorted[0], sorted[1], sorted[2]);
    }
}
