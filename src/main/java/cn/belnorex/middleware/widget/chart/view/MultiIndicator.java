/*
 * Draws up to four numbers as dots on one horizontal axis, each placed by its value between the
 * smallest and largest present value, with a formatted caption beside it; before any data arrives
 * it shows centered placeholder text instead. setData stores the values under keys 0 to 3 and
 * computes the range in updateRange. Each onDraw then lays out points from that range and from the
 * chartRect built in onMeasure, and draws the axis, dots, leader lines and labels in that order.
 * Value 3 gets a line and label above the axis and value 2 a line and label below it. The labels
 * of values 0 and 1 are first recorded in leftLabel and rightLabel and drawn afterwards, with one
 * moved down if the two overlap.
 */
package cn.belnorex.middleware.widget.chart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.resources.ColorRes2;
import app.resources.ResourceIds3;
import app.resources.StyleableAttrs;

import app.skin.Skinnable;
import cn.belnorex.skin.content.res.SkinCompatResources;
import cn.belnorex.utils.android.ScreenUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MultiIndicator extends View implements Skinnable {

    /**
     * Color resource ids read from layout attributes; they are kept so applySkin can resolve them
     * again after a skin change.
     */
    @ColorRes
    public int labelColorRes;
    @ColorRes
    public int valueColorRes;
    @ColorRes
    public int topLineColorRes;
    @ColorRes
    public int bottomLineColorRes;
    @ColorRes
    public int secondaryLabelColorRes;
    @ColorRes
    public int secondaryValueColorRes;
    @ColorRes
    public int axisColorRes;
    @ColorRes
    public int captionColorRes;
    /**
     * Colors resolved from the ids above, read directly by the draw methods.
     */
    @ColorInt
    public int labelColor;
    @ColorInt
    public int valueColor;
    @ColorInt
    public int topLineColor;
    @ColorInt
    public int bottomLineColor;
    @ColorInt
    public int secondaryLabelColor;
    @ColorInt
    public int secondaryValueColor;
    @ColorInt
    public int axisColor;
    @ColorInt
    public int captionColor;
    /**
     * Every drawn value gets exactly three decimals, so 1.5 shows as 1.500.
     */
    public DecimalFormat valueFormat = new DecimalFormat("0.000");
    /**
     * One paint shared by all draw steps; each step resets it before setting what it needs.
     */
    public TextPaint paint = new TextPaint();
    /**
     * Strip 2 * pointRadius tall across the content width, set in onMeasure; its vertical center
     * is the axis and the y of every dot.
     */
    public RectF chartRect = new RectF();
    /**
     * Content box inside the padding; only used to center the placeholder text.
     */
    public RectF viewRect = new RectF();
    /**
     * Largest and smallest present value, set by updateRange and used by layoutPoints to scale x
     * positions.
     */
    public double maxValue;
    public double minValue;
    public int screenWidth;
    public int totalHeight;
    public int topGap;
    public int labelOffset;
    public int textSpacing;
    public int topLineLength;
    public int bottomLineLength;
    public int strokeWidth;
    public int pointRadius;
    public int labelTextSize;
    public int textSize;
    /**
     * Line height of labelTextSize text, font bottom minus font top; each label row reserves this
     * much.
     */
    public float textHeight;
    /**
     * Holders for the deferred labels of keys 1 and 0, filled during drawLabel and drawn by
     * drawFixedLabels; setData replaces both with empty holders.
     */
    public IndicatorLabel leftLabel = new IndicatorLabel();
    public IndicatorLabel rightLabel = new IndicatorLabel();
    /**
     * True when value0 or value1 is present; it picks the layout branch in layoutPoints.
     */
    public boolean hasData;
    /**
     * setData puts all four keys, null values included, so size is 0 only before the first
     * setData.
     */
    public SparseArray<Double> values = new SparseArray<>(4);
    /**
     * Dot position per key, rebuilt on each draw; a missing or null entry means that key is not
     * drawn.
     */
    public SparseArray<PointF> points = new SparseArray<>(4);
    /**
     * Caption per key, each ending in a space that separates it from the value text.
     */
    public SparseArray<String> labels = new SparseArray<>(4);
    public Paint.FontMetrics fontMetrics;
    /**
     * Set by layoutPoints when maxValue equals minValue.
     */
    public boolean allEqual;
    public Comparator<Double> doubleComparator = Double::compareTo;

    public MultiIndicator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet set) {
        // Text sizes go through dpToPx, which converts scaled pixels; the gaps and lengths below
        // are in dp.
        labelTextSize = dpToPx(12);
        textSize = dpToPx(14);
        topGap = ScreenUtils.dpToPxRounded(5);
        labelOffset = ScreenUtils.dpToPxRounded(11);
        textSpacing = ScreenUtils.dpToPxRounded(6);
        topLineLength = ScreenUtils.dpToPxRounded(21);
        bottomLineLength = ScreenUtils.dpToPxRounded(30);
        strokeWidth = ScreenUtils.dpToPxRounded(1);
        pointRadius = ScreenUtils.dpToPxRounded(3);
        // Metrics are read at labelTextSize, the size drawLabels uses, so textHeight matches the
        // drawn label rows.
        paint.setTextSize(labelTextSize);
        fontMetrics = paint.getFontMetrics();
        textHeight = fontMetrics.bottom - fontMetrics.top;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Desired height stacks, top to bottom: gap, upper label row, upper line, axis stroke,
        // lower line, spacing, lower label row.
        totalHeight = (int) (topGap + textHeight + topLineLength + strokeWidth + bottomLineLength + textSpacing + textHeight);
        labels.put(0, context.getString(ResourceIds3.indicator_value0_label) + " ");
        labels.put(1, context.getString(ResourceIds3.indicator_value1_label) + " ");
        // This caption for key 3 is rewritten by every updateRange call.
        labels.put(3, context.getString(ResourceIds3.indicator_value3_label) + " ");
        labels.put(2, context.getString(ResourceIds3.indicator_value2_label) + " ");

        // Each color attribute falls back to a default resource when the layout does not set it.
        TypedArray a = context.obtainStyledAttributes(set, StyleableAttrs.multiIndicatorStyleable);
        labelColorRes = a.getResourceId(StyleableAttrs.labelColorAttr, ColorRes2.defaultColorRes);
        valueColorRes = a.getResourceId(StyleableAttrs.valueColorAttr, ColorRes2.defaultValueColorRes);
        topLineColorRes = a.getResourceId(StyleableAttrs.topLineColorAttr, ColorRes2.defaultColorRes);
        bottomLineColorRes = a.getResourceId(StyleableAttrs.bottomLineColorAttr, ColorRes2.defaultLineColorRes);
        secondaryLabelColorRes = a.getResourceId(StyleableAttrs.secondaryLabelColorAttr, ColorRes2.defaultColorRes);
        secondaryValueColorRes = a.getResourceId(StyleableAttrs.secondaryValueColorAttr, ColorRes2.defaultValueColorRes);
        axisColorRes = a.getResourceId(StyleableAttrs.axisColorAttr, ColorRes2.defaultColorRes);
        captionColorRes = a.getResourceId(StyleableAttrs.captionColorAttr, ColorRes2.defaultColorRes);

        // Each id passes through SkinCompatResources.getTargetResId before the color is read;
        // applySkin repeats the same lookups.
        labelColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, labelColorRes));
        valueColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, valueColorRes));
        topLineColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, topLineColorRes));
        bottomLineColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, bottomLineColorRes));
        secondaryLabelColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, secondaryLabelColorRes));
        secondaryValueColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, secondaryValueColorRes));
        axisColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, axisColorRes));
        captionColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, captionColorRes));

        a.recycle();
    }

    /**
     * Converts scaled pixels to whole pixels, rounding to nearest by adding 0.5 before the cast
     * truncates.
     */
    private int dpToPx(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * At least one of the four values must be non-null, since Collections.max throws
     * NoSuchElementException on an empty list. hasData is reset on each call and set when value0 or
     * value1 is present.
     */
    public final void updateRange(IndicatorData data) {
        List<Double> numbers = new ArrayList<>();
        hasData = false;

        if (data.value0 != null) {
            hasData = true;
            numbers.add(data.value0);
        }

        if (data.value1 != null) {
            hasData = true;
            numbers.add(data.value1);
        }

        // Values 3 and 2 widen the range but never set hasData.
        if (data.value3 != null) {
            numbers.add(data.value3);
        }

        if (data.value2 != null) {
            numbers.add(data.value2);
        }

        // With neither value0 nor value1 present, label 3 is swapped for its alternative text.
        // Otherwise the normal text is put back.
        if (!hasData) {
            labels.put(3, getContext().getString(ResourceIds3.indicator_value3_alt_label) + " ");
        } else {
            labels.put(3, getContext().getString(ResourceIds3.indicator_value3_label) + " ");
        }

        // Example: values 1.2, null, 0.8 and 2.0 give maxValue 2.0 and minValue 0.8.
        maxValue = Collections.max(numbers, doubleComparator);
        minValue = Collections.min(numbers, doubleComparator);
    }

    public final void layoutPoints() {
        // Cleared first so no point from an earlier draw survives.
        points.clear();
        if (hasData) {
            // When every value is equal there is no range to scale by, so all present dots are
            // stacked at the center.
            if (maxValue == minValue) {
                allEqual = true;
                for (int i = 0; i < 4; i++) {
                    if (values.get(i) != null) {
                        points.put(i, new PointF(chartRect.centerX(), chartRect.centerY()));
                    }
                }
            } else {
                // Dots keep pointRadius clear of both ends, so the range is spread over the width
                // minus two radii. Example: width 300, radius 9, min 1.0 and max 2.0 give a scale
                // of 282, and value 1.5 lands at left + 9 + 141, the center.
                float scale = (chartRect.width() - pointRadius * 2) / (float) Math.abs(maxValue - minValue);
                for (int i = 0; i < 4; i++) {
                    Double value = values.get(i);
                    if (value != null) {
                        PointF pointF = new PointF();
                        pointF.set((float) (chartRect.left + pointRadius + scale * (value - minValue)), chartRect.centerY());
                        points.put(i, pointF);
                    }
                }
            }
        } else {
            // Values 3 and 2 may be null here. A missing one gets no point, and a lone one is
            // centered.
            Double value3 = values.get(3);
            Double value2 = values.get(2);

            PointF pointF = new PointF();
            if (value3 == null || value2 == null) {
                pointF.set(chartRect.centerX(), chartRect.centerY());
            } else if (value2 < value3) {
                pointF.set(chartRect.left, chartRect.centerY());
            } else if (value2 > value3) {
                pointF.set(chartRect.right, chartRect.centerY());
            } else {
                pointF.set(chartRect.centerX(), chartRect.centerY());
            }
            // Keys 0 and 1, and a missing 3 or 2, are mapped to null so the draw steps skip them.
            points.put(3, value3 == null ? null : new PointF(chartRect.centerX(), chartRect.centerY()));
            points.put(2, value2 == null ? null : pointF);
            points.put(0, null);
            points.put(1, null);
        }
    }

    /**
     * Chooses an alignment for one key's caption from its dot position, then either draws it or,
     * for keys 0 and 1, only records it.
     */
    public final void drawLabel(int index, Canvas canvas, final Paint paint) {
        final PointF point = points.get(index);
        if (point != null) {
            final float x = point.x;
            String label = labels.get(index);
            // Not null here, since layoutPoints places a point only for a present value.
            String value = valueFormat.format(values.get(index));

            // Half the width of caption and value together: the room a centered text needs on each
            // side of x.
            float par = paint.measureText(label + value) / 2;

            Paint.Align align;
            // A text centered on x is kept if it stays inside chartRect; otherwise it is anchored
            // at x and grows toward the middle. Example: x = left + 20 with par 50 would start 30
            // px past the left edge, so LEFT is chosen.
            if (x <= chartRect.centerX()) { // on left side
                if (chartRect.left < (x - par)) {
                    align = Paint.Align.CENTER;
                } else {
                    align = Paint.Align.LEFT;
                }
            } else { // on right side
                if (chartRect.right > (x + par)) {
                    align = Paint.Align.CENTER;
                } else {
                    align = Paint.Align.RIGHT;
                }
            }
            switch (index) {
                case 0:
                case 1: {
                    // Keys 0 and 1 go labelOffset below the axis; subtracting the negative font
                    // top turns that text top into a baseline.
                    float top = point.y + labelOffset;
                    float y = top - fontMetrics.top;
                    // Key 0 fills rightLabel and key 1 fills leftLabel; drawFixedLabels draws them
                    // once any overlap is resolved.
                    applyLabelStyle(index, align, secondaryLabelColor, secondaryValueColor, top, x, y, par, textHeight, label, value);
                }
                break;
                case 2: {
                    paint.setColor(bottomLineColor);
                    paint.setTextAlign(align);
                    // Baseline puts the text top textSpacing below the end of the downward leader
                    // line; caption and value share one color.
                    canvas.drawText(label + value, x, point.y + bottomLineLength + textSpacing - fontMetrics.top, paint);
                }
                break;
                case 3: {
                    // Baseline puts the text bottom topGap above the end of the upward leader
                    // line.
                    float y = point.y - topLineLength - topGap - fontMetrics.bottom;
                    drawValuePair(canvas, paint, align, labelColor, valueColor, x, y, par, label, value);
                }
                break;
            }
        }
    }

    /**
     * Draws caption and value side by side in two colors so the pair follows align at anchorX.
     * LEFT starts at the anchor and RIGHT ends at it. CENTER spans padding on each side, and
     * because padding is half the joint width, the two halves meet.
     */
    public final void drawValuePair(Canvas canvas, Paint paint, Paint.Align align, int labelColor, int valueColor, float anchorX, float anchorY, float padding, String label, String value) {
        // a label that was never laid out has no alignment
        if (align == null) {
            return;
        }
        switch (align) {
            case LEFT:
                paint.setColor(labelColor);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, anchorX, anchorY, paint);
                paint.setColor(valueColor);
                // The value starts where the measured caption ends.
                canvas.drawText(value, anchorX + paint.measureText(label), anchorY, paint);
                break;
            case RIGHT:
                paint.setColor(valueColor);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(value, anchorX, anchorY, paint);
                paint.setColor(labelColor);
                // The caption ends where the right-aligned value begins.
                canvas.drawText(label, anchorX - paint.measureText(value), anchorY, paint);
                break;
            case CENTER:
                paint.setColor(labelColor);
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, anchorX - padding, anchorY, paint);
                paint.setColor(valueColor);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(value, anchorX + padding, anchorY, paint);
                break;
            default:
                break;
        }
    }

    public final void drawDots(Canvas canvas) {
        // size counts keys mapped to null as well.
        if (points.size() == 0) {
            return;
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < 4; i++) {
            PointF point = points.get(i);
            // Key 2 is colored like its lower leader line; the other keys use topLineColor.
            paint.setColor(i == 2 ? bottomLineColor : topLineColor);
            if (point != null) {
                canvas.drawCircle(point.x, point.y, pointRadius, paint);
            }
        }
    }

    /**
     * Links dot 3 to its caption with a line topLineLength up, and dot 2 with a line
     * bottomLineLength down.
     */
    private void drawLeaderLines(Canvas canvas) {
        if (points.size() == 0) {
            return;
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);

        paint.setColor(topLineColor);
        PointF point = points.get(3);
        if (point != null) {
            canvas.drawLine(point.x, point.y, point.x, point.y - topLineLength, paint);
        }

        paint.setColor(bottomLineColor);
        point = points.get(2);
        if (point != null) {
            canvas.drawLine(point.x, point.y, point.x, point.y + bottomLineLength, paint);
        }
    }

    public final void drawAxis(Canvas canvas) {
        if (points.size() == 0) {
            return;
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(axisColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        // Drawn at chartRect's vertical center, the same y as every dot.
        canvas.drawLine(chartRect.left, chartRect.centerY(), chartRect.right, chartRect.centerY(), paint);
    }

    public final void drawLabels(Canvas canvas) {
        if (points.size() == 0) {
            return;
        }
        paint.reset();
        paint.setTextSize(labelTextSize);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Keys 0 to 3 are visited before drawFixedLabels, because this loop is what fills
        // leftLabel and rightLabel.
        for (int i = 0; i < 4; i++) {
            drawLabel(i, canvas, paint);
        }
        drawFixedLabels(canvas, paint);
    }

    public final void drawFixedLabels(Canvas canvas, Paint paint) {
        // intersect is true when the two recorded boxes overlap, and it also shrinks
        // leftLabel.bounds to the overlap.
        if (leftLabel.bounds.intersect(rightLabel.bounds)) {
            float bottom = chartRect.centerY() + bottomLineLength + textSpacing - fontMetrics.top;
            // leftLabel moves down if it is anchored on the left half, otherwise rightLabel does;
            // the new row is the one used by the key 2 caption, below the lower leader line.
            if (leftLabel.anchorX <= chartRect.centerX()) {
                leftLabel.anchorY = bottom;
            } else {
                rightLabel.anchorY = bottom;
            }
        }

        // Both labels keep whatever their last set call since setData stored. A label not set since
        // then has a null align and is skipped.
        drawValuePair(canvas, paint, leftLabel.align, leftLabel.labelColor, leftLabel.valueColor, leftLabel.anchorX, leftLabel.anchorY, leftLabel.padding, leftLabel.label, leftLabel.value);
        drawValuePair(canvas, paint, rightLabel.align, rightLabel.labelColor, rightLabel.valueColor, rightLabel.anchorX, rightLabel.anchorY, rightLabel.padding, rightLabel.label, rightLabel.value);
    }

    /**
     * Routes key 0 to rightLabel and key 1 to leftLabel; other keys are ignored.
     */
    public final void applyLabelStyle(int index, Paint.Align align, int labelColor, int valueColor, float top, float anchorX, float anchorY, float padding, float textHeight, String label, String value) {
        switch (index) {
            case 0:
                rightLabel.set(align, labelColor, valueColor, top, anchorX, anchorY, padding, textHeight, label, value);
                break;
            case 1:
                leftLabel.set(align, labelColor, valueColor, top, anchorX, anchorY, padding, textHeight, label, value);
                break;
            default:
                break;
        }
    }

    private void drawPlaceholder(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setColor(captionColor);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits on viewRect's center line.
        canvas.drawText(getResources().getString(ResourceIds3.indicator_no_data), viewRect.centerX(), viewRect.centerY(), paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only true before the first setData, since setData always puts four keys.
        if (values.size() == 0) { // no any data, draw placeholder
            drawPlaceholder(canvas);
            return;
        }

        // Layout runs on every draw because chartRect is known only after measuring.
        layoutPoints();

        // The order sets the stacking: axis under the dots, dots under the lines, labels on top.
        drawAxis(canvas);

        drawDots(canvas);

        drawLeaderLines(canvas);

        drawLabels(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Half-height of chartRect, so the strip is exactly one dot tall.
        int div = pointRadius;

        // Asks for the full screen width and totalHeight, as far as the parent's measure specs
        // allow.
        int width = resolveSize(screenWidth, widthMeasureSpec);
        int height = resolveSize(totalHeight, heightMeasureSpec);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = width - getPaddingRight();
        float bottom = height - getPaddingBottom();
        viewRect.set(left, top, right, bottom);
        // The axis center ends up at padding top + textHeight + topGap + topLineLength, leaving
        // room above for the upper line and caption.
        top += textHeight + topGap + topLineLength - div;
        chartRect.set(left, top, right, top + 2 * div);
        setMeasuredDimension(width, height);
    }

    /**
     * Replaces all four values and both label holders, recomputes the range and requests a redraw;
     * updateRange throws if all four values are null.
     */
    public void setData(IndicatorData data) {
        values.clear();
        leftLabel = new IndicatorLabel();
        rightLabel = new IndicatorLabel();
        values.put(0, data.value0);
        values.put(1, data.value1);
        values.put(2, data.value2);
        values.put(3, data.value3);
        updateRange(data);
        invalidate();
    }

    /**
     * Four nullable values copied from a builder; a null value gets no dot.
     */
    public static class IndicatorData {

        public Double value1;
        public Double value0;
        public Double value3;
        public Double value2;

        public IndicatorData(IndicatorDataBuilder builder) {
            this.value1 = builder.value1;
            this.value0 = builder.value0;
            this.value3 = builder.value3;
            this.value2 = builder.value2;
        }

        /**
         * Each setter stores one value and returns the builder, so calls chain; build copies the
         * values into a new IndicatorData.
         */
        public static class IndicatorDataBuilder {

            public Double value1;
            public Double value0;
            public Double value3;
            public Double value2;

            public static IndicatorDataBuilder create() {
                return new IndicatorDataBuilder();
            }

            public IndicatorDataBuilder setValue1(Double value) {
                this.value1 = value;
                return this;
            }

            public IndicatorDataBuilder setValue0(Double value) {
                this.value0 = value;
                return this;
            }

            public IndicatorDataBuilder setValue3(Double value) {
                this.value3 = value;
                return this;
            }

            public IndicatorDataBuilder setValue2(Double value) {
                this.value2 = value;
                return this;
            }

            public IndicatorData build() {
                return new IndicatorData(this);
            }
        }
    }

    /**
     * Saved drawing parameters for one deferred value pair, plus the box used for the overlap
     * test.
     */
    public static class IndicatorLabel {
        public Paint.Align align;
        public int labelColor;
        public int valueColor;
        public float top;
        public float anchorX;
        public float anchorY;
        public float padding;
        public String label;
        public String value;
        public RectF bounds = new RectF();

        public final void set(Paint.Align align, int labelColor, int valueColor, float top, float anchorX, float anchorY, float padding, float textHeight, String label, String value) {
            this.align = align;
            this.labelColor = labelColor;
            this.valueColor = valueColor;
            this.top = top;
            this.anchorX = anchorX;
            this.anchorY = anchorY;
            this.padding = padding;
            this.label = label;
            this.value = value;
            // bounds span 2 * padding, the full text width, placed right of, left of or around
            // anchorX by align, and reach textHeight down from top.
            switch (align) {
                case LEFT: {
                    float left = anchorX;
                    float right = anchorX + 2 * padding;
                    this.bounds.set(left, top, right, top + textHeight);
                }
                break;
                case RIGHT: {
                    float left = anchorX - 2 * padding;
                    float right = anchorX;
                    this.bounds.set(left, top, right, top + textHeight);
                }
                break;
                case CENTER: {
                    float left = anchorX - padding;
                    float right = anchorX + padding;
                    this.bounds.set(left, top, right, top + textHeight);
                }
                break;
                default:
                    break;
            }
        }
    }

    @Override
    public void applySkin() {
        Context context = getContext();
        labelColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, labelColorRes));
        valueColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, valueColorRes));
        topLineColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, topLineColorRes));
        bottomLineColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, bottomLineColorRes));
        secondaryLabelColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, secondaryLabelColorRes));
        secondaryValueColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, secondaryValueColorRes));
        axisColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, axisColorRes));
        captionColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, captionColorRes));

        invalidate();
    }
}
