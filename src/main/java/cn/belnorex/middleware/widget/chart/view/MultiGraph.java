/*
 * Draws a fixed 30-slot chart as an Android view: a price line over a gradient-filled average line
 * in an upper panel, a strip of date labels, a panel of signed bars below, and a crosshair with a
 * tooltip while a long press is held. setData stores a GraphData, and updateData, which runs again
 * whenever the size changes, turns it into ranges, label strings, label positions, point lists and
 * bar rectangles held in fields. onDraw only reads those fields. Touch input passes through a
 * GestureDetector to the current GraphGestureListener; a long press sets longPressed, and onDraw
 * then places the crosshair from lastEvent. Colours come from resource ids looked up through the
 * skin library, once in init and again in applySkin.
 */
package cn.belnorex.middleware.widget.chart.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.resources.ColorRes2;
import resources.HeaderResourceIds;
import resources.Strings;
import app.resources.StyleableAttrs;

import app.skin.Skinnable;

import chart.draw.GraphGestureListener;

import cn.belnorex.base.utils.LocaleUtils;

import cn.belnorex.middleware.manager.StockColorHelper;

import cn.belnorex.skin.content.res.SkinCompatResources;

import app.util.DateUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements Skinnable so the skin framework can call applySkin; every layout rectangle and
 * derived list below is public mutable state shared by the compute and draw methods.
 */
public class MultiGraph extends View implements Skinnable {

    /**
     * chartRect is the padded content area; the three rectangles after it are stacked from top to
     * bottom in onMeasure: price panel, a 16dp date strip, then the bar panel.
     */
    public RectF chartRect = new RectF();
    public RectF priceRect = new RectF();

    public RectF dateRect = new RectF();

    public RectF volumeRect = new RectF();

    /**
     * Inner rectangles are the regions that points and bars are scaled into, kept smaller than
     * their panels so axis labels have room.
     */
    public RectF priceInner = new RectF();
    public RectF volumeInner = new RectF();
    /**
     * Only left and right are rewritten by drawDateMarker; top and bottom stay as copied from
     * dateRect in onMeasure.
     */
    public RectF dateBoxRect = new RectF();

    public int textSize;
    public int smallTextSize;

    public int strokeWidth;
    public int lineWidth;
    public int crosshairWidth;
    public int emptyTextSize;

    public float dashedWidth;

    /**
     * Cap on the width of each tooltip StaticLayout, so a longer name or value wraps onto further
     * lines instead of widening the box.
     */
    public int maxLayoutWidth;

    /**
     * Values are read by index from 0 to capacity minus one; getColorAt gives the colour of that
     * index's value in the tooltip.
     */
    public interface SeriesValues {
        String getLabel(Context context);
        double getValue(int index);
        @ColorInt
        int getColorAt(Context context, int index);
    }

    public abstract static class LineSeries implements SeriesValues {
        public int getLineColor(Context context) {
            return ContextCompat.getColor(context, ColorRes2.chartLabel);
        }
    }

    /**
     * getDecimals feeds formatAmount for the bar panel's axis labels, and computeBars picks
     * between the rise and fall colours by the sign of each value.
     */
    public abstract static class BarSeries implements SeriesValues {
        public int getDecimals() {
            return 0;
        }

        public int getRiseColor(Context context) {
            return StockColorHelper.getRiseColor(context);
        }

        public int getFallColor(Context context) {
            return StockColorHelper.getFallColor(context);
        }
    }

    /**
     * capacity is the number of points; the x spacing used everywhere divides the width by 29, so
     * the layout holds at most 30 points. volumeIndex and changeIndex choose which tooltip rows
     * show those series, while rows 0, 3 and 4 are fixed for price, average and rate.
     */
    public interface GraphData {
        LineSeries priceSeries();
        LineSeries averageSeries();
        LineSeries rateSeries();
        BarSeries volumeSeries();
        BarSeries changeSeries();
        int capacity();
        String getDate(int index);
        default int volumeIndex() {
            return 2;
        }

        default int changeIndex() {
            return 1;
        }
        /**
         * Passed as withPrefix when the crosshair formats the volume value, so with the default a
         * positive volume gets a leading "+".
         */
        default boolean isSignedVolume() {
            return true;
        }
    }

    /**
     * Measured from the 11sp text size in init; used for label spacing, the volume panel insets
     * and the one-sign bar scale.
     */
    public float textHeight;
    public Paint.FontMetrics textMetrics;
    public Paint.FontMetrics smallTextMetrics;

    /**
     * Y of the zero line in the bar panel, set by computeBars: the panel bottom, its top, or a
     * point in between when values have both signs.
     */
    public float baseY;

    /**
     * gradient is built lazily on the first average-line draw from priceInner as it was then, and
     * reused on later draws.
     */
    public int[] gradientColors;
    public LinearGradient gradient;

    public int defaultHeight;
    public int screenWidth;
    public int priceHeight;
    public int volumeHeight;


    /**
     * One Path and one TextPaint are shared by all draw methods, so each method resets them before
     * use; dashPaint is separate because drawPriceLabels draws text and dashed lines in the same
     * loop.
     */
    public Path path = new Path();
    public TextPaint textPaint = new TextPaint();
    public TextPaint dashPaint = new TextPaint();

    /**
     * Five price-label baselines, index 0 at the bottom, and four date-label slots from left to
     * right.
     */
    public List<PointF> leftLabelPoints = new ArrayList<>();
    public List<PointF> dateLabelPoints = new ArrayList<>();

    /**
     * Baselines for the bar panel's maximum label (top edge) and minimum label (bottom edge).
     */
    public PointF maxLabelPoint = new PointF();
    public PointF minLabelPoint = new PointF();

    /**
     * Point lists are rebuilt on each updateData; drawCrosshair reads pricePoints by index, which
     * walks a LinkedList.
     */
    public List<PointF> avgPoints = new LinkedList<>();
    public List<PointF> pricePoints = new LinkedList<>();

    public List<Bar> bars = new ArrayList<>();

    /**
     * One pair per tooltip row, filled by buildTooltipRect: the first point anchors the name, the
     * second the value.
     */
    public List<Pair<PointF, PointF>> tooltipRows = new ArrayList<>();

    public PointF tooltipDatePoint = new PointF();

    /**
     * Extremes set by computeRange; priceMax is pushed above priceMin when they are equal, so the
     * price span is never zero.
     */
    public double priceMin;
    public double priceMax;

    public double avgMax;
    public double avgMin;

    public double volumeMin;
    public double volumeMax;

    /**
     * dateLabels holds up to four strings and priceLabels exactly five, ordered from minimum to
     * maximum.
     */
    public List<String> dateLabels = new ArrayList<>();
    public List<String> priceLabels = new ArrayList<>();

    /**
     * showDashed comes from the XML attribute; scrollable only decides whether scroll distances
     * reach the gesture listener; longPressed turns the crosshair on in onDraw.
     */
    public boolean showDashed = false;
    public boolean scrollable = false;
    public boolean longPressed = false;

    public GraphGestureListener gestureListener;

    public GestureDetector gestureDetector;

    public GraphData data;
    /**
     * The most recent touch event; drawCrosshair takes its x to pick the slot under the finger.
     */
    public MotionEvent lastEvent;
    /**
     * Five tooltip row names, filled by fillSeriesNames; its length also sets the tooltip row
     * count.
     */
    public String[] seriesNames = new String[5];

    /**
     * Formatted value and colour per tooltip row, keyed like seriesNames; entries are created on
     * the first crosshair draw and updated in place afterwards.
     */
    public HashMap<Integer, LabelValue> rowValues = new HashMap<>();
    /**
     * These layouts exist only while drawTooltip runs: they are built, used for sizing and
     * drawing, then cleared.
     */
    public LinkedList<StaticLayout> leftLayouts = new LinkedList<>();
    public LinkedList<StaticLayout> rightLayouts = new LinkedList<>();

    /**
     * Each colour has a resource id that an XML attribute may override and a resolved colour int;
     * the id is kept so applySkin can resolve it again under a new skin.
     */
    @ColorRes
    public int gridColorRes = ColorRes2.gridLine;
    @ColorInt
    public int gridColor;

    @ColorRes
    public int emptyTextColorRes = ColorRes2.chartDefault;
    @ColorInt
    public int emptyTextColor;

    @ColorRes
    public int dashedColorRes = ColorRes2.dashLine;
    @ColorInt
    public int dashedColor;

    @ColorRes
    public int axisLabelColorRes = ColorRes2.chartDefault;
    @ColorInt
    public int axisLabelColor;

    @ColorRes
    public int crosshairColorRes = ColorRes2.chartDefault;
    @ColorInt
    public int crosshairColor;

    @ColorRes
    public int dateBoxFillColorRes = ColorRes2.dateBoxFill;
    @ColorInt
    public int dateBoxFill;

    @ColorRes
    public int dateBoxStrokeColorRes = ColorRes2.chartDefault;
    @ColorInt
    public int dateBoxStroke;

    @ColorRes
    public int tooltipFillColorRes = ColorRes2.tooltipFill;
    @ColorInt public int tooltipFill;

    @ColorRes
    public int tooltipStrokeColorRes = ColorRes2.tooltipStroke;
    @ColorInt public int tooltipStroke;

    @ColorRes
    public int crosshairTextColorRes = ColorRes2.chartDefault;
    @ColorInt public int crosshairTextColor;

    /**
     * These two are resolved straight from a fixed resource in init and are not refreshed by
     * applySkin.
     */
    @ColorInt
    public int dateLabelColor;
    @ColorInt
    public int dateBoxTextColor;

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 0.5dp at density 3 gives 1.5, plus
     * 0.5 is 2.0, so 2px.
     */
    private int dpToPx(float dp) {
        return (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Same rounding as dpToPx, scaled by the font scale instead of density alone.
     */
    private int spToPx(float sp) {
        return (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * The attribute-set constructor is the one used when the view is inflated from XML.
     */
    public MultiGraph(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Pattern "0" gives an integer with no grouping; DecimalFormat rounds half-even by default, so
     * 2.5 becomes "2" and 3.5 becomes "4".
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0");

    /**
     * Order matters: sizes first, then the styled attributes that may replace colour ids, then
     * resolving those ids, then text metrics and gesture wiring.
     */
    private void init(Context context, AttributeSet attrs) {
        // The gradient colours are resolved once here and are not part of the skin refresh.
        gradientColors = new int[]{ContextCompat.getColor(context, ColorRes2.gradientStart), ContextCompat.getColor(context, ColorRes2.gradientEnd)};

        textSize = spToPx(11f);
        smallTextSize = spToPx(10f);
        strokeWidth = dpToPx((0.5f)); // grid stroke width
        lineWidth = dpToPx(0.8f); // line stroke width
        crosshairWidth = dpToPx(0.5f);
        emptyTextSize = spToPx(15);
        dashedWidth = dpToPx(0.5f);
        maxLayoutWidth = dpToPx(90);


        // The TypedArray is read fully and recycled before any colour lookup, since it must not be
        // used after recycle.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.MultiGraph);
        priceHeight = a.getDimensionPixelSize(StyleableAttrs.MultiGraph_priceHeight, dpToPx(160));
        volumeHeight = a.getDimensionPixelSize(StyleableAttrs.MultiGraph_volumeHeight, dpToPx(90));
        showDashed = a.getBoolean(StyleableAttrs.MultiGraph_showDashed, false);

        gridColorRes = a.getResourceId(StyleableAttrs.MultiGraph_gridColor, this.gridColorRes);

        emptyTextColorRes = a.getResourceId(StyleableAttrs.MultiGraph_emptyTextColor, this.emptyTextColorRes);

        dashedColorRes = a.getResourceId(StyleableAttrs.MultiGraph_dashedColor, this.dashedColorRes);

        axisLabelColorRes = a.getResourceId(StyleableAttrs.MultiGraph_axisLabelColor, this.axisLabelColorRes);

        crosshairColorRes = a.getResourceId(StyleableAttrs.MultiGraph_crosshairColor, this.crosshairColorRes);

        dateBoxFillColorRes = a.getResourceId(StyleableAttrs.MultiGraph_dateBoxFillColor, this.dateBoxFillColorRes);

        dateBoxStrokeColorRes = a.getResourceId(StyleableAttrs.MultiGraph_dateBoxStrokeColor, this.dateBoxStrokeColorRes);

        tooltipFillColorRes = a.getResourceId(StyleableAttrs.MultiGraph_tooltipFillColor, this.tooltipFillColorRes);

        crosshairTextColorRes = a.getResourceId(StyleableAttrs.MultiGraph_tooltipTextColor, this.crosshairTextColorRes);

        tooltipStrokeColorRes = a.getResourceId(StyleableAttrs.MultiGraph_tooltipStrokeColor, this.tooltipStrokeColorRes);

        a.recycle();

        // getTargetResId maps each id to the active skin's id before the colour is read.
        gridColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, this.gridColorRes));
        emptyTextColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, this.emptyTextColorRes));
        dashedColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, this.dashedColorRes));
        axisLabelColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, this.axisLabelColorRes));
        crosshairColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, this.crosshairColorRes));
        dateBoxFill = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, this.dateBoxFillColorRes));
        dateBoxStroke = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, this.dateBoxStrokeColorRes));
        tooltipFill = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, this.tooltipFillColorRes));
        crosshairTextColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, this.crosshairTextColorRes));
        tooltipStroke = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, this.tooltipStrokeColorRes));

        dateLabelColor = ContextCompat.getColor(context, ColorRes2.chartLabel);
        dateBoxTextColor = ContextCompat.getColor(context, ColorRes2.chartLabel);

        // The default height matches the stack built in onMeasure; with the default attributes
        // that is 160 + 90 + 16 = 266dp.
        defaultHeight = priceHeight + volumeHeight + dpToPx(16);
        // The full screen width is the desired width, which resolveSize then fits to the parent's
        // constraint.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;


        // Metrics are captured now because draw methods later reset textPaint; textHeight spans
        // the 11sp font's top to bottom.
        textPaint.setTextSize(textSize);
        textMetrics = textPaint.getFontMetrics();
        textHeight = textMetrics.bottom - textMetrics.top;


        // The 10sp metrics drive the tooltip's date line and row spacing.
        textPaint.setTextSize(smallTextSize);
        smallTextMetrics = textPaint.getFontMetrics();

        gestureListener = new GraphGestureListener();
        // The adapter forwards only down, scroll and long press to gestureListener; it reads the
        // field on every callback, so the listener installed below receives them.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDown(MotionEvent e) {
                gestureListener.onDown(e);
                return super.onDown(e);
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                if (scrollable) {
                    // GestureDetector reports distanceX as the previous x minus the current x, so
                    // the negation passes movement in the finger's direction.
                    gestureListener.scrollBy(-distanceX);
                }
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {

                return super.onSingleTapUp(e);
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {

                return super.onDoubleTap(e);
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                return super.onFling(e1, e2, velocityX, velocityY);
            }

            @Override
            public void onLongPress(MotionEvent e) {

                gestureListener.onLongPress(e);
            }
        });

        // Replaces the listener created above; a long press begins crosshair mode, moves redraw
        // it, and a release ends it.
        setGraphGestureListener(new GraphGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                // Stops the parent from intercepting so a scrolling container does not take over
                // the drag; onMove then redraws with the crosshair at the press point.
                longPressed = true;
                requestParentDisallowIntercept(true);
                onMove(e);
            }

            @Override
            public void onMove(MotionEvent e) {
                // Moves outside crosshair mode do nothing; the position itself is read later from
                // lastEvent.
                if (longPressed) {
                    invalidate();
                }
            }

            @Override
            public void onRelease(MotionEvent e) {
                // Interception is handed back to the parent on every release, pressed or not.
                requestParentDisallowIntercept(false);
                if (longPressed) {
                    longPressed = false;
                    invalidate();
                }
            }
        });

    }

    /**
     * Dereferences getParent, so the view must be attached when a gesture calls this.
     */
    public void requestParentDisallowIntercept(boolean arg) {
        getParent().requestDisallowInterceptTouchEvent(arg);
    }

    /**
     * Layers from back to front: grid, filled average, price line, bars, labels, dates, then the
     * crosshair and tooltip on top; null or empty data draws only the empty message.
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (data != null && data.capacity() > 0) {
            drawGrid(canvas);
            drawAvgLine(canvas);
            drawPriceLine(canvas);
            drawBars(canvas);
            drawPriceLabels(canvas);
            drawDateLabels(canvas);
            if (longPressed) drawCrosshair(canvas);
        } else {
            drawEmpty(canvas);
        }
    }

    /**
     * Panels get fixed heights from the top padding down; chartRect reaches the measured bottom,
     * which can differ from volumeRect.bottom when the height is constrained.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(screenWidth, widthMeasureSpec);
        int height = resolveSize(defaultHeight, heightMeasureSpec);

        float paddingLeft = getPaddingLeft();
        float paddingTop = getPaddingTop();
        float paddingRight = width - getPaddingRight();
        float paddingBottom = height - getPaddingBottom();

        chartRect.set(paddingLeft, paddingTop, paddingRight, paddingBottom);

        priceRect.set(paddingLeft, paddingTop, paddingRight, paddingTop + priceHeight);
        dateRect.set(paddingLeft, priceRect.bottom, paddingRight, priceRect.bottom + dpToPx(16));
        volumeRect.set(paddingLeft, dateRect.bottom, paddingRight, dateRect.bottom + volumeHeight);

        // priceInner keeps the lower 90% of the price panel: a 320px panel gives an inner top 32px
        // down and a height of 288px, leaving headroom above the line.
        priceInner.set(paddingLeft, priceRect.bottom - priceRect.height() * 0.9f, paddingRight, priceRect.bottom);
        // Insetting the bar region by textHeight at both ends keeps bars clear of the maximum and
        // minimum labels.
        volumeInner.set(paddingLeft, volumeRect.top + textHeight, paddingRight, volumeRect.bottom - textHeight);
        dateBoxRect.set(dateRect);

        setMeasuredDimension(width, height);
    }

    /**
     * Recomputes all points when the size changes, which also covers setData being called before
     * the first layout, when the rectangles were still empty.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            updateData();
        }
    }

    /**
     * Returning true keeps the whole gesture stream coming to this view after ACTION_DOWN; the
     * detector sees each event before the move and release handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.lastEvent = event;

        gestureDetector.onTouchEvent(event);

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {
                gestureListener.onMove(event);
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP: {
                gestureListener.onRelease(event);
                break;
            }
        }
        return true;
    }


    /**
     * formatNumber supplies the minus sign, and "+" is added only for strictly positive values:
     * 1.234 with prefix, percent and 2 decimals gives "+1.23%", while 0 gives "0.00%".
     */
    public final String formatSigned(double value, boolean withPrefix, boolean withPercent, int decimals) {
        boolean isPositive = Double.compare(value, 0.0) > 0;
        String formatted = formatNumber(value, decimals, true);
        if (isPositive && withPrefix) {
            formatted = "+" + formatted;
        }
        if (withPercent) {
            formatted += "%";
        }
        return formatted;
    }


    /**
     * Non-English locales scale by 1E8 or 1E4 and append the matching unit string; 25000 with 0
     * decimals becomes 2.5, formatted half-even as "2" plus the ten-thousand unit.
     */
    public final String formatAmount(double value, boolean withPrefix, int decimals) {

        if (LocaleUtils.isEnglish()) {
            return formatAmountEn(value, withPrefix, decimals);
        }

        final int SUFFIX_YI = Strings.unitHundredMillion;
        final int SUFFIX_WAN = Strings.unitTenThousand;
        final int SUFFIX_SHOU = Strings.unitBase;
        String formatted;
        if (decimals == 0) {
            if (Math.abs(value) >= 1E8) {
                double v = value / 1E8;
                formatted = decimalFormat.format(v) + getContext().getString(SUFFIX_YI);
            } else if (Math.abs(value) >= 1E4) {
                double v = value / 1E4;
                formatted = decimalFormat.format(v) + getContext().getString(SUFFIX_WAN);
            } else {
                formatted = decimalFormat.format(value) + getContext().getString(SUFFIX_SHOU);
            }
        } else {
            // With decimals above zero, scaled values keep that many places (123456789 at 2
            // decimals gives "1.23" plus the hundred-million unit), but unscaled values are
            // formatted with 0 decimals.
            if (Math.abs(value) >= 1E8) {
                double v = value / 1E8;
                formatted = formatNumber(v, decimals, true) + getContext().getString(SUFFIX_YI);
            } else if (Math.abs(value) >= 1E4) {
                double v = value / 1E4;
                formatted = formatNumber(v, decimals, true) + getContext().getString(SUFFIX_WAN);
            } else {
                formatted = formatNumber(value, 0, true) + getContext().getString(SUFFIX_SHOU);
            }
        }
        if (Double.compare(value, 0.0) > 0 && withPrefix) {
            formatted = "+" + formatted;
        }
        return formatted;
    }

    /**
     * English form with M above 1e6 and K above 1e3, and no suffix below: 1500 at 2 decimals
     * becomes 1.5, formatted as "1.50K".
     */
    public final String formatAmountEn(double value, boolean withPrefix, int decimals) {
        final String SUFFIX_M = "M";
        final String SUFFIX_K = "K";
        String formatted;
        if (decimals == 0) {
            if (Math.abs(value) >= 1e6) {
                double v = value / 1e6;
                formatted = decimalFormat.format(v) + SUFFIX_M;
            } else if (Math.abs(value) >= 1e3) {
                double v = value / 1e3;
                formatted = decimalFormat.format(v) + SUFFIX_K;
            } else {
                formatted = decimalFormat.format(value);
            }
        } else {
            if (Math.abs(value) >= 1e6) {
                double v = value / 1e6;
                formatted = formatNumber(v, decimals, true) + SUFFIX_M;
            } else if (Math.abs(value) >= 1e3) {
                double v = value / 1e3;
                formatted = formatNumber(v, decimals, true) + SUFFIX_K;
            } else {
                formatted = formatNumber(value, 0, true);
            }
        }
        if (Double.compare(value, 0.0) > 0 && withPrefix) {
            formatted = "+" + formatted;
        }
        return formatted;
    }


    /**
     * 格式化数值
     *
     * @param value      要格式化的数值
     * @param decimals   数字格式转换后的数值保留的位数
     * @param showZero   是否显示0的值的零头占位, true标识显示
     * @return 格式化后的字符串, 参数为空时返回"--"
     */
    public final String formatNumber(Double value, Integer decimals, Boolean showZero) {
        // 将传进来的数值统一转换成正值, 等转换完再在结果之前拼接符号
        DecimalFormat decFormat = new DecimalFormat();
        // The pattern is built from the absolute value, and the sign is prepended at the end.
        StringBuilder patternBuilder = new StringBuilder();
        boolean isNegative = false;
        // Any null argument gives the "--" placeholder before the value is read.
        if (value == null || decimals == null || showZero == null) {
            return "--";
        }
        isNegative = Double.compare(value, 0.0) < 0;
        value = Math.abs(value);
        // The integer part is added on the first decimal place; above 1 it uses grouping,
        // otherwise "0." keeps a leading zero that "#" would drop (0.5 formats as "0.50", not
        // ".50"). Exactly 1 takes the "0." branch and gives "1.00".
        for (int i = 0; i < decimals; i++) {
            if (i == 0) {
                if (value > 1) {
                    patternBuilder.append(",###" + ".");
                } else {
                    patternBuilder.append("0.");
                }
            }
            // '#' drops trailing zeros: 0.5 at 2 decimals with showZero false uses "0.#" plus "#"
            // and gives "0.5".
            if (showZero) {
                patternBuilder.append("0");
            } else {
                patternBuilder.append("#");
            }
        }
        decFormat.applyPattern(patternBuilder.toString());
        // The sign is kept even when rounding reaches zero: -0.001 at 2 decimals formats 0.001 as
        // "0.00" and returns "-0.00".
        if (isNegative) {
            return "-" + decFormat.format(value);
        }
        return decFormat.format(value);
    }


    /**
     * A single-line layout was built exactly as wide as its text, so its width is used; a wrapped
     * layout has the capped width, so the widest actual line is measured instead.
     */
    public final float maxLineWidth(StaticLayout layout) {
        float maxWidth = layout.getWidth();
        int lineCount = layout.getLineCount();
        if (lineCount > 1) {
            maxWidth = 0;
            for (int i = 0; i < lineCount; i++) {
                float lineWidth = layout.getLineWidth(i);
                if (lineWidth > maxWidth) {
                    maxWidth = lineWidth;
                }
            }
        }
        return maxWidth;
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the resource array must hold seven
     * names starting with Sunday.
     */
    public final String weekdayName(@NonNull Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return getContext().getResources().getStringArray(HeaderResourceIds.weekdays)[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Needs leftLayouts and rightLayouts to hold one layout per seriesNames entry. The width is
     * 4dp padding on each side plus the widest name, the widest value and a 19dp gap: at density 2
     * with a 60px name and a 50px value, that is 8·2 + 60 + 50 + 38 = 164px.
     */
    public final RectF buildTooltipRect(boolean rightSide) {
        int padding = dpToPx(6);
        int leftRightPadding = dpToPx(4);
        int rowHeight = dpToPx(8);
        int dateHeight = dpToPx(19);

        int leftMax = 0;
        int rightMax = 0;
        for (int i = 0; i < leftLayouts.size(); i++) {
            int leftWidth = (int) Math.ceil(maxLineWidth(leftLayouts.get(i)));
            int rightWidth = (int) Math.ceil(maxLineWidth(rightLayouts.get(i)));
            if (leftWidth > leftMax) leftMax = leftWidth;
            if (rightWidth > rightMax) rightMax = rightWidth;
        }

        int tooltipWidth = leftRightPadding * 2 + leftMax + rightMax + dateHeight;

        RectF tooltip = new RectF();
        tooltip.top = chartRect.top;
        // rightSide means the crosshair is in the right half, so the box sits against the left
        // edge, away from the line.
        if (rightSide) {
            tooltip.left = chartRect.left;
            tooltip.right = chartRect.left + tooltipWidth;
        } else {
            tooltip.right = chartRect.right;
            tooltip.left = chartRect.right - tooltipWidth;
        }

        // Ascent (top) is negative, so subtracting it puts the date text's top edge exactly 6dp
        // below the box top.
        float top = tooltip.top + padding - smallTextMetrics.top;
        tooltipDatePoint.set(tooltip.centerX(), top);
        tooltipRows.clear();

        int rowCount = seriesNames.length;
        float textHeight = smallTextMetrics.bottom - smallTextMetrics.top;
        // The first row starts below the date line: padding, one small text height, then the 8dp
        // row gap.
        float currentY = tooltip.top + padding + textHeight + rowHeight;
        int totalHeight = 0;


        for (int i = 0; i < rowCount; i++) {


            StaticLayout leftLayout = leftLayouts.get(i);

            // Row height follows the name layout only, so a wrapped name pushes later rows down
            // while a wrapped value does not.
            int thisRowHeight = leftLayout.getHeight() + rowHeight;

            int linesCount = leftLayout.getLineCount();

            Pair<PointF, PointF> points = new Pair<>(new PointF(), new PointF());

            float leftX = tooltip.left + leftRightPadding;
            float rightX = tooltip.right - leftRightPadding;
            float leftY = currentY + totalHeight;
            float rightY = leftY;

            // a multi-line label centres its value vertically
            if (linesCount > 1) {
                // Moves a one-line value to the middle of a taller name: a 28px two-line name with
                // a 13px text height gives a 7.5px shift.
                float dy = (leftLayout.getHeight() - textHeight) / 2.0f;
                rightY += dy;
            }

            points.first.set(leftX, leftY);
            points.second.set(rightX, rightY);
            tooltipRows.add(points);

            totalHeight += thisRowHeight;
        }

        // The bottom includes the 8dp gap after the last row, which acts as bottom padding.
        tooltip.bottom = currentY + totalHeight;
        return tooltip;
    }


    /**
     * Order matters: names and ranges first, then labels, their positions, the points and the
     * bars, all of which read the ranges. Null or empty data leaves earlier results in place, but
     * onDraw then shows only the empty state.
     */
    public final void updateData() {
        if (data != null && data.capacity() > 0) {
            fillSeriesNames();
            computeRange();
            computeDateLabels();
            computeYLabels();
            computeDateLabelPoints();
            computeLabelPoints();
            computeAvgPoints();
            computePricePoints();
            computeBars();
        }
    }

    /**
     * Writes happen in this order, so if GraphData returns an index that is also a fixed row, the
     * later write to that row wins.
     */
    public final void fillSeriesNames() {
        seriesNames[0] = data.priceSeries().getLabel(getContext());
        seriesNames[data.volumeIndex()] = data.volumeSeries().getLabel(getContext());
        seriesNames[data.changeIndex()] = data.changeSeries().getLabel(getContext());
        seriesNames[3] = data.averageSeries().getLabel(getContext());
        seriesNames[4] = data.rateSeries().getLabel(getContext());
    }

    /**
     * This step is skipped when both extremes are zero, where the scale would divide by zero, and
     * the bar list is then left empty.
     */
    public final void computeBars() {
        bars.clear();
        if (volumeMax != 0 || volumeMin != 0) {
            // True only when the extremes have strictly opposite signs; a zero extreme counts as
            // one sign.
            boolean hasNegative = volumeMax * volumeMin < 0;
            float yScale;
            if (hasNegative) {
                // Both signs: the full span fills volumeInner, with zero placed volumeMax·scale
                // below its top. For max 300, min -100 and a 200px region, the scale is 0.5, zero
                // sits 150px down, and the -100 bar ends at the region's bottom.
                yScale = (float) (volumeInner.height() / Math.abs(volumeMax - volumeMin));
                baseY = (float) (volumeInner.top + yScale * volumeMax);
            } else {
                // One sign: the larger magnitude maps to the panel height minus one textHeight, so
                // the tallest bar stops one text height from the far edge, where the max or min
                // label is drawn.
                yScale = (float) ((volumeInner.height() + textHeight) / Math.max(Math.abs(volumeMax), Math.abs(volumeMin)));
                if (volumeMax > 0) {
                    baseY = volumeRect.bottom;
                } else {
                    baseY = volumeRect.top;
                }
            }

            // The value held in barWidth is the gap between bars: thirty 5dp bars share the width
            // and the remainder is split over 29 gaps. A 1000px region with 1px stroke and 10px
            // bars gives (1000 - 2 - 300) / 29 ≈ 24.07px.
            float barWidth = (volumeInner.width() - strokeWidth * 2 - dpToPx(5) * 30f) / 29f;
            float left = volumeInner.left + strokeWidth;
            bars.clear();
            int fallColor = data.volumeSeries().getFallColor(getContext());
            int riseColor = data.volumeSeries().getRiseColor(getContext());
            for (int i = 0; i < data.capacity(); i++) {
                double volume = data.volumeSeries().getValue(i);
                Bar bar = new Bar();
                RectF rect = new RectF();
                float barHeight = (float) (Math.abs(volume) * yScale);

                float top, bottom;
                int color;
                // Positive values rise from baseY; zero and negative values extend downward, and
                // zero gives a rectangle of no height.
                if (volume > 0) {
                    top = baseY - barHeight;
                    bottom = baseY;
                    color = fallColor;
                } else {
                    color = riseColor;
                    top = baseY + barHeight;
                    bottom = baseY;
                }
                // A downward bar has top below bottom at this point, so the two are swapped to
                // keep the RectF ordered.
                if (top >= bottom) {
                    float t = top;
                    top = bottom;
                    bottom = t;
                }
                rect.left = left + i * (barWidth + dpToPx(5));
                rect.right = rect.left + dpToPx(5);
                rect.top = top;
                rect.bottom = bottom;

                bar.rect = rect;
                bar.color = color;
                bars.add(bar);
            }
        }
    }


    /**
     * Re-resolves the ten skin-backed colours and redraws; the gradient, its colours and the two
     * label text colours keep their earlier values.
     */
    @Override
    public void applySkin() {
        gridColor = ContextCompat.getColor(
                super.getContext(),
                SkinCompatResources.getTargetResId(super.getContext(), gridColorRes)
        );
        emptyTextColor = ContextCompat.getColor(
                super.getContext(),
                SkinCompatResources.getTargetResId(super.getContext(), emptyTextColorRes)
        );
        dashedColor = ContextCompat.getColor(
                super.getContext(),
                SkinCompatResources.getTargetResId(super.getContext(), dashedColorRes)
        );
        axisLabelColor = ContextCompat.getColor(
                super.getContext(),
                SkinCompatResources.getTargetResId(super.getContext(), axisLabelColorRes)
        );
        crosshairColor = ContextCompat.getColor(
                super.getContext(),
                SkinCompatResources.getTargetResId(super.getContext(), crosshairColorRes)
        );
        dateBoxFill = ContextCompat.getColor(
                super.getContext(),
                SkinCompatResources.getTargetResId(super.getContext(), dateBoxFillColorRes)
        );
        dateBoxStroke = ContextCompat.getColor(
                super.getContext(),
                SkinCompatResources.getTargetResId(super.getContext(), dateBoxStrokeColorRes)
        );
        tooltipFill = ContextCompat.getColor(
                super.getContext(),
                SkinCompatResources.getTargetResId(super.getContext(), tooltipFillColorRes)
        );
        crosshairTextColor = ContextCompat.getColor(
                super.getContext(),
                SkinCompatResources.getTargetResId(super.getContext(), crosshairTextColorRes)
        );
        tooltipStroke = ContextCompat.getColor(
                super.getContext(),
                SkinCompatResources.getTargetResId(super.getContext(), tooltipStrokeColorRes)
        );
        invalidate();
    }

    public final void computeAvgPoints() {

        // Slot i sits at i/29 of the inner width, so slot 29 lands on the right edge; prices use
        // the same mapping so the two lines share x positions.
        float innerWidth = priceInner.width() - strokeWidth * 2;
        float innerHeight = priceInner.height();
        float xRatio = innerWidth / 29;

        float yRatio = (float) (avgMax - avgMin);
        // A flat average would divide by zero, so a span of 1 is used; every point then lies on
        // priceInner.bottom because each value equals avgMin.
        if (yRatio == 0) yRatio = 1;

        avgPoints.clear();
        for (int i = 0; i < data.capacity(); i++) {
            double value = data.averageSeries().getValue(i);
            PointF point = new PointF();
            // The average is scaled to its own minimum and maximum, independent of the price range
            // and of the price axis labels.
            point.set(priceInner.left + strokeWidth + xRatio * i, (float) (priceInner.bottom - (value - avgMin) / yRatio * innerHeight));
            avgPoints.add(point);
        }
    }

    public final void computeDateLabelPoints() {
        dateLabelPoints.clear();
        // Reset first so the template is measured with a plain paint at the 11sp size.
        textPaint.reset();
        textPaint.setTextSize(textSize);
        float dateTextWidth = textPaint.measureText("00/00");
        // Four template-width slots with equal gaps: the first text starts at dateRect.left and
        // the last ends at dateRect.right.
        float interWidth = (dateRect.width() - dateTextWidth * 4) / 3;
        float currentX = dateRect.left + dateTextWidth / 2;
        for (int i = 0; i < 4; i++) {
            PointF point = new PointF();
            // Subtracting half of descent plus ascent centres the glyphs vertically on the strip's
            // middle.
            point.y = dateRect.centerY() - textMetrics.bottom / 2 - textMetrics.top / 2;
            point.x = currentX + i * (dateTextWidth + interWidth);
            dateLabelPoints.add(point);
        }
    }


    /**
     * Takes dates from indices 0, 10, 19 and 29, each only if the data reaches it; 15 points give
     * two labels, which fill the first two of the four slots.
     */
    public final void computeDateLabels() {
        int dataSize = data.capacity();

        dateLabels.clear();
        if (dataSize > 0) {
            dateLabels.add(DateUtils.reformatDate(data.getDate(0), "yyyy-MM-dd", "MM/dd", ""));
        }

        if (dataSize > 10) {
            dateLabels.add(DateUtils.reformatDate(data.getDate(10), "yyyy-MM-dd", "MM/dd", ""));
        }

        if (dataSize >= 20) {
            dateLabels.add(DateUtils.reformatDate(data.getDate(19), "yyyy-MM-dd", "MM/dd", ""));
        }

        if (dataSize >= 30) {
            dateLabels.add(DateUtils.reformatDate(data.getDate(29), "yyyy-MM-dd", "MM/dd", ""));
        }
    }


    public final void computeRange() {
        // Seeds from index 0, so capacity must be positive, which updateData ensures; the loop
        // then visits index 0 again, which changes nothing.
        priceMax = priceMin = data.priceSeries().getValue(0);
        avgMax = avgMin = data.averageSeries().getValue(0);
        volumeMax = volumeMin = data.volumeSeries().getValue(0);
        for (int i = 0; i < data.capacity(); i++) {
            double price = data.priceSeries().getValue(i);
            double rate = data.averageSeries().getValue(i);
            double volume = data.volumeSeries().getValue(i);
            priceMax = Math.max(priceMax, price);
            priceMin = Math.min(priceMin, price);
            avgMax = Math.max(avgMax, rate);
            avgMin = Math.min(avgMin, rate);
            volumeMax = Math.max(volumeMax, volume);
            volumeMin = Math.min(volumeMin, volume);
        }
        // A constant price series would give a zero span, and computePricePoints divides by that
        // span. For an all-zero series, a max of 0.2 gives labels 0.00%, 0.05%, 0.10%, 0.15% and 0.20%.
        if (priceMax == priceMin) {
            priceMax = priceMin + 0.2;
        }
    }


    /**
     * Five labels in equal quarters from minimum to maximum: min -1 and max 3 give "-1.00%",
     * "0.00%", "1.00%", "2.00%" and "3.00%". The three inner ones are built first, then the ends
     * are added at the front and back.
     */
    public final void computeYLabels() {
        priceLabels.clear();
        double yInterval = (priceMax - priceMin) / 4;
        for (int i = 1; i < 4; i++) {
            double value = priceMin + i * yInterval;
            priceLabels.add(formatSigned(value, false, true, 2));
        }
        priceLabels.add(0, formatSigned(priceMin, false, true, 2));
        priceLabels.add(formatSigned(priceMax, false, true, 2));
    }

    public final void computeLabelPoints() {
        leftLabelPoints.clear();
        // The gaps share whatever height is left after five text heights, so the lowest label's
        // descent meets priceRect's bottom and the highest label's top meets its top edge.
        float yInterval = (priceRect.height() - textHeight * 5) / 4;
        float currentY = priceRect.bottom - textMetrics.bottom;
        for (int i = 0; i < 5; i++) {
            PointF point = new PointF();
            point.x = priceRect.left + dpToPx(2);
            point.y = currentY - i * (textHeight + yInterval);
            leftLabelPoints.add(point);
        }


        // The maximum label hangs from the panel's top edge and the minimum label rests on its
        // bottom edge, matching where one-sign bars stop.
        maxLabelPoint.x = volumeRect.left + dpToPx(2);
        maxLabelPoint.y = volumeRect.top - textMetrics.top;

        minLabelPoint.x = volumeRect.left + dpToPx(2);
        minLabelPoint.y = volumeRect.bottom - textMetrics.bottom;

    }


    /**
     * computeRange guarantees a non-zero price span, so this needs no guard like the average's.
     */
    public final void computePricePoints() {

        float innerWidth = priceInner.width() - strokeWidth * 2;
        float innerHeight = priceInner.height();
        float xRatio = innerWidth / 29;

        float yRatio = (float) (priceMax - priceMin);

        pricePoints.clear();
        for (int i = 0; i < data.capacity(); i++) {
            double value = data.priceSeries().getValue(i);

            PointF point = new PointF();
            point.set(priceInner.left + strokeWidth + xRatio * i, (float) (priceInner.bottom - (value - priceMin) / yRatio * innerHeight));
            pricePoints.add(point);
        }
    }

    /**
     * setAlpha after setColor replaces the colour's alpha with 26 of 255, about 10%; doing it the
     * other way round would lose it.
     */
    private void drawGrid(Canvas canvas) {

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(gridColor);
        textPaint.setAlpha(26);

        path.reset();
        path.addRect(priceRect, Path.Direction.CW);
        canvas.drawPath(path, textPaint);

        path.reset();
        path.addRect(volumeRect, Path.Direction.CW);
        canvas.drawPath(path, textPaint);
    }

    private void drawEmpty(Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);

        textPaint.setTextSize(emptyTextSize);
        textPaint.setColor(emptyTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The baseline is placed at the centre, so the message sits just above the true middle.
        canvas.drawText(getResources().getString(Strings.emptyChart), chartRect.centerX(), chartRect.centerY(), textPaint);

        // draw bottom line
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(gridColor);
        textPaint.setAlpha(26);

        canvas.drawLine(chartRect.left, chartRect.bottom, chartRect.right, chartRect.bottom, textPaint);
    }

    /**
     * The same path is stroked as the line, then closed down to priceInner.bottom and back to its
     * left edge, and filled with the gradient.
     */
    public final void drawAvgLine(Canvas canvas) {
        if (avgPoints.isEmpty()) return;
        textPaint.reset();
        textPaint.setColor(data.averageSeries().getLineColor(getContext()));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(lineWidth);

        path.reset();
        for (PointF point : avgPoints) {
            if (path.isEmpty()) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(path, textPaint);

        path.lineTo(avgPoints.get(avgPoints.size() - 1).x, priceInner.bottom);
        path.lineTo(priceInner.left, priceInner.bottom);
        path.close();
        if (gradient == null) {
            // Equal x values make the gradient vertical, running from the inner top to the inner
            // bottom and clamped outside that range.
            gradient = new LinearGradient(priceInner.left + dpToPx(0.5f), priceInner.top, priceInner.left + dpToPx(0.5f), priceInner.bottom, gradientColors[0], gradientColors[1], Shader.TileMode.CLAMP);
        }

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setShader(gradient);

        canvas.drawPath(path, textPaint);
    }

    public final void drawPriceLine(Canvas canvas) {
        if (pricePoints.isEmpty()) return;
        textPaint.reset();
        textPaint.setColor(data.priceSeries().getLineColor(getContext()));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(lineWidth);

        path.reset();
        for (PointF point : pricePoints) {
            if (path.isEmpty()) {
                path.moveTo(point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
        }
        canvas.drawPath(path, textPaint);
    }

    /**
     * Draws as many labels as exist, so with fewer than four dates the later slots stay empty.
     */
    public final void drawDateLabels(Canvas canvas) {
        if (dateLabelPoints.isEmpty()) return;
        textPaint.reset();
        textPaint.setTextSize(textSize);
        textPaint.setColor(dateLabelColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        int labelCount = dateLabels.size();
        for (int i = 0; i < labelCount; i++) {
            String label = dateLabels.get(i);
            PointF point = dateLabelPoints.get(i);
            canvas.drawText(label, point.x, point.y, textPaint);
        }
    }

    public final void drawPriceLabels(Canvas canvas) {
        if (leftLabelPoints.isEmpty()) return;
        textPaint.reset();
        textPaint.setTextSize(textSize);
        textPaint.setColor(axisLabelColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);

        // dashPaint is set up only when dashed lines are enabled, and drawDashedLine checks the
        // same flag before using it.
        if (showDashed) {
            dashPaint.reset();
            dashPaint.setColor(dashedColor);
            dashPaint.setAlpha(26);
            dashPaint.setAntiAlias(true);
            dashPaint.setDither(true);
            dashPaint.setStyle(Paint.Style.STROKE);
            dashPaint.setStrokeWidth(dashedWidth);
        }

        int labelCount = priceLabels.size();
        for (int i = 0; i < labelCount; i++) {
            String label = priceLabels.get(i);
            PointF point = leftLabelPoints.get(i);
            canvas.drawText(label, point.x, point.y, textPaint);
            // Only the three inner labels get a line, 4dp above their baseline; the minimum and
            // maximum sit on the panel edges.
            if (i > 0 && i < labelCount - 1) {
                drawDashedLine(canvas, point.y - dpToPx(4));
            }
        }

        int decimals = data.volumeSeries().getDecimals();
        // The maximum label appears when it is positive or the minimum is zero; the minimum label
        // appears only when it is negative. Max 0 with min -500 shows only the bottom label.
        if (volumeMax > 0 || volumeMin == 0) {
            canvas.drawText(formatAmount(volumeMax,false, decimals), maxLabelPoint.x, maxLabelPoint.y, textPaint);
        }
        if (volumeMin < 0) {
            canvas.drawText(formatAmount(volumeMin, false, decimals), minLabelPoint.x, minLabelPoint.y, textPaint);
        }

    }

    public final void drawBars(Canvas canvas) {
        if (bars.isEmpty()) return;
        textPaint.reset();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        for (Bar bar: bars) {
            textPaint.setColor(bar.color);
            canvas.drawRect(bar.rect, textPaint);
        }
    }

    /**
     * Maps the touch x to a slot by truncating (x - left - stroke) / spacing: with left 0, stroke
     * 1 and spacing 10, x = 56 gives 5.5, so slot 5. The result is clamped to 0..29 and then to
     * the last data index; without an event a synthetic one at x 0 selects slot 0.
     */
    public final void drawCrosshair(Canvas canvas) {

        if (lastEvent == null) {
            lastEvent = MotionEvent.obtain(0L, 0L, 0, 0f, 0f, 0f, 0f, 0, 0f, 0f, 0, 0);
        }
        int count = 30;
        float xScale = (priceInner.width() - strokeWidth * 2) / 29f;
        int idx = (int) ((lastEvent.getX() - priceInner.left - strokeWidth) / xScale);
        if (idx < 0) idx = 0;
        else if (idx >= count) {
            idx = 29;
        }

        if (idx >= data.capacity()) {
            idx = data.capacity() - 1;
        }

        float lineX = priceInner.left + strokeWidth + idx * xScale;
        // Reads pricePoints by slot, so updateData must already have run for this data.
        float lineY = pricePoints.get(idx).y;


        // 更新数据
        String priceVal = formatSigned(data.priceSeries().getValue(idx), false, true, 2);
        // Each row's value is reused or created under its row key; the five keys written here must
        // cover indices 0 to 4 for drawTooltip to find every row.
        LabelValue priceVt = rowValues.get(0);
        if (priceVt != null) {
            priceVt.set(priceVal, data.priceSeries().getColorAt(getContext(), idx));
        } else {
            rowValues.put(0, new LabelValue(priceVal, data.priceSeries().getColorAt(getContext(), idx)));
        }

        // The change value has two decimals and no sign prefix.
        String changeVal = formatAmount(data.changeSeries().getValue(idx), false, 2);
        int changeIndex = data.changeIndex();
        LabelValue changeVt = rowValues.get(changeIndex);
        if (changeVt != null) {
            changeVt.set(changeVal, data.changeSeries().getColorAt(getContext(), idx));
        } else {
            rowValues.put(changeIndex,  new LabelValue(changeVal, data.changeSeries().getColorAt(getContext(), idx)));
        }

        String volumeVal = formatAmount(data.volumeSeries().getValue(idx), data.isSignedVolume(), 2);
        int volumeIndex = data.volumeIndex();
        LabelValue volumeVt = rowValues.get(volumeIndex);
        if (volumeVt != null) {
            volumeVt.set(volumeVal, data.volumeSeries().getColorAt(getContext(), idx));
        } else {
            rowValues.put(volumeIndex, new LabelValue(volumeVal, data.volumeSeries().getColorAt(getContext(), idx)));
        }

        // The average gets three decimals with no sign or percent; the rate gets "+" when positive
        // and a percent sign.
        String avgVal = formatSigned(data.averageSeries().getValue(idx), false, false, 3);
        int avgIndex = 3;
        LabelValue avgVt = rowValues.get(avgIndex);
        if (avgVt != null) {
            avgVt.set(avgVal, data.averageSeries().getColorAt(getContext(), idx));
        } else {
            rowValues.put(avgIndex,  new LabelValue(avgVal, data.averageSeries().getColorAt(getContext(), idx)));
        }

        String rateVal = formatSigned(data.rateSeries().getValue(idx), true, true, 2);
        int rateIndex = 4;
        LabelValue rateVt = rowValues.get(rateIndex);
        if (rateVt != null) {
            rateVt.set(rateVal, data.rateSeries().getColorAt(getContext(), idx));
        } else {
            rowValues.put(rateIndex, new LabelValue(rateVal, data.rateSeries().getColorAt(getContext(), idx)));
        }

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(crosshairWidth);
        textPaint.setColor(crosshairColor);
        // Both lines span the whole chartRect, crossing at the selected slot's price point.
        canvas.drawLine(lineX, chartRect.top, lineX, chartRect.bottom, textPaint);
        canvas.drawLine(chartRect.left, lineY, chartRect.right, lineY, textPaint);

        String date = data.getDate(idx);
        // The tooltip goes to the side opposite the line.
        drawTooltip(canvas, lineX > chartRect.centerX(), date);
        drawDateMarker(canvas, date, lineX);
    }

    /**
     * The StaticLayouts keep a reference to textPaint, so later changes to that paint, such as the
     * colours set in drawTooltipText, apply when they are drawn.
     */
    public final void drawTooltip(Canvas canvas, boolean rightSide, String date) {

        textPaint.reset();
        textPaint.setTextSize(smallTextSize);
        leftLayouts.clear();
        rightLayouts.clear();
        for (int i = 0; i < seriesNames.length; i++) {
            leftLayouts.add(buildLayout(seriesNames[i], Layout.Alignment.ALIGN_NORMAL));
            // Names align to the layout's start and values to its end; rowValues must already hold
            // an entry for every row index here.
            rightLayouts.add(buildLayout(rowValues.get(i).text, Layout.Alignment.ALIGN_OPPOSITE));
        }


        // Sizing needs the layouts above, and the text pass needs the row anchors this call fills.
        RectF boxRect = buildTooltipRect(rightSide);

        drawTooltipBox(canvas, boxRect);
        drawTooltipText(canvas, date);

        leftLayouts.clear();
        rightLayouts.clear();
    }


    /**
     * Fill first, then a stroke-width outline in the stroke colour over it.
     */
    public final void drawTooltipBox(Canvas canvas, RectF boxRect) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(tooltipFill);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(boxRect, textPaint);

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(tooltipStroke);
        textPaint.setStrokeWidth(strokeWidth);
        path.reset();
        path.addRect(boxRect, Path.Direction.CW);
        canvas.drawPath(path, textPaint);
    }


    public final StaticLayout buildLayout(CharSequence label, Layout.Alignment alignment) {
        // The width is the text width rounded up, capped at maxLayoutWidth so longer text wraps;
        // it uses textPaint's current size, so callers set the 10sp size first.
        int layoutWidth = (int) Math.ceil((textPaint.measureText(label.toString()) * 1));
        if (maxLayoutWidth < layoutWidth) {
            layoutWidth = maxLayoutWidth;
        }
        return new StaticLayout(label, textPaint, layoutWidth, alignment, 1f, 0f, true);
    }

    public final void drawTooltipText(Canvas canvas, String date) {
        if (tooltipRows.isEmpty()) return;
        textPaint.reset();
        textPaint.setTextSize(smallTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(crosshairTextColor);

        // The weekday name is appended after a space; if parsing returns null, only the
        // reformatted date and the space remain.
        String formatDate = DateUtils.reformatDate(date, "yyyy-MM-dd", "yyyy/MM/dd", "");
        Date realDate = DateUtils.parseDate(date, "yyyy-MM-dd");
        String week = "";
        if (realDate != null) {
            week = weekdayName(realDate);
        }
        formatDate = formatDate + " " + week;
        canvas.drawText(formatDate, tooltipDatePoint.x, tooltipDatePoint.y, textPaint);


        // The size is set again because drawTooltipBox reset textPaint, and the layouts draw with
        // this paint.
        textPaint.reset();
        textPaint.setTextSize(smallTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        int rowSize = tooltipRows.size();
        for (int i = 0; i < rowSize; i++) {
            Pair<PointF, PointF> row = tooltipRows.get(i);

            // Names use the crosshair text colour and values their row colour, set on the shared
            // paint just before each layout draws.
            textPaint.setColor(crosshairTextColor);
            canvas.save();
            StaticLayout layout = leftLayouts.get(i);
            float layoutWidth = maxLineWidth(layout);
            // The name layout's origin is shifted right of its anchor by half its widest line, and
            // the value's origin left of its anchor by the same amount.
            canvas.translate(row.first.x + layoutWidth / 2, row.first.y);
            layout.draw(canvas);
            canvas.restore();

            LabelValue rowValue = rowValues.get(i);
            textPaint.setColor(rowValue.color);

            canvas.save();
            layout = rightLayouts.get(i);
            layoutWidth = maxLineWidth(layout);
            canvas.translate(row.second.x - layoutWidth / 2, row.second.y);
            layout.draw(canvas);
            canvas.restore();
        }
    }


    /**
     * A 44dp box centred on the crosshair is clamped inside the date strip: at density 2, with the
     * strip starting at 0 and the line at 10, left -34 becomes 0 and right becomes 88.
     */
    public final void drawDateMarker(Canvas canvas, String date, float lineX) {
        date = DateUtils.reformatDate(date, "yyyy-MM-dd", "MM/dd", "");
        float halfWidth = dpToPx(22);
        float left = lineX - halfWidth;
        float right = lineX + halfWidth;
        if (left <= dateRect.left) {
            left = dateRect.left;
            right = left + halfWidth * 2;
        }
        // The right clamp runs second, so in a strip narrower than the box it decides the
        // position.
        if (right >= dateRect.right) {
            right = dateRect.right;
            left = right - halfWidth * 2;
        }

        dateBoxRect.left = left;
        dateBoxRect.right = right;

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        textPaint.setColor(dateBoxFill);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(dateBoxRect, textPaint);

        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(dateBoxStroke);
        textPaint.setStrokeWidth(strokeWidth);
        path.reset();
        path.addRect(dateBoxRect, Path.Direction.CW);
        canvas.drawPath(path, textPaint);

        textPaint.reset();
        textPaint.setTextSize(textSize);
        textPaint.setColor(dateBoxTextColor);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The same half-descent-plus-ascent offset as the date labels centres the text vertically.
        canvas.drawText(date, dateBoxRect.centerX(), dateBoxRect.centerY() - textMetrics.bottom / 2 - textMetrics.top / 2, textPaint);
    }



    /**
     * Null or empty data is accepted and shows the empty state; points computed before the first
     * layout are redone in onSizeChanged.
     */
    public void setData(GraphData data) {
        this.data = data;
        updateData();
        invalidate();
    }



    /**
     * Null is replaced by a plain GraphGestureListener, so the gesture callbacks never dereference
     * null.
     */
    public void setGraphGestureListener(GraphGestureListener l) {
        if (l == null) {
            this.gestureListener = new GraphGestureListener();
        } else {
            this.gestureListener = l;
        }
    }

    /**
     * Mutable so drawCrosshair can update each row in place on every redraw.
     */
    public static class LabelValue {
        public String text;
        public int color;

        public LabelValue(String text, int color) {
            this.text = text;
            this.color = color;
        }

        public void set(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    /**
     * Built by computeBars and painted as-is by drawBars.
     */
    public static class Bar {
        public int color;
        public RectF rect;

    }

    /**
     * Draws across the full chartRect width with dashPaint, which drawPriceLabels prepares while
     * showDashed is set.
     */
    public final void drawDashedLine(Canvas canvas, float y) {
        if (!showDashed) return;
        canvas.drawLine(chartRect.left, y, chartRect.right, y, dashPaint);
    }
}
