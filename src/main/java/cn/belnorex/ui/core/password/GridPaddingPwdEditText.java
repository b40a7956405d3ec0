/*
 * Draws a password field as a row of separate fixed-size boxes with a gap between them, with one
 * character per box, in place of normal text. readAttributes runs from the constructor after the
 * PasswordEditText base has read maxLength. It converts dp defaults to pixels, lets XML attributes
 * override them, and builds the paints that onDraw reuses on every frame. onMeasure sizes a
 * wrap_content view to fit maxLength boxes, their gaps and the compound padding, and onDraw lays
 * the boxes out from the left and top compound padding. passwordLength, kept current by the base
 * class's text watcher, decides how many characters are drawn.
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

public class GridPaddingPwdEditText extends PasswordEditText {
    public static final int DEFAULT_CONTENT_COLOR = Color2.passwordContentBackground;
    public static final int DEFAULT_BORDER_COLOR = Color2.passwordBorder;
    /**
     * A contentBackgroundColor of 0 means the boxes get no fill and only their outline is drawn.
     */
    public int contentBackgroundColor, borderColor;

    /**
     * After readAttributes this holds pixels, not dp, and it is also the stroke width of
     * borderPaint.
     */
    public int borderWidth = 1;    //边框宽度，单位dp
    public int cornerRadius = 0;
    /**
     * Horizontal gap in pixels between neighbouring boxes; the default of 0 makes the boxes touch.
     */
    public int boxSpacing = 0;
    /**
     * boxWidth and boxHeight start at 0, but readAttributes replaces them with 50dp defaults
     * before any attribute is read.
     */
    public int boxWidth = 0;
    public int boxHeight = 0;

    public Paint passwordPaint;
    public Paint borderPaint;
    public RectF boxRect;


    public GridPaddingPwdEditText(Context context, AttributeSet attrs) {
        // Passes editTextStyle as the default style attribute so the theme's EditText style still
        // applies.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public GridPaddingPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Defaults are converted before the TypedArray read so the fallbacks are already pixels;
        // the int cast truncates, so 1dp at density 1.5 gives 1px and at density 3 gives 3px.
        borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, metrics);
        cornerRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, metrics);
        boxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics);
        boxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, metrics);

        TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, ResourceIds.GridPaddingPwdEditText, 0, 0);
        contentBackgroundColor = ta.getColor(ResourceIds.GridPaddingPwdEditText_contentBackgroundColor, ContextCompat.getColor(context, DEFAULT_CONTENT_COLOR));
        borderColor = ta.getColor(ResourceIds.GridPaddingPwdEditText_borderColor, ContextCompat.getColor(context, DEFAULT_BORDER_COLOR));
        // getDimensionPixelOffset truncates the attribute to whole pixels and falls back to the
        // converted default when the attribute is absent.
        borderWidth = ta.getDimensionPixelOffset(ResourceIds.GridPaddingPwdEditText_borderWidth, borderWidth);
        cornerRadius = ta.getDimensionPixelOffset(ResourceIds.GridPaddingPwdEditText_cornerRadius, cornerRadius);
        boxSpacing = ta.getDimensionPixelOffset(ResourceIds.GridPaddingPwdEditText_boxSpacing, boxSpacing);
        boxWidth = ta.getDimensionPixelOffset(ResourceIds.GridPaddingPwdEditText_boxWidth, boxWidth);
        boxHeight = ta.getDimensionPixelOffset(ResourceIds.GridPaddingPwdEditText_boxHeight, boxHeight);
        // Recycle only after the last read, since the TypedArray can't be used afterwards.
        ta.recycle();

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);

        passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        passwordPaint.setStyle(Paint.Style.FILL);
        // Text color and size are captured once here, so a later text color change reaches the
        // drawn characters only through setPasswordPaintColor.
        passwordPaint.setColor(getCurrentTextColor());
        passwordPaint.setTextAlign(Paint.Align.CENTER);
        passwordPaint.setTextSize(getTextSize());

        // One RectF is reused for every box so onDraw allocates nothing while drawing.
        boxRect = new RectF(0, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int h = getHeight();
        // The stroke is centered on its path, so insetting the outline by half its width keeps it
        // inside the box; with borderWidth 3 the inset is 1 by integer division.
        int b = borderWidth / 2;
        // Centers the text vertically in the whole view height (ascent is negative): h 150, ascent
        // -40, descent 10 gives (150 - 10 + 40) / 2 = 90.
        int baseline = (int) ((h - passwordPaint.descent() - passwordPaint.ascent()) / 2);
        for (int i = 0; i < maxLength; i++) {
            //draw background
            int left = getCompoundPaddingLeft() + i * (boxWidth + boxSpacing);
            int right = left + boxWidth;
            int top = getCompoundPaddingTop();
            int bottom = getCompoundPaddingTop() + boxHeight;

            if (contentBackgroundColor != 0) {
                boxRect.set(left, top, right, bottom);
                // borderPaint serves both the fill and the outline, so its style and color must be
                // reset before each draw.
                borderPaint.setStyle(Paint.Style.FILL);
                borderPaint.setColor(contentBackgroundColor);
                canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, borderPaint);
            }
            //boundary
            boxRect.set(left + b, top + b, right - b, bottom - b);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setColor(borderColor);
            canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, borderPaint);
        }

        String c;
        int startX;
        for (int i = 0; i < passwordLength; i++) {
            // Uses the same x step as the box loop; with center text alignment, startX plus half a
            // box puts the character in the middle of box i.
            startX = getCompoundPaddingLeft() + i * (boxWidth + boxSpacing);
            c = getDisplayChar(i);
            canvas.drawText(c,
                    startX + boxWidth / 2,
                    baseline,
                    passwordPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Only wrap_content (AT_MOST) is replaced; other modes keep the given size. Six boxes of
        // 150 with spacing 20 and no padding give 6 * 150 + 5 * 20 = 1000.
        if (widthMode == MeasureSpec.AT_MOST) { //宽度模式为 wrap_content
            widthSize = maxLength * boxWidth +
                    (maxLength - 1) * boxSpacing +
                    getCompoundPaddingLeft() +
                    getCompoundPaddingRight();
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            heightSize = boxHeight +
                    getCompoundPaddingTop() +
                    getCompoundPaddingBottom();
        }
        // Sets the size directly without calling the superclass measure.
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Takes a color resource id, not a color int, and redraws at once.
     */
    public void setBorderColor(@ColorRes int resId) {
        this.borderColor = ContextCompat.getColor(getContext(), resId);
        borderPaint.setColor(borderColor);
        invalidate();
    }

    /**
     * No paint update is needed, because onDraw sets the fill color on every frame.
     */
    public void setContentBackground(@ColorRes int resId) {
        this.contentBackgroundColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    /**
     * Does not invalidate, so the new color shows at the next redraw.
     */
    public void setPasswordPaintColor(@ColorInt int color) {
        if (passwordPaint != null) {
            passwordPaint.setColor(color);
        }
    }
}
