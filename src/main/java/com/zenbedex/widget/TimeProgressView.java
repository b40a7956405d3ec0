/*
 * Draws a horizontal timeline in which each entry has a title above, a dot, and its date below,
 * with bar segments between neighbouring dots. setData parses the current date with the same
 * pattern as the entries; entries whose timestamp is not after it count as active. onSizeChanged
 * sets the padded content area. onDraw first places the entries, and each drawEntry stores its dot
 * x in Entry.position. drawProgressBar then reads those positions, so the two calls must stay in
 * that order. Entries are spaced evenly in list order, not by time.
 */
package com.zenbedex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.zenbedex.R;
import com.zenbedex.common.util.DateUtils;
import com.zenbedex.graph.helper.AxisLabelHelper;
import com.zenbedex.graph.helper.TextAxisType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * 简单进度条控件
 */
public class TimeProgressView extends View {

    /**
     * The date is parsed once in the constructor. position is rewritten on every draw.
     */
    public static class Entry {
        final String date;

        final String text;

        final long timestamp;

        /**
         * Dot centre x stored by drawEntry and read by drawProgressBar; it is zero until the first
         * draw.
         */
        float position;

        public Entry(String date, String text) {
            this.date = date;
            this.text = text;

            this.timestamp = DateUtils.parseDate(date, "yyyy-MM-dd");
        }
    }

    final RectF contentBounds = new RectF();
    final RectF barBounds = new RectF();

    final List<Entry> entries = new ArrayList<>();
    /**
     * Defaults to the system clock until setData replaces it with the parsed current date.
     */
    long currentTime = System.currentTimeMillis();

    /**
     * 顶部标题的字号
     */
    int dateTextSize;

    /**
     * 底部日期的字号
     */
    int labelTextSize;

    /**
     * 顶部标题与进度点之间的间距
     */
    int topPadding;

    /**
     * 进度点与底部日期之间的间距
     */
    int spacing;

    /**
     * 进度条与进度点之间的间距
     */
    int barPaddingX;

    /**
     * 进度点的半径
     */
    int dotRadius;

    /**
     * 进度条的高度
     */
    int barHeight;

    int activeTitleColor;
    int inactiveTitleColor;
    int activeLabelColor;
    int inactiveLabelColor;
    int barProgressColor;
    int barBackgroundColor;
    int activeDotColor;
    int inactiveDotColor;

    final AxisLabelHelper textRenderer;
    final float dateWidth;
    final TextPaint paint;

    public TimeProgressView(Context context) {
        this(context, null);
    }

    public TimeProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults are converted from sp/dp to pixels for this display and truncated by the int
        // cast.
        dateTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics());
        labelTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 12, context.getResources().getDisplayMetrics());
        topPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        spacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        barPaddingX = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        dotRadius = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
        barHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics());

        this.activeTitleColor = ContextCompat.getColor(context, R.color.st_text_master_common_white);
        this.inactiveTitleColor = ContextCompat.getColor(context, R.color.white_color_30);

        this.activeLabelColor = ContextCompat.getColor(context, R.color.white_color_50);
        this.inactiveLabelColor = ContextCompat.getColor(context, R.color.white_color_30);

        this.barProgressColor = ContextCompat.getColor(context, R.color.time_progress_bright);
        this.barBackgroundColor = ContextCompat.getColor(context, R.color.white_color_10);

        this.activeDotColor = ContextCompat.getColor(context, R.color.st_bg_common_master_blue);
        this.inactiveDotColor = ContextCompat.getColor(context, R.color.time_progress_dot_dark);

        TypedArray arr;
        // Styled attributes override the defaults by index into the styleable array; an attribute
        // that is not set keeps its default.
        arr = context.obtainStyledAttributes(attrs, R.styleable.TimeProgressView);

        dateTextSize = arr.getDimensionPixelSize(2, dateTextSize);
        labelTextSize = arr.getDimensionPixelSize(14, labelTextSize);
        topPadding = arr.getDimensionPixelSize(8, topPadding);
        spacing = arr.getDimensionPixelSize(3, spacing);
        barPaddingX = arr.getDimensionPixelSize(6, barPaddingX);
        dotRadius = arr.getDimensionPixelSize(7, dotRadius);
        barHeight = arr.getDimensionPixelSize(11, barHeight);

        activeTitleColor = arr.getColor(0, activeTitleColor);
        inactiveTitleColor = arr.getColor(1, inactiveTitleColor);
        activeLabelColor = arr.getColor(12, activeLabelColor);
        inactiveLabelColor = arr.getColor(13, inactiveLabelColor);
        barProgressColor = arr.getColor(9, barProgressColor);
        barBackgroundColor = arr.getColor(10, barBackgroundColor);
        activeDotColor = arr.getColor(4, activeDotColor);
        inactiveDotColor = arr.getColor(5, inactiveDotColor);

        arr.recycle();

        // The layout editor preview gets sample entries so the view is not blank.
        if (isInEditMode()) {
            entries.addAll(getTestData());
        }

        textRenderer = new AxisLabelHelper(context);

        paint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        paint.setTextSize(labelTextSize);

        // The width of the date pattern at label size serves as the fixed slot width each entry
        // reserves.
        dateWidth = paint.measureText("yyyy-MM-dd");
    }

    private int getDotY() {
        // Dot centre sits below the title band, the top gap and one radius. For example, top 10,
        // title 39, gap 24 and radius 18 give 91.
        return (int) (contentBounds.top + dateTextSize + topPadding + dotRadius);
    }

    private void drawProgressBar(Canvas canvas) {
        // With fewer than two entries there are no gaps to connect.
        if (entries.size() < 2) {
            return;
        }

        final int y = getDotY();
        final int halfHeight = barHeight / 2;

        for (int i = 0; i < entries.size() - 1; i++) {

            final Entry entry = entries.get(i);
            final Entry next = entries.get(i + 1);

            // A segment runs between two dots, inset by the radius plus barPaddingX at each end.
            // For example, dots at 18 and 300 with radius 18 and padding 18 give 54 to 264.
            barBounds.left = entry.position + dotRadius + barPaddingX;
            barBounds.top = y - halfHeight;

            barBounds.right = next.position - dotRadius - barPaddingX;
            barBounds.bottom = y + halfHeight;

            // Segments that start in the future are empty, the segment containing currentTime is
            // partly filled, and earlier segments are full.
            if (currentTime < entry.timestamp) {
                paint.setColor(barBackgroundColor);
                canvas.drawRect(barBounds, paint);
            } else if (entry.timestamp <= currentTime && currentTime < next.timestamp) {
                paint.setColor(barBackgroundColor);
                canvas.drawRect(barBounds, paint);

                // The fill fraction is the elapsed time over the segment span. For example, with 5
                // of 20 days elapsed and width 210, right becomes 54 + 52.5, truncated to 106. The
                // background is drawn first so the unfilled part still shows.
                final float w = currentTime - entry.timestamp;
                final float t = next.timestamp - entry.timestamp;

                barBounds.right = (int) (barBounds.left + barBounds.width() * (w * 1.0f / t));

                paint.setColor(barProgressColor);
                canvas.drawRect(barBounds, paint);
            } else {
                paint.setColor(barProgressColor);
                canvas.drawRect(barBounds, paint);
            }
        }
    }

    /**
     * type sets the anchor. Type 1 left-aligns both texts at x and shifts the dot right by one
     * radius so it stays inside the left edge. Type 2 centres the texts and the dot on x. Type 3
     * right-aligns the texts and shifts the dot left. Any other type draws only the dot at x.
     */
    private void drawEntry(Entry entry, float x, int type, Canvas canvas) {
        final boolean isActive = currentTime >= entry.timestamp;
        final int labelColor = isActive ? activeLabelColor : inactiveLabelColor;
        final int titleColor = isActive ? activeTitleColor : inactiveTitleColor;

        float dotX = x;

        switch (type) {
            case 1: {
                dotX = x + dotRadius;
                textRenderer.drawText(canvas,
                        entry.text,
                        dateTextSize,
                        titleColor,
                        x,
                        contentBounds.top,
                        TextAxisType.LEFT_TOP
                );
                textRenderer.drawText(canvas,
                        entry.date,
                        labelTextSize,
                        labelColor,
                        x,
                        contentBounds.bottom,
                        TextAxisType.LEFT_BOTTOM
                );
                break;
            }

            case 2: {
                textRenderer.drawText(canvas,
                        entry.text,
                        dateTextSize,
                        titleColor,
                        x,
                        contentBounds.top,
                        TextAxisType.CENTER_TOP
                );
                textRenderer.drawText(canvas,
                        entry.date,
                        labelTextSize,
                        labelColor,
                        x,
                        contentBounds.bottom,
                        TextAxisType.CENTER_BOTTOM
                );
                break;
            }

            case 3: {
                dotX = x - dotRadius;
                textRenderer.drawText(canvas,
                        entry.text,
                        dateTextSize,
                        titleColor,
                        x,
                        contentBounds.top,
                        TextAxisType.RIGHT_TOP
                );
                textRenderer.drawText(canvas,
                        entry.date,
                        labelTextSize,
                        labelColor,
                        x,
                        contentBounds.bottom,
                        TextAxisType.RIGHT_BOTTOM
                );
                break;
            }

            default:
                break;
        }

        paint.setColor(isActive ? activeDotColor : inactiveDotColor);
        canvas.drawCircle(
                dotX,
                getDotY(),
                dotRadius,
                paint
        );
        // Stored for drawProgressBar, which runs after all entries are drawn.
        entry.position = dotX;
    }

    private void drawEntries(Canvas canvas) {
        final float w = contentBounds.width();
        final int n = entries.size();

        // A single entry is centred with type 2 and needs no gap arithmetic.
        if (n == 1) {
            final Entry entry = entries.get(0);
            drawEntry(entry, contentBounds.centerX(), 2, canvas);
            return;
        }

        // Each entry reserves one slot of dateWidth, and the leftover width is split evenly across
        // the n - 1 gaps. For example, width 1000, dateWidth 100 and n 4 give gaps of 200, so the
        // middle dots fall at 350 and 650.
        final float fixedWidth = dateWidth * n;
        float flexWidth = w - fixedWidth;
        flexWidth /= n - 1;

        for (int i = 0; i < n; i++) {
            final Entry entry = entries.get(i);
            int type = 2;
            float x = contentBounds.left;

            if (i == 0) {
                type = 1;
                // The first entry anchors at the left edge and the last at the right edge, so
                // their text never spills outside the content area.
                x = contentBounds.left;
            } else if (i == n - 1) {
                type = 3;
                x = contentBounds.right;
            } else {
                x = contentBounds.left + (dateWidth + flexWidth) * i + dateWidth / 2.0f;
            }

            drawEntry(entry, x, type, canvas);

        }
    }

    public void setData(String currentDate, List<Entry> entries) {
        this.entries.clear();
        // The given list's entries are added to the internal list, so later changes to the
        // caller's list are not seen.
        this.entries.addAll(entries);
        this.currentTime = DateUtils.parseDate(currentDate, "yyyy-MM-dd");
        // The minimum width depends on the entry count, so the view is measured and drawn again.
        requestLayout();
        invalidate();
    }

    @Override
    protected int getSuggestedMinimumHeight() {
        // Same stack as the computed height in onMeasure, without padding.
        return Math.max(
                super.getSuggestedMinimumHeight(),
                dateTextSize + topPadding + dotRadius * 2 + spacing + labelTextSize
        );
    }

    @Override
    protected int getSuggestedMinimumWidth() {
        // One date slot per entry, rounded to the nearest pixel.
        return Math.max(
                super.getSuggestedMinimumWidth(),
                (int) (dateWidth * entries.size() + 0.5f)
        );
    }

    Collection<? extends Entry> getTestData() {
        final List<Entry> list = new LinkedList<>();

        list.add(new Entry("2018-03-20", "醒来"));
        list.add(new Entry("2018-04-10", "下床"));
        list.add(new Entry("2018-04-30", "洗漱"));
        list.add(new Entry("2018-05-10", "出门"));

        return list;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn with no entries, which also keeps drawEntries away from the
        // single-entry and gap arithmetic.
        if (entries.isEmpty()) {
            return;
        }

        // Entries must be drawn before the bar because this pass writes the positions the bar
        // reads.
        drawEntries(canvas);
        drawProgressBar(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int height = heightSize;

        // An exact height is kept as given; otherwise height is title, gap, dot diameter, spacing
        // and label size plus vertical padding.
        if (heightMode != MeasureSpec.EXACTLY) {
            height = getPaddingTop()
                    + dateTextSize
                    + topPadding + dotRadius * 2 + spacing
                    + labelTextSize
                    + getPaddingBottom();
        }

        // Width comes from the spec, or from the per-entry minimum when the spec is unspecified.
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        final int left = getPaddingLeft();
        final int right = getPaddingRight();
        final int top = getPaddingTop();
        final int bottom = getPaddingBottom();

        // The drawing area inside the padding. It is updated only when the size changes, so
        // padding changes show after the next size change.
        contentBounds.set(left, top, w - right, h - bottom);
    }
}
