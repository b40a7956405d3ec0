/*
 * Draws a one-day flow line chart: a faint plot border, fixed session time labels under the plot,
 * a polyline of per-minute values scaled between the series minimum and maximum, text for both
 * extremes, and a dashed zero line when zero lies inside the range. setData stores the series and
 * its extremes, then recomputes the zero-line position and point coordinates; onMeasure recomputes
 * both as well, because they depend on plotRect. All draw helpers share one TextPaint, and each
 * resets it before configuring it; the border, zero-line and polyline helpers also reuse one Path.
 * Skin-mapped colors are resolved in init and again in applySkin.
 */
package cn.belnorex.middleware.widget.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import resources.Colors;
import resources.Strings;

import app.skin.Skinnable;

import cn.belnorex.skin.content.res.SkinCompatResources;

import app.flowchart.FlowDaySeries;
import app.flowchart.FlowMinutePoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class FlowTrendView extends View implements Skinnable {
    /**
     * Dash pattern of 6 px drawn, 6 px gap, phase 1; used only by the zero line.
     */
    public final DashPathEffect dashEffect = new DashPathEffect(new float[]{6, 6}, 1);
    /**
     * Starts empty so onDraw shows the empty hint until setData supplies a non-empty list; setData
     * keeps the series' own list reference.
     */
    public List<FlowMinutePoint> dataList = new ArrayList<>();
    /**
     * Screen coordinates for dataList, one per element and in the same order, rebuilt by
     * computePoints.
     */
    public List<PointF> points;
    public TextPaint textPaint;
    public Path path;

    public RectF viewRect;
    public RectF plotRect;
    /**
     * Filled by drawMaxMinLabels and read by drawZeroLine to stop the zero label from overlapping
     * the extreme labels.
     */
    public RectF maxLabelRect;
    public RectF minLabelRect;
    public RectF zeroLabelRect;

    public int lineColor;
    public @ColorInt int borderColor;
    public @ColorInt int zeroLineColor;
    public @ColorInt int timeLabelColor;
    public @ColorInt int emptyTextColor;

    /**
     * Extremes are picked by getFlowValue, but the chart scales with getConvertFlowValue of the
     * picked points.
     */
    public Comparator<FlowMinutePoint> valueComparator
            = (first, second) -> Double.compare(first.getFlowValue(), second.getFlowValue());
    public boolean hasZeroLine;
    public boolean showLabels = true;

    public String maxLabel = "";
    public String minLabel = "";
    /**
     * Default to zeroLineColor in init; setData replaces them with the extreme points' own colors.
     */
    public int maxLabelColor;
    public int minLabelColor;

    public double maxValue;
    public double minValue;
    public float zeroLineY;

    public int chartHeight;
    public int emptyTextSize;
    public int axisTextSize;
    public int labelTextSize;
    public int strokeWidth;
    public int thickStrokeWidth;
    public int padding;

    public int viewHeight;
    public int screenWidth;

    /**
     * Resource ids are kept so applySkin can resolve them again for the current skin.
     */
    @ColorRes public int borderColorRes;
    @ColorRes public int zeroLineColorRes;
    @ColorRes public int timeLabelColorRes;
    @ColorRes public int emptyTextColorRes;

    public FlowTrendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Adds 0.5 before truncating, which rounds to the nearest pixel: 0.5 dp at density 3 gives 1.5
     * + 0.5 = 2 px.
     */
    private int dp2px(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics) + 0.5f
        );
    }

    private int sp2px(float sp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics) + 0.5f
        );
    }

    public final void init(Context context) {
        textPaint = new TextPaint();
        viewRect = new RectF();
        plotRect = new RectF();
        path = new Path();
        maxLabelRect = new RectF();
        minLabelRect = new RectF();
        zeroLabelRect = new RectF();
        emptyTextSize = sp2px(15);
        axisTextSize = sp2px(14);
        labelTextSize = sp2px(11);
        padding = dp2px(3);
        strokeWidth = dp2px(0.5f);
        thickStrokeWidth = dp2px(0.8f);
        // Height of the plot area alone; the time-label row is added below it in viewHeight.
        chartHeight = dp2px(160);

        borderColorRes = Colors.chart_border;
        zeroLineColorRes = Colors.chart_zero_line;
        timeLabelColorRes = Colors.chart_label_text;
        emptyTextColorRes = Colors.chart_label_text;
        SkinCompatResources.Companion skinResources = SkinCompatResources.Companion;
        borderColor = ContextCompat.getColor(context, skinResources.getTargetResId(context, borderColorRes));
        zeroLineColor = ContextCompat.getColor(context, skinResources.getTargetResId(context, zeroLineColorRes));
        timeLabelColor = ContextCompat.getColor(context, skinResources.getTargetResId(context, timeLabelColorRes));
        emptyTextColor = ContextCompat.getColor(context, skinResources.getTargetResId(context, emptyTextColorRes));

        // Read without skin mapping, and applySkin does not refresh it.
        lineColor = ContextCompat.getColor(context, Colors.chart_line);
        minLabelColor = maxLabelColor = zeroLineColor;

        textPaint.setTextSize(labelTextSize);
        Paint.FontMetrics axisMetrics = textPaint.getFontMetrics();
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Desired height is the plot, twice the padding and one text line at label size, so the
        // time labels fit under the plot.
        viewHeight = (int) (chartHeight + 2 * padding + axisMetrics.bottom - axisMetrics.top);

        points = new LinkedList<>();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // resolveSize uses the spec size for an exact spec, the smaller value for an at-most spec,
        // and screenWidth when the spec is unspecified.
        int width = View.resolveSize(screenWidth, widthMeasureSpec);
        int height = View.resolveSize(viewHeight, heightMeasureSpec);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = width - getPaddingRight();
        int bottom = height - getPaddingBottom();
        viewRect.set(left, top, right, bottom);
        // The plot is inset by strokeWidth on the left, top and right so the border stroke is not
        // clipped; its bottom depends on chartHeight, not the measured height, leaving the
        // remaining space for time labels.
        plotRect.set(left + strokeWidth, top + strokeWidth, right - strokeWidth, top + chartHeight);
        // Both computations read plotRect, so they must follow the line above.
        computeZeroLine();
        computePoints();
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawBorder(canvas);
        drawTimeLabels(canvas);
        // With no data the border and time labels still appear, with the hint text in place of the
        // chart.
        if (dataList.isEmpty()) {
            drawEmptyText(canvas);
            return;
        }
        // Must run before drawZeroLine, which reads the label rects set here.
        drawMaxMinLabels(canvas);
        drawZeroLine(canvas);
        drawPolyline(canvas);
    }

    @Override
    public void applySkin() {
        Context context = getContext();
        SkinCompatResources.Companion skinResources = SkinCompatResources.Companion;
        borderColor = ContextCompat.getColor(context, skinResources.getTargetResId(context, borderColorRes));
        zeroLineColor = ContextCompat.getColor(context, skinResources.getTargetResId(context, zeroLineColorRes));
        timeLabelColor = ContextCompat.getColor(context, skinResources.getTargetResId(context, timeLabelColorRes));
        emptyTextColor = ContextCompat.getColor(context, skinResources.getTargetResId(context, emptyTextColorRes));
        // Only the four skin-mapped colors change; lineColor and the extreme label colors keep
        // their values.
        invalidate();
    }

    public void setData(FlowDaySeries series) {
        // A null series changes nothing; a null or empty point list keeps the previous data and
        // extremes but still recomputes and redraws.
        if (null == series) return;
        List<FlowMinutePoint> seriesPoints = series.getFlowMinutes();
        if (seriesPoints != null && !seriesPoints.isEmpty()) {
            this.dataList = seriesPoints;
            FlowMinutePoint maxPoint = Collections.max(dataList, valueComparator);
            FlowMinutePoint minPoint = Collections.min(dataList, valueComparator);

            maxValue = maxPoint.getConvertFlowValue();
            minValue = minPoint.getConvertFlowValue();

            // A positive value gets a plus sign, so a value of 1.5 with extreme text "1.50"
            // becomes "+1.50"; zero and negative values keep their text unchanged.
            maxLabel = withSign(this.maxValue, maxPoint.getExtremeValue());
            maxLabelColor = maxPoint.getExtremeValueColor();

            minLabel = withSign(this.minValue, minPoint.getExtremeValue());
            minLabelColor = minPoint.getExtremeValueColor();
        }

        computeZeroLine();
        computePoints();
        invalidate();
    }

    public final String withSign(double originalValue, String targetValue) {
        if (Double.compare(originalValue, 0d) > 0) {
            return "+" + targetValue;
        } else {
            return targetValue;
        }
    }

    /**
     * x comes from the list index, not a timestamp: with a 658 px wide plot, deltaX is 2, so index
     * 10 sits 20 px right of plotRect.left. y maps minValue to the bottom and maxValue to the top;
     * with min -2, max 3 and height 100, a value of 0 lands 40 px above the bottom.
     */
    public final void computePoints() {
        if (dataList.isEmpty()) return;
        int pointCount = dataList.size();
        float height = plotRect.height();
        // fixed number of horizontal steps across the plot
        float deltaX = plotRect.width() / 329;
        float valueRange = (float) (maxValue - minValue);
        boolean bothZero = false;
        // For a flat series the 0.1 range avoids dividing by zero and every point lands on the
        // bottom edge; if the flat value is zero the line is drawn through the plot's vertical
        // centre instead.
        if (Double.compare(maxValue, minValue) == 0) {
            valueRange = 0.1f;
            bothZero = Double.compare(maxValue, 0) == 0;
        }
        double curValue;
        points.clear();
        for (int i = 0; i < pointCount; i++) {
            curValue = dataList.get(i).getConvertFlowValue();
            PointF curPoint = new PointF();
            float x = plotRect.left + i * deltaX;
            float y = bothZero ? plotRect.centerY() : (float) (plotRect.bottom - (curValue - minValue) / valueRange * height);
            curPoint.set(x, y);
            points.add(curPoint);
        }
    }

    /**
     * Decides whether a dashed zero line is drawn and where, and whether the extreme labels are
     * shown.
     */
    public final void computeZeroLine() {
        showLabels = true;
        // Opposite signs put zero inside the range. With max 3, min -2 and height 100, deltaY is
        // 20 and zeroLineY is top + 60, matching the y that computePoints gives a value of 0.
        if (maxValue * minValue < 0) {
            hasZeroLine = true;
            // pixels per value unit; zero sits maxValue units below the top
            float deltaY = (float) (plotRect.height() / Math.abs(maxValue - minValue));
            zeroLineY = (float) (maxValue * deltaY + plotRect.top);
        } else if (minValue * maxValue > 0) {
            hasZeroLine = false;
        } else if (Double.compare(maxValue, 0) == 0 && Double.compare(minValue, 0) == 0) {
            hasZeroLine = true;
            showLabels = false;
            zeroLineY = plotRect.centerY();
        } else {
            hasZeroLine = false;
        }

        // Equal extremes would give two identical labels, so they are hidden in every flat case.
        if (Double.compare(maxValue, minValue) == 0) {
            showLabels = false;
        }
    }

    public final void drawTimeLabels(Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(timeLabelColor);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Subtracting metrics.top (negative) moves the baseline down by the ascent, so the text's
        // top sits padding below the plot.
        float labelBaseline = plotRect.bottom + padding - metrics.top;

        textPaint.setTextAlign(Paint.Align.LEFT);
        String openText = "9:30";
        canvas.drawText(openText, plotRect.left, labelBaseline, textPaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        String middleText = "12:00/13:00";
        canvas.drawText(middleText, plotRect.centerX(), labelBaseline, textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        String closeText = "16:00";
        canvas.drawText(closeText, plotRect.right, labelBaseline, textPaint);
    }

    /**
     * Joins the precomputed points in list order with one stroked path in lineColor.
     */
    public final void drawPolyline(Canvas canvas) {
        if (points.isEmpty()) {
            return;
        }
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(lineColor);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(thickStrokeWidth);

        path.reset();
        for (PointF point : points) {
            // The path was reset above, so the first point starts the path and later ones add
            // segments.
            if (path.isEmpty()) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(path, textPaint);
    }

    public final void drawBorder(Canvas canvas) {
        path.reset();
        path.moveTo(plotRect.left, plotRect.top);
        path.lineTo(plotRect.right, plotRect.top);
        path.lineTo(plotRect.right, plotRect.bottom);
        path.lineTo(plotRect.left, plotRect.bottom);
        path.close();

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(borderColor);
        // Alpha must follow setColor, which would overwrite it; 26 of 255 leaves the border about
        // 10% opaque.
        textPaint.setAlpha(26);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(strokeWidth);
        canvas.drawPath(path, textPaint);
    }

    public final void drawZeroLine(Canvas canvas) {
        if (!hasZeroLine) {
            return;
        }

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setPathEffect(dashEffect);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(zeroLineColor);

        path.reset();
        path.moveTo(plotRect.left, zeroLineY);
        path.lineTo(plotRect.right, zeroLineY);
        canvas.drawPath(path, textPaint);

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(timeLabelColor);
        textPaint.setTextSize(labelTextSize);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float labelRight = plotRect.right - padding;
        float labelBottom = zeroLineY - padding;
        // The label is always the text "0.0", so its box is measured from that string.
        float labelWidth = textPaint.measureText("0.0");
        float labelHeight = metrics.bottom - metrics.top;
        zeroLabelRect.set(labelRight - labelWidth, labelBottom - labelHeight, labelRight, labelBottom);
        // skip the zero label when it would overlap the max/min labels or leave the plot
        if (maxLabelRect.intersect(zeroLabelRect) || minLabelRect.intersect(zeroLabelRect)) {
            return;
        }
        // Also skipped when the label box would touch or cross the plot's top or bottom edge.
        if (zeroLabelRect.top <= plotRect.top || zeroLabelRect.bottom >= plotRect.bottom) {
            return;
        }
        // Baseline is lifted by the descent so the text's bottom lands at labelBottom, padding
        // above the zero line.
        canvas.drawText("0.0", labelRight, labelBottom - metrics.bottom, textPaint);
    }

    /**
     * Draws the right-aligned max label inside the top padding and the min label inside the bottom
     * padding, each in its own color.
     */
    public final void drawMaxMinLabels(Canvas canvas) {
        if (!showLabels) {
            return;
        }

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(labelTextSize);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();

        textPaint.setColor(maxLabelColor);
        float maxLabelWidth = textPaint.measureText(this.maxLabel);
        float minLabelWidth = textPaint.measureText(this.minLabel);

        float labelRight = plotRect.right - padding;
        float maxLabelTop = plotRect.top + padding;
        float minLabelBottom = plotRect.bottom - padding;

        // Each box is as tall as one text line, from the font's top to its bottom metric.
        maxLabelRect.set(labelRight - maxLabelWidth, maxLabelTop, labelRight, metrics.bottom + maxLabelTop - metrics.top);
        minLabelRect.set(labelRight - minLabelWidth, minLabelBottom - metrics.bottom + metrics.top, labelRight, minLabelBottom);

        canvas.drawText(maxLabel, labelRight, maxLabelTop - metrics.top, textPaint);
        textPaint.setColor(minLabelColor);
        canvas.drawText(minLabel, labelRight, minLabelBottom - metrics.bottom, textPaint);
    }

    private void drawEmptyText(Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(emptyTextSize);
        textPaint.setColor(emptyTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The hint is centred horizontally, with its baseline on the plot's vertical centre.
        String emptyText = getResources().getString(Strings.chart_empty_hint);
        canvas.drawText(emptyText, plotRect.centerX(), plotRect.centerY(), textPaint);
    }
}
