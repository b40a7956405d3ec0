/*
 * Draws a BOLL panel: three cached rows from the series are drawn as lines over the candles, with
 * a header, axis extremes and per-row value labels. Judging by the labels, row 0 is LOWER, row 1
 * is MID and row 2 is UPPER. drawIndicator first loads the rows through ensureValues. It then
 * rebuilds the crossover points for the current mode, lays out the header and labels, and finally
 * draws the clipped body. The rows stay cached in values until reset clears them.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Pair;

import cn.belnorex.graph.entity.KLineEntity;
import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.graph.view.SuperRect;

import chart.KLineSeries;
import chart.draw.ChartPainter;
import chart.draw.CrossoverTracker;
import chart.draw.IndicatorSettings;

import java.util.Collections;
import java.util.List;

public class BollIndicator extends IndicatorRenderer {
    /**
     * Body area: a copy of the window whose top is pushed below the header, so lines and candles
     * never overlap the title row.
     */
    public final RectF valueRect;
    /**
     * Filled in reverse row order: index 0 holds UPPER (row 2) and index 2 holds LOWER (row 0).
     */
    public final String[] labels;
    /**
     * The reverse of lineColors, so each label matches its line: row 0 (LOWER) is drawn with
     * lineColors[0], purple, and its label sits in labels[2] with labelColors[2], also purple.
     */
    public final int[] labelColors;
    public final int[] lineColors;
    /**
     * Indexed as values[row][candleIndex]; each row must cover every index in the visible
     * start..end range.
     */
    public double[][] values;

    public BollIndicator(TextPaint paint) {
        super(paint);
        this.valueRect = new RectF();
        this.lineColors = new int[]{colors.getPrimaryColorPurple(), colors.getPrimaryColorOrange(), colors.getPrimaryColorBlue()};
        this.labels = new String[3];
        this.labelColors = new int[]{colors.getPrimaryColorBlue(), colors.getPrimaryColorOrange(), colors.getPrimaryColorPurple()};
    }

    /**
     * Uses the first two sorted unique periods stored for key 4, so that array must hold at least
     * two entries; for example, periods [2, 20] give "BOLL (2,20)".
     */
    public String formatTitle() {
        final IndicatorSettings settings = IndicatorSettings.getInstance();
        final int[] periods = settings.getSortedUniquePeriods(4);
        return String.format("BOLL (%s,%s)", periods[0], periods[1]);
    }

    /**
     * Returns crossover points inside the visible range only. Mode 104 pairs each candle's high
     * with row 2, and mode 105 pairs row 0 with each candle's low. Every other mode, or a failed
     * load, yields an empty list. A fresh tracker is used per call, so points never carry over
     * between draws.
     */
    public List<Pair<Integer, Double>> computeLines(int mode, KLineSeries series) {
        if (ensureValues(series)) {
            int start = series.startIndex;
            int end = series.endIndex;
            CrossoverTracker tracker = new CrossoverTracker();
            if (mode == 104) {
                // 最高价与 UPPER
                tracker.reset();
                for (int i = start; i <= end; i++) {
                    tracker.update(i, ((KLineEntity) series.getItem(i)).highest, values[2][i]);
                }
                return tracker.getCrossPoints();
            } else if (mode == 105) {
                // LOWER 与最低价
                tracker.reset();
                for (int i = start; i <= end; i++) {
                    tracker.update(i, values[0][i], ((KLineEntity) series.getItem(i)).lowest);
                }
                return tracker.getCrossPoints();
            }
        }
        return Collections.emptyList();
    }

    /**
     * Refetches from getSmaValues when nothing is cached or the outer array length differs from
     * getCount(). Returns true only for a non-null, non-empty result, so callers may then index
     * values[0..2].
     */
    public final boolean ensureValues(KLineSeries series) {
        if (values == null || values.length != series.getCount() ) {
            values = series.getSmaValues();
        }
        if (values != null && values.length != 0) {
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        super.reset();
        values=null;
    }

    @Override
    public String formatLabel(String label, double value) {
        // Treats exactly 0.0 as missing, so it prints as "--" (for example " MID: -- ").
        // Double.compare separates -0.0 from 0.0, so negative zero is still formatted as a number.
        return super.formatLabel(label, Double.compare(value, 0.0) == 0 ? Double.NaN : value);
    }

    @Override
    public void drawIndicator(Canvas canvas, SuperRect window, KLineSeries series, boolean clicked){
        if (!ensureValues(series)) {
            return;
        }
        // Recomputed on every draw so the circles follow scrolling and mode changes.
        points = computeLines(mode, series);
        final int start = series.startIndex;
        final int end = series.endIndex;

        // 计算数据的最大最小值
        final double[] minMax = ChartPainter.rangeOfRows(values, start, end, false);
        double min = minMax[0];
        double max = minMax[1];
        // Widens the band range by the series price extremes so candles and lines share one
        // vertical scale; bands spanning 9.5..11 with a series low of 9.2 give min 9.2.
        min = Math.min(min, series.lowest);
        max = Math.max(max, series.highest);
        final List<KLineEntity> entities = series.getItems();

        // 绘制 header
        final String stockTag = " BOLL ";
        RectF header = drawHeader(canvas, stockTag, window);

        // 移动绘制区
        final float headerHeight = header.height() + dpToPx(2);
        valueRect.set(window);
        // Stores the header height on the window; isOutOfBounds and isNearBottom read it back
        // through isWithinLimit.
        window.setLimit(headerHeight);
        valueRect.top = header.bottom + dpToPx(2);

        // 绘制实时值
        float txLabel = header.right + dpToPx(10);
        float tyLabel = header.centerY();
        TextAxisType align = TextAxisType.LEFT_CENTER;

        // 绘制数字
        if (!isNearBottom(window)) {
            // Max is printed right-aligned just outside the left edge at the header bottom, and
            // min at the window bottom; both are skipped when the panel is near its limit.
            ChartPainter.drawAlignedText(canvas, formatNumber(max), dpToPx(11), colors.getTextColor(), window.left - dpToPx(3), header.bottom, TextAxisType.RIGHT_TOP);
            ChartPainter.drawAlignedText(canvas, formatNumber(min), dpToPx(11), colors.getTextColor(), window.left - dpToPx(3), window.bottom, TextAxisType.RIGHT_BOTTOM);
        }

        if (isVisible()) {
            txLabel = ChartPainter.drawAlignedText(canvas, formatTitle(), dpToPx(11), colors.getTipsTextColor(), txLabel, tyLabel, align).right + dpToPx(10);
        }

        // Defaults to the last visible candle. A click switches to selectedIndex, which
        // handleTouch has already clamped to start..end.
        int index = end;
        if (clicked) {
            index = getSelectedIndex();
            // When the selected candle sits in the left half, the labels move to the right edge
            // and are right-aligned.
            if (getCenterX() < window.centerX()) {
                align = TextAxisType.RIGHT_CENTER;
                txLabel = window.right;
            }
            drawGridLine(canvas, window,colors.getLineColor());
        }

        labels[2] = formatLabel(" LOWER: ", values[0][index]);
        labels[1] = formatLabel(" MID: ", values[1][index]);
        labels[0] = formatLabel(" UPPER: ", values[2][index]);
        ChartPainter.drawStyledText(canvas, txLabel, tyLabel, labels, labelColors, dpToPx(11), align);

        // Header and labels are already drawn at this point; only the plot body is skipped when
        // the window is clipped.
        if (isOutOfBounds(window)) {
            return;
        }

        // clipContent translates and clips the canvas, and restore at the end undoes both so later
        // drawing is not shifted.
        canvas.save();
        clipContent(canvas, valueRect, series);

        final float unitWidth = getUnitWidth();
        // Candles are drawn before the lines so the lines end up on top. The 0.7f width fraction
        // is the same one handleTouch and drawPoints use to find a candle's centre.
        ChartPainter.drawCandles(canvas, entities, start, end, unitWidth, min, max, 0.7f, valueRect);
        ChartPainter.drawSeries(canvas, values, valueRect, start, end, unitWidth, min, max, lineColors, dpToPx(0.7f),true, getDecimalDigits());

        // Uses the same min and max as the lines, so each circle lands on the plotted crossing.
        drawPoints(canvas, valueRect, unitWidth, start, min, max);
        canvas.restore();
    }
}
