/*
 * Base renderer for indicator panels over a K-line series. handleTouch turns a touch x into
 * selectedIndex and centerX, then hands off to the subclass's drawIndicator. Subclasses build
 * their panels from shared helpers: drawHeader and drawTitle for the header box, formatLabel for
 * value text, drawGridLine for the vertical cross line, clipContent for the scrolled body and
 * drawPoints for the crossover circles. unitWidth, selectedIndex and centerX are written in
 * handleTouch and read during the same draw, so drawIndicator is expected to run after them.
 */
package chart.indicator;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.Pair;
import android.view.MotionEvent;

import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.graph.view.SuperRect;
import cn.belnorex.utils.android.ScreenUtils;

import chart.ChartTheme;
import chart.KLineSeries;
import chart.SecurityInfo;
import chart.draw.ChartPainter;
import chart.draw.DefaultThemes;
import chart.draw.NumberFormatKt;
import chart.draw.PlotBounds;

import java.util.Collections;
import java.util.List;

public abstract  class IndicatorRenderer{
    public final TextPaint paint;
    public SecurityInfo listener;
    /**
     * Horizontal pixels per candle slot, set from computeUnitWidth on each handleTouch.
     */
    public float unitWidth;
    public int mode = 99;            //默认值，不计算交叉点
    public float centerX;
    public int selectedIndex;
    /**
     * Kept non-null because drawPoints calls isEmpty on it directly.
     */
    public List<Pair<Integer, Double>> points = Collections.emptyList();
    public ChartTheme colors;
    /**
     * Reused by formatLabel to avoid building new builders each frame.
     */
    public final StringBuilder textBuilder;
    public final RectF clipRect;
    public boolean visible = true;

    public IndicatorRenderer(TextPaint paint) {
        this.textBuilder = new StringBuilder();
        this.colors = DefaultThemes.defaultColorScheme();
        this.clipRect = new RectF();
        this.paint = paint;
    }

    /**
     * Returns this so setMode can be chained right after construction.
     */
    public IndicatorRenderer setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void setListener(SecurityInfo listener) {
        this.listener = listener;
    }

    /**
     * 子类在此清除缓存的指标数据
     */
    public void reset() {
    }

    /**
     * Recomputes unitWidth on every call, but moves the selection only on a click; otherwise the
     * previous selection stays.
     */
    public void handleTouch(Canvas canvas, SuperRect window, KLineSeries series, MotionEvent event, boolean isClicked) {
        unitWidth = computeUnitWidth(window, series);
        int start = series.startIndex;
        int end = series.endIndex;
        if (isClicked) {
            //检测偏移量，step 为 3 时叠加滚动偏移
            final float dragOffset = series.dragOffset;
            // With step 3 the scroll offset is added to the drag offset so the hit test matches
            // the translation clipContent applies.
            float offsetX = series.step == 3 ? dragOffset + series.scrollOffset : dragOffset;
            final float x = event.getX();
            // Example: start 10 and unitWidth 10, with x 37 px right of window.left and offsetX 0,
            // gives 10 + 3 = 13. The int cast truncates toward zero, and the next line clamps the
            // result to start..end.
            selectedIndex = start + (int) ((x - window.left - offsetX) / unitWidth);
            selectedIndex = selectedIndex < start ? start : selectedIndex > end ? end : selectedIndex;
            // Centre of the selected candle body: slot left plus half of the 0.7 body fraction.
            // Continuing the example, left + 30 + 3.5 gives left + 33.5.
            centerX = window.left + unitWidth * (selectedIndex - start) + unitWidth * 0.7f / 2 + offsetX;
        }
        drawIndicator(canvas, window, series, isClicked);
    }

    public int dpToPx(float v) {
        return ScreenUtils.dpToPxRounded(v);
    }

    public abstract void drawIndicator(Canvas canvas, SuperRect window, KLineSeries series, boolean isClicked);

    public void drawGridLine(Canvas canvas, RectF window, int lineColor) {
        ChartPainter.drawColoredLine(canvas, centerX, window.top, centerX, window.bottom, lineColor);
    }

    /**
     * Measures the title box, then forces it to 44dp wide and shifts the text by half the leftover
     * gap to centre it. A 30dp text gives a 14dp gap and a 7dp shift; wider text makes the gap
     * negative, so the text shifts left inside the 44dp box.
     */
    public final RectF drawTitle(Canvas canvas, final String title, RectF vertices) {
        PlotBounds titleBounds = ChartPainter.measureOffsetBounds(title, vertices.left, vertices.top, dpToPx(11), TextAxisType.LEFT_TOP, dpToPx(5), dpToPx(2));
        final float expectedWidth = dpToPx(44);
        final float gap = expectedWidth - titleBounds.bounds.width();
        titleBounds.bounds.right = titleBounds.bounds.left + expectedWidth;
        titleBounds.offsetX += (gap / 2);
        ChartPainter.drawTextInBoxWithBackground(canvas, title, dpToPx(11), titleBounds, Color.WHITE, colors.getButtonBg(), colors.getButtonBg(), dpToPx(2));
        return titleBounds.bounds;
    }

    /**
     * 在 {@code body} 范围内为每个交叉点绘制圆圈
     */
    public void drawPoints(Canvas canvas, RectF body, float unitWidth, int startIndex, final double min, final double max) {
        if (!points.isEmpty()) {
            // Clears any prior settings on the shared paint before styling it as an anti-aliased
            // stroke.
            paint.reset();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dpToPx(1.5f));
            paint.setAntiAlias(true);
            paint.setColor(colors.getCircleColor());
            // Derived from the same body and range the caller used for its lines, so the circles
            // map onto identical y positions.
            double heightPerUnit = ChartPainter.heightPerUnit(body, max, min);
            for (Pair<Integer, Double> p : points) {
                // Adds half of the 0.7 candle body fraction so each circle is centred on the
                // candle, matching the centerX formula in handleTouch.
                float pointX = ChartPainter.xOfIndex(body, unitWidth, p.first, startIndex) + 0.7f * unitWidth / 2;
                float pointY = ChartPainter.yOfValue(body, p.second, max, heightPerUnit);
                canvas.drawCircle(pointX, pointY, dpToPx(10), paint);
            }
        }
    }


    public RectF drawHeader(Canvas canvas, String title, RectF bound) {
        // Only mode 99 shows the title box; other modes reserve the same layout space through
        // measureBlank without drawing anything.
        if (mode == 99) {
            return drawTitle(canvas, title, bound);
        } else {
            return measureBlank(bound);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Output is label, then the formatted number or "--" for NaN, then a trailing space, e.g. " K:
     * " + number + " ". The shared builder makes this non-reentrant, but every call returns a new
     * String.
     */
    public String formatLabel(String label, double value) {
        textBuilder.setLength(0);
        textBuilder.append(label);
        if (Double.isNaN(value)) {
            textBuilder.append("--");
        } else {
            textBuilder.append(formatNumber(value));
        }
        return textBuilder.append(" ").toString();
    }

    /**
     * Narrows to float before formatting, so digits beyond float precision are lost.
     */
    public String formatNumber(double value){
        return NumberFormatKt.formatFloat((float)value,3);
    }

    /**
     * When isSpecialMarket is false the volume is truncated to a long before formatting, dropping
     * any fraction.
     */
    public String formatVolume(double volume) {
        boolean isSpecialMarket = NumberFormatKt.isSpecialMarket(listener);
        String marketTag = NumberFormatKt.getMarketTag(listener);
        String value;
        if (isSpecialMarket) {
            value = NumberFormatKt.formatValue(volume) + marketTag;
        } else {
            value = NumberFormatKt.formatValueLong((long)volume) + marketTag;
        }
        return value;
    }

    /**
     * Measures an empty string with the title's padding, so the bounds cover only the padding box
     * at the window's top-left.
     */
    public RectF measureBlank(RectF window) {
        return ChartPainter.measureOffsetBounds("", window.left, window.top,dpToPx(11), TextAxisType.LEFT_TOP, dpToPx(5), dpToPx(2)).bounds;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public float getCenterX() {
        return centerX;
    }

    public List<Pair<Integer, Double>> getPoints() {
        return points;
    }

    public int getDecimalDigits(){
        return NumberFormatKt.decimalsFor(listener);
    }


    public float getUnitWidth() {
        return unitWidth;
    }

    /**
     * Visible slots plus zoom, floored at 15 so a short range does not stretch candles; indices
     * 0..4 with zoom 0 give max(5, 15) = 15 slots, so width / 15.
     */
    public final float computeUnitWidth(RectF window, KLineSeries series) {
        float unitSize = Math.max(series.endIndex - series.startIndex + 1 + series.zoom, 15.0f);
        return window.width() / unitSize;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isOutOfBounds(SuperRect vertices) {
        return isClipped(vertices, 0);
    }

    /**
     * Asks the window whether its height, minus 5dp and the extra margin, is within the limit set
     * by setLimit; a null window is never clipped.
     */
    public final boolean isClipped(SuperRect vertices, int height) {
        return vertices != null && vertices.isWithinLimit(vertices.height() - dpToPx(5) - height);
    }

    /**
     * Adds a 10dp margin, so the axis numbers are hidden before the body is.
     */
    public boolean isNearBottom(SuperRect vertices) {
        return isClipped(vertices, dpToPx(10));
    }

    /**
     * The caller must save the canvas before this and restore it after. The step 3 clip trims the
     * side the content was shifted toward: an offset of -20 moves clipRect.left in by 20, while an
     * offset of +20 moves the right edge in by 20.
     */
    public void clipContent(Canvas canvas, RectF body, KLineSeries series) {
        if (Float.compare(series.dragOffset, 0) != 0) {
            canvas.translate(series.dragOffset, 0);
        }
        if (series.step == 3){
            final float offset = series.scrollOffset;
            canvas.translate(offset,0);
            clipRect.set(body);
            if (offset < 0) {
                clipRect.left += Math.abs(offset);
            } else {
                clipRect.right -= Math.abs(offset);
            }
            canvas.clipRect(clipRect);
        }
    }

    public void setColors(ChartTheme colors) {
        this.colors = colors;
    }

    /**
     * Ignores null so points stays non-null for drawPoints.
     */
    public void setPoints(List<Pair<Integer, Double>> points) {
        if(points==null) return;
        this.points = points;
    }

}
