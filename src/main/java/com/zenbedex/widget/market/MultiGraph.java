/*
 * Draws a chart of up to thirty dated records: close price as a filled line and holding ratio as a
 * second line in the upper band, and net purchase as up or down bars in the lower band. A long
 * press shows a crosshair with a value tooltip. setData finds the extremes, reverses the record
 * list and precomputes every label position, line point and bar rectangle into fields. onDraw only
 * paints those cached layouts. The layouts read the band rectangles set in onMeasure. Touch events
 * pass through a GestureDetector to a GraphGestureListener, which toggles the crosshair, and the
 * last event's x chooses the record shown.
 */
package com.zenbedex.widget.market;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.zenbedex.R;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.utils.DateUtils;
import com.zenbedex.common.utils.NumberFormatUtils;
import com.zenbedex.config.AppConfig;
import com.zenbedex.graph.helper.GraphGestureListener;
import com.zenbedex.http.model.market.MoneyInfoResp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MultiGraph extends View {

    /**
     * Gradient end colors for the close-price fill, read once when the class loads through
     * AppUtils rather than the view's context.
     */
    private static final int masterBlueColor = AppUtils.getColor(R.color.st_bg_common_master_blue);
    private static final int blue25Color = AppUtils.getColor(R.color.blue_25);

    /**
     * The padded area of the whole view; the crosshair lines span it and the no-data message is
     * centered in it.
     */
    private RectF contentRect = new RectF();

    /**
     * Three bands stacked by onMeasure: price (160dp), date bar (16dp) and volume (90dp), which
     * add up to 266dp, the same as defaultHeight.
     */
    private RectF priceRect = new RectF();
    private RectF dateBarRect = new RectF();
    private RectF volumeRect = new RectF();

    /**
     * chartRect is the lower 90% of priceRect, where both lines are plotted. barRect is volumeRect
     * minus one label line at top and bottom, which leaves room for the max and min net purchase
     * texts.
     */
    private RectF chartRect = new RectF();
    private RectF barRect = new RectF();

    /**
     * Info boxes pinned to the top corners, and the date tooltip; tooltipRect takes its top and
     * bottom from dateBarRect and drawDateTooltip rewrites only its left and right.
     */
    private RectF leftTooltipRect = new RectF();
    private RectF rightTooltipRect = new RectF();
    private RectF tooltipRect = new RectF();

    /**
     * linePath and textPaint are shared by every draw method, so each one resets them before
     * setting its own style.
     */
    private Path linePath = new Path();

    private TextPaint textPaint = new TextPaint();

    private int gridColor;
    private int secondaryLineColor;
    private int highlightColor;
    private int labelColor;
    private int tooltipFillColor;
    private int axisLabelColor;
    private Pair<Integer, Integer> upDownColors;
    private int primaryLineColor;
    private int crosshairColor;
    private int tooltipStrokeColor;
    private int dateLabelColor;
    private int rectGrayColor;
    private int noDataColor;

    private int labelTextSize;
    private int smallTextSize;

    private int thinStrokeWidth;
    private int lineStrokeWidth;
    private int crosshairStrokeWidth;

    /**
     * Heights of one text line at labelTextSize and smallTextSize, taken from the font metrics in
     * init; they drive the vertical spacing of all labels.
     */
    private float titleLineHeight;
    private float labelLineHeight;
    private Paint.FontMetrics titleFontMetrics;
    private Paint.FontMetrics labelFontMetrics;

    private int noDataTextSize;
    private int screenWidth;
    private int defaultHeight;

    private GestureDetector gestureDetector;
    /**
     * Most recent touch event; drawCrosshair reads its x to choose the record under the finger.
     */
    private MotionEvent lastEvent;
    private GraphGestureListener gestureListener;

    /**
     * Filled by computeExtremes; they scale the two lines and the bars and supply the axis texts.
     */
    private double maxClosePrice;
    private double minClosePrice;
    private double maxHoldingRatio;
    private double minHoldingRatio;
    private double maxNetPurchase;
    private double minNetPurchase;

    /**
     * Baseline points for the five holding-ratio labels and the four date labels, computed in
     * setData.
     */
    private List<PointF> priceLabelPoints = new ArrayList<>();
    private List<PointF> dateLabelPoints = new ArrayList<>();

    /**
     * Where the max and min net purchase texts go: the top left and bottom left of volumeRect.
     */
    private PointF maxLabelPoint = new PointF();
    private PointF minLabelPoint = new PointF();

    /**
     * Screen points of both lines and the bar rectangles, one entry per record, in the order of
     * details after it is reversed.
     */
    private List<PointF> closePoints = new LinkedList<>();
    private List<PointF> holdingPoints = new LinkedList<>();
    private List<Bar> bars = new ArrayList<>();

    /**
     * One left and right anchor pair for each of the five tooltip rows; crosshairDatePoint is the
     * centered date line above them.
     */
    private List<Pair<PointF, PointF>> crosshairRows = new ArrayList<>();
    private PointF crosshairDatePoint = new PointF();

    /**
     * Built on the first draw from chartRect's position at that time, then reused.
     */
    private LinearGradient fillGradient;
    private int[] gradientColors;

    // date labels
    private List<String> dateLabels = new ArrayList<>();

    // price labels
    private List<String> priceLabels = new ArrayList<>();

    /**
     * setData stores the caller's list here by reference, not as a copy.
     */
    private List<MoneyInfoResp.HgtRate.HgtRateDetail> details = new ArrayList<>();

    /**
     * y of the zero line for the bars, set by layoutBars.
     */
    private float barBaseY;

    /**
     * scrollable gates whether scroll distance is forwarded to the gesture listener;
     * crosshairVisible makes onDraw add the crosshair.
     */
    private boolean scrollable = false;
    private boolean crosshairVisible = false;

    /**
     * Text and color for tooltip rows keyed 0 to 4, matching labelStringIds; refilled on every
     * crosshair draw.
     */
    private HashMap<Integer, CrosshairValue> crosshairValues = new HashMap<>();

    /**
     * Pattern "0" prints no fraction digits; it is used for the short bar-axis amounts.
     */
    private DecimalFormat numberFormat = new DecimalFormat("0");

    // labels under crosshair
    private int[] labelStringIds;
    /**
     * When true, swaps which of upDownColors marks positive and negative values. init reads it
     * once from AppConfig, so a later config change does not affect an existing view.
     */
    private boolean reverseColor;

    /**
     * Each constructor passes into init, which loads colors, sizes and touch handling; init does
     * not read attrs.
     */
    public MultiGraph(Context context) {
        super(context);
        init(context, null);
    }

    public MultiGraph(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MultiGraph(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Converts dp to whole pixels, rounding to nearest by adding 0.5 before truncating: 0.8dp at
     * density 2.0 gives 1.6 + 0.5 = 2.1, so 2px.
     */
    private int dipToPx(float value) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics) + 0.5f);
    }

    /**
     * Scales the amount by its magnitude and picks a color by its sign. 250,000,000 becomes 2.5
     * plus the hundred-million unit string, 35,000 becomes 3.5 plus the ten-thousand unit, and
     * 9,999 stays unscaled. Positive values use upDownColors.first unless reverseColor is set,
     * negative values use the other color, and zero is white. With showMore, a positive value gets
     * a leading plus sign.
     */
    private Pair<String, Integer> formatAmountWithUnit(double amount, boolean showMore, int fractionDigits) {
        String text;

        if (Math.abs(amount) >= 1_0000_0000) {
            double hundredMillionStockAmount = amount / 1_0000_0000;

            text = NumberFormatUtils.format(hundredMillionStockAmount, fractionDigits, true);
            text += AppUtils.getString(R.string.hundred_million_stock);
        } else if (Math.abs(amount) >= 10_000) {
            double tenKilostockAmount = amount / 10_000;

            text = NumberFormatUtils.format(tenKilostockAmount, fractionDigits, true);
            text += AppUtils.getString(R.string.ten_thousand_stock);
        } else {
            text = NumberFormatUtils.format(amount, fractionDigits, true);
        }

        int color;
        // Double.compare ranks -0.0 below 0.0, so a negative zero gets the negative color rather
        // than white.
        int compareValue = Double.compare(amount, 0.0);

        if (compareValue > 0) {
            color = reverseColor ? upDownColors.second : upDownColors.first;
        } else if (compareValue < 0) {
            color = reverseColor ? upDownColors.first : upDownColors.second;
        } else {
            color = AppUtils.getColor(R.color.st_text_master_common_white);
        }

        return new Pair<>(showMore && (compareValue > 0) ? "+" + text : text, color);
    }

    /**
     * Same sign coloring as formatAmountWithUnit but with no unit scaling. The percent sign is
     * only appended text; the value is not multiplied by 100.
     */
    private Pair<String, Integer> formatPercentValue(double value, boolean showMore, boolean appendPercentSign, int fractionDigits) {
        int color;
        int compareValue = Double.compare(value, 0.0);

        if (compareValue > 0) {
            color = reverseColor ? upDownColors.second : upDownColors.first;
        } else if (compareValue < 0) {
            color = reverseColor ? upDownColors.first : upDownColors.second;
        } else {
            color = AppUtils.getColor(R.color.st_text_master_common_white);
        }

        String text = NumberFormatUtils.format(value, fractionDigits, true);

        if (showMore && (compareValue > 0)) {
            text = "+" + text;
        }

        if (appendPercentSign) {
            return new Pair<>(text + "%", color);
        } else {
            return new Pair<>(text, color);
        }
    }

    /**
     * Short form for the bar axis: same unit thresholds, but DecimalFormat "0" drops the fraction.
     * For example, 123,456 becomes 12.3456, printed as 12, plus the ten-thousand unit. It returns
     * no color.
     */
    private String formatAmountShort(double amount, boolean showMore) {
        String text;

        if (Math.abs(amount) >= 1_0000_0000) {
            double hundredMillionStockAmount = amount / 1_0000_0000;

            text = numberFormat.format(hundredMillionStockAmount);
            text += AppUtils.getString(R.string.hundred_million_stock);
        } else if (Math.abs(amount) >= 10_000) {
            double tenKilostockAmount = amount / 10_000;

            text = numberFormat.format(tenKilostockAmount);
            text += AppUtils.getString(R.string.ten_thousand_stock);
        } else {
            text = numberFormat.format(amount);
        }

        return showMore && (Double.compare(amount, 0.0) > 0) ? "+" + text : text;
    }

    /**
     * Spreads five labels over priceRect. The bottom label's descent touches priceRect.bottom, and
     * because five lines plus four gaps fill the height, the top label's ascent touches
     * priceRect.top. Index 0 is the bottom point, matching priceLabels, where index 0 is the
     * minimum.
     */
    private void layoutPriceLabels() {
        priceLabelPoints.clear();

        float verticalSpace = (priceRect.height() - titleLineHeight * 5) / 4;
        // FontMetrics.bottom is positive below the baseline, so subtracting it lifts the baseline
        // until the text's lowest pixel sits on the edge.
        float startY = priceRect.bottom - titleFontMetrics.bottom;

        for (int i = 0; i < 5; ++i) {
            PointF priceLabelPoint = new PointF();

            priceLabelPoint.x = priceRect.left + dipToPx(2.0f);
            priceLabelPoint.y = startY + -i * (titleLineHeight + verticalSpace);

            priceLabelPoints.add(priceLabelPoint);
        }

        maxLabelPoint.x = volumeRect.left + dipToPx(2.0f);
        // FontMetrics.top is negative, so subtracting it puts the max text's ascent on
        // volumeRect.top; the min text below sits with its descent on volumeRect.bottom.
        maxLabelPoint.y = volumeRect.top - titleFontMetrics.top;

        minLabelPoint.x = volumeRect.left + dipToPx(2.0f);
        minLabelPoint.y = volumeRect.bottom - titleFontMetrics.bottom;
    }

    private void init(Context context, AttributeSet attrs) {
        gridColor = ContextCompat.getColor(context, R.color.st_bg_div_common_bottom);
        secondaryLineColor = ContextCompat.getColor(context, R.color.blue_color_60);
        highlightColor = ContextCompat.getColor(context, R.color.st_bg_common_master_blue);
        labelColor = ContextCompat.getColor(context, R.color.st_text_gray);
        tooltipFillColor = ContextCompat.getColor(context, R.color.st_bg_black_pressed);
        axisLabelColor = ContextCompat.getColor(context, R.color.white_color_50);
        upDownColors = new Pair<>(ContextCompat.getColor(context, R.color.st_bg_common_master_red),
                ContextCompat.getColor(context, R.color.ring_text_green));
        gradientColors = new int[]{masterBlueColor, blue25Color};
        primaryLineColor = ContextCompat.getColor(context, R.color.blue_color_50);
        crosshairColor = ContextCompat.getColor(context, R.color.st_text_master_common_white);
        tooltipStrokeColor = ContextCompat.getColor(context, R.color.st_bg_div_common_bottom);
        dateLabelColor = ContextCompat.getColor(context, R.color.white_color_50);
        rectGrayColor = ContextCompat.getColor(context, R.color.rect_gray);
        noDataColor = ContextCompat.getColor(context, R.color.white_color_50);

        labelTextSize = spToPx(11.0f);
        smallTextSize = spToPx(10.0f);
        thinStrokeWidth = dipToPx(0.5f);
        lineStrokeWidth = dipToPx(0.8f);
        crosshairStrokeWidth = dipToPx(0.5f);
        noDataTextSize = spToPx(15.0f);
        defaultHeight = dipToPx(266.0f);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        textPaint.setTextSize(labelTextSize);

        // One paint measures both sizes and ends at smallTextSize; every draw method resets it and
        // sets its own size, so this leftover does not matter.
        titleFontMetrics = textPaint.getFontMetrics();
        titleLineHeight = titleFontMetrics.bottom - titleFontMetrics.top;

        textPaint.setTextSize(smallTextSize);

        labelFontMetrics = textPaint.getFontMetrics();
        labelLineHeight = labelFontMetrics.bottom - labelFontMetrics.top;

        reverseColor = AppConfig.getInstance().isColorReversed();
        // The order defines the five tooltip rows; drawCrosshair fills crosshairValues with the
        // same keys 0 to 4.
        labelStringIds = new int[]{R.string.holding_ratio, R.string.holding_amount, R.string.net_buy_number, R.string.close_price, R.string.change_ratio};

        // gesture
        gestureListener = new GraphGestureListener();

        // The listener created just above is replaced by setGraphGestureListener at the end of
        // init. These callbacks read the gestureListener field when they fire, so they reach the
        // replacement.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }

            @Override
            public void onLongPress(MotionEvent e) {
                gestureListener.onLongPress(e);
            }

            @Override
            public boolean onDown(MotionEvent e) {
                gestureListener.onDown(e);
                return super.onDown(e);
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
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only horizontal movement is forwarded. The sign is flipped because the detector
                // reports previous minus current, so a drag to the right gives a positive value.
                if (scrollable) {
                    gestureListener.onScroll(-distanceX);
                }

                return super.onScroll(e1, e2, distanceX, distanceY);

            }
        });

        // gesture listener to process the touch event
        setGraphGestureListener(new GraphGestureListener() {
            @Override
            public void onLongPress(MotionEvent m) {
                // Long press turns the crosshair on and stops the parent, such as a scrolling
                // container, from taking later moves, so dragging moves the crosshair instead of
                // the page.
                crosshairVisible = true;

                // disable parent to intercept the touch event
                requestParentNoIntercept(true);

                // Repaints at once so the crosshair appears at the pressed point without waiting
                // for a move.
                onMove(m);
            }

            @Override
            public void onMove(MotionEvent m) {
                // Moves repaint only while the crosshair shows; onDraw then reads lastEvent for
                // the new position.
                if (crosshairVisible) {
                    invalidate();
                }
            }

            // Called for up, cancel and outside, so the crosshair is hidden and parent
            // interception restored however the gesture ends.
            @Override
            public void onUp(MotionEvent m) {
                // enable parent to intercept the touch event
                requestParentNoIntercept(false);

                if (crosshairVisible) {
                    crosshairVisible = false;
                    invalidate();
                }
            }
        });
    }

    /**
     * Used when details is empty: a centered message and one divider along the bottom of
     * contentRect.
     */
    private void drawNoData(Canvas canvas) {
        // text
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(noDataTextSize);
        textPaint.setColor(noDataColor);
        textPaint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(getResources().getString(R.string.no_data), contentRect.centerX(), contentRect.centerY(), textPaint);

        // line bottom
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(thinStrokeWidth);
        textPaint.setColor(gridColor);

        canvas.drawLine(contentRect.left, contentRect.bottom, contentRect.right, contentRect.bottom, textPaint);
    }

    /**
     * Paints the tooltip contents: the date and weekday centered on top, then five rows, each with
     * a left-aligned label and a right-aligned value in its own color. It needs
     * layoutCrosshairRows to have run for the current box and drawCrosshair to have filled
     * crosshairValues first.
     */
    private void drawCrosshairValues(Canvas canvas, String date) {
        if (crosshairRows.isEmpty()) {
            return;
        }

        // crosshair value labels
        textPaint.reset();
        textPaint.setTextSize(smallTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(dateLabelColor);

        // Dates are parsed as yyyy-MM-dd and shown as yyyy/MM/dd followed by the weekday.
        canvas.drawText(DateUtils.formatDate(date, "yyyy-MM-dd", "yyyy/MM/dd") + " "
                + DateUtils.getWeekDay(DateUtils.parseDate("yyyy-MM-dd", date)), crosshairDatePoint.x, crosshairDatePoint.y, textPaint);

        for (int i = 0, size = crosshairRows.size(); i < size; ++i) {
            Pair<PointF, PointF> row = crosshairRows.get(i);

            textPaint.setColor(dateLabelColor);
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(getResources().getString(labelStringIds[i]), row.first.x, row.first.y, textPaint);

            CrosshairValue crosshairValue = crosshairValues.get(i);

            textPaint.setColor(crosshairValue.color);
            textPaint.setTextAlign(Paint.Align.RIGHT);

            canvas.drawText(crosshairValue.text, row.second.x, row.second.y, textPaint);
        }
    }

    /**
     * Draws a 44dp-wide date box centered on the crosshair x inside the date band, sliding it to
     * stay inside the band. At x 10dp from the left edge, left would be -12dp, so the box shifts
     * to span 0 to 44dp. Fill, outline and text are drawn in that order so the text sits on top.
     */
    private void drawDateTooltip(Canvas canvas, String date, float x) {
        String text = DateUtils.convertDate(date, "yyyy-MM-dd", "MM/dd");
        float defaultWidth = dipToPx(22.0f);
        float left = x - defaultWidth;
        float right = x + defaultWidth;

        if (left <= dateBarRect.left) {
            left = dateBarRect.left;
            right = left + defaultWidth * 2;
        }

        if (right >= dateBarRect.right) {
            right = dateBarRect.right;
            left = right - defaultWidth * 2;
        }

        tooltipRect.left = left;
        tooltipRect.right = right;

        // tooltip box
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(tooltipFillColor);
        textPaint.setStyle(Paint.Style.FILL);

        canvas.drawRect(tooltipRect, textPaint);

        // tooltip box outline
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(labelColor);
        textPaint.setStrokeWidth(thinStrokeWidth);

        linePath.reset();
        linePath.addRect(tooltipRect, Path.Direction.CW);

        canvas.drawPath(linePath, textPaint);

        // tooltip value
        textPaint.reset();
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(highlightColor);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // Subtracting the average of the bottom and top metrics places the baseline so the glyph
        // box is centered vertically on the rectangle's center.
        canvas.drawText(text, tooltipRect.centerX(), tooltipRect.centerY() - (titleFontMetrics.bottom + titleFontMetrics.top) / 2.0f, textPaint);
    }

    /**
     * Draws the fixed-size info box in the chosen corner, then lays out and paints its rows. The
     * layout is redone on every draw because the box can switch sides.
     */
    private void drawTooltipBox(Canvas canvas, boolean left, String date) {
        // draw tooltip box
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(rectGrayColor);
        textPaint.setStyle(Paint.Style.FILL);
        RectF rect = left ? leftTooltipRect : rightTooltipRect;

        canvas.drawRect(rect, textPaint);

        // draw tooltip box outline
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(gridColor);
        textPaint.setStrokeWidth(thinStrokeWidth);

        linePath.reset();
        linePath.addRect(rect, Path.Direction.CW);

        canvas.drawPath(linePath, textPaint);

        // labels under crosshair
        layoutCrosshairRows(rect);
        drawCrosshairValues(canvas, date);
    }

    /**
     * The date baseline sits 6dp below the box top. The five rows share the height left after that
     * gap, one small line, and 8dp padding above and below, with equal gaps between rows. The last
     * row's descent therefore ends exactly 8dp above the box bottom.
     */
    private void layoutCrosshairRows(RectF tooltip) {
        // date label
        float dateBaselineY = tooltip.top + dipToPx(6.0f) - labelFontMetrics.top;

        crosshairDatePoint.set(tooltip.centerX(), dateBaselineY);

        // value rows
        float verticalPadding = dipToPx(8.0f);
        float clientHeight = tooltip.height() - dipToPx(6.0f) - labelLineHeight - verticalPadding * 2;
        float baselineY = dateBaselineY + labelFontMetrics.bottom + verticalPadding - labelFontMetrics.top;
        float verticalSpace = (clientHeight - labelLineHeight * 5) / 4;

        crosshairRows.clear();

        for (int i = 0; i < 5; ++i) {
            Pair<PointF, PointF> rowPointF = new Pair<>(new PointF(), new PointF());
            // Anchors for the left-aligned label and the right-aligned value, each inset 3dp from
            // the box edge.
            float leftX = tooltip.left + dipToPx(3.0f);
            float rightX = tooltip.right - dipToPx(3.0f);
            float lineY = i * (labelLineHeight + verticalSpace) + baselineY;

            rowPointF.first.set(leftX, lineY);
            rowPointF.second.set(rightX, lineY);

            crosshairRows.add(rowPointF);
        }
    }

    /**
     * Same rounding as dipToPx, but the sp unit also follows the user's font scale.
     */
    private int spToPx(float value) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, metrics) + 0.5f);
    }

    /**
     * Four date slots are sized by the width of a five-character sample and spread so the first
     * slot's left edge is dateBarRect.left and the last slot's right edge is dateBarRect.right.
     * Centers are stored because the labels are drawn center-aligned, and the baseline centers the
     * text vertically in the band.
     */
    private void layoutDateLabels() {
        dateLabelPoints.clear();

        // auto fit
        textPaint.reset();
        textPaint.setTextSize(labelTextSize);

        float labelWidth = textPaint.measureText("00/00");
        float horizontalSpace = (dateBarRect.width() - labelWidth * 4) / 3;
        float startX = dateBarRect.left + labelWidth / 2.0f;

        for (int i = 0; i < 4; ++i) {
            PointF dateLabelPoint = new PointF();

            dateLabelPoint.y = dateBarRect.centerY() - titleFontMetrics.bottom / 2.0f - titleFontMetrics.top / 2.0f;
            dateLabelPoint.x = startX + i * (labelWidth + horizontalSpace);

            dateLabelPoints.add(dateLabelPoint);
        }
    }

    /**
     * Picks the record under the last touch, draws a vertical and a horizontal line through its
     * point, fills the five tooltip values, then draws the info box and the date tooltip.
     */
    private void drawCrosshair(Canvas canvas) {
        // compute crosshair index, and x, y position
        if (lastEvent == null) {
            // Before any touch, an event at x 0 is created here, which resolves to index 0.
            lastEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        }

        // Uses the same 29-gap spacing as the line points, so slot i sits on point i. The cast
        // truncates: with 290px of usable width each slot is 10px, and a touch 47px right of the
        // first point gives index 4 and a line at 40px. The crosshair thus snaps to the slot at or
        // left of the finger.
        float spaceWidth = (chartRect.width() - thinStrokeWidth * 2) / 29.0f;
        int crosshairIndex = (int) ((lastEvent.getX() - chartRect.left - thinStrokeWidth) / spaceWidth);

        // Clamped to 0..29 and then to the last record, so a short list is never indexed past its
        // end.
        if (crosshairIndex < 0) crosshairIndex = 0;
        if (crosshairIndex >= 30) crosshairIndex = 29;
        if (crosshairIndex >= details.size()) crosshairIndex = details.size() - 1;

        float crosshairX = chartRect.left + thinStrokeWidth + crosshairIndex * spaceWidth;
        // The horizontal line follows the holding-ratio point, not the close price.
        float crosshairY = holdingPoints.get(crosshairIndex).y;

        // crosshair values
        String text = formatPercentValue(details.get(crosshairIndex).getHoldingRadio(), false, true, 2).first;

        // Rows 0 and 1 keep the default white; row 2 takes the net purchase sign color.
        crosshairValues.put(0, new CrosshairValue(text));

        text = formatAmountWithUnit(details.get(crosshairIndex).getHoldings(), false, 2).first;

        crosshairValues.put(1, new CrosshairValue(text));

        Pair<String, Integer> textColorPair = formatAmountWithUnit(details.get(crosshairIndex).getNetPurchaseAmount(), true, 2);

        text = textColorPair.first;

        crosshairValues.put(2, new CrosshairValue(text, textColorPair.second));

        // The close price goes through formatPercentValue with no percent sign to get
        // three-decimal text. Its color is dropped, and row 3 takes the change-ratio color, so
        // price and change ratio share one color.
        textColorPair = formatPercentValue(details.get(crosshairIndex).getClosePrice(), false, false, 3);

        Pair<String, Integer> changeRatioPair = formatPercentValue(details.get(crosshairIndex).getChangeRatio(), true, true, 2);
        String changeRatio = changeRatioPair.first;
        int changeRatioColor = changeRatioPair.second;

        String closePrice = textColorPair.first;

        crosshairValues.put(3, new CrosshairValue(closePrice, changeRatioColor));
        crosshairValues.put(4, new CrosshairValue(changeRatio, changeRatioColor));

        // draw lines
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(crosshairStrokeWidth);
        textPaint.setColor(tooltipStrokeColor);

        canvas.drawLine(crosshairX, contentRect.top, crosshairX, contentRect.bottom, textPaint);
        canvas.drawLine(contentRect.left, crosshairY, contentRect.right, crosshairY, textPaint);

        // tooltip boxes
        String date = details.get(crosshairIndex).getDate();

        // True selects leftTooltipRect, so the box sits on the side opposite the crosshair and
        // does not cover it.
        drawTooltipBox(canvas, crosshairX > contentRect.centerX(), date);
        drawDateTooltip(canvas, date, crosshairX);
    }

    /**
     * Builds the five holding-ratio axis texts from min to max in quarter steps. Min 1 and max 3
     * give 1, 1.5, 2, 2.5 and 3, each with two decimals and a percent sign.
     */
    private void layoutPriceAxis() {
        priceLabels.clear();

        double verticalSpace = (maxHoldingRatio - minHoldingRatio) / 4;

        // The three inner values are added first; the minimum is then inserted at the front and
        // the maximum appended, giving five in ascending order.
        for (int i = 1; i < 4; ++i) {
            double amount = minHoldingRatio + i * verticalSpace;

            priceLabels.add(formatPercentValue(amount, false, true, 2).first);
        }

        priceLabels.add(0, formatPercentValue(minHoldingRatio, false, true, 2).first); // add the lowest ratio as bottom price label
        priceLabels.add(formatPercentValue(maxHoldingRatio, false, true, 2).first); // add the highest ratio to top price label
    }

    /**
     * Outlines the price band and the volume band; the date band between them gets no frame.
     */
    private void drawGrid(Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(thinStrokeWidth);
        textPaint.setColor(gridColor);

        linePath.reset();
        linePath.addRect(priceRect, Path.Direction.CW);

        canvas.drawPath(linePath, textPaint);

        linePath.reset();
        linePath.addRect(volumeRect, Path.Direction.CW);

        canvas.drawPath(linePath, textPaint);
    }

    /**
     * Date texts come from records 0, 10, 20 and 29. A shorter list yields fewer texts, and
     * drawDateLabels leaves the remaining slots blank; with 25 records only 0, 10 and 20 are used.
     */
    private void updateDateLabels() {
        int size = details.size();
        dateLabels.clear();

        if (size > 0) {
            dateLabels.add(DateUtils.formatDate(details.get(0).getDate(), "yyyy-MM-dd", "MM/dd"));
        }

        if (size > 10) {
            dateLabels.add(DateUtils.formatDate(details.get(10).getDate(), "yyyy-MM-dd", "MM/dd"));
        }

        if (size > 20) {
            dateLabels.add(DateUtils.formatDate(details.get(20).getDate(), "yyyy-MM-dd", "MM/dd"));
        }

        // Uses >= 30 with index 29, unlike the checks above, so the last label appears only for a
        // full set of thirty.
        if (size >= 30) {
            dateLabels.add(DateUtils.formatDate(details.get(29).getDate(), "yyyy-MM-dd", "MM/dd"));
        }
    }

    /**
     * Strokes the close-price line, then reuses the same path, extended down to chartRect.bottom
     * and back to the left edge, to fill that area with the vertical gradient at low alpha.
     */
    private void drawClosePriceLine(Canvas canvas) {
        if (closePoints.isEmpty()) {
            return;
        }

        // line path
        textPaint.reset();
        textPaint.setColor(primaryLineColor);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(lineStrokeWidth);

        linePath.reset();

        for (PointF point : closePoints) {
            // The first point starts the path with moveTo; each later point is joined with lineTo.
            if (linePath.isEmpty()) {
                linePath.moveTo(point.x, point.y);
            } else {
                linePath.lineTo(point.x, point.y);
            }
        }

        canvas.drawPath(linePath, textPaint);

        // line fill
        linePath.lineTo(closePoints.get(closePoints.size() - 1).x, chartRect.bottom); // down from the last point
        linePath.lineTo(chartRect.left, chartRect.bottom); // draw bottom line
        linePath.close(); // draw left line and close path

        if (fillGradient == null) {
            fillGradient = new LinearGradient(chartRect.left + dipToPx(0.5f), chartRect.top,
                    chartRect.left + dipToPx(0.5f), chartRect.bottom, gradientColors[0], gradientColors[1], Shader.TileMode.CLAMP);
        }

        // Alpha 25 of 255 scales the shader colors too, so the fill stays faint under the lines.
        textPaint.setAlpha(25);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setShader(fillGradient);

        canvas.drawPath(linePath, textPaint);
    }

    /**
     * Maps each close price into chartRect. x steps by clientWidth/29, so thirty records span the
     * width. y is linear, with the minimum on chartRect.bottom and the maximum on chartRect.top;
     * for min 10, max 12 and price 11, the point lands halfway up.
     */
    private void layoutClosePoints() {
        if (details.isEmpty()) {
            return;
        }

        int size = details.size();
        float clientWidth = chartRect.width() - thinStrokeWidth * 2;
        float clientHeight = chartRect.height();
        float horizontalSpace = clientWidth / 29.0f;
        float verticalSpace = (float) (maxClosePrice - minClosePrice);

        closePoints.clear();

        for (int i = 0; i < size; ++i) {
            double amount = details.get(i).getClosePrice();
            PointF point = new PointF();

            point.set(chartRect.left + thinStrokeWidth + i * horizontalSpace,
                    (float) (chartRect.bottom - (amount - minClosePrice) / verticalSpace * clientHeight));

            closePoints.add(point);
        }
    }

    /**
     * Strokes the holding-ratio line over the close-price fill, with no fill of its own.
     */
    private void drawHoldingRatioLine(Canvas canvas) {
        if (holdingPoints.isEmpty()) {
            return;
        }

        // line path
        textPaint.reset();
        textPaint.setColor(crosshairColor);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setDither(true);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(lineStrokeWidth);

        linePath.reset();

        for (PointF point : holdingPoints) {
            if (linePath.isEmpty()) {
                linePath.moveTo(point.x, point.y);
            } else {
                linePath.lineTo(point.x, point.y);
            }
        }

        canvas.drawPath(linePath, textPaint);
    }

    /**
     * Same mapping as layoutClosePoints, but against the holding-ratio extremes in the same
     * chartRect. Both lines share x positions while each has its own vertical scale.
     */
    private void layoutHoldingPoints() {
        if (details.isEmpty()) {
            return;
        }

        int size = details.size();
        float clientWidth = chartRect.width() - thinStrokeWidth * 2;
        float clientHeight = chartRect.height();
        float horizontalSpace = clientWidth / 29.0f;
        float verticalSpace = (float) (maxHoldingRatio - minHoldingRatio);

        holdingPoints.clear();

        for (int i = 0; i < size; ++i) {
            double amount = details.get(i).getHoldingRadio();
            PointF point = new PointF();

            point.set(chartRect.left + thinStrokeWidth + i * horizontalSpace,
                    (float) (chartRect.bottom - (amount - minHoldingRatio) / verticalSpace * clientHeight));

            holdingPoints.add(point);
        }
    }

    /**
     * Fills each precomputed bar with its sign color.
     */
    private void drawBars(Canvas canvas) {
        if (bars.isEmpty()) {
            return;
        }

        textPaint.reset();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);

        for (Bar bar : bars) {
            textPaint.setColor(bar.color);
            canvas.drawRect(bar.rect, textPaint);
        }
    }

    private void layoutBars() {
        boolean span = maxNetPurchase * minNetPurchase < 0;
        float clientHeight = barRect.height();
        float verticalSpace;

        if (span) {
            verticalSpace = (float) (clientHeight / Math.abs(maxNetPurchase - minNetPurchase));
            barBaseY = (float) (barRect.top + verticalSpace * maxNetPurchase);
        } else {
            verticalSpace = (float) (clientHeight / Math.max(Math.abs(maxNetPurchase), Math.abs(minNetPurchase)));
            barBaseY = maxNetPurchase > 0 ? barRect.bottom : barRect.top;
        }

        int size = details.size();
        // Thirty 5dp bars plus 29 equal gaps fill the width between the border strokes.
        float clientWidth = barRect.width() - thinStrokeWidth * 2 - dipToPx(5.0f) * 30;
        float horizontalSpace = clientWidth / 29.0f;
        float startX = barRect.left + thinStrokeWidth;

        bars.clear();

        for (int i = 0; i < size; ++i) {
            double amount = details.get(i).getNetPurchaseAmount();
            Bar bar = new Bar();
            // From here on, barRect names this local rectangle and shadows the field; the field is
            // read only above this loop.
            RectF barRect = new RectF();

            float barHeight = (float) (Math.abs(amount) * verticalSpace);
            // Positive amounts grow upward from the zero line and others downward; zero gives an
            // empty rectangle on the line, in the negative color.
            float yFrom = amount > 0 ? barBaseY - barHeight : barBaseY + barHeight;
            float yTo;
            int color;

            if (amount > 0) {
                color = reverseColor ? upDownColors.second : upDownColors.first;
            } else {
                color = reverseColor ? upDownColors.first : upDownColors.second;
            }

            // Orders the edges so top is always above bottom for the RectF that is drawn.
            if (yFrom < barBaseY) { // means amount > 0
                yTo = barBaseY;
            } else {
                yTo = yFrom;
                yFrom = barBaseY;
            }

            barRect.left = startX + (horizontalSpace + dipToPx(5.0f)) * i;
            barRect.right = barRect.left + dipToPx(5.0f);
            barRect.top = yFrom;
            barRect.bottom = yTo;

            bar.rect = barRect;
            bar.color = color;

            bars.add(bar);
        }
    }

    /**
     * Draws the five holding-ratio labels over the price band, then the net purchase max and min
     * in the volume band in short form. The loop runs to priceLabels.size() but also indexes
     * priceLabelPoints; both hold five entries after setData.
     */
    private void drawPriceLabels(Canvas canvas) {
        if (priceLabelPoints.isEmpty()) {
            return;
        }

        textPaint.reset();
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(axisLabelColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.LEFT);

        int size = priceLabels.size();

        for (int i = 0; i < size; ++i) {
            PointF labelPoint = priceLabelPoints.get(i);

            canvas.drawText(priceLabels.get(i), labelPoint.x, labelPoint.y, textPaint);
        }

        canvas.drawText(formatAmountShort(maxNetPurchase, false), maxLabelPoint.x, maxLabelPoint.y, textPaint);
        canvas.drawText(formatAmountShort(minNetPurchase, false), minLabelPoint.x, minLabelPoint.y, textPaint);
    }

    /**
     * Finds the min and max of close price, holding ratio and net purchase with the comparators,
     * then reverses details in place. setData keeps the caller's reference, so the caller's list
     * is reversed too. Every later layout uses the reversed order, so the former last record
     * becomes index 0 and is plotted at the left.
     */
    private void computeExtremes() {
        if (details.isEmpty()) {
            return;
        }

        maxClosePrice = Collections.max(details, closePriceComparator).getClosePrice();
        minClosePrice = Collections.min(details, closePriceComparator).getClosePrice();
        maxHoldingRatio = Collections.max(details, holdingRatioComparator).getHoldingRadio();
        minHoldingRatio = Collections.min(details, holdingRatioComparator).getHoldingRadio();
        maxNetPurchase = Collections.max(details, netPurchaseComparator).getNetPurchaseAmount();
        minNetPurchase = Collections.min(details, netPurchaseComparator).getNetPurchaseAmount();
        // Extremes do not depend on order, so reversing after finding them leaves them unchanged.
        Collections.reverse(details);
    }

    /**
     * Draws the date texts centered on their slots; slots beyond the available texts stay empty.
     */
    private void drawDateLabels(Canvas canvas) {
        if (dateLabelPoints.isEmpty()) {
            return;
        }

        textPaint.reset();
        textPaint.setTextSize(labelTextSize);
        textPaint.setColor(secondaryLineColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        int size = dateLabels.size();

        for (int i = 0; i < size; ++i) {
            PointF labelPoint = dateLabelPoints.get(i);

            canvas.drawText(dateLabels.get(i), labelPoint.x, labelPoint.y, textPaint);
        }
    }

    /**
     * Forwards to the parent so that a long-press drag is not taken over by, for example, a
     * scrolling container.
     */
    public void requestParentNoIntercept(boolean disallowIntercept) {
        ViewParent viewParent = getParent();

        viewParent.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * The painting order sets the layering: grid, filled close line, holding line, bars, labels,
     * and last the crosshair with its boxes. All geometry comes from setData and onMeasure; only
     * the crosshair is computed during drawing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (details.isEmpty()) {
            drawNoData(canvas);
            return;
        }

        drawGrid(canvas);
        drawClosePriceLine(canvas);
        drawHoldingRatioLine(canvas);
        drawBars(canvas);
        drawPriceLabels(canvas);
        drawDateLabels(canvas);

        if (crosshairVisible) {
            drawCrosshair(canvas);
        }
    }

    /**
     * Requests the full screen width and 266dp of height unless the parent imposes otherwise, then
     * stacks the bands from the padded top. Band heights are fixed in dp, so a taller view leaves
     * empty space below volumeRect instead of stretching the chart.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = resolveSize(screenWidth, widthMeasureSpec);
        int height = resolveSize(defaultHeight, heightMeasureSpec);

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = width - getPaddingRight();
        int bottom = height - getPaddingBottom();

        contentRect.set(left, top, right, bottom);

        priceRect.set(left, top, right, top + dipToPx(160.0f));
        dateBarRect.set(left, priceRect.bottom, right, priceRect.bottom + dipToPx(16.0f));
        volumeRect.set(left, dateBarRect.bottom, right, dateBarRect.bottom + dipToPx(90.0f));
        chartRect.set(left, priceRect.bottom - priceRect.height() * 0.9f, right, priceRect.bottom);
        barRect.set(left, volumeRect.top + titleLineHeight, right, volumeRect.bottom - titleLineHeight);

        // Both info boxes are 120 by 115dp. tooltipRect starts as a copy of the date band, so its
        // top and bottom already fit.
        leftTooltipRect.set(left, top, left + dipToPx(120.0f), top + dipToPx(115.0f));
        rightTooltipRect.set(right - dipToPx(120.0f), top, right, top + dipToPx(115.0f));
        tooltipRect.set(dateBarRect);

        setMeasuredDimension(width, height);
    }

    /**
     * Saves the event for drawCrosshair, feeds the detector for down, long press and scroll, and
     * handles move and release directly. Returning true keeps the rest of the gesture coming to
     * this view after ACTION_DOWN.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        lastEvent = event;

        // process the gesture
        gestureDetector.onTouchEvent(event);

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE: {
                gestureListener.onMove(event);
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                gestureListener.onUp(event);
                break;
            }
            default:
                break;
        }

        return true;
    }

    /**
     * Null input is ignored and the previous data stays. Otherwise the layout steps run in order:
     * extremes first, because axis texts, points and bars are scaled by them, and the reversal
     * inside that step must happen before points and date texts are built. Positions use the
     * rectangles from onMeasure, so call this after the view is measured; a later re-measure does
     * not redo these layouts.
     */
    public void setData(List<MoneyInfoResp.HgtRate.HgtRateDetail> details) {
        if (details == null) {
            return;
        }

        this.details = details;

        computeExtremes();
        layoutPriceLabels();
        layoutPriceAxis();
        layoutDateLabels();
        updateDateLabels();

        layoutClosePoints();
        layoutHoldingPoints();
        layoutBars();

        invalidate();
    }

    /**
     * Each comparator orders records by one field for Collections.max and min; Double.compare
     * gives a total order, NaN included.
     */
    private Comparator<MoneyInfoResp.HgtRate.HgtRateDetail> closePriceComparator = (o1, o2) -> {
        return Double.compare(o1.getClosePrice(), o2.getClosePrice());
    };

    private Comparator<MoneyInfoResp.HgtRate.HgtRateDetail> holdingRatioComparator = (o1, o2) -> {
        return Double.compare(o1.getHoldingRadio(), o2.getHoldingRadio());
    };

    private Comparator<MoneyInfoResp.HgtRate.HgtRateDetail> netPurchaseComparator = (o1, o2) -> {
        return Double.compare(o1.getNetPurchaseAmount(), o2.getNetPurchaseAmount());
    };

    /**
     * Sets the {@link GraphGestureListener}; a default one is used when {@code listener} is null.
     * @param listener The {@link GraphGestureListener} or null.
     */
    public void setGraphGestureListener(GraphGestureListener listener) {
        // init also uses this to install the crosshair handler, so passing another listener
        // replaces that behavior for both the detector callbacks and onTouchEvent.
        gestureListener = listener == null ? new GraphGestureListener() : listener;
    }

    /**
     * One tooltip value: its text, and a color that stays white unless one is given.
     */
    private static class CrosshairValue {
        String text = "";
        int color = AppUtils.getColor(R.color.st_text_master_common_white);

        CrosshairValue(String text) {
            this.text = text;
        }

        CrosshairValue(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    /**
     * A precomputed bar: its rectangle in view coordinates and its fill color.
     */
    private static class Bar {
        RectF rect;
        int color;
    }
}
