/*
 * Renders a histogram with two lines on a scale symmetric around zero. The larger absolute extreme
 * from rangeOf becomes maxVal, and its negative becomes minVal. The rows come from getBollValues
 * and are cached until the bar count changes: row 0 feeds DIF, row 1 DEA, and row 2 the bars. One
 * loop over the bars draws each bar at once and appends DIF and DEA points to two paths. The paths
 * are stroked after the loop, so the lines lie over the bars.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.graph.view.SuperRect;

import chart.TimesSeries;
import chart.draw.ChartPainter;
import chart.draw.IndicatorSettings;

import java.util.List;

/**
 * MACD 指标渲染器。
 */
public class MacdIndicator2 extends PointIndicatorRenderer {
    public final RectF bounds = new RectF();
    public final int[] lineColors = new int[]{colors.getSecondaryLineColor(), colors.getPrimaryLineColor(), colors.getTertiaryLineColor()};
    public final String[] labels = new String[3];
    public double[][] values;

    public MacdIndicator2(TextPaint paint) {
        super(paint);
    }

    /**
     * 数据条数变化时重新获取指标数据。
     */
    private boolean prepareData(TimesSeries timesSeries) {
        if (timesSeries.getItems().isEmpty()) {
            return false;
        }

        if (values == null || values[0].length != timesSeries.getCount()) {
            values = timesSeries.getBollValues();
        }
        return values != null && values.length > 0 && values[0].length > 0;
    }

    @Override
    public void reset() {
        super.reset();
        values = null;
    }

    @Override
    public void drawIndicator(Canvas canvas, SuperRect rect, TimesSeries timesSeries, boolean drawDetail) {
        paint.reset();
        paint.setAntiAlias(true);
        // FILL makes drawRect fill the histogram bars; the style switches to STROKE once the loop
        // ends.
        paint.setStyle(Paint.Style.FILL);
        // 1. 标题
        RectF title = drawTitle(canvas, " MACD ", rect);
        float titleHeight = title.height();
        float titleOffset = dpToPx(2);
        // 2. 数据校验 & 对称 Y 轴范围
        if (!prepareData(timesSeries)) {
            return;
        }

        int count = timesSeries.getCount();
        // MACD 柱状图：Y 轴以 0 对称，最大值取 abs 两极值较大者
        double[] range = ChartPainter.rangeOf(values, 0, count - 1);
        double rawMin = range[0], rawMax = range[1];
        // Example: a range of -3..1.5 gives maxVal 3 and minVal -3, so zero lies halfway between
        // the limits.
        double maxVal = Math.max(Math.abs(rawMax), Math.abs(rawMin));
        double minVal = -maxVal;
        // 3. 绘制区域
        bounds.set(rect);
        // Passes the title height to the panel rect; bounds was already copied from rect before
        // this call.
        rect.setLimit(titleHeight);
        bounds.top = title.bottom + titleOffset;
        // ── 左侧固定标签 "(N,M1,M2)" ──
        float macdLabelX = title.right + dpToPx(5);
        float macdLabelCY = title.centerY();
        if (isVisible()) {
            RectF labelRect = ChartPainter.drawAlignedText(canvas, buildTitle(), dpToPx(11),
                    colors.getTitleTextColor(), macdLabelX, macdLabelCY, TextAxisType.LEFT_CENTER);
            macdLabelX = labelRect.right + dpToPx(10);
        }

        // ── 逐线行情数据（DIFF / DEA / MACD） ──
        int index = count - 1;
        if (drawDetail) {
            // 指标项索引
            index = getSelectedIndex();
            drawGridLine(canvas, rect);
        }

        // 调整索引范围，防止越界
        int dataEnd = Math.min(index, values[0].length - 1);
        int deaEnd = Math.min(index, values[1].length - 1);
        int macdEnd = Math.min(index, values[2].length - 1);
        if (dataEnd < 0) {
            dataEnd = 0;
        }
        if (deaEnd < 0) {
            deaEnd = 0;
        }
        if (macdEnd < 0) {
            macdEnd = 0;
        }
        labels[0] = formatLabel(" DIF: ", values[0][dataEnd]);
        labels[1] = formatLabel(" DEA: ", values[1][deaEnd]);
        labels[2] = formatLabel(" MACD: ", values[2][macdEnd]);
        ChartPainter.drawStyledTextWithWidth(canvas, macdLabelX, macdLabelCY, labels, lineColors,
                dpToPx(11), TextAxisType.LEFT_CENTER, (int) (bounds.width() - title.width() - dpToPx(5)));

        // 3. 绘制 MACD 指标
        int barColor;
        // Adding this offset maps -maxVal to bounds.bottom in the line formula y = bottom - (v +
        // maxVal) * unitHeight. With maxVal 3, a DIF of 0 lands 3 * unitHeight above the bottom.
        final double LOGICAL_HALF = maxVal;
        double unitHeight = ChartPainter.heightPerUnit(bounds, maxVal, minVal);
        List<Path> paths = ChartPainter.resetPaths(2);
        Path diffPath = paths.get(0);
        Path deaPath = paths.get(1);
        double[] diffRow = values[0];
        double[] deaRow = values[1];
        double[] macdRow = values[2];
        canvas.save();
        canvas.clipRect(bounds);
        float step = getUnitWidth();
        // 2. 计算柱宽（适应数据量：<1000 用 0.7x，≥1000 用 2.3x）
        float barRatio = barWidthRatio(timesSeries);
        float barHalf = (step * barRatio) / 2;
        for (int i = 0; i <= count - 1; i++) {
            // x is the bar center, one step per bar from rect.left, which matches bounds.left
            // because bounds only changes its top.
            float x = rect.left + i * step;
            // A bar beyond the DIF row, or one whose DIF is NaN, gets neither a histogram bar nor
            // path points.
            if (i >= diffRow.length) {
                continue;
            }

            double diffVal = diffRow[i];
            if (Double.isNaN(diffVal)) {
                continue;
            }

            double deaVal = deaRow[i];
            double barVal = macdRow[i];
            // ── 柱状图（HISTOGRAM）：颜色随正负变化 ──
            barColor = ChartPainter.colorForTrend(Double.compare(barVal, 0.0));
            paint.setColor(barColor);
            float barTop = ChartPainter.yOfValue(bounds, barVal, LOGICAL_HALF, unitHeight);
            float barBottom = ChartPainter.yOfValue(bounds, 0.0, LOGICAL_HALF, unitHeight);
            // Negative values place barTop below the zero line; swapping keeps top above bottom
            // for drawRect.
            if (barTop > barBottom) {
                float tmp = barTop;
                barTop = barBottom;
                barBottom = tmp;
            }

            canvas.drawRect(x - barHalf, barTop, x + barHalf, barBottom, paint);
            // ── DIFF / DEA 折线 ──
            ChartPainter.addPathPoint(diffPath, x, (float) (bounds.bottom - ((diffVal + LOGICAL_HALF) * unitHeight)));
            ChartPainter.addPathPoint(deaPath, x, (float) (bounds.bottom - ((deaVal + LOGICAL_HALF) * unitHeight)));
        }

        // The lines are stroked after all bars are filled, each with its own color and a 0.7dp
        // width.
        paint.setStyle(Paint.Style.STROKE);
        ChartPainter.strokePath(canvas, diffPath, lineColors[0], dpToPx(0.7f));
        ChartPainter.strokePath(canvas, deaPath, lineColors[1], dpToPx(0.7f));
        canvas.restore();
    }

    public final float barWidthRatio(TimesSeries timesSeries) {
        // Below 1000 bars, bars are 0.7 of a step wide; from 1000 on they are 2.3 steps wide.
        return timesSeries.getCount() < 1000 ? 0.7f : 2.3f;
    }

    public final String buildTitle() {
        // 指标说明
        int[] sorted = IndicatorSettings.getInstance().getSortedUniquePeriods(3);
        return String.format("MACD (%s,%s,%s)", sorted[0], sorted[1], sorted[2]);
    }
}
