package cn.belnorex.middleware.widget.chart.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.resources.ColorRes2;
import app.resources.StyleableAttrs;

import app.skin.Skinnable;
import cn.belnorex.skin.content.res.SkinCompatResources;
import cn.belnorex.utils.android.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import ui.text.AppTypefaces;

/**
 * Draws an outer disc, then segment wedges, then an inner disc over them, which leaves a ring.
 * Title and subtitle are drawn at the center.
 */
public class RainbowRing extends View implements Skinnable {
    
    public String title = "";
    public String subtitle = "";
    @ColorRes
    public int outerColorRes;
    @ColorRes
    public int innerColorRes;
    @ColorRes
    public int titleColorRes;
    @ColorRes
    public int subtitleColorRes;
    public int outerColor;
    public int innerColor;
    public int titleColor;
    public int subtitleColor;
    public int minWidth;
    public int minHeight;
    public RectF outerRect;
    public RectF innerRect;
    public PointF center;
    public TextPaint paint;
    public int ringGap;

    public List<RingSegment> segments = new ArrayList<>();
    public float titleTextSize;
    public float subtitleTextSize;
    public boolean firstDraw = true;
    public float progress = 1f;
    /**
     * Runs from 0 to 1 over 500 ms and scales every segment's sweep.
     */
    public final ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(500);
    public boolean showText = true;

    public RainbowRing(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RainbowRing(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.ringStyleable);
        outerColorRes = a.getResourceId(StyleableAttrs.outerColorAttr, ColorRes2.defaultOuterColorRes);
        innerColorRes = a.getResourceId(StyleableAttrs.innerColorAttr, ColorRes2.defaultInnerColorRes);
        titleColorRes = a.getResourceId(StyleableAttrs.titleColorAttr, ColorRes2.defaultColorRes);
        subtitleColorRes = a.getResourceId(StyleableAttrs.subtitleColorAttr, ColorRes2.defaultColorRes);
        outerColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, outerColorRes));
        innerColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, innerColorRes));
        titleColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, titleColorRes));
        subtitleColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, subtitleColorRes));
        // The ring's thickness; innerRect is inset by this amount on each side.
        ringGap = a.getDimensionPixelSize(StyleableAttrs.ringGapAttr, ScreenUtils.dpToPx(15));
        titleTextSize = a.getDimension(StyleableAttrs.titleTextSizeAttr, ScreenUtils.spToPx(11));
        subtitleTextSize = a.getDimension(StyleableAttrs.subtitleTextSizeAttr, ScreenUtils.spToPx(14));
        showText = a.getBoolean(StyleableAttrs.showTextAttr, showText);
        a.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        minWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, context.getResources().getDisplayMetrics());
        minHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 140, context.getResources().getDisplayMetrics());
        paint = new TextPaint();
        outerRect = new RectF();
        innerRect = new RectF();
        center = new PointF();
        // Each frame stores the new fraction and redraws.
        animator.addUpdateListener(this::updateProgress);
    }

    private void updateProgress(ValueAnimator a) {
        progress = (float) a.getAnimatedValue();
        invalidate();
    }

    /**
     * Only ever grows the view. Both minimums take the same value so the ring stays circular, and
     * ringGap changes only when it grows. A call asking for less than the current size is ignored.
     */
    public void setMinWidth(float minWidth, int ringGap) {
        if (this.minWidth < minWidth) {
            this.ringGap = ringGap;
            this.minWidth = (int) minWidth;
            this.minHeight = (int) minWidth;
            requestLayout();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // end() jumps to the final value, so progress is left at 1.
        animator.end();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no segments the ring is drawn without animation, and firstDraw stays true so the
        // first draw with segments still animates.
        if (segments.isEmpty()) {
            drawOuterRing(canvas);
            drawInnerRing(canvas);
        } else {
            // The animation plays once per view; later setData calls draw at full sweep.
            if (firstDraw) {
                firstDraw = false;
                animator.start();
            }
            // The inner disc must come after the segments to hide the middles of the wedges.
            drawOuterRing(canvas);
            drawSegments(canvas);
            drawInnerRing(canvas);
        }
        if (showText) {
            drawTexts(canvas);
        }
    }

    private void drawTexts(Canvas canvas) {
        drawTitle(canvas);
        drawSubtitle(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(minWidth, widthMeasureSpec);
        int height = resolveSize(minHeight, heightMeasureSpec);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = width - getPaddingRight();
        int bottom = height - getPaddingBottom();
        outerRect.set(left, top, right, bottom);
        // Example: a 385 px square with a 41 px gap gives a 303 px inner disc.
        innerRect.set(left + ringGap, top + ringGap, right - ringGap, bottom - ringGap);
        center.set(outerRect.centerX(), outerRect.centerY());
        setMeasuredDimension(width, height);
    }

    public final void drawSegments(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        int size = segments.size();
        for (int i = 0; i < size; i++) {
            paint.setColor(segments.get(i).color);
            // Start angles stay fixed and only the sweep grows: 120° at progress 0.5 draws 60°.
            canvas.drawArc(outerRect, segments.get(i).startAngle, segments.get(i).sweepAngle * progress,
                    true, paint);
        }
    }

    public final void drawOuterRing(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(outerColor);
        // -90° is twelve o'clock in Canvas angles, which run clockwise from three o'clock.
        canvas.drawArc(outerRect, -90, 360, true, paint);
    }

    public final void drawInnerRing(Canvas canvas) {
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(innerColor);
        canvas.drawArc(innerRect, -90, 360, true, paint);
    }

    public final void drawTitle(Canvas canvas) {
        paint.reset();
        paint.setTextSize(titleTextSize);
        paint.setColor(titleColor);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        final Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // The baseline is one text height plus 5 dp below center, so the title sits under the
        // subtitle.
        canvas
                .drawText(title, center.x, center.y - fontMetrics.top + fontMetrics.bottom + ScreenUtils.dpToPx(5), paint);
    }

    public final void drawSubtitle(Canvas canvas) {
        paint.reset();
        paint.setTextSize(subtitleTextSize);
        // reset clears the typeface, so only the subtitle is bold.
        paint.setTypeface(AppTypefaces.Companion.getBoldFont());
        paint.setColor(subtitleColor);
        paint.setAntiAlias(true);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline is 5 dp below center, so the subtitle sits on the center line.
        canvas.drawText(subtitle, center.x, center.y + ScreenUtils.dpToPx(5), paint);
    }

    /**
     * Null data is ignored, and a null title or subtitle keeps the old text. data.titleColorRes of
     * -1 keeps the current color; any other value replaces subtitleColorRes.
     */
    public void setData(@Nullable RingData data) {
        if (data == null) {
            return;
        }
        // The list is held by reference and must be non-null, because onDraw calls isEmpty on it.
        this.segments = data.segments;
        if (data.title != null) {
            this.title = data.title;
        }
        if (data.titleColorRes != -1) {
            subtitleColorRes = data.titleColorRes;
            subtitleColor = ContextCompat.getColor(getContext(), SkinCompatResources.getTargetResId(getContext(), subtitleColorRes));
        }
        if (data.subtitle != null) {
            this.subtitle = data.subtitle;
        }
        invalidate();
    }

    public static class RingData {
        public String title;
        public String subtitle;
        @ColorRes
        public int titleColorRes;
        public List<RingSegment> segments;

        public RingData(@Nullable String title, @Nullable String subtitle, @ColorRes int titleColorRes,
                        @NonNull List<RingSegment> segments) {
            this.title = title;
            this.subtitle = subtitle;
            this.titleColorRes = titleColorRes;
            this.segments = segments;
        }
    }

    /**
     * Angles are in degrees, as Canvas.drawArc takes them.
     */
    public static class RingSegment {
        public float startAngle;
        public float sweepAngle;
        public int color;

        public RingSegment(float startAngle, float sweepAngle, @ColorInt int color) {
            this.startAngle = startAngle;
            this.sweepAngle = sweepAngle;
            this.color = color;
        }
    }

    @Override
    public void applySkin() {
        Context context = getContext();
        outerColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, outerColorRes));
        innerColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, innerColorRes));
        titleColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, titleColorRes));
        // This uses subtitleColorRes, which setData may have replaced, so that choice survives a
        // skin change.
        subtitleColor = ContextCompat.getColor(context, SkinCompatResources.getTargetResId(context, subtitleColorRes));

        invalidate();
    }
}
