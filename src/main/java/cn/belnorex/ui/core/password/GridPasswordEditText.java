/*
 * Draws a password field as one rounded rectangle split into maxLength equal cells by vertical
 * lines, with one character centered in each filled cell. The class has no onMeasure override, so
 * the cells stretch to whatever width the view is given. readAttributes runs from each constructor
 * after the base class has read maxLength. It converts dp defaults to pixels, applies XML
 * overrides, and builds the paints that onDraw reuses. The shared borderPaint switches between
 * fill and stroke inside onDraw, so the drawing order matters.
 */
package cn.belnorex.ui.core.password;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import cn.belnorex.ui.core.Color2;
import cn.belnorex.ui.core.ResourceIds;

public class GridPasswordEditText extends PasswordEditText {
    public static final int DEFAULT_CONTENT_COLOR = Color2.passwordContentBackground;
    public static final int DEFAULT_BORDER_COLOR = Color2.passwordBorder;
    public int contentBackgroundColor, borderColor;

    /**
     * After readAttributes this holds pixels; it is also the stroke width of the outline and of
     * the dividers.
     */
    public int borderWidth = 1;    //边框宽度，单位dp
    public int cornerRadius = 0;


    public Paint passwordPaint;
    public Paint borderPaint;
    public RectF boxRect;


    public GridPasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The 1dp default is turned into pixels first so that it can serve as the fallback for the
        // attribute read below.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, metrics);
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, metrics);

        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, ResourceIds.GridPasswordEditText, 0, 0);
        contentBackgroundColor = ta.getColor(ResourceIds.GridPasswordEditText_contentBackgroundColor, ContextCompat.getColor(context, DEFAULT_CONTENT_COLOR));
        borderColor = ta.getColor(ResourceIds.GridPasswordEditText_borderColor, ContextCompat.getColor(context, DEFAULT_BORDER_COLOR));
        borderWidth = ta.getDimensionPixelOffset(ResourceIds.GridPasswordEditText_borderWidth, borderWidth);
        cornerRadius = ta.getDimensionPixelOffset(ResourceIds.GridPasswordEditText_cornerRadius, cornerRadius);
        ta.recycle();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);

        passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        passwordPaint.setStyle(Paint.Style.FILL);
        passwordPaint.setColor(getCurrentTextColor());
        passwordPaint.setTextAlign(Paint.Align.CENTER);
        passwordPaint.setTextSize(getTextSize());

        boxRect = new RectF(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();

        // Fills the whole view behind the cells; a color of 0 skips the fill.
        if (contentBackgroundColor != 0) {
            boxRect.set(0, 0, w, h);
            borderPaint.setStyle(Paint.Style.FILL);
            borderPaint.setColor(contentBackgroundColor);
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, borderPaint);
        }

        // Insetting by half the stroke keeps the outline inside the view's bounds.
        int b = borderWidth / 2;
        boxRect.set(b, b, w - b, h - b);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(borderColor);
        canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, borderPaint);

        // Dividers go at i * w / maxLength, starting from 1 because the outline already draws the
        // outer edges: w 600 and maxLength 6 give lines at 100, 200, 300, 400 and 500.
        for (int i = 1; i < maxLength; i++) {
            // Relies on borderPaint still being in stroke mode with borderColor from the outline
            // step just above.
            canvas.drawLine(w * i / maxLength, 0, w * i / maxLength, h, borderPaint);
        }

        // Vertically centers the glyphs in the full height; ascent is negative, so subtracting it
        // moves the baseline down.
        int baseline = (int) ((h - passwordPaint.descent() - passwordPaint.ascent()) / 2);
        for (int i = 0; i < passwordLength; i++) {
            // The center of cell i is the cell width times (2i + 1) / 2: w 600, maxLength 6 and i
            // 2 give 100 * 5 / 2 = 250. The cell width comes from integer division, so w 601 still
            // uses 100.
            canvas.drawText(getDisplayChar(i),
                    w / maxLength * (i * 2 + 1) / 2,
                    baseline,
                    passwordPaint);
        }
    }


    public void setBorderColor(@ColorRes int resId) {
        this.borderColor = ContextCompat.getColor(getContext(), resId);
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setContentBackground(@ColorRes int resId) {
        this.contentBackgroundColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    /**
     * Does not invalidate, so the change appears at the next redraw.
     */
    public void setPasswordPaintColor(@ColorInt int color) {
        if (passwordPaint != null) {
            passwordPaint.setColor(color);
        }
    }

    public GridPasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads attributes only after the base constructor, so maxLength and the text size are
        // already set.
        readAttributes(context, attrs);
    }

    /**
     * Shows the entry as wrong: the boxes take the error border color until it is set again.
     */
    public void showErrorState() {
        // Goes through setBorderColor so the paint updates and the view redraws at once.
        setBorderColor(Color2.gestureError);
    }
}
