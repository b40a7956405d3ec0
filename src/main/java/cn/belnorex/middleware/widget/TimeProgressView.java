/*
 * Draws a horizontal timeline of dated entries, with one dot per entry on a single row and its
 * title, date and optional time range below. Bars join neighbouring dots and fill according to
 * currentTime. Colours come from resource ids resolved through the skin library, both at
 * construction and again in applySkin. onSizeChanged stores the padded content box in bounds,
 * which drawing reads. Drawing places the dots first, writing each entry's dotX, and the bars are
 * then laid out from those positions; an entry or bar counts as passed once currentTime reaches
 * its timestamp.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.resources.ColorRes2;
import app.resources.StyleableAttrs;
import app.skin.Skinnable;
import app.util.DateUtils;
import app.util.StringUtils;
import cn.belnorex.graph.helper.TextAxisType;
import cn.belnorex.skin.content.res.SkinCompatResources;
import cn.belnorex.utils.android.ScreenUtils;

import chart.draw.TextDrawer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * 时间进度条
 */
public class TimeProgressView extends View implements Skinnable {

    // 状态
    public final RectF bounds = new RectF();
    /**
     * Reused for each bar so drawing allocates no rectangles; its right edge is overwritten when
     * only part of a bar has passed.
     */
    public final RectF barRect = new RectF();
    /**
     * Bars join items by list position, not by time, so list order is the left-to-right drawing
     * order.
     */
    public final List<Entry2> entries = new ArrayList<>();

    /**
     * Holds the moment of construction until setCurrentDateToTimestamp replaces it; it is compared
     * with each entry's timestamp to choose passed or upcoming colours.
     */
    public long currentTime = System.currentTimeMillis();
    public int titleTextSize = ScreenUtils.spToPx(12f);
    public int dateTextSize = ScreenUtils.spToPx(12f);
    public int rangeTextSize = ScreenUtils.spToPx(10f);
    public int spacing = ScreenUtils.dpToPx(8f);
    public int labelGap = ScreenUtils.dpToPx(6f);
    public int barInset = ScreenUtils.dpToPx(6f);
    public int dotRadius = ScreenUtils.dpToPx(4f);
    public int barThickness = ScreenUtils.dpToPx(1f);
    public int emptyTextGap = ScreenUtils.dpToPx(10f);
    public int textGap = ScreenUtils.dpToPx(4f);
    /**
     * The *Res fields hold colour resource ids, taken from attributes or the ColorRes2 defaults;
     * the matching plain fields hold the resolved colours that drawing uses.
     */
    public int passedTitleColorRes;
    public int upcomingTitleColorRes;
    public int passedDateColorRes;
    public int upcomingDateColorRes;
    public int passedBarColorRes;
    public int upcomingDotColorRes;
    public int upcomingBarColorRes;
    public int passedDotColorRes;
    public int passedTitleColor;
    public int upcomingTitleColor;
    public int passedDateColor;
    public int upcomingDateColor;
    public int upcomingBarColor;
    public int passedBarColor;
    public int passedDotColor;
    public int upcomingDotColor;
    /**
     * Width of the text "yyyy-MM-dd" at dateTextSize, measured once in the constructor;
     * getSuggestedMinimumWidth reserves this much per entry.
     */
    public final float dateWidth;

    // 对象
    public final TextDrawer textDrawer;
    /**
     * A single fill paint shared by dots and bars; its colour is set before every shape is drawn,
     * and its text size serves only the dateWidth measurement.
     */
    public final TextPaint textPaint;

    /**
     * 构造函数
     */
    public TimeProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Each dimension below falls back to the field's initial value when the attribute is
        // absent.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.TimeProgressView);

        this.titleTextSize = typedArray.getDimensionPixelSize(
                StyleableAttrs.TimeProgressView_titleTextSize, this.titleTextSize);
        this.dateTextSize = typedArray.getDimensionPixelSize(
                StyleableAttrs.TimeProgressView_dateTextSize, this.dateTextSize);
        this.rangeTextSize = typedArray.getDimensionPixelSize(
                StyleableAttrs.TimeProgressView_rangeTextSize, this.rangeTextSize);
        this.spacing = typedArray.getDimensionPixelSize(
                StyleableAttrs.TimeProgressView_spacing, this.spacing);
        this.labelGap = typedArray.getDimensionPixelSize(
                StyleableAttrs.TimeProgressView_labelGap, this.labelGap);
        this.barInset = typedArray.getDimensionPixelSize(
                StyleableAttrs.TimeProgressView_barInset, this.barInset);
        this.dotRadius = typedArray.getDimensionPixelSize(
                StyleableAttrs.TimeProgressView_dotRadius, this.dotRadius);
        this.barThickness = typedArray.getDimensionPixelSize(
                StyleableAttrs.TimeProgressView_barThickness, this.barThickness);
        this.emptyTextGap = typedArray.getDimensionPixelSize(
                StyleableAttrs.TimeProgressView_emptyTextGap, this.emptyTextGap);
        this.textGap = typedArray.getDimensionPixelSize(
                StyleableAttrs.TimeProgressView_textGap, this.textGap);
        this.passedTitleColorRes = typedArray.getResourceId(
                StyleableAttrs.TimeProgressView_passedTitleColor, ColorRes2.passedTitleText);
        this.upcomingTitleColorRes = typedArray.getResourceId(
                StyleableAttrs.TimeProgressView_upcomingTitleColor, ColorRes2.upcomingTitleText);
        this.passedDateColorRes = typedArray.getResourceId(
                StyleableAttrs.TimeProgressView_passedDateColor, ColorRes2.passedDateText);
        this.upcomingDateColorRes = typedArray.getResourceId(
                StyleableAttrs.TimeProgressView_upcomingDateColor, ColorRes2.upcomingDateText);
        this.upcomingBarColorRes = typedArray.getResourceId(
                StyleableAttrs.TimeProgressView_upcomingBarColor, ColorRes2.upcomingProgress);
        this.upcomingDotColorRes = typedArray.getResourceId(
                StyleableAttrs.TimeProgressView_upcomingDotColor, ColorRes2.upcomingProgress);
        this.passedBarColorRes = typedArray.getResourceId(
                StyleableAttrs.TimeProgressView_passedBarColor, ColorRes2.passedProgress);
        this.passedDotColorRes = typedArray.getResourceId(
                StyleableAttrs.TimeProgressView_passedDotColor, ColorRes2.passedProgress);
        // Colours are looked up through the skin's target id. The *Res ids are kept so
        // applySkin can resolve them again.
        this.passedTitleColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.passedTitleColorRes));
        this.upcomingTitleColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.upcomingTitleColorRes));
        this.passedDateColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.passedDateColorRes));
        this.upcomingDateColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.upcomingDateColorRes));
        this.upcomingBarColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.upcomingBarColorRes));
        this.upcomingDotColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.upcomingDotColorRes));
        this.passedBarColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.passedBarColorRes));
        this.passedDotColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.passedDotColorRes));

        // Recycled only after every read, because the array cannot be used afterwards.
        typedArray.recycle();

        // 编辑模式，添加测试数据便于预览
        if (isInEditMode()) {
            // Only the layout editor preview gets sample entries; at runtime the list stays empty
            // until setDataList.
            entries.addAll(getTestData());
        }

        this.textDrawer = new TextDrawer(context);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setTextSize(this.dateTextSize);

        // Not recomputed if dateTextSize is changed later.
        dateWidth = textPaint.measureText("yyyy-MM-dd");
    }

    /**
     * 绘制内容
     */
    @Override
    public void onDraw(Canvas canvas) {
        // drawEntries must run before drawProgressBars, because each drawEntry writes the entry's
        // dotX and the bars take their ends from it.
        super.onDraw(canvas);

        if (entries.isEmpty()) {
            return; // 无数据
        }

        // 绘制节点文字和节点
        drawEntries(canvas);

        // 绘制节点间的进度条
        drawProgressBars(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight;

        // Under AT_MOST and UNSPECIFIED alike, the height is a fixed sum. Example: zero padding,
        // title 36, empty gap 30, radius 12, labelGap 18, date 36 and range 30 give
        // 36+30+24+18+36+30 = 174.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            desiredHeight = getPaddingTop()
                    + titleTextSize + emptyTextGap + dotRadius * 2
                    + labelGap + dateTextSize + rangeTextSize
                    + getPaddingBottom();
        } else {
            desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        int minWidth = this.getSuggestedMinimumWidth();
        // getDefaultSize applies the per-entry minimum only under UNSPECIFIED; AT_MOST and EXACTLY
        // take the spec size.
        int width = getDefaultSize(minWidth, widthMeasureSpec);
        setMeasuredDimension(width, desiredHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        // Content box inside the padding; drawEntries spreads dots across its width and getDotY
        // hangs the dot row from its top.
        this.bounds.set(left, top, w - right, h - bottom);
    }

    /**
     * 主题切换
     */
    @Override
    public void applySkin() {
        // 通过找回资源文件对应的id进行主题套装替换
        Context context = this.getContext();
        this.passedTitleColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.passedTitleColorRes));
        this.upcomingTitleColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.upcomingTitleColorRes));
        this.passedDateColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.passedDateColorRes));
        this.upcomingDateColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.upcomingDateColorRes));
        this.upcomingBarColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.upcomingBarColorRes));
        this.upcomingDotColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.upcomingDotColorRes));
        this.passedBarColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.passedBarColorRes));
        this.passedDotColor = ContextCompat.getColor(context,
                SkinCompatResources.Companion.getTargetResId(context, this.passedDotColorRes));
        // Redraws with the new colours; layout is unaffected.
        invalidate();
    }

    /**
     * Copies the items into the view's own list, but the Entry2 objects stay shared with the
     * caller and their dotX is written on every draw.
     */
    public void setDataList(List<Entry2> dataList) {
        this.entries.clear();
        this.entries.addAll(dataList);
        // The minimum width depends on the entry count, so the view is measured again.
        requestLayout();
        invalidate();
    }

    public void setCurrentDateToTimestamp(String dateText) {
        // A null input becomes an empty string before parsing. The current date is read with
        // dashes, while Entry2 reads its dates with slashes.
        this.currentTime = DateUtils.parseTimeMillis(
                StringUtils.nullToEmpty(dateText), "yyyy-MM-dd", 0);
        invalidate();
    }

    public void setCurrentTimestamp(String dateText) {
        invalidate();
    }

    @Override
    public int getSuggestedMinimumHeight() {
        // This floor leaves out the padding and the time-range line that onMeasure adds.
        return Math.max(
                super.getSuggestedMinimumHeight(),
                titleTextSize + emptyTextGap + dotRadius * 2 + labelGap + dateTextSize);
    }

    @Override
    public int getSuggestedMinimumWidth() {
        // Reserves one date-text width per entry, rounded to nearest: dateWidth 100.4 with 3
        // entries gives (int)(301.2 + 0.5) = 301.
        return Math.max(super.getSuggestedMinimumWidth(),
                (int) (dateWidth * entries.size() + 0.5f));
    }

    public final void drawProgressBars(Canvas canvas) {
        // With fewer than two entries there are no neighbours to join.
        if (entries.size() < 2) {
            return;
        }

        int centerY = getDotY();
        // Integer half of the thickness, so odd values lose a pixel: a thickness of 3 gives a bar
        // from centerY-1 to centerY+1, 2 pixels tall.
        int height = barThickness / 2;

        for (int i = 0; i < entries.size() - 1; i++) {
            Entry2 entry1 = entries.get(i);
            Entry2 entry2 = entries.get(i + 1);

            // The bar spans the gap between the two dot edges, pulled in by barInset at each end;
            // the dotX values come from the drawEntries pass of the same onDraw.
            barRect.left = entry1.dotX + dotRadius + barInset;
            barRect.top = centerY - height;
            barRect.right = entry2.dotX - dotRadius - barInset;
            barRect.bottom = centerY + height;

            if (currentTime < entry1.timestamp) {
                // 整个条未过去
                textPaint.setColor(upcomingBarColor);
                canvas.drawRect(barRect, textPaint);
            } else if (entry1.timestamp <= currentTime && currentTime < entry2.timestamp) {
                // 部分条已过去
                textPaint.setColor(upcomingBarColor);
                // This branch needs entry1.timestamp <= currentTime < entry2.timestamp, so the
                // divisor below is positive; equal timestamps fall through to the fully passed
                // branch.
                canvas.drawRect(barRect, textPaint);

                // 部分条已经过去的进度比例，用当前时间点减去第一个点
                float progress = (currentTime - entry1.timestamp) * 1.0f
                        / (entry2.timestamp - entry1.timestamp);

                // The upcoming colour covers the whole bar first, then the passed colour covers
                // its left part. Example: timestamps 1000 and 2000 with currentTime 1250 give
                // progress 0.25, so a bar starting at x 100 with width 200 is passed up to x 150.
                barRect.right = (int) (barRect.left + barRect.width() * progress);
                textPaint.setColor(passedBarColor);
                canvas.drawRect(barRect, textPaint);
            } else {
                //整个条已经过去
                textPaint.setColor(passedBarColor);
                // Reached when currentTime is at or past both timestamps.
                canvas.drawRect(barRect, textPaint);
            }
        }
    }

    public final void drawEntries(Canvas canvas) {
        int labelAlign;
        // 轮廓框的宽度
        float boundsWidth = bounds.width();
        final int count = entries.size();
        // A single entry sits at the centre of bounds with its labels centred.
        if (count == 1) {
            drawEntry(entries.get(0), bounds.centerX(), 2, canvas);
        } else {
            // Dot centres are spread evenly from bounds.left + dotRadius to bounds.right -
            // dotRadius. Example: width 300 from 0, radius 10 and three entries give xStep 140 and
            // centres at 10, 150 and 290.
            float xStep = (boundsWidth - dotRadius * 2) / (count - 1);
            float x;
            for (int i = 0; i < count; i++) {
                Entry2 entry = entries.get(i);
                if (i == 0) {
                    // End entries get the bounds edge as x, with their labels anchored to that
                    // edge; drawEntry then moves the dot inward by dotRadius so it stays inside.
                    x = bounds.left;
                    labelAlign = 1; // 左对齐
                } else if (i == count - 1) {
                    x = bounds.right;
                    labelAlign = 3; // 右对齐
                } else {
                    x = bounds.left + i * xStep + dotRadius;
                    labelAlign = 2; // 居中
                }
                drawEntry(entry, x, labelAlign, canvas);
            }
        }
    }

    /**
     * 绘制单个节点，align：1 左对齐，2 居中，3 右对齐
     */
    public final void drawEntry(Entry2 entry, float x, int align, Canvas canvas) {
        // Passed once currentTime reaches the timestamp, including equality; this choice picks
        // every colour used for the entry.
        boolean passed = currentTime >= entry.timestamp;

        int dateColor = passed ? passedDateColor : upcomingDateColor;
        int titleColor = passed ? passedTitleColor : upcomingTitleColor;

        // Labels start labelGap below the dot's bottom edge; each drawText call returns the drawn
        // text's bounds, and its bottom becomes the top of the next line.
        float top = getLabelTop();
        float bottom = top;
        float dotX = x;
        int y = getDotY();
        boolean emptyContent = TextUtils.isEmpty(entry.timeRange);
        int gap = !emptyContent ? textGap : emptyTextGap;

        // The cases differ only in the text anchor and, for the two end alignments, a dot shifted
        // by dotRadius toward the centre; any other align value draws no text and leaves the dot
        // at x.
        switch (align) {
            case 1:
                dotX = x + dotRadius;
                bottom = textDrawer.drawText(canvas, entry.title, titleTextSize, titleColor, x, top,
                        TextAxisType.LEFT_TOP).bottom;
                bottom += gap; // 标题下方的距离
                bottom = textDrawer.drawText(canvas, entry.date, dateTextSize, dateColor, x, bottom,
                        TextAxisType.LEFT_TOP).bottom;
                if (!emptyContent) {
                    textDrawer.drawText(canvas, entry.timeRange, rangeTextSize, dateColor,
                            x, bottom, TextAxisType.LEFT_TOP);
                }
                break;
            case 3:
                dotX = x - dotRadius;

                bottom = textDrawer.drawText(canvas, entry.title, titleTextSize, titleColor, x, top,
                        TextAxisType.RIGHT_TOP).bottom;
                bottom += gap; // 标题下方的距离
                bottom = textDrawer.drawText(canvas, entry.date, dateTextSize, dateColor, x, bottom,
                        TextAxisType.RIGHT_TOP).bottom;
                if (!emptyContent) {
                    textDrawer.drawText(canvas, entry.timeRange, rangeTextSize, dateColor, x,
                            bottom, TextAxisType.RIGHT_TOP);
                }
                break;
            case 2:
                bottom = textDrawer.drawText(canvas, entry.title, titleTextSize, titleColor, x, top,
                        TextAxisType.CENTER_TOP).bottom;
                bottom += gap; // 标题下方的距离
                bottom = textDrawer.drawText(canvas, entry.date, dateTextSize, dateColor, x, bottom,
                        TextAxisType.CENTER_TOP).bottom;
                if (!emptyContent) {
                    textDrawer.drawText(canvas, entry.timeRange, rangeTextSize, dateColor, x,
                            bottom, TextAxisType.CENTER_TOP);
                }
                break;
        }

        // 圆圈
        textPaint.setColor(passed ? passedDotColor : upcomingDotColor);
        canvas.drawCircle(dotX, y, dotRadius, textPaint);
        // Stored for drawProgressBars, which runs after this pass in onDraw.
        entry.dotX = dotX;
    }

    public final int getLabelTop() {
        final int y = getDotY();
        return y + dotRadius + labelGap;
    }

    public final int getDotY() {
        // Places the circle so its top touches bounds.top; the cast truncates the fraction.
        return (int) (bounds.top + dotRadius);
    }

    public Collection<? extends Entry2> getTestData() {
        List<Entry2> result = new LinkedList<>();
        result.add(new Entry2("03-20", "醒来"));
        result.add(new Entry2("04-10", "下床"));
        result.add(new Entry2("04-30", "洗漱"));
        result.add(new Entry2("05-01", "喝水", "16:30 - 18:30"));
        result.add(new Entry2("05-10", "出门"));
        return result;
    }

    /**
     * One timeline point: date and timestamp both come from the same input, read as yyyy/MM/dd,
     * with date shown again as MM-dd and timestamp kept in milliseconds.
     */
    public static class Entry2 {

        public final String date; // 日期
        public final String title;
        public String timeRange; // 时间范围
        public final long timestamp; // 日期时间
        /**
         * Written by drawEntry on each draw and read by drawProgressBars; it holds 0 before the
         * first draw.
         */
        public float dotX; // 圆点的坐标

        public Entry2(String date, String title) {
            this.date = DateUtils.reformatDate(date, "yyyy/MM/dd", "MM-dd", "");
            this.title = title;
            this.timestamp = DateUtils.parseTimeMillis(StringUtils.nullToEmpty(date),
                    "yyyy/MM/dd", 0);
        }

        public Entry2(String date, String title, String timeRange) {
            this(date, title);
            // Set after the two-argument constructor has filled the other fields; a null or empty
            // value means no third label and the wider emptyTextGap.
            this.timeRange = timeRange;
        }
    }

}
