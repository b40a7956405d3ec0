/*
 * Renders three lines labelled RSI1 to RSI3. The rows come from the series' getMaLines and stay
 * cached until the bar count changes or reset clears them. Each draw shows the title, checks the
 * data, and takes the vertical range from rangeOf over all rows. It then lays out the parameter
 * and value labels after the title and draws the series clipped below the header.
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
 * RSI 指标渲染器。
 */
public class RsiIndicator2 extends PointIndicatorRenderer {
    public final RectF bounds = new RectF();
    /**
     * Colors pair by index with RSI1, RSI2 and RSI3 and with rows 0 to 2.
     */
    public final int[] lineColors = new int[]{colors.getSecondaryLineColor(), colors.getPrimaryLineColor(), colors.getTertiaryLineColor()};
    public final String[] labels = new String[3];
    public double[][] values;

    public RsiIndicator2(TextPaint paint) {
        super(paint);
    }

    /**
     * 数据条数变化时重新获取指标数据。
     */
    private boolean prepareData(TimesSeries timesSeries) {
        if (timesSeries.getItems().isEmpty()) {
            return false;
        }
        // A new fetch happens only when the cache is null or row 0's length no longer equals the
        // bar count.
        if (values == null || values[0].length != timesSeries.getCount()) {
            values = timesSeries.getMaLines();
        }
        // Null or empty rows return false, so drawing stops after the title.
        return values != null && values.length > 0 && values[0].length > 0;
    }

    @Override
    public void reset() {
        super.reset();
        // Clearing values makes the next draw fetch the rows again.
        values = null;
    }

    @Override
    public void drawIndicator(Canvas canvas, SuperRect rect, TimesSeries timesSeries, boolean drawDetail) {
        paint.reset();
        paint.setAntiAlias(true);
        // 1. 标题
        RectF title = drawTitle(canvas, " RSI ", rect);
        float titleOffset = dpToPx(2);
        // 2. 数据校验 & 数值域（动态适应实际数据范围）
        if (!prepareData(timesSeries)) {
            return;
        }

        int count = timesSeries.getCount();
        // RSI 数值动态范围
        double[] range = ChartPainter.rangeOf(values, 0, count - 1);

        // The bounds follow the data, not a fixed scale: rows spanning 20..80 give minValue 20 and
        // maxValue 80.
        double minValue = range[0], maxValue = range[1];
        // 3. 绘制区域
        bounds.set(rect);
        // Lines start 2dp below the title.
        bounds.top = title.bottom + titleOffset;
        // ── 左侧固定标签 "RSI (period...)" ──
        float rsiLabelX = title.right + dpToPx(5);
        float rsiLabelCY = title.centerY();
        if (isVisible()) {
            RectF labelRect = ChartPainter.drawAlignedText(canvas, buildTitle(), dpToPx(11),
                    colors.getTitleTextColor(), rsiLabelX, rsiLabelCY, TextAxisType.LEFT_CENTER);
            // Value labels begin 10dp after the parameter label, or 5dp after the title when it is
            // hidden.
            rsiLabelX = labelRect.right + dpToPx(10);
        }

        // ── 逐线行情数据（RSI1 / RSI2 / RSI3） ──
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
        labels[0] = formatLabel(" RSI1: ", values[0][min]);
        labels[1] = formatLabel(" RSI2: ", values[1][min]);
        labels[2] = formatLabel(" RSI3: ", values[2][min]);
        // bounds.width() equals the rect width here, because bounds was copied from rect and only
        // its top moved.
        ChartPainter.drawStyledTextWithWidth(canvas, rsiLabelX, rsiLabelCY, labels, lineColors,
                dpToPx(11), TextAxisType.LEFT_CENTER, (int) (bounds.width() - title.width() - dpToPx(5)));
        // 3. 多根 RSI 折线
        canvas.save();
        // Save and restore confine the clip to the series drawing.
        canvas.clipRect(bounds);
        ChartPainter.drawSeries(canvas, values, bounds, 0, 0 + count - 1, getUnitWidth(), minValue, maxValue, lineColors, dpToPx(0.7f), false, getDecimalDigits());
        canvas.restore();
    }

    public final String buildTitle() {
        // 指标说明
        int[] sorted = IndicatorSettings.getInstance().getSortedUniquePeriods(6);
        return String.format("RSI (%s,%s,%s)", sorted[0], sorted[1], sorted[2]);
    }
}
