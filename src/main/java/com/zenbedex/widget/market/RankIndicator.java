/*
 * Draws a horizontal rank scale: a grey line with a dot at each end, a blue marker dot with an
 * upright tick placed by rank within rankCount, and a label above the tick with the formatted
 * change value and the rank text, or a centred placeholder message in their place. onMeasure sizes
 * the view and lays out barRect and labelRect from the bottom up. onDraw recomputes the marker
 * point from barRect, then draws through one shared TextPaint that each drawing step resets before
 * use. setData and setEmptyView switch between the data state and the empty state and request a
 * redraw.
 */
package com.zenbedex.widget.market;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;

import com.zenbedex.R;
import com.zenbedex.config.AppConfig;
import com.zenbedex.common.AppUtils;
import com.zenbedex.common.format.NumberFormatUtils;

/**
 * 股票排名。
 */
public class RankIndicator extends View {
    /**
     * 涨跌色
     */
    private Pair<Integer, Integer> barColors;

    /**
     * 红绿反转。
     */
    private boolean colorsInverted;

    /**
     * 文字颜色。
     */
    private int textColor;

    /**
     * 划线颜色。
     */
    private int lineColor;

    /**
     * 标记点颜色。
     */
    private int markerColor;

    /**
     * 标记竖线长度。
     */
    private int markerLength;

    /**
     * 标记点半径
     */
    private int markerRadius;

    /**
     * 线宽。
     */
    private int strokeWidth;

    /**
     * 排名文字大小。
     */
    private int textSize;

    /**
     * 名次文字和标记竖线顶端的间距。
     */
    private int labelGap;

    /**
     * 文字高度。
     */
    private int textHeight;

    /**
     * 排名文字矩形框。
     */
    private RectF labelRect;

    /**
     * 标尺矩形框。
     */
    private RectF barRect;

    /**
     * 组件默认高度中的额外留白。
     */
    private int bottomMargin;

    /**
     * 组件总高度
     */
    private int totalHeight;

    /**
     * 标记点坐标。
     */
    private PointF markerPoint;

    /**
     * 第几名。
     */
    private int rank;

    /**
     * 共几名。
     */
    private int rankCount;

    /**
     * 涨跌幅
     */
    private double changeValue;

    /**
     * 屏幕宽度，默认组件宽度。
     */
    private int screenWidth;

    /**
     * 控件内容边界。
     */
    private RectF contentBounds;

    /**
     * 是否显示占位图。
     */
    private boolean showEmpty;

    /**
     * 占位图东西。
     */
    private String emptyText = "";

    /**
     * 占位图文字颜色。
     */
    private int emptyTextColor;

    /**
     * 占位图文字大小。
     */
    private int emptyTextSize;

    /**
     * 画笔。
     */
    private TextPaint textPaint;

    /**
     * Each constructor ends in initView, so colours, sizes and totalHeight are ready before the
     * first measure.
     */
    public RankIndicator(Context context) {
        super(context);
        initView(context);
    }

    public RankIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RankIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Converts dp to whole pixels, adding 0.5 before the cast so positive values round to nearest;
     * e.g. 3 dp at density 2.75 gives 8.25 + 0.5, which truncates to 8.
     */
    private int dipToPx(float dipValue) {
        return (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dipValue, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Places the marker centre on barRect's centre line, with ranks spaced evenly between the
     * centres of the two end dots, so rank 1 sits on the left dot and rank rankCount on the right
     * one. With no ranks the previous point is kept.
     */
    private void updateMarkerPosition() {
        if (rankCount == 0) return;
        float start = barRect.left + markerRadius;
        // Example: bar width 206, radius 3, five ranks, rank 3 gives step (206 − 6) / 4 = 50 and x
        // = left + 3 + 2 × 50 = left + 103. A single rank takes the left dot directly, so the
        // float division by rankCount − 1 never divides by zero.
        float end = rankCount == 1 ? start
                : start + (barRect.width() - markerRadius * 2) / (rankCount - 1) * (rank - 1);
        markerPoint.x = end;
        markerPoint.y = barRect.centerY();
    }

    /**
     * Resolves colours from resources and converts the fixed dp and sp sizes once. textHeight is
     * the full font extent from top to bottom at textSize. totalHeight stacks the marker radius,
     * the tick, the gap, one text line and the bottom space to give the default view height.
     */
    private void initView(Context context) {
        textPaint = new TextPaint();
        labelRect = new RectF();
        barRect = new RectF();
        contentBounds = new RectF();
        markerPoint = new PointF();
        barColors = new Pair<>(ContextCompat.getColor(context, R.color.st_bg_common_master_red),
                ContextCompat.getColor(context, R.color.st_bg_common_master_green));
        textColor = ContextCompat.getColor(context, R.color.st_text_master_common_white);
        lineColor = ContextCompat.getColor(context, R.color.rank_line_gray);
        markerColor = ContextCompat.getColor(context, R.color.st_bg_common_master_blue);
        emptyTextColor = ContextCompat.getColor(context, R.color.white_color_50);
        textSize = spToPx(12);
        labelGap = dipToPx(4);
        markerRadius = dipToPx(3);
        markerLength = dipToPx(23);
        bottomMargin = dipToPx(10);
        strokeWidth = dipToPx(1);
        emptyTextSize = spToPx(12);
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        textHeight = (int) (fm.bottom - fm.top);
        // The default width is the full screen width, which onMeasure passes to resolveSize.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        totalHeight = markerRadius + markerLength + labelGap + textHeight + bottomMargin;
        // The inversion setting is read only here, so a later change to it reaches only views
        // built afterwards.
        colorsInverted = AppConfig.getInstance().isColorInverted();
    }

    /**
     * 画标尺。
     *
     * @param canvas 画布。
     */
    private void drawBar(Canvas canvas) {
        // The reset is needed because the paint is shared with the marker and text steps and still
        // carries their colour, style and text settings.
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(lineColor);
        textPaint.setStyle(Paint.Style.FILL);
        // The end dots are centred one radius inside each edge, which are exactly the first and
        // last positions updateMarkerPosition can give the marker.
        canvas.drawCircle(barRect.left + markerRadius, barRect.centerY(), markerRadius, textPaint);
        canvas.drawCircle(barRect.right - markerRadius, barRect.centerY(), markerRadius, textPaint);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(strokeWidth);
        canvas.drawLine(barRect.left, barRect.centerY(), barRect.right, barRect.centerY(), textPaint);
    }

    /**
     * Same rounding as dipToPx but in the sp unit, so text sizes follow the user's font scale.
     */
    private int spToPx(float spValue) {
        return (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * A rank of 0 or no ranks means there is no data, so only the bare scale is drawn.
     */
    private void drawMarker(Canvas canvas) {
        if (rank == 0) return;
        if (rankCount == 0) return;
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(markerColor);
        textPaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(markerPoint.x, markerPoint.y, markerRadius, textPaint);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(strokeWidth);
        // The tick runs upward from the dot centre by markerLength. onMeasure places labelRect so
        // that the label baseline sits markerRadius + labelGap above the top of the tick.
        canvas.drawLine(markerPoint.x, markerPoint.y, markerPoint.x, markerPoint.y - markerLength, textPaint);
    }

    /**
     * 绘制涨跌幅及名次数据。
     *
     * @param canvas 画布。
     */
    private void drawRankText(Canvas canvas) {
        if (rank == 0) return;
        if (rankCount == 0) return;
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        // If the marker is right of the scale's middle, the text is right-aligned at the marker x
        // and extends leftwards; otherwise it is left-aligned and extends rightwards, so the label
        // grows toward the inside of the view.
        textPaint.setTextAlign(markerPoint.x > barRect.centerX() ? Paint.Align.RIGHT : Paint.Align.LEFT);
        boolean alignRight = markerPoint.x > barRect.centerX();
        String strValue = NumberFormatUtils.format(changeValue, 1, true);
        strValue += " ";
        String strRank = getResources().getString(R.string.industry_rank, rank, rankCount);
        int valueColor;
        // A rise takes the first colour of barColors and a fall the second, swapped when
        // colorsInverted is set. Double.compare orders -0.0 below 0, so a negative zero takes the
        // fall colour and only 0.0 gets white.
        int comparison = Double.compare(changeValue, 0);
        if (comparison > 0)         //涨
        {
            valueColor = colorsInverted ? barColors.second : barColors.first;
        } else if (comparison < 0)   //跌
        {
            valueColor = colorsInverted ? barColors.first : barColors.second;
        } else      //平
        {
            valueColor = AppUtils.getColor(R.color.st_text_master_common_white);
        }
        String totalStr;
        boolean showDiff = true;
        // A one-rank scale also lands here, because its rank equals rankCount.
        if (rank == 1 || rank == rankCount) {
            totalStr = strRank;
            showDiff = false;
        } else {
            totalStr = strValue + strRank;
        }
        //第一名和最后一名只显示名次；其他时候涨跌幅和名次分色绘制，中间有空格
        if (TextUtils.isEmpty(strValue) || !showDiff) {
            //只显示名次
            canvas.drawText(totalStr, markerPoint.x, labelRect.bottom, textPaint);
        } else {
            // The rank is drawn ending at the marker x. The value is then drawn ending where the
            // rank starts, found by measuring the rank at the current text size. The trailing
            // space in strValue supplies the gap between them.
            if (alignRight) {
                textPaint.setColor(textColor);
                canvas.drawText(strRank, markerPoint.x, labelRect.bottom, textPaint);
                textPaint.setColor(valueColor);
                canvas.drawText(strValue, markerPoint.x - textPaint.measureText(strRank), labelRect.bottom
                        , textPaint);
            } else {
                // The value starts at the marker x and the rank starts after the value's measured
                // width, which includes the trailing space.
                textPaint.setColor(valueColor);
                canvas.drawText(strValue, markerPoint.x, labelRect.bottom, textPaint);
                textPaint.setColor(textColor);
                canvas.drawText(strRank, markerPoint.x + textPaint.measureText(strValue), labelRect.bottom, textPaint);
            }
        }

    }

    /**
     * Centres the placeholder on the middle of the scale, at the same baseline as the rank label,
     * in its own colour and size.
     */
    private void drawEmptyText(Canvas canvas) {
        textPaint.reset();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(emptyTextColor);
        textPaint.setTextSize(emptyTextSize);
        canvas.drawText(emptyText, barRect.centerX(), labelRect.bottom, textPaint);
    }

    /**
     * The marker point is recomputed on every draw because it depends on barRect from the last
     * measure and on the rank from setData. The scale is always drawn; the empty state skips the
     * marker and the label.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        updateMarkerPosition();
        drawBar(canvas);
        if (showEmpty) {
            drawEmptyText(canvas);
            return;
        }
        drawMarker(canvas);
        drawRankText(canvas);
    }

    /**
     * resolveSize lets an exact parent size win, lets AT_MOST cap the defaults and keeps the
     * defaults when the spec is UNSPECIFIED. Example: content bottom 150, radius 8, tick 63, gap
     * 11, text height 44 gives a bar from 134 to 150 and a label from 16 to 60.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(screenWidth, widthMeasureSpec);
        int height = resolveSize(totalHeight, heightMeasureSpec);
        int l = getPaddingLeft();
        int t = getPaddingTop();
        int r = width - getPaddingRight();
        int b = height - getPaddingBottom();
        contentBounds.set(l, t, r, b);
        barRect.set(l, contentBounds.bottom - markerRadius * 2, r, contentBounds.bottom);
        labelRect.set(l, barRect.top - markerLength - labelGap - textHeight, r,
                barRect.top - markerLength - labelGap);
        setMeasuredDimension(width, height);
    }

    /**
     * Formats the day count into the placeholder string resource; the empty state lasts until the
     * next setData.
     */
    public void setEmptyView(int daysOfLastMonth){
        emptyText = String.format(getContext().getString(R.string.multi_day_no_data),
                daysOfLastMonth);
        showEmpty = true;
        invalidate();
    }

    /**
     * rank counts from 1 within totalRank. Calling this clears the empty state, and invalidate
     * only schedules onDraw, where the marker is repositioned.
     */
    public void setData(int rank, int totalRank, double changeValue) {
        showEmpty = false;
        this.rank = rank;
        this.rankCount = totalRank;
        this.changeValue = changeValue;
        invalidate();
    }
}
