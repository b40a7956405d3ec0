/*
 * Draws a KDJ panel from three cached rows fetched through getEmaValues; the labels read rows 0, 1
 * and 2 as K, D and J. drawIndicator loads the rows, rebuilds the crossover points for the current
 * mode, scales the panel to the visible range of the rows alone, and then draws the header,
 * labels, lines and circles. Unlike the BOLL panel it draws no candles, and its range is not
 * widened by prices.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Pair;

import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.graph.view.SuperRect;

import chart.KLineSeries;
import chart.draw.ChartPainter;
import chart.draw.CrossoverTracker;
import chart.draw.IndicatorSettings;

import java.util.Collections;
import java.util.List;

public class KdjIndicator extends IndicatorRenderer {
    public final RectF valueRect;
    public final String[] labels;
    public final int[] lineColors;
    /**
     * Indexed as values[row][candleIndex], with row 0 = K, row 1 = D and row 2 = J.
     */
    public double[][] values;

    public KdjIndicator(TextPaint paint) {
        super(paint);
        this.valueRect = new RectF();
        this.lineColors = new int[]{colors.getPrimaryColorOrange(),colors.getPrimaryColorBlue(),colors.getPrimaryColorPurple()};
        this.labels = new String[3];
    }

    /**
     * Refetches when nothing is cached or row 0's length differs from getCount(). A non-null
     * result counts as loaded even if it is empty.
     */
    private boolean ensureValues(KLineSeries series) {
        if (values == null || values[0].length != series.getCount() ) {
            values = series.getEmaValues();
        }
        if (values == null ) {
            return false;
        }
        return true;
    }

    /**
     * Needs at least three sorted unique periods for key 5; periods [3, 3, 9] could not occur, but
     * [3, 6, 9] gives "KDJ (3,6,9)".
     */
    public String formatTitle() {
        final IndicatorSettings settings = IndicatorSettings.getInstance();
        final int[] periods = settings.getSortedUniquePeriods(5);
        return String.format("KDJ (%s,%s,%s)", periods[0], periods[1], periods[2]);
    }

    /**
     * Feeds (index, first, second) pairs for the visible range into a fresh tracker. Modes 100 and
     * 101 pair K with D in opposite orders, mode 106 pairs J with the constant 100, and mode 107
     * pairs the constant 0 with J. Any other mode returns an empty list.
     */
    public List<Pair<Integer, Double>> computeLines(int mode, KLineSeries series) {
        if (ensureValues(series)) {
            int start = series.startIndex;
            int end = series.endIndex;
            CrossoverTracker tracker = new CrossoverTracker();
            if (mode == 100) {
                tracker.reset();
                for (int i = start; i <= end; i++) {
                    tracker.update(i, values[0][i], values[1][i]);
                }
                return tracker.getCrossPoints();
            } else if (mode == 101) {
                tracker.reset();
                for (int i = start; i <= end; i++) {
                    tracker.update(i, values[1][i], values[0][i]);
                }
                return tracker.getCrossPoints();
            } else if (mode == 106) {
                tracker.reset();
                for (int i = start; i <= end; i++) {
                    tracker.update(i, values[2][i], 100.0);
                }
                return tracker.getCrossPoints();
            } else if (mode == 107) {
                tracker.reset();
                for (int i = start; i <= end; i++) {
                    tracker.update(i, 0.0, values[2][i]);
                }
                return tracker.getCrossPoints();
            }
        }
        return Collections.emptyList();
    }

    @Override
    public void reset() {
        super.reset();
        values=null;
    }

    @Override
    public void drawIndicator(Canvas canvas, SuperRect window, KLineSeries series, boolean clicked) {
        if (!ensureValues(series)) {
            return;
        }

        // 填充可能的交叉点
        points = computeLines(mode, series);

        final int start = series.startIndex;
        final int end = series.endIndex;

        // 计算数据的最大最小值
        final double[] minMax = ChartPainter.rangeOf(values, start, end);
        final double min = minMax[0];
        final double max = minMax[1];

        // 绘制 header
        final String stockTag = " KDJ ";
        RectF header = drawHeader(canvas, stockTag, window);

        // 移动绘制区
        final float headerHeight = header.height() + dpToPx(2);
        valueRect.set(window);
        window.setLimit(headerHeight);
        valueRect.top = header.bottom + dpToPx(2);

        // 绘制实时值
        float txLabel = header.right + dpToPx(10);
        float tyLabel = header.centerY();
        TextAxisType align = TextAxisType.LEFT_CENTER;

        // 绘制数字
        if (!isNearBottom(window)) {
            ChartPainter.drawAlignedText(canvas, formatNumber(max), dpToPx(11), colors.getTextColor(), window.left - dpToPx(3), header.bottom, TextAxisType.RIGHT_TOP);
            ChartPainter.drawAlignedText(canvas, formatNumber(min), dpToPx(11), colors.getTextColor(), window.left - dpToPx(3), window.bottom, TextAxisType.RIGHT_BOTTOM);
        }

        if (isVisible()) {
            txLabel = ChartPainter.drawAlignedText(canvas, formatTitle(), dpToPx(11), colors.getTipsTextColor(), txLabel, tyLabel, align).right + dpToPx(10);
        }

        // Uses the last visible index unless a click supplied the index that handleTouch clamped.
        int index = end;
        if (clicked) {
            index = getSelectedIndex();
            // Labels flip to the right edge when the selected point is in the left half of the
            // window.
            if (getCenterX() < window.centerX()) {
                align = TextAxisType.RIGHT_CENTER;
                txLabel = window.right;
            }
            drawGridLine(canvas, window,colors.getLineColor());
        }

        // Label colours reuse lineColors in the same row order, so each label matches its line.
        labels[0] = formatLabel(" K: ", values[0][index]);
        labels[1] = formatLabel(" D: ", values[1][index]);
        labels[2] = formatLabel(" J: ", values[2][index]);
        ChartPainter.drawStyledText(canvas, txLabel, tyLabel, labels, lineColors, dpToPx(11), align);

        // Labels are still drawn when the body is clipped; only the lines and circles are skipped.
        if (isOutOfBounds(window)) {
            return;
        }

        // Pairs with restore below to undo the translation and clip from clipContent.
        canvas.save();
        clipContent(canvas, valueRect, series);

        final float unitWidth = getUnitWidth();
        // Lines and circles share min and max, so the crossover circles sit exactly on the plotted
        // lines.
        ChartPainter.drawLines(canvas, values, valueRect, start, end, unitWidth, min, max, lineColors, dpToPx(0.7f),getDecimalDigits());
        drawPoints(canvas,valueRect, unitWidth, start, min, max);
        canvas.restore();
    }
}
