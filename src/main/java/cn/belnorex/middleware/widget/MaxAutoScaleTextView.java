/*
 * Shrinks the text size so the current text fits on one line within the view's width minus
 * padding, between minTextSize and maxTextSize. A text or width change calls autoScaleText, which
 * records the first width it sees as maxWidth. It then measures with a copy of the view's paint,
 * using maxTextSize when the text fits and otherwise bisecting for the largest size that fits.
 */
package cn.belnorex.middleware.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import cn.belnorex.skin.widget.SkinCompatTextView;

public class MaxAutoScaleTextView extends SkinCompatTextView {
    /**
     * 缩放精度
     */
    public float precision;

    public float minTextSize;
    public float maxTextSize;
    public int maxWidth;

    public Paint measurePaint;

    protected MaxAutoScaleTextView() {
        super(null, null);
    }

    public MaxAutoScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void autoScaleText(String text, int width) {
        // Nothing is scaled until measurePaint is assigned, which also makes text changes during
        // construction return early.
        if (null == measurePaint) return;


        if (maxWidth == 0) {
            maxWidth = width;
        }

        fitTextToWidth(text, width);
    }

    public final void fitTextToWidth(String text, int width) {

        if (width <= 0 || text == null || text.length() == 0) return;

        int availableWidth = width - getPaddingLeft() - getPaddingRight();
        Paint textPaint = measurePaint;
        // Copying the view's paint carries over typeface and other text settings, so the measured
        // width matches what will be drawn.
        textPaint.set(getPaint());
        float minTextSize = this.minTextSize;
        float maxTextSize = this.maxTextSize;
        textPaint.setTextSize(maxTextSize);
        float desiredWidth = textPaint.measureText(text);
        if (desiredWidth <= availableWidth) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, maxTextSize);
        } else {
            // binary search for the largest size that still fits
            while (maxTextSize - minTextSize > precision) {
                float middle = (maxTextSize + minTextSize) / 2;
                textPaint.setTextSize(middle);
                desiredWidth = textPaint.measureText(text);
                if (desiredWidth < availableWidth) {
                    minTextSize = middle;
                } else {
                    maxTextSize = middle;
                }
            }
            // The lower bound is the last size measured narrower than availableWidth, or
            // minTextSize itself; e.g. min 10, max 40, precision 1 halves the gap 30 to 15, 7.5,
            // 3.75, 1.875 and 0.9375, so five measurements.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            autoScaleText(getText().toString(), w);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Before layout getWidth() is 0, so fitTextToWidth returns without changing the size until
        // a width is known.
        autoScaleText(text.toString(), maxWidth > 0 ? maxWidth : getWidth());
    }
}
