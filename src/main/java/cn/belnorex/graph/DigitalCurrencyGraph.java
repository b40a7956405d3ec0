/*
 * Draws a price trend chart for a digital currency: three price labels at the top left, five time
 * labels, an L-shaped axis with four tick marks, a unit and value label, and a line through the
 * price points with a gradient fill underneath. onSizeChanged lays out the label positions and
 * sets midRect.top from the highest price label before it computes the curve points, so layout
 * must come before computeCurvePoints. setData swaps in new items and a currency symbol,
 * recomputes the points and invalidates. Each draw step resets and reconfigures the one shared
 * textPaint, and drawCurve reuses the inherited path and a cached gradient.
 */
package cn.belnorex.graph;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chart.graph.BaseChartView;
import app.chart.graph.ChartAttrs;

import graphdata.PriceEntity;
import chart.PriceSeries;

import chart.draw.NumberFormatKt;

import java.util.LinkedList;
import java.util.List;

import app.util.StringUtils;

/**
 * 数字货币价格走势图控件
 */
public class DigitalCurrencyGraph extends BaseChartView {
    public int axisColor;          // 坐标线颜色
    public PriceSeries dataModel;  // 表格数据模型
    public int backgroundColor;    // 背景色
    public int priceTextColor;     // 价格文字颜色
    public int timeTextColor;      // 时间文字颜色

    public int curveColor;         //线条色

    /**
     * The arrays are allocated in initAttributes, but their entries stay null until
     * layoutPriceLabels and layoutTimeLabels run from onSizeChanged. The draw methods read them,
     * so drawing depends on a size pass having happened.
     */
    @NonNull
    public PointF[] priceLabelPoints;
    @NonNull
    public PointF[] timeLabelPoints;
    public String unitLabel;       // 单位文字

    /**
     * Holds "--" until setData replaces it with the currency symbol. It is drawn straight after
     * unitLabel.
     */
    public String valueText;       //数值文字

    @NonNull
    public List<PointF> curvePoints;

    public float timeTextSize;
    public float priceTextSize;
    public float unitTextSize;

    public int unitTextColor;      //单位文字颜色
    public int[] gradientColors;   //渐变背景
    /**
     * A null value means drawCurve rebuilds the gradient from the current midRect on its next
     * call.
     */
    public LinearGradient curveGradient;

    /**
     * Stays null until layoutUnitLabel runs, and drawUnitLabel reads it without a check.
     */
    public PointF unitPoint;       //单位坐标

    public DigitalCurrencyGraph(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawContent(@NonNull Canvas canvas) {
        drawPriceLabels(canvas);
        drawTimeLabels(canvas);
        drawAxes(canvas);
        drawUnitLabel(canvas);
        // The curve is drawn last so that its line and fill sit on top of the labels and axes.
        drawCurve(canvas);
    }

    @Override
    public void initAttributes(AttributeSet attrs) {
        final Context context = getContext();
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, ChartAttrs.DigitalCurrencyGraph);
        // A missing attribute falls back to Color.TRANSPARENT, so an unstyled chart draws
        // invisible text and lines.
        backgroundColor = typedArray.getColor(ChartAttrs.DigitalCurrencyGraph_backgroundColor, Color.TRANSPARENT);
        priceTextColor = typedArray.getColor(ChartAttrs.DigitalCurrencyGraph_priceTextColor, Color.TRANSPARENT);
        timeTextColor = typedArray.getColor(ChartAttrs.DigitalCurrencyGraph_timeTextColor, Color.TRANSPARENT);
        curveColor = typedArray.getColor(ChartAttrs.DigitalCurrencyGraph_lineColor, Color.TRANSPARENT);
        axisColor = typedArray.getColor(ChartAttrs.DigitalCurrencyGraph_axisColor, Color.TRANSPARENT);
        unitTextColor = typedArray.getColor(ChartAttrs.DigitalCurrencyGraph_unitTextColor, Color.TRANSPARENT);
        unitLabel = StringUtils.nullToEmpty(typedArray.getString(ChartAttrs.DigitalCurrencyGraph_unitText));
        typedArray.recycle();
        // The first colour is used at midRect.top and the second at midRect.bottom when the fill
        // gradient is built.
        gradientColors = new int[]{0xFF499EF0, 0x19499EF0};

        // Converts 11sp using the system display metrics rather than the context's. For example, a
        // scaled density of 3 gives 33 px.
        priceTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, metrics);
        timeTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, metrics);
        unitTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, metrics);

        priceLabelPoints = new PointF[4];
        timeLabelPoints = new PointF[5];
        dataModel = new PriceSeries();
        curvePoints = new LinkedList<>();

        valueText = "--";

        setBackgroundColor(backgroundColor);
    }

    //计算出曲线的坐标位置
    public final void computeCurvePoints() {
        List<PriceEntity> items = dataModel.getItems();
        // Returns early when there are no items or the view has no size yet. onSizeChanged calls
        // this again once midRect has area, so points set up before layout are not lost.
        if (items.isEmpty() || midRect.isEmpty()) {
            return;
        }
        int size = items.size();
        float chartHeight = midRect.height();
        // The width is split into 289 equal steps whatever the item count. For example, a width of
        // 578 px puts consecutive points 2 px apart, and item i lands at left + 2i plus half a dp.
        float itemWidth = midRect.width() / 289;
        curvePoints.clear();
        for (int i = 0; i < size; i++) {
            final PointF point = new PointF();
            point.set(midRect.left + i * itemWidth + dpToPx(0.5f),
                    midRect.bottom - dataModel.getNormalizedValue(i) * chartHeight);
            curvePoints.add(point);
        }
    }

    @SuppressWarnings("SpellCheckingInspection")
    public final void layoutPriceLabels() {
        textPaint.reset();
        textPaint.setTextSize(priceTextSize);
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        final float fontHeight = metrics.bottom - metrics.top;
        final float baseline = metrics.descent;
        // Shares the head height left over after three text lines between the two gaps. For
        // example, a head height of 90 and a font height of 20 give gaps of 15, so the baselines
        // sit at bottom − descent, bottom − 35 − descent and bottom − 70 − descent.
        final float dashLen = (headRect.height() - fontHeight * 3) / 2;
        // Fills indexes 0 to 2 from the bottom up, and these are the indexes drawPriceLabels
        // reads.
        for (int i = 0; i < 2 + 1; i++) {
            priceLabelPoints[i] = new PointF();
            priceLabelPoints[i].set(topRect.left + dpToPx(5),
                    headRect.bottom - i * (fontHeight + dashLen) - baseline);
        }
        // metrics.top is negative, so this puts the chart area's top at the top of the highest
        // price label's glyphs. computeCurvePoints scales into this height, which is why it has to
        // run after this method.
        midRect.top = priceLabelPoints[2].y + metrics.top;
    }

    @SuppressWarnings("SpellCheckingInspection")
    public final void layoutTimeLabels() {
        textPaint.reset();
        textPaint.setTextSize(timeTextSize);
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Spaces five points over the width minus one dp. For example, a width of 401 px with 1 dp
        // = 1 px gives a step of 100, so the x positions are left + 0, 100, 200, 300 and 400.
        final float itemWidth = (topRect.width() - dpToPx(1)) / 4;
        // ascent is negative, so the baseline sits one text ascent plus 6 dp below bodyRect.top,
        // which keeps the labels inside the body.
        final float y = bodyRect.top - metrics.ascent + dpToPx(6);
        for (int i = 0; i < 4 + 1; i++) {
            timeLabelPoints[i] = new PointF();
            timeLabelPoints[i].set(topRect.left + i * itemWidth, y);
        }
    }

    //布局单位和最新数据位置
    @SuppressWarnings("SpellCheckingInspection")
    public final void layoutUnitLabel() {
        textPaint.reset();
        textPaint.setTextSize(unitTextSize);
        final Paint.FontMetrics metrics = textPaint.getFontMetrics();
        unitPoint = new PointF();
        // The x position is the right edge because drawUnitLabel right-aligns the text, so the
        // text ends at bottomRect.right.
        unitPoint.x = bottomRect.right;
        final float fontHeight = metrics.bottom - metrics.top;
        final float baseline = metrics.descent;
        // Places the baseline so that one full line of text fits below bottomRect.top.
        unitPoint.y = bottomRect.top + fontHeight - baseline;
    }

    //画出顶部的坐标线
    public final void drawAxes(@NonNull Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(axisColor);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(dpToPx(1));
        // 画Y轴
        canvas.drawLine(topRect.left, topRect.bottom, topRect.left, topRect.top, textPaint);
        // 画X轴
        canvas.drawLine(topRect.left, topRect.bottom, topRect.right, topRect.bottom, textPaint);
        // The tick marks use a 2 dp stroke, twice the axis width, and stand 4 dp tall at each time
        // label's x from index 1 to 4. Index 0 falls on the Y axis.
        textPaint.setStrokeWidth(dpToPx(2));
        final float endY = topRect.bottom - dpToPx(4);
        for (int i = 1; i < 4 + 1; i++) {
            canvas.drawLine(timeLabelPoints[i].x, topRect.bottom, timeLabelPoints[i].x, endY, textPaint);
        }
    }

    public final void drawCurve(@NonNull Canvas canvas) {
        // Draws nothing without items, even if curvePoints still holds older points.
        if (dataModel.hasItems()) {
            textPaint.reset();
            textPaint.setColor(curveColor);
            textPaint.setStyle(Paint.Style.STROKE);
            textPaint.setDither(true);
            textPaint.setAntiAlias(true);
            textPaint.setStrokeWidth(dpToPx(1));
            // 画曲线
            if (curvePoints.isEmpty()) {
                return;
            }
            // Starts the path at the first point with moveTo and joins every later point with
            // lineTo.
            path.reset();
            for (PointF point : curvePoints) {
                if (path.isEmpty()) {
                    path.moveTo(point.x, point.y);
                    continue;
                }
                path.lineTo(point.x, point.y);
            }
            canvas.drawPath(path, textPaint);
            //开始画渐变的背景
            path.lineTo(curvePoints.get(curvePoints.size() - 1).x, midRect.bottom);
            path.lineTo(midRect.left, midRect.bottom);
            path.close();
            // The gradient is built from midRect at first draw and then reused until a size
            // change clears it.
            if (curveGradient == null) {
                curveGradient = new LinearGradient(midRect.left + dpToPx(0.5f), midRect.top,
                        midRect.left + dpToPx(0.5f), midRect.bottom, gradientColors[0], gradientColors[1], Shader.TileMode.CLAMP);
            }
            // The paint alpha of 25 out of 255 is applied on top of the gradient colours, which
            // keeps the fill faint.
            textPaint.setAlpha(25);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setShader(curveGradient);
            canvas.drawPath(path, textPaint);
        }
    }

    public final void drawPriceLabels(@NonNull Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(priceTextColor);
        textPaint.setTextSize(priceTextSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
        String[] labels;
        if (dataModel.hasItems()) {
            // With items, the labels come from the data. Without them, default labels are shown.
            // Either array must have at least three entries, because indexes 0 to 2 are read.
            labels = dataModel.getAxisLabels();
        } else {
            labels = dataModel.getDefaultLabels3();
        }
        for (int i = 0; i < 2 + 1; i++) {
            canvas.drawText(labels[i], priceLabelPoints[i].x, priceLabelPoints[i].y, textPaint);
        }
    }

    public final void drawTimeLabels(@NonNull Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setColor(timeTextColor);
        textPaint.setTextSize(timeTextSize);
        String[] labels;
        if (dataModel.hasItems()) {
            labels = dataModel.getTimeLabels();
        } else {
            labels = dataModel.getDefaultLabels5();
        }
        for (int i = 0; i < 4 + 1; i++) {
            // The first label is left-aligned and the last right-aligned so that the edge labels
            // stay inside the axis, while the middle three are centred on their tick marks.
            if (i == 0) {
                textPaint.setTextAlign(Paint.Align.LEFT);
            } else if (i == 4) {
                textPaint.setTextAlign(Paint.Align.RIGHT);
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
            }
            canvas.drawText(labels[i], timeLabelPoints[i].x, timeLabelPoints[i].y, textPaint);
        }
    }

    @SuppressWarnings("SpellCheckingInspection")
    public final void drawUnitLabel(@NonNull Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setColor(unitTextColor);
        textPaint.setTextSize(unitTextSize);
        // Draws unitLabel followed by valueText as one string, right-aligned, so its end sits on
        // unitPoint.x.
        canvas.drawText(unitLabel + valueText, unitPoint.x, unitPoint.y, textPaint);
    }

    //设置表格的数据
    public void setData(List<PriceEntity> items, String currency) {
        // The symbol is stored before the items are set, so the next draw shows the new currency
        // and the new curve together.
        this.valueText = NumberFormatKt.currencySymbol(currency);
        this.dataModel.setItems(items);
        // Recomputes now in case the view already has a size. Otherwise the early return in
        // computeCurvePoints defers the work to onSizeChanged.
        computeCurvePoints();
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This override lays out labels and recomputes curve points for the new size.
        super.onSizeChanged(w, h, oldw, oldh);
        layoutPriceLabels();
        layoutTimeLabels();
        layoutUnitLabel();
        // Clearing the cached gradient makes drawCurve rebuild it for the new midRect.
        curveGradient = null;
        // Runs after layoutPriceLabels because that method sets midRect.top, which the point
        // heights depend on.
        computeCurvePoints();
    }

    /**
     * These colour setters only store the value and do not invalidate, so the caller must request
     * a redraw to see the change.
     */
    public void setAxisColor(int axisColor) {
        this.axisColor = axisColor;
    }

    public void setPriceTextColor(int priceTextColor) {
        this.priceTextColor = priceTextColor;
    }

    public void setTimeTextColor(int timeTextColor) {
        this.timeTextColor = timeTextColor;
    }

    public void setUnitTextColor(int unitTextColor) {
        this.unitTextColor = unitTextColor;
    }
}
