/*
 * A custom view draws a horizontal track with a dot at each end, plus a marker dot with an upward
 * tick at a 1-based slot among count evenly spaced slots. A two-colour text label sits above the
 * tick; in the empty state a centred placeholder message replaces the marker and label. setData
 * and setEmptyView store state and invalidate, and onMeasure lays out the content, track and label
 * rectangles from padding and fixed sizes. onDraw then recomputes the marker point from
 * trackBounds before drawing. Colours are resolved through the skin resolver in init and again in
 * applySkin, and every draw helper resets the one shared paint.
 */
package cn.belnorex.middleware.widget.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.resources.Colors;
import app.resources.Strings;

import app.skin.Skinnable;

import cn.belnorex.skin.content.res.SkinCompatResources;

/**
 * Chart Indicator view
 */
public class RankIndicator extends View implements Skinnable {

    /**
     * 1-based marker slot; 0 hides both the marker and the label.
     */
    public int position;
    /**
     * Number of slots; 0 also hides the marker and label.
     */
    public int count;
    @ColorRes
    public int labelColorRes;
    /**
     * Group name drawn in labelColorRes before the position text, for middle slots only.
     */
    public String label;

    public TextPaint paint;
    /**
     * Set in onMeasure: trackBounds is a strip 2 * dotRadius tall at the content bottom, and
     * labelBounds sits tickLength + labelGap above it.
     */
    public RectF labelBounds, trackBounds, contentBounds;
    /**
     * Marker centre, recomputed by updatePosition on every draw.
     */
    public PointF indicatorPosition;

    // resolved colors
    @ColorInt
    public int textColor, trackColor, dotColor, emptyTextColor;
    /**
     * Resource ids are kept so applySkin can resolve the colours again for a new skin.
     */
    @ColorRes
    public int textColorRes, trackColorRes, dotColorRes, emptyTextColorRes;
    public int textSize, labelGap, dotRadius, tickLength, strokeWidth, bottomMargin, textHeight, screenWidth, totalHeight, emptyTextSize;

    /**
     * When true, onDraw shows emptyText instead of the marker and label; setData clears it and
     * setEmptyView sets it.
     */
    public boolean emptyState;
    public String emptyText = "";

    public RankIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        paint = new TextPaint();
        labelBounds = new RectF();
        trackBounds = new RectF();
        contentBounds = new RectF();
        indicatorPosition = new PointF();
        // color res ids
        textColorRes = Colors.colorTextPrimary;
        trackColorRes = Colors.colorTrack;
        dotColorRes = Colors.colorGreen;
        emptyTextColorRes = Colors.colorTextPlaceholder;
        // color values
        textColor = ContextCompat.getColor(context, SkinCompatResources.Companion.resolveResId(context, textColorRes));
        trackColor = ContextCompat.getColor(context, SkinCompatResources.Companion.resolveResId(context, trackColorRes));
        dotColor = ContextCompat.getColor(context, SkinCompatResources.Companion.resolveResId(context, dotColorRes));
        emptyTextColor = ContextCompat.getColor(context, SkinCompatResources.Companion.resolveResId(context, emptyTextColorRes));
        // dimen values
        textSize = spToPx(12);
        labelGap = dpToPx(4);
        dotRadius = dpToPx(3);
        tickLength = dpToPx(23);
        bottomMargin = dpToPx(10);
        strokeWidth = dpToPx(1);
        emptyTextSize = spToPx(12);
        // max label height to calculate the total height
        paint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Top-to-bottom font metrics span the full glyph extent, so the label band fits any glyph.
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Preferred height; at density 2.0 this is 6 + 46 + 8 + textHeight + 20 = 80 + textHeight
        // px.
        totalHeight = dotRadius + tickLength + labelGap + textHeight + bottomMargin;
    }

    private int spToPx(float sp) {
        // Adding 0.5 rounds to the nearest pixel instead of truncating, e.g. 5.6 px becomes 6.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                sp, getResources().getDisplayMetrics()) + 0.5f);
    }

    private int dpToPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * Places slot 1 at the left dot centre and slot count at the right dot centre, evenly spaced.
     * Example: left 0, width 306, dotRadius 3, count 4 gives perWidth 300 / 3 = 100, so position 3
     * gives x = 3 + 200 = 203. With count 1, perWidth is 0 and the marker sits on the left dot.
     */
    public final void updatePosition() {
        // With count 0 the previous point is left unchanged; no draw uses it, since both the
        // marker and label skip that case.
        if (count == 0) {
            return;
        }
        float firstPointPositionX = trackBounds.left + dotRadius;
        float perWidth = count > 1 ? (trackBounds.width() - dotRadius * 2) / (count - 1) : 0;
        indicatorPosition.x = firstPointPositionX + perWidth * (position - 1);
        indicatorPosition.y = trackBounds.centerY();
    }

    @Override
    public void applySkin() {
        Context context = getContext();
        textColor = ContextCompat.getColor(context, SkinCompatResources.Companion.resolveResId(context, textColorRes));
        trackColor = ContextCompat.getColor(context, SkinCompatResources.Companion.resolveResId(context, trackColorRes));
        dotColor = ContextCompat.getColor(context, SkinCompatResources.Companion.resolveResId(context, dotColorRes));
        emptyTextColor = ContextCompat.getColor(context, SkinCompatResources.Companion.resolveResId(context, emptyTextColorRes));
        invalidate();
    }

    private void drawTrack(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);

        paint.setColor(trackColor);
        paint.setStyle(Paint.Style.FILL);
        // Each end dot is centred dotRadius in from its edge, so it lies fully inside trackBounds.
        canvas.drawCircle(trackBounds.left + dotRadius, trackBounds.centerY(), dotRadius, paint);
        canvas.drawCircle(trackBounds.right - dotRadius, trackBounds.centerY(), dotRadius, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawLine(trackBounds.left, trackBounds.centerY(), trackBounds.right, trackBounds.centerY(), paint);
    }

    private void drawIndicator(Canvas canvas) {
        if (position != 0 && count != 0) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);

            paint.setColor(dotColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(indicatorPosition.x, indicatorPosition.y, dotRadius, paint);

            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            // The tick rises tickLength above the marker centre, reaching the bottom of the gap
            // under the label band.
            canvas.drawLine(indicatorPosition.x, indicatorPosition.y,
                    indicatorPosition.x, indicatorPosition.y - tickLength, paint);
        }
    }

    public final void drawLabel(Canvas canvas) {
        if (position != 0 && count != 0) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setDither(true);

            paint.setTextSize(textSize);
            paint.setColor(textColor);
            // Right alignment past the track centre makes the text grow toward the middle, keeping
            // it inside the view.
            paint.setTextAlign(indicatorPosition.x > trackBounds.centerX() ? Paint.Align.RIGHT : Paint.Align.LEFT);

            boolean alignRight = indicatorPosition.x > trackBounds.centerX();

            // The trailing space separates the group name from the position text.
            String groupName = label + " ";

            // The position text is a formatted string resource that takes position and count.
            String positionText = getResources().getString(Strings.rankPosition, position, count);
            int labelColor = ContextCompat.getColor(getContext(), SkinCompatResources.Companion.resolveResId(getContext(), labelColorRes));
            // the group name is only shown for positions between the first and the last
            boolean showGroupName = false;
            String drawText = positionText;
            // The first and last slots show only the position text.
            if (position != 1 && position != count) {
                showGroupName = true;
                drawText = groupName + positionText;
            }
            if (!TextUtils.isEmpty(groupName) && showGroupName) {
                // where to draw ? left or right
                if (alignRight) {
                    // draw text
                    paint.setColor(textColor);
                    // Right-aligned: the position text ends at the marker x, and the group name
                    // ends where that text starts. For example, with x at 200 and text 40 px wide,
                    // the group name ends at 160.
                    canvas.drawText(positionText, indicatorPosition.x, labelBounds.bottom, paint);
                    // draw the group label
                    paint.setColor(labelColor);
                    // measureText uses the current text size, which the colour change does not
                    // affect.
                    canvas.drawText(groupName, indicatorPosition.x - paint.measureText(positionText), labelBounds.bottom, paint);
                } else {
                    // draw the group label
                    paint.setColor(labelColor);
                    // Left-aligned: the group name starts at the marker x, and the position text
                    // follows after the group name's measured width.
                    canvas.drawText(groupName, indicatorPosition.x, labelBounds.bottom, paint);
                    // draw text
                    paint.setColor(textColor);
                    canvas.drawText(positionText, indicatorPosition.x + paint.measureText(groupName), labelBounds.bottom, paint);
                }
            } else {
                // A single string drawn in textColor, anchored at the marker with the alignment
                // chosen above.
                canvas.drawText(drawText, indicatorPosition.x, labelBounds.bottom, paint);
            }
        }

    }

    /**
     * Centred on the track, with the baseline on the label band's bottom, like the normal label.
     */
    private void drawEmptyText(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(emptyTextColor);
        paint.setTextSize(emptyTextSize);
        canvas.drawText(emptyText, trackBounds.centerX(), labelBounds.bottom, paint);
    }

    /**
     * Leaves the empty state and redraws; the position is expected to be in 1..count.
     */
    public void setData(int position, int count, @ColorRes int labelColorRes, String label) {
        emptyState = false;
        this.position = position;
        this.count = count;
        this.labelColorRes = labelColorRes;
        this.label = label;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        updatePosition();
        drawTrack(canvas);
        if (emptyState) {
            drawEmptyText(canvas);
        } else {
            drawIndicator(canvas);
            drawLabel(canvas);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // screenWidth and totalHeight are the desired sizes; resolveSize lets an exact or at-most
        // spec override or cap them.
        int width = resolveSize(screenWidth, widthMeasureSpec);
        int height = resolveSize(totalHeight, heightMeasureSpec);

        int innerLeft = getPaddingLeft();
        int innerTop = getPaddingTop();

        int innerRight = width - getPaddingRight();
        int innerBottom = height - getPaddingBottom();

        contentBounds.set(innerLeft, innerTop, innerRight, innerBottom);
        // The track occupies the bottom 2 * dotRadius of the content area.
        trackBounds.set(innerLeft, contentBounds.bottom - dotRadius * 2,
                innerRight, contentBounds.bottom);
        // The text baseline is drawn at labelBounds.bottom, tickLength + labelGap above the track
        // top.
        labelBounds.set(innerLeft, trackBounds.top - tickLength - labelGap - textHeight,
                innerRight, trackBounds.top - tickLength - labelGap);

        setMeasuredDimension(width, height);
    }


    /**
     * Formats the rankEmpty string with value and switches to the empty state. position and count
     * stay stored, but the marker and label are not drawn until setData is called.
     */
    public void setEmptyView(int value) {
        String format = getContext().getString(Strings.rankEmpty);
        emptyText = String.format(format, value);
        emptyState = true;
        invalidate();
    }
}
