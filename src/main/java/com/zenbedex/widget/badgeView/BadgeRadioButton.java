/*
 * Radio button that can draw a coloured dot above and to the right of its centre. Whether the dot
 * shows and its colour come from XML attributes, with a red colour resource as the default colour,
 * and setShowBadge changes the visibility at run time.
 */
package com.zenbedex.widget.badgeView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import com.zenbedex.R;

public class BadgeRadioButton extends AppCompatRadioButton {
    private boolean showBadge = false;
    private float density = 0;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeRadioButton(Context context) {
        this(context, null);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs) {
        // Passing the radio-button style attribute keeps the standard radio-button look when
        // inflated from XML.
        this(context, attrs, R.attr.radioButtonStyle);
    }

    public BadgeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray params = context.obtainStyledAttributes(attrs, R.styleable.BadgeRadioButton);
        // Falls back to the field's initial false when the attribute is absent.
        showBadge = params.getBoolean(R.styleable.BadgeRadioButton_showBadge, showBadge);
        int color = params.getColor(R.styleable.BadgeRadioButton_badgeColor, ContextCompat.getColor(context, R.color.text_common_stock_red));
        // The TypedArray must be recycled once read; the colour is taken out before that.
        params.recycle();
        badgePaint.setColor(color);
        density = context.getResources().getDisplayMetrics().density;
    }

    private int dpToPx(float dp) {
        return (int) (dp * density + 0.5);
    }

    private void drawBadge(Canvas canvas) {
        int centerX, centerY, radius;
        // Placed relative to the centre, 10dp right and 18dp up: at density 2 on a 96px-high
        // button, centerY is 48 - 36 = 12px.
        centerX = getWidth() / 2 + dpToPx(10f);
        centerY = getHeight() / 2 - dpToPx(18f);
        radius = dpToPx(4f);
        canvas.drawCircle(centerX, centerY, radius, badgePaint);
    }

    public void setShowBadge(boolean showBadge) {
        // Invalidates only when the value changes, so repeated calls with the same value cost
        // nothing.
        if (this.showBadge != showBadge) {
            this.showBadge = showBadge;
            postInvalidate();
        }
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showBadge)
            drawBadge(canvas);
    }
}
