/*
 * Draws password characters in maxLength equal cells with an underline under each cell, and
 * highlights the cell that takes the next character. readAttributes runs from each constructor
 * after the base class. It converts dp defaults to pixels, applies XML overrides, and builds the
 * text and underline paints. onDraw reads passwordLength and maxLength from the base class and
 * picks each underline's color while drawing.
 */
package cn.belnorex.ui.core.password;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import cn.belnorex.ui.core.Color2;
import cn.belnorex.ui.core.ResourceIds;

public class UnderlinePasswordEditText extends PasswordEditText {
    public static final int DEFAULT_NORMAL_COLOR = Color2.passwordUnderline;
    public static final int DEFAULT_ACTIVE_COLOR = Color2.passwordBorder;
    /**
     * Normal color for most underlines; active color for the one cell chosen in onDraw.
     */
    public int underlineNormalColor, underlineActiveColor;
    public int underlineWidth = 2; //下划线宽度，单位dp
    public int underlineGap = 2;   //下划线间距，单位dp

    public Paint textPaint;
    public Paint underlinePaint;

    public UnderlinePasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public UnderlinePasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Defaults are converted before the attribute read: 2dp at density 3 becomes 6px.
        underlineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineWidth, metrics);
        underlineGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineGap, metrics);


        TypedArray ta = context.obtainStyledAttributes(attrs, ResourceIds.UnderlinePasswordEditText);
        underlineWidth = ta.getDimensionPixelOffset(ResourceIds.UnderlinePasswordEditText_underlineWidth, underlineWidth);
        underlineGap = ta.getDimensionPixelOffset(ResourceIds.UnderlinePasswordEditText_underlineGap, underlineGap);
        underlineNormalColor = ta.getColor(ResourceIds.UnderlinePasswordEditText_underlineNormalColor, ContextCompat.getColor(context, DEFAULT_NORMAL_COLOR));
        underlineActiveColor = ta.getColor(ResourceIds.UnderlinePasswordEditText_underlineActiveColor, ContextCompat.getColor(context, DEFAULT_ACTIVE_COLOR));
        ta.recycle();

        underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        underlinePaint.setStrokeWidth(underlineWidth);
        underlinePaint.setColor(underlineNormalColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(getTextSize());
    }

    @Override
    public void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Vertically centers the glyphs in the full height; ascent is negative.
        int baseline = (int) ((h - textPaint.descent() - textPaint.ascent()) / 2);

        for (int i = 0; i < passwordLength; i++) {
            canvas.drawText(getDisplayChar(i),
                    w / maxLength * (i * 2 + 1) / 2,      //每格中心的x坐标
                    baseline,
                    textPaint);
        }
        // Cell width minus a gap on each side: w 600, maxLength 6 and a 6px gap give 100 - 12 =
        // 88.
        float underlineLength = w / maxLength - underlineGap * 2;   //下划线单个长度
        // Raising the line by half its width keeps the whole stroke above the bottom edge; a 6px
        // width puts it at h - 3.
        float startY = h - underlineWidth / 2;
        for (int i = 0; i < maxLength; i++) {
            // With maxLength 6, an empty field highlights cell 0, three characters highlight cell
            // 3, and a full field highlights cell 5.
            if (i == passwordLength || (i == passwordLength - 1 && passwordLength == maxLength)) {
                //第一个未被输入的输入框以及最后一个已经输入完成后的输入框，下划线换色
                underlinePaint.setColor(underlineActiveColor);
            } else {
                underlinePaint.setColor(underlineNormalColor);
            }
            // Uses the same center as the characters, so each underline sits under its character.
            float startX = w / maxLength * (i * 2 + 1) / 2;
            canvas.drawLine(startX - (underlineLength / 2),
                    startY,
                    startX + (underlineLength / 2),
                    startY,
                    underlinePaint);
        }
    }

    /**
     * onDraw resets the color for every underline, so the redraw is what applies the new value.
     */
    public void setUnderlineNormalColor(@ColorRes int resId) {
        this.underlineNormalColor = ContextCompat.getColor(getContext(), resId);
        underlinePaint.setColor(underlineNormalColor);
        invalidate();
    }

    public void setUnderlineActiveColor(@ColorRes int resId) {
        this.underlineActiveColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    /**
     * Does not invalidate, so the new color shows at the next redraw.
     */
    public void setPasswordPaintColor(@ColorInt int color) {
        if (textPaint != null) {
            textPaint.setColor(color);
        }
    }
}
