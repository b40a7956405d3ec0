/*
 * Shrinks the text size so the whole string fits on one line within the view's width minus
 * padding. The size never goes below a configured minimum or above the size the view had when it
 * was built. Size and text changes both go through scaleToWidth into fitTextToWidth. That method
 * sizes trial fonts on a private Paint copy, so the live paint only changes once the final size is
 * known.
 */
package com.zenbedex.widget.market;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import androidx.appcompat.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zenbedex.R;

/**
 *自适应宽度TextView，支持字号的上下限
 */

public class MaxAutoScaleTextView extends AppCompatTextView {
    private float minTextSize;
    private float precision;
    private int maxWidth;
    private float originalTextSize;
    private Paint measurePaint = new Paint();

    public MaxAutoScaleTextView(Context context) {
        this(context, null);
    }

    public MaxAutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxAutoScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Resources r = getResources();

        // Index 0 of the styled array is read as the minimum size and index 1 as the search
        // precision, so the attribute order in the styleable must match these indexes.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxAutoScaleTextView, defStyleAttr, 0);

        // 下限字号，默认 10sp
        minTextSize = a.getDimension(0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, r.getDisplayMetrics()));

        // 二分查找的精度
        precision = a.getFloat(1, 0.5f);

        a.recycle();
        // The size at construction is the upper bound for every later fit, and text that already
        // fits is set back to exactly this size.
        originalTextSize = getTextSize();
    }

    private void scaleToWidth(final String text, final int textWidth) {
        if (maxWidth == 0) {
            maxWidth = textWidth;
        }
        fitTextToWidth(text, textWidth);
    }


    private void fitTextToWidth(final String text, final int textWidth) {
        if (textWidth <= 0 || text == null) {
            return;
        }
        final int targetWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
        final int textLength = text.length();
        if (textLength == 0) {
            return;
        }
        float textWidthOrig = 0;
        // Copying the view's paint keeps typeface and other settings, so measured widths match
        // what is drawn.
        measurePaint.set(this.getPaint());
        measurePaint.setTextSize(originalTextSize);
        textWidthOrig = measurePaint.measureText(text);
        if (textWidthOrig <= targetWidth) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            return;
        }

        // Each step halves the range; e.g. original 40px, minimum 20px, precision 0.5 tries 30,
        // then 25 or 35, until the gap is at most 0.5. The lower bound is applied even if the text
        // still overflows at the minimum.
        float high = originalTextSize;
        float low = minTextSize;
        float targetTextSize = 0;
        //二分法寻找合适字号
        while (high - low > precision) {
            targetTextSize = (high + low) / 2;
            measurePaint.setTextSize(targetTextSize);
            if (measurePaint.measureText(text) >= targetWidth) {
                high = targetTextSize;
            } else {
                low = targetTextSize;
            }
        }

        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {
        // Only a width change triggers a refit, because the fitted size depends on width alone.
        if (width != oldwidth) {
            scaleToWidth(getText().toString(), width);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        // Text set by the super constructor arrives before the fields exist; onSizeChanged fits it later.
        if (measurePaint == null) {
            return;
        }
        // TextView reports Integer.MAX_VALUE when no max width is set, so the current width is
        // used then; before layout that width is 0 and the fit returns early.
        scaleToWidth(text.toString(), getMaxWidth() == Integer.MAX_VALUE ? getWidth() : getMaxWidth());
    }
}
