/*
 * Draws a row of vertical bars for signed amounts around a horizontal zero line. Each value is
 * printed beyond its bar's end, and when labels are on a fixed three-label row appears underneath.
 * Sizes and colours start from dp/sp defaults that layout attributes override, and onMeasure
 * splits the padded area into a chart band and a label strip. Each onDraw recomputes min and max,
 * bar slots, bar heights and label points, then paints the line, bars, values and labels. A 500 ms
 * animator grows the bars on the first draw with data, and a release inside a bar's column is
 * reported by index.
 */
package com.zenbedex.widget.market;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.zenbedex.R;
import com.zenbedex.common.util.NumberFormatUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.http.model.market.MoneyInfoResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BarGraph extends View {
    private TextPaint textPaint;
    private int barWidth;
    private int barSpacing;
    private int valueHeight;
    private int labelHeight;
    private int valueGap;
    private int labelGap;
    private int valueTextSize;
    private int labelTextSize;
    private int noDataTextSize;
    private float axisStrokeWidth;
    /**
     * Default width is the full screen width in pixels; default height comes from init (140dp).
     */
    private int defaultWidth;
    private int defaultHeight;
    private int axisColor;
    private int textColor;

    /**
     * Extremes of the current values, refreshed in every onDraw before the bars are laid out.
     */
    private float maxValue;
    private float minValue;
    /**
     * Y of the zero line set by layoutBars; bars grow up or down from it, and drawBaseline draws
     * it.
     */
    private float zeroY;

    /**
     * Turns on the label strip and the per-order colour pairs; init also forces three bars when it
     * is set.
     */
    private boolean showLabels = true;
    private boolean nightMode;
    private int upColor;
    private int downColor;
    private int upStockColor;
    private int downStockColor;
    private int noDataColor;
    /**
     * Per-bar (first, second) colour pairs for the three labelled bars, indexed by bar; read only
     * when showLabels is set.
     */
    private Pair[] colorPairs;
    /**
     * Value-text colours as (positive, negative) by day; night mode swaps which side is used.
     * totalColors does the same for bar fills when labels are off.
     */
    private Pair<Integer, Integer> netColors;
    private Pair<Integer, Integer> totalColors;
    /**
     * Number of bars laid out and drawn; values must hold at least this many entries.
     */
    private int barCount = 3;
    private RectF contentRect;
    private RectF labelRect;
    private RectF chartRect;
    private List<PointF> labelPoints = new ArrayList<>();
    /**
     * Filled in init with barCount items whose rectangles every layout pass reuses.
     */
    private List<BarItem> bars = new ArrayList<>();
    private OnBarClickListener barClickListener;
    /**
     * Three label strings, matching the three bars used when labels are shown.
     */
    private int[] labelResIds = {R.string.net_big_order, R.string.net_middle_order, R.string.net_small_order};
    /**
     * firstDraw lets the grow animation run only on the first draw with data. animFraction scales
     * bar heights and rests at 1 outside the animation.
     */
    private boolean firstDraw = true;
    private float animFraction = 1;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

    private List<Float> values = new ArrayList<>();
    private Comparator<Float> valueComparator = Float::compareTo;

    public BarGraph(Context context) {
        super(context);
        init(context, null);
    }

    public BarGraph(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BarGraph(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Rounds to the nearest pixel: 0.5dp at density 3 is 1.5px, and adding 0.5 then truncating
     * gives 2.
     */
    private int dpToPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5f);
    }

    private int spToPx(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Defaults are set first and attributes then override them. Text heights are measured and
     * colour pairs built only afterwards, so both see the attribute values.
     */
    private void init(Context context, AttributeSet attrs) {
        textPaint = new TextPaint();
        contentRect = new RectF();
        chartRect = new RectF();
        labelRect = new RectF();

        barWidth = dpToPx(30);
        barSpacing = dpToPx(30);
        valueGap = dpToPx(5);
        labelGap = dpToPx(6);
        valueTextSize = spToPx(11);
        labelTextSize = spToPx(12);
        noDataTextSize = spToPx(15);
        axisStrokeWidth = dpToPx(0.5f);
        defaultHeight = dpToPx(140);
        defaultWidth = context.getResources().getDisplayMetrics().widthPixels;
        axisColor = ContextCompat.getColor(context, R.color.white_color_10);
        textColor = ContextCompat.getColor(context, R.color.st_text_master_common_white);
        upColor = ContextCompat.getColor(context, R.color.bar_red);
        downColor = ContextCompat.getColor(context, R.color.ring_text_green);
        upStockColor = ContextCompat.getColor(context, R.color.st_text_common_stock_red);
        downStockColor = ContextCompat.getColor(context, R.color.ring_text_green);
        noDataColor = ContextCompat.getColor(context, R.color.white_color_50);

        readAttributes(context, attrs);
        updateTextMetrics();

        Pair<Integer, Integer> bigOrderColor = new Pair<>(ContextCompat.getColor(context, R.color.big_order_red), ContextCompat.getColor(context, R.color.big_order_green));
        Pair<Integer, Integer> middleOrderColor = new Pair<>(ContextCompat.getColor(context, R.color.middle_order_red), ContextCompat.getColor(context, R.color.middle_order_green));
        Pair<Integer, Integer> smallOrderColor = new Pair<>(ContextCompat.getColor(context, R.color.small_order_red), ContextCompat.getColor(context, R.color.small_order_green));
        totalColors = new Pair<>(upColor, downColor);
        netColors = new Pair<>(upStockColor, downStockColor);
        colorPairs = new Pair[]{bigOrderColor, middleOrderColor, smallOrderColor};
        nightMode = AppConfig.getInstance().isNightMode();

        // 显示标签时固定为大单、中单、小单三根柱子
        if (showLabels) {
            // This replaces any count read from attributes, since colorPairs and labelResIds hold
            // three entries each.
            barCount = 3;
        }

        for (int i = 0; i < barCount; i++) {
            BarItem item = new BarItem();
            bars.add(item);
        }

        animator.setDuration(500);
        // Each animation frame stores the fraction and redraws; layoutBars multiplies every bar
        // height by it.
        animator.addUpdateListener((animation) -> {
            animFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    /**
     * Each height is the full font height (bottom minus top) plus its gap. layoutBars reserves
     * valueHeight beside the bars for value text, and onMeasure reserves labelHeight for the label
     * strip. Resetting the shared paint first keeps earlier settings out of the measurement.
     */
    private void updateTextMetrics() {
        textPaint.reset();

        textPaint.setTextSize(valueTextSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        valueHeight = (int) (fontMetrics.bottom - fontMetrics.top) + valueGap;

        textPaint.setTextSize(labelTextSize);
        Paint.FontMetrics labelMetrics = textPaint.getFontMetrics();
        labelHeight = (int) (labelMetrics.bottom - labelMetrics.top) + labelGap;
    }

    /**
     * Attributes are read by position within the BarGraph styleable array, and each falls back to
     * the value init already set.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BarGraph);
        upColor = array.getColor(4, upColor);
        downColor = array.getColor(2, downColor);
        upStockColor = array.getColor(9, upStockColor);
        downStockColor = array.getColor(7, downStockColor);
        barWidth = array.getDimensionPixelSize(5, barWidth);
        barSpacing = array.getDimensionPixelSize(3, barSpacing);
        barCount = array.getInt(6, barCount);
        valueTextSize = array.getDimensionPixelSize(1, valueTextSize);
        textColor = array.getColor(0, textColor);
        labelTextSize = array.getDimensionPixelSize(8, labelTextSize);
        showLabels = array.getBoolean(10, showLabels);
        array.recycle();
    }

    /**
     * Receives the index of the bar whose column was tapped.
     */
    public interface OnBarClickListener {
        void onBarClick(int i);
    }

    /**
     * Per-bar state rewritten on each draw: rect is the bar shape, and labelPoint anchors the
     * value text at the y where the text bottom should sit. color is the fill and textColor the
     * value text colour.
     */
    private static class BarItem {
        int color;
        PointF labelPoint;
        RectF rect;
        int textColor;

        private BarItem() {
            rect = new RectF();
            labelPoint = new PointF();
        }
    }

    public void setMultiCapitalData(List<Float> list) {
        // The list is stored as given, not copied. An empty list shows the no-data text; otherwise
        // it needs at least barCount entries, since layout reads values.get(i) for each bar.
        values = list;
        invalidate();
    }

    public void setTodayCapitalData(MoneyInfoResp.MoneyFlow data) {
        // Three entries in big, middle, small order, matching the three labels.
        values = Arrays.asList((float) data.getBigNetFlow(), (float) data.getMiddleNetFlow(), (float) data.getSmallNetFlow());
        invalidate();
    }

    public void setOnBarClickListener(OnBarClickListener onBarClickListener) {
        barClickListener = onBarClickListener;
    }

    @Override // android.view.View
    protected void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        int resolveSize = resolveSize(defaultWidth, i);
        int resolveSize2 = resolveSize(defaultHeight, i2);
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        // Despite its name, this holds the y of the padded bottom edge, not the padding itself.
        int paddingBottom = resolveSize2 - getPaddingBottom();
        contentRect.set(paddingLeft, paddingTop, resolveSize - paddingRight, paddingBottom);
        // Example: height 420, bottom padding 30 and labelHeight 50 give a label strip from 340 to
        // 390 and a chart band ending at 340. With labels off the strip is empty and the chart
        // reaches 390.
        labelRect.set(paddingLeft, paddingBottom - (showLabels ? labelHeight : 0), resolveSize - paddingRight, paddingBottom);
        chartRect.set(paddingLeft, paddingTop, resolveSize - paddingRight, labelRect.top);
        setMeasuredDimension(resolveSize, resolveSize2);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        // Returning here keeps min/max from ever running on an empty list.
        if (values.isEmpty()) {
            drawNoData(canvas);
            return;
        }

        // The animation starts only once; later data changes redraw at full height.
        if (firstDraw) {
            firstDraw = false;
            animator.start();
        }

        // Order matters. min/max feeds the scale and zero line in layoutBars, positionBars sets
        // the x extents that layoutBars and computeLabelPositions read, and drawBaseline needs
        // zeroY.
        updateMinMax();
        positionBars();
        layoutBars();
        computeLabelPositions();
        drawBaseline(canvas);
        drawBars(canvas);
        drawValues(canvas);
        drawLabels(canvas);
    }

    /**
     * Each label is centred under its bar with its text bottom at the strip bottom; drawLabels
     * lifts it by the descent.
     */
    private void computeLabelPositions() {
        labelPoints.clear();
        for (int i = 0; i < barCount; i++) {
            PointF pointF = new PointF();
            pointF.x = bars.get(i).rect.centerX();
            pointF.y = labelRect.bottom;
            labelPoints.add(pointF);
        }
    }

    @Override // android.view.View
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ending the animator jumps to the final fraction, so frame updates stop once the view is
        // detached.
        animator.end();
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Masking with 255 (ACTION_MASK) and comparing to 1 (ACTION_UP) acts only on finger
        // release. Every event returns true, so the view keeps receiving the gesture up to the
        // release.
        if ((motionEvent.getAction() & 255) != 1) {
            return true;
        }
        handleClick(motionEvent);
        return true;
    }

    /**
     * Slots are centred in the chart: odd counts put the middle bar at the centre, and even counts
     * straddle it. With step = barWidth + barSpacing = 60px, 3 bars centre at cx−60, cx and cx+60,
     * and 4 bars at cx−90, cx−30, cx+30 and cx+90.
     */
    private void positionBars() {
        if (barCount <= 0) {
            return;
        }
        int i = barCount % 2 == 1 ? 1 : 0;
        int i2 = barCount / 2;
        float centerX = chartRect.centerX() - (i != 0 ? (i2 - 0) * (barWidth + barSpacing) : (((i2 - 1) + 0.5f) * (barWidth + barSpacing)));
        for (int i3 = 0; i3 < barCount; i3++) {
            BarItem barItem = bars.get(i3);
            float f = (barWidth + barSpacing) * i3 + centerX;
            barItem.rect.left = f - (barWidth * 0.5f);
            barItem.rect.right = f + (barWidth * 0.5f);
        }
    }

    /**
     * The product of max and min picks the case. A negative product means mixed signs, and
     * valueHeight is reserved at both top and bottom. Otherwise it is reserved only where the bars
     * grow: at the top when max > 0, else at the bottom.
     */
    private void layoutBars() {
        float f;
        float f2;
        float f3;
        double d = maxValue * minValue;
        boolean z = d < 0.0d;
        if (z) {
            f2 = chartRect.top + valueHeight;
            f = chartRect.bottom - valueHeight;
        } else if (maxValue > 0.0f) {
            f2 = chartRect.top + valueHeight;
            f = chartRect.bottom;
        } else {
            f2 = chartRect.top;
            f = chartRect.bottom - valueHeight;
        }
        float f4 = f - f2;
        if (z) {
            // Mixed signs: one scale spans max − min, and the zero line sits max × scale below the
            // band top. Example: band 20–120, max 30 and min −20 give 2px per unit and zeroY 80,
            // so 30 reaches 20 and −20 reaches 120.
            float abs = f4 / Math.abs(maxValue - minValue);
            zeroY = f2 + (maxValue * abs);
            f3 = abs;
        } else {
            // One sign only: the largest magnitude fills the band. All-zero data divides by zero,
            // giving infinity (or NaN if the band is also empty), and both become a zero scale.
            f3 = f4 / Math.max(Math.abs(maxValue), Math.abs(minValue));
            if (Float.isNaN(f3)) {
                f3 = 0.0f;
            }
            if (Float.isInfinite(f3)) {
                f3 = 0.0f;
            }
            // The zero line sits at the band bottom for non-negative data and at the band top for
            // non-positive data. All zeros put it at the band's lower edge, above the reserved
            // value space.
            zeroY = maxValue > 0.0f ? f : f2;
            if (maxValue == 0.0f && minValue == 0.0f) {
                zeroY = f;
            }
        }
        for (int i = 0; i < barCount; i++) {
            float floatValue = values.get(i);
            BarItem barItem = bars.get(i);
            PointF pointF = barItem.labelPoint;
            RectF rectF = barItem.rect;
            // Height is magnitude × scale × animation fraction, so the bars grow out from the zero
            // line.
            float abs2 = Math.abs(floatValue) * f3 * animFraction;
            float f5 = 0.0f;
            if (floatValue > 0.0f) {
                f5 = zeroY - abs2;
                // Night mode swaps each (first, second) pair. Labelled bars use their own pair at
                // index i, and unlabelled bars the shared total pair.
                barItem.textColor = (nightMode ? netColors.second : netColors.first);
                barItem.color = (Integer) (showLabels ? (nightMode ? colorPairs[i].second : colorPairs[i].first) : (nightMode ? totalColors.second : totalColors.first));
            } else {
                float f6 = abs2 + zeroY;
                // A zero value gets the default text colour and keeps whatever fill colour the bar
                // had, since its height is zero.
                if (floatValue == 0.0f) {
                    barItem.textColor = textColor;
                } else {
                    barItem.textColor = (nightMode ? netColors.first : netColors.second);
                    barItem.color = (Integer) (showLabels ? (nightMode ? colorPairs[i].first : colorPairs[i].second) : (nightMode ? totalColors.first : totalColors.second));
                }
                f5 = f6;
            }
            // 柱子在零线上方时值文字画在顶部之上，在下方时画在底部之下
            float top;
            float bottom;
            // Above the line, the text bottom sits valueGap over the bar top. Below it, the text
            // bottom sits a full valueHeight under the bar end, so the text fits beneath.
            if (f5 < zeroY) {
                top = f5;
                bottom = zeroY;
                pointF.y = f5 - valueGap;
            } else if (f5 > zeroY) {
                top = zeroY;
                bottom = f5;
                pointF.y = valueHeight + f5;
            } else {
                top = zeroY;
                bottom = zeroY;
                pointF.y = zeroY - valueGap;
                // A zero-height bar puts its text above the line, except when max is 0 and min is
                // negative. The reserved space is then below the line, so the text goes there.
                if (d == 0.0d && minValue < 0.0f) {
                    pointF.y = valueHeight + zeroY;
                }
            }
            rectF.top = top;
            rectF.bottom = bottom;
            pointF.x = rectF.centerX();
        }
    }

    /**
     * Scans the whole list, which may be longer than barCount; the onDraw check guarantees it is
     * not empty.
     */
    private void updateMinMax() {
        maxValue = Collections.max(values, valueComparator);
        minValue = Collections.min(values, valueComparator);
    }

    private void drawBaseline(Canvas canvas) {
        float left;
        float f;
        // With more than three bars the line spans the chart minus 15dp per side. Otherwise it
        // covers the bars plus one spacing on each side, e.g. 3 bars of 30dp with 30dp spacing
        // give 3·30 + 4·30 = 210dp, centred.
        if (barCount > 3) {
            left = chartRect.left + dpToPx(15.0f);
            f = chartRect.right - dpToPx(15.0f);
        } else {
            int i = (barCount * barWidth) + ((barCount + 1) * barSpacing);
            left = chartRect.centerX() - (i * 0.5f);
            f = chartRect.centerX() + (i * 0.5f);
        }
        // One TextPaint is shared by every drawing step, so each step resets it before setting its
        // own style.
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(axisStrokeWidth);
        textPaint.setColor(axisColor);
        canvas.drawLine(left, zeroY, f, zeroY, textPaint);
    }

    private void drawBars(Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < barCount; i++) {
            BarItem barItem = bars.get(i);
            textPaint.setColor(barItem.color);
            canvas.drawRect(barItem.rect, textPaint);
        }
    }

    private void drawValues(Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(valueTextSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        for (int i = 0; i < barCount; i++) {
            float floatValue = values.get(i);
            BarItem barItem = bars.get(i);
            textPaint.setColor(barItem.textColor);
            // labelPoint.y marks the text bottom; subtracting the descent turns it into the
            // baseline.
            canvas.drawText(NumberFormatUtils.format((double) floatValue, 1, true), barItem.labelPoint.x, barItem.labelPoint.y - fontMetrics.descent, textPaint);
        }
    }

    private void drawLabels(Canvas canvas) {
        if (!showLabels) {
            return;
        }
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(textColor);
        textPaint.setTextSize(labelTextSize);
        // labelPoints has barCount entries while labelResIds has three; this only runs with labels
        // on, where init fixed barCount at 3.
        int size = labelPoints.size();
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        for (int i = 0; i < size; i++) {
            PointF pointF = labelPoints.get(i);
            canvas.drawText(getResources().getString(labelResIds[i]), pointF.x, pointF.y - fontMetrics.descent, textPaint);
        }
    }

    private void drawNoData(Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(noDataTextSize);
        textPaint.setColor(noDataColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline, not the text's middle, sits at the content centre.
        canvas.drawText(getResources().getString(R.string.no_data), contentRect.centerX(), contentRect.centerY(), textPaint);
    }

    /**
     * Each bar rect is stretched to the full content height before the hit test, so a tap anywhere
     * in the column matches, even above a short bar. The next layoutBars resets top and bottom,
     * and the first matching bar wins.
     */
    private void handleClick(MotionEvent motionEvent) {
        int size = bars.size();
        for (int i = 0; i < size; i++) {
            RectF rectF = bars.get(i).rect;
            rectF.top = contentRect.top;
            rectF.bottom = contentRect.bottom;
            if (rectF.contains(motionEvent.getX(), motionEvent.getY())) {
                if (barClickListener != null) {
                    barClickListener.onBarClick(i);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
