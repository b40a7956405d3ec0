/*
 * Draws an intraday fund-flow line chart: a framed plot box, a fixed time axis, right-aligned max
 * and min labels, an optional dashed zero line, and the trend line, or a no-data message when
 * there is no data. setData is the entry point. It takes the extremes, formats the labels, lets
 * updateZeroLine decide on the zero line and hiding the labels, maps samples to points in
 * computePoints, and then invalidates. onDraw only reads that shared state. The points depend on
 * plotRect, which onMeasure fills, and are recomputed only in setData, so data should be set after
 * the view has been measured.
 */
package com.zenbedex.widget.market;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;

import com.zenbedex.R;
import com.zenbedex.config.AppConfig;
import com.zenbedex.common.format.NumberFormatUtils;
import com.zenbedex.http.model.market.MoneyInfoResp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * Every draw method shares one textPaint and resets it first, so no draw step inherits style,
 * effect or alignment from the one before.
 */
public class FlowTrendView extends View {

    //画笔
    private TextPaint textPaint;
    //虚线效果
    private final DashPathEffect dashEffect = new DashPathEffect(
            new float[]{6.0f, 6.0f}, 1);
    //路径;
    private Path path;

    //坐标集合
    private List<PointF> points;

    //控件位置
    //内容框
    private RectF contentRect;
    //绘图框
    private RectF plotRect;
    //最大标签矩形框
    private RectF maxLabelRect;
    //最小标签矩形框
    private RectF minLabelRect;
    //0轴标签矩形框
    private RectF zeroLabelRect;

    //控件宽度
    private int viewWidth;
    //控件高度
    private int viewHeight;
    //大字号
    private int largeTextSize;
    //小字号
    private int smallTextSize;
    //无数据提示字号
    private int noDataTextSize;
    //标签内外边距
    private int labelPadding;
    //线条粗细
    private int lineWidth;
    //趋势线粗细
    private int trendLineWidth;
    //绘图高度
    private int plotHeight;
    //标签颜色
    private int maxLabelColor, minLabelColor;
    //标签一对颜色
    private Pair<Integer, Integer> labelColors;
    //网格线颜色
    private int gridColor;
    //坐标轴文字颜色
    private int axisTextColor;
    //趋势线颜色
    private int trendLineColor;
    //无数据提示颜色
    private int noDataTextColor;
    //中性文字颜色
    private int neutralColor;

    //红涨
    private boolean redUp;
    //是否显示标签
    private boolean showLabels;
    //是否画0轴
    private boolean crossesZero;
    //最大值最小值
    private double maxValue, minValue;
    //0轴Y坐标
    private float zeroLineY;
    //最大最小值标签
    private String maxLabel, minLabel;

    //资金流向集合
    private List<MoneyInfoResp.FlowMinute> flowData;
    //比较器
    private Comparator<MoneyInfoResp.FlowMinute> flowValueComparator;

    {
        // After this, updateZeroLine is the only writer of showLabels and only ever sets it to
        // false.
        showLabels = true;
        maxLabel = "";
        minLabel = "";
        flowData = new ArrayList<>();
        //按资金流量值比较
        flowValueComparator = (o1, o2) -> Double.compare(o1.getFlowValue(), o2.getFlowValue());
    }

    public FlowTrendView(Context context) {
        super(context);
        initialize(context);
    }

    public FlowTrendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public FlowTrendView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    private int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 0.5dp at density
        // 1.5 is 0.75, which becomes 1.25 and then 1.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()) + 0.5f);
    }

    private int spToPx(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()) + 0.5f);
    }

    private Pair<String, Integer> formatLabel(double value) {
        String label;
        int color;
        // Positive values take labelColors.second when redUp is set and labelColors.first
        // otherwise, and get an explicit "+" prefix. Negative values take the opposite colour, and
        // zero takes neutralColor.
        int result = Double.compare(value, 0);
        if (result > 0) {
            label = NumberFormatUtils.formatAmount(value, 1, true);
            color = redUp ? labelColors.second : labelColors.first;
            label = "+" + label;
        } else if (result < 0) {
            label = NumberFormatUtils.formatAmount(value, 1, true);
            color = redUp ? labelColors.first : labelColors.second;
        } else {
            label = NumberFormatUtils.formatAmount(value, 1, true);
            color = neutralColor;
        }
        return new Pair<>(label, color);
    }

    private void updateZeroLine() {
        // A negative product means the extremes have opposite signs, so the zero line lies inside
        // the plot. For example, with max 30, min -10 and a 160px plot, the ratio is 4 and zero
        // sits at top + 120, which matches where computePoints places a value of 0.
        if (maxValue * minValue < 0) {
            crossesZero = true;
            double value = Math.abs(maxValue - minValue);
            float ratio = (float) (plotRect.height() / value);
            float zeroLineY = (float) (plotRect.top + maxValue * ratio);
            this.zeroLineY = zeroLineY;
        } else if (maxValue * minValue > 0) {
            crossesZero = false;
        } else if (Double.compare(maxValue, 0d) == 0 &&
                Double.compare(minValue, 0d) == 0) {
            crossesZero = true;
            showLabels = false;
            zeroLineY = plotRect.centerY();
        }
        // Equal extremes would give two identical labels, so the labels are hidden.
        if (Double.compare(maxValue, minValue) == 0) {
            showLabels = false;
        }
    }

    private void initialize(Context context) {
        textPaint = new TextPaint();
        path = new Path();
        contentRect = new RectF();
        plotRect = new RectF();
        maxLabelRect = new RectF();
        minLabelRect = new RectF();
        zeroLabelRect = new RectF();
        noDataTextSize = spToPx(15);
        largeTextSize = spToPx(14);
        smallTextSize = spToPx(11);
        labelPadding = dpToPx(3);
        lineWidth = dpToPx(0.5f);
        trendLineWidth = dpToPx(0.8f);
        plotHeight = dpToPx(160);

        labelColors = new Pair<>(ContextCompat.getColor(context, R.color.st_bg_common_master_red),
                ContextCompat.getColor(context, R.color.ring_text_green));

        gridColor = ContextCompat.getColor(context, R.color.st_bg_div_common_bottom); //上下边线
        neutralColor = ContextCompat.getColor(context, R.color.white_color_30); //0轴及零值标签
        axisTextColor = ContextCompat.getColor(context, R.color.white_color_50);
        trendLineColor = ContextCompat.getColor(context, R.color.st_text_hint_yellow); //线图颜色
        maxLabelColor = neutralColor;
        minLabelColor = neutralColor;
        noDataTextColor = ContextCompat.getColor(context, R.color.white_color_50); //无数据字体颜色

        textPaint.setTextSize(smallTextSize);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();

        // The preferred width is the full screen width. The preferred height is the plot plus two
        // paddings plus one small-text line for the time axis, measured while the paint still has
        // the small size.
        viewWidth = context.getResources().getDisplayMetrics().widthPixels;
        viewHeight = (int) ((plotHeight + labelPadding * 2) + (fontMetrics.bottom - fontMetrics.top));

        redUp = AppConfig.getInstance().isRedUp();
        points = new LinkedList<>();
    }

    private void drawGrid(Canvas canvas) {
        path.reset();
        path.moveTo(plotRect.left, plotRect.top);
        path.lineTo(plotRect.right, plotRect.top);
        path.lineTo(plotRect.right, plotRect.bottom);
        path.lineTo(plotRect.left, plotRect.bottom);
        // Only the four edges of plotRect are stroked; there are no inner grid lines.
        path.close();

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(gridColor);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(lineWidth);
        canvas.drawPath(path, textPaint);
    }

    private void drawZeroLine(Canvas canvas) {
        if (crossesZero) {
            textPaint.reset();
            textPaint.setAntiAlias(true);
            textPaint.setDither(true);
            // Dashes 6px on and 6px off with a phase of 1.
            textPaint.setPathEffect(dashEffect);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setStrokeWidth(lineWidth);
            textPaint.setColor(neutralColor);

            path.reset();
            path.moveTo(plotRect.left, zeroLineY);
            path.lineTo(plotRect.right, zeroLineY);
            canvas.drawPath(path, textPaint);

            textPaint.reset();
            textPaint.setAntiAlias(true);
            textPaint.setDither(true);
            textPaint.setColor(axisTextColor);
            textPaint.setTextSize(smallTextSize);
            textPaint.setTextAlign(Paint.Align.RIGHT);

            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float zeroLabelRightX = plotRect.right - labelPadding;
            float zeroLabelBottomY = zeroLineY - labelPadding;
            float zeroLabelWidth = textPaint.measureText("0.0");
            float zeroLabelHeight = fontMetrics.bottom - fontMetrics.top;

            zeroLabelRect.set(zeroLabelRightX - zeroLabelWidth,
                    zeroLabelBottomY - zeroLabelHeight,
                    zeroLabelRightX, zeroLabelBottomY);

            // RectF.intersect returns true on overlap and also shrinks the receiver to that
            // overlap. drawMaxMinLabels resets both rects every frame before this runs. The "0.0"
            // label is drawn only if it clears both value labels and lies strictly inside the
            // plot's top and bottom.
            if (!maxLabelRect.intersect(zeroLabelRect) && !minLabelRect.intersect(zeroLabelRect)
                    && zeroLabelRect.top > plotRect.top && zeroLabelRect.bottom < plotRect.bottom) {
                canvas.drawText("0.0", zeroLabelRightX,
                        zeroLabelBottomY - fontMetrics.bottom, textPaint);
            }
        }
    }

    private void drawNoData(Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(noDataTextSize);
        textPaint.setColor(noDataTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(getResources().getString(R.string.no_data), plotRect.centerX(),
                plotRect.centerY(), textPaint);
    }

    private void drawTimeAxis(Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(smallTextSize);
        textPaint.setColor(axisTextColor);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // fontMetrics.top is negative, so subtracting it places the top of the text labelPadding
        // below the plot.
        float baselineY = plotRect.bottom + labelPadding - fontMetrics.top;

        textPaint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText("9:30", plotRect.left, baselineY, textPaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("12:00/13:00", plotRect.centerX(), baselineY, textPaint);

        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText("16:00", plotRect.right, baselineY, textPaint);
    }

    /**
     * The max label is drawn at the top right and the min label at the bottom right. The rects are
     * recorded so drawZeroLine can avoid overlapping them, which is why onDraw calls this first.
     */
    private void drawMaxMinLabels(Canvas canvas) {
        if (!showLabels) return;

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(smallTextSize);
        textPaint.setTextAlign(Paint.Align.RIGHT);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textPaint.setColor(maxLabelColor);
        float maxLabelWidth = textPaint.measureText(maxLabel);

        float minLabelWidth = textPaint.measureText(minLabel);

        float labelRightX = plotRect.right - labelPadding;
        float labelTopY = plotRect.top + labelPadding;
        float labelBottomY = plotRect.bottom - labelPadding;

        maxLabelRect.set(labelRightX - maxLabelWidth, labelTopY,
                labelRightX, labelTopY + (fontMetrics.bottom - fontMetrics.top));

        minLabelRect.set(labelRightX - minLabelWidth,
                labelBottomY - (fontMetrics.bottom - fontMetrics.top),
                labelRightX, labelBottomY);

        // Subtracting fontMetrics.top puts the text's top at labelTopY. At the bottom, subtracting
        // fontMetrics.bottom puts the text's bottom at labelBottomY.
        canvas.drawText(maxLabel, labelRightX, labelTopY - fontMetrics.top, textPaint);

        textPaint.setColor(minLabelColor);
        canvas.drawText(minLabel, labelRightX, labelBottomY - fontMetrics.bottom, textPaint);
    }

    private void drawTrendLine(Canvas canvas) {
        if (points.isEmpty()) return;

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(trendLineColor);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(trendLineWidth);

        path.reset();

        // The first point starts the path and each later point is joined to it with a straight
        // segment, in list order.
        for (PointF point : points) {
            if (path.isEmpty()) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(path, textPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawGrid(canvas);
        drawTimeAxis(canvas);
        // An empty flowData shows the no-data text in place of the labels, zero line and trend
        // line; the frame and time axis are always drawn.
        if (flowData.isEmpty()) {
            drawNoData(canvas);
        } else {
            drawMaxMinLabels(canvas);
            drawZeroLine(canvas);
            drawTrendLine(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // resolveSize uses the preferred size unless the measure spec limits or fixes it.
        int newWidth = resolveSize(viewWidth, widthMeasureSpec);
        int newHeight = resolveSize(viewHeight, heightMeasureSpec);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = newWidth - getPaddingRight();
        int bottom = newHeight - getPaddingBottom();
        contentRect.set(left, top, right, bottom);

        // The plot is inset by one line width so the stroked border stays inside. Its height is
        // fixed at plotHeight - lineWidth whatever height is measured; for example, with zero
        // padding, lineWidth 1 and plotHeight 320, top is 1 and bottom is 320.
        left += lineWidth;
        top += lineWidth;
        right -= lineWidth;
        bottom = top - lineWidth + plotHeight;
        plotRect.set(left, top, right, bottom);

        setMeasuredDimension(newWidth, newHeight);
    }

    private void computePoints() {
        if (flowData.isEmpty()) return;

        int itemCount = flowData.size();
        float height = plotRect.height();
        // Sample i is placed at left + i × width/329, so index 329 lands on plotRect.right, and
        // samples past that index would fall beyond it.
        float singleWidth = plotRect.width() / 329f;
        float range = (float) (maxValue - minValue);

        boolean isTurn = false;
        // Equal extremes would divide by zero, so the range becomes 0.1. Each sample then equals
        // minValue and is drawn at plotRect.bottom, except an all-zero set, which is drawn at the
        // centre to match the zero line.
        if (Double.compare(maxValue, minValue) == 0) {
            range = 0.1f;
            if (Double.compare(maxValue, 0d) == 0) {
                isTurn = true;
            }
        }
        points.clear();
        for (int i = 0; i < itemCount; i++) {
            double price = flowData.get(i).getConvertFlowValue();
            PointF point = new PointF();
            float x = plotRect.left + i * singleWidth;
            // Maps minValue to plotRect.bottom and maxValue to plotRect.top, linearly in between.
            float y = isTurn ? plotRect.centerY() : (float) (plotRect.bottom - ((price - minValue) / range * height));
            point.set(x, y);
            points.add(point);
        }
    }

    /**
     * A null list is ignored. An empty list keeps the previous data and extremes but still
     * recomputes the zero line and points and redraws.
     */
    public void setData(List<MoneyInfoResp.FlowMinute> flows) {
        if (flows == null) return;
        if (flows != null && !flows.isEmpty()) {
            flowData = flows;
            //最大值最小值只用于取得Y轴的数值范围
            MoneyInfoResp.FlowMinute max = Collections.max(flowData, flowValueComparator);
            MoneyInfoResp.FlowMinute min = Collections.min(flowData, flowValueComparator);

            maxValue = max.getConvertFlowValue();
            minValue = min.getConvertFlowValue();

            Pair<String, Integer> maxLabelPair = formatLabel(maxValue);
            maxLabel = maxLabelPair.first;
            maxLabelColor = maxLabelPair.second;

            Pair<String, Integer> minLabelPair = formatLabel(minValue);
            minLabel = minLabelPair.first;
            minLabelColor = minLabelPair.second;
        }
        updateZeroLine();
        computePoints();
        invalidate();
    }

}
