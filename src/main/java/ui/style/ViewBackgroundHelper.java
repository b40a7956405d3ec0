/*
 * Builds a view's background from colour, stroke and corner settings, and rebuilds it whenever a
 * setter changes one. The constructor reads styled attributes and then calls apply. apply either
 * wraps a rounded GradientDrawable in a RippleDrawable or builds a pressed/unpressed
 * StateListDrawable; for a TextView it also sets a pressed text colour. Integer.MAX_VALUE in a
 * pressed or text colour field means unset, and unset pressed colours fall back to the normal
 * ones. Colour resource ids become colour values only through refresh or setFillColorRes.
 */
package ui.style;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.belnorex.ui.core.CoreColors;
import cn.belnorex.ui.core.ResourceIds;

public class ViewBackgroundHelper {

    @ColorRes
    public static final int DEFAULT_PRIMARY_COLOR = CoreColors.primary;
    @ColorRes
    public static final int DEFAULT_SECONDARY_COLOR = CoreColors.secondary;

    /**
     * The same two instances are reconfigured on every apply call rather than created anew.
     */
    public GradientDrawable normalDrawable = new GradientDrawable();
    public GradientDrawable pressedDrawable = new GradientDrawable();

    public View view;
    public Context context;

    /**
     * 0 代表无填充色
     */
    @ColorInt
    public int fillColor;
    /**
     * Integer.MAX_VALUE means unset, and apply then uses fillColor for the pressed state; refresh
     * sets this value when pressedFillColorRes is 0. Without attributes the field stays 0, which
     * is a real transparent colour, not unset.
     */
    @ColorInt
    public int pressedFillColor;
    @ColorInt
    public int strokeColor;
    @ColorInt
    public int pressedStrokeColor;
    /**
     * Text colour shown while a TextView is pressed; Integer.MAX_VALUE skips setting text colours.
     */
    @ColorInt
    public int textColor;
    /**
     * The resource ids below become colour values only in refresh (all five) or setFillColorRes
     * (fill only); 0 means none.
     */
    @ColorRes
    public int fillColorRes;
    @ColorRes
    public int pressedFillColorRes;
    @ColorRes
    public int strokeColorRes;
    @ColorRes
    public int pressedStrokeColorRes;
    @ColorRes
    public int textColorRes;
    public boolean textOnly;
    public boolean outlined;
    public boolean rippleEnabled;

    /**
     * Holds eight values, an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as setCornerRadii expects; applyToDrawable refills it each time.
     */
    public float[] cornerRadii = new float[8];
    @Dimension
    public int strokeWidth;
    @Dimension
    public int cornerRadius;

    /**
     * If any of the per-corner radii is positive, they replace cornerRadius entirely and corners
     * left at 0 stay square.
     */
    @Dimension
    public int topLeftRadius;
    @Dimension
    public int topRightRadius;
    @Dimension
    public int bottomLeftRadius;
    @Dimension
    public int bottomRightRadius;

    public ViewBackgroundHelper(View view, Context context, @Nullable AttributeSet attrs) {
        this.view = view;
        this.context = context;
        // Attributes must be read before apply, because apply draws only from the fields they
        // fill.
        readAttributes(context, attrs);
        apply();
    }

    public int getFillColor() {
        return fillColor;
    }

    public final ColorStateList createColorStateList(@ColorInt int normalColor, @ColorInt int pressedColor) {
        // States are matched in order, so pressed, focused and activated all give pressedColor,
        // and the empty last state catches the rest as normalColor. The empty state must stay
        // last, or it would match first.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{android.R.attr.state_activated},
                new int[]{}
        };
        int[] colors = new int[]{
                pressedColor,
                pressedColor,
                pressedColor,
                normalColor
        };
        return new ColorStateList(states, colors);
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isOutlined() {
        return outlined;
    }

    public boolean isTextOnly() {
        return textOnly;
    }

    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        // With no AttributeSet every field keeps its Java default: colours 0, sizes 0 and
        // rippleEnabled false. apply then builds a StateListDrawable, and a TextView gets a
        // pressed text colour of 0.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, ResourceIds.ViewBackground);
        // A colour that is not given falls back to the primary colour for fill and stroke, and to
        // the secondary colour for the pressed colours and text.
        fillColor = a.getColor(ResourceIds.ViewBackground_fillColor, ContextCompat.getColor(context, DEFAULT_PRIMARY_COLOR));
        pressedFillColor = a.getColor(ResourceIds.ViewBackground_pressedFillColor, ContextCompat.getColor(context, DEFAULT_SECONDARY_COLOR));
        strokeColor = a.getColor(ResourceIds.ViewBackground_strokeColor, ContextCompat.getColor(context, DEFAULT_PRIMARY_COLOR));
        pressedStrokeColor = a.getColor(ResourceIds.ViewBackground_pressedStrokeColor, ContextCompat.getColor(context, DEFAULT_SECONDARY_COLOR));
        textColor = a.getColor(ResourceIds.ViewBackground_textColor, ContextCompat.getColor(context, DEFAULT_SECONDARY_COLOR));

        strokeWidth = a.getDimensionPixelSize(ResourceIds.ViewBackground_strokeWidth, 0);

        // 圆角
        cornerRadius = a.getDimensionPixelSize(ResourceIds.ViewBackground_cornerRadius, 0);
        topLeftRadius = a.getDimensionPixelSize(ResourceIds.ViewBackground_topLeftRadius, 0);
        topRightRadius = a.getDimensionPixelSize(ResourceIds.ViewBackground_topRightRadius, 0);
        bottomLeftRadius = a.getDimensionPixelSize(ResourceIds.ViewBackground_bottomLeftRadius, 0);
        bottomRightRadius = a.getDimensionPixelSize(ResourceIds.ViewBackground_bottomRightRadius, 0);

        outlined = a.getBoolean(ResourceIds.ViewBackground_outlined, false);
        textOnly = a.getBoolean(ResourceIds.ViewBackground_textOnly, false);
        rippleEnabled = a.getBoolean(ResourceIds.ViewBackground_rippleEnabled, true);

        // Recycled once all reads are done; the TypedArray must not be used after this.
        a.recycle();
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
        apply();
    }

    public void setFillColorRes(int fillColorRes) {
        // Passing the current resource id does nothing; 0 clears the fill colour to TRANSPARENT.
        if (fillColorRes == this.fillColorRes) {
            return;
        }
        this.fillColorRes = fillColorRes;
        if (fillColorRes != 0) {
            // setFillColor stores the resolved colour and calls apply, so one change redraws once.
            setFillColor(ContextCompat.getColor(context, fillColorRes));
        } else {
            setFillColor(Color.TRANSPARENT);
        }
    }

    public void apply() {
        StateListDrawable drawable = new StateListDrawable();

        if (rippleEnabled) {
            // In ripple mode the StateListDrawable is left unused and pressedStrokeColor is
            // ignored. With a null mask, the ripple is masked against the normal drawable.
            applyToDrawable(normalDrawable, fillColor, strokeColor);
            // In ripple mode the ripple colour list uses fillColor when normal and
            // pressedFillColor (or fillColor if unset) when pressed, focused or activated.
            RippleDrawable rippleDrawable = new RippleDrawable(createColorStateList(fillColor, pressedFillColor == Integer.MAX_VALUE ? fillColor : pressedFillColor), normalDrawable, null);
            view.setBackground(rippleDrawable);
        } else {
            applyToDrawable(normalDrawable, fillColor, strokeColor);
            // The normal drawable covers the unpressed state; a pressed state is added below only
            // when a pressed colour is set.
            drawable.addState(new int[]{-android.R.attr.state_pressed}, normalDrawable);

            // Integer.MAX_VALUE marks a pressed color that is not set
            if (pressedFillColor != Integer.MAX_VALUE || pressedStrokeColor != Integer.MAX_VALUE) {
                // For example, if only pressedFillColor is set, the pressed drawable uses that
                // fill together with the normal strokeColor.
                int pressedFillColor = this.pressedFillColor == Integer.MAX_VALUE ? fillColor : this.pressedFillColor;
                int pressedStrokeColor = this.pressedStrokeColor == Integer.MAX_VALUE ? strokeColor : this.pressedStrokeColor;
                applyToDrawable(pressedDrawable, pressedFillColor, pressedStrokeColor);
                drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            }
            view.setBackground(drawable);
        }
        if ((view instanceof TextView) && textColor != Integer.MAX_VALUE) {
            // Unpressed keeps the TextView's current default colour and pressed uses textColor.
            // After an earlier apply, that default is the unpressed colour that apply set.
            ColorStateList textColors = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_pressed}
                    },
                    new int[]{
                            ((TextView) view).getTextColors().getDefaultColor(),
                            textColor
                    }
            );
            ((TextView) view).setTextColor(textColors);
        }
    }

    /**
     * Stores resource ids only; refresh then resolves all five. An id of 0 leaves pressed and text
     * colours unset (MAX_VALUE) but makes fill and stroke transparent (0).
     */
    public void setColorRes(@ColorRes int fillColorRes, @ColorRes int pressedFillColorRes, @ColorRes int strokeColorRes, @ColorRes int pressedStrokeColorRes, @ColorRes int textColorRes) {
        this.fillColorRes = fillColorRes;
        this.pressedFillColorRes = pressedFillColorRes;
        this.strokeColorRes = strokeColorRes;
        this.pressedStrokeColorRes = pressedStrokeColorRes;
        this.textColorRes = textColorRes;
        refresh();
    }

    /**
     * Each setter stores one field and calls apply, which rebuilds the whole background.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        apply();
    }

    public void setBottomLeftRadius(int bottomLeftRadius) {
        this.bottomLeftRadius = bottomLeftRadius;
        apply();
    }

    public void setBottomRightRadius(int bottomRightRadius) {
        this.bottomRightRadius = bottomRightRadius;
        apply();
    }

    public final void applyToDrawable(GradientDrawable drawable, @ColorInt int fillColor, @ColorInt int strokeColor) {
        // Fill, corners and stroke come from the shared fields, so normal and pressed shapes
        // always have the same corners and stroke width.
        drawable.setColor(fillColor);
        // Any positive corner radius turns on per-corner mode. For example, top-left 8 with the
        // other corners at 0 rounds only the top-left corner and ignores cornerRadius.
        if (topLeftRadius > 0 || topRightRadius > 0 || bottomRightRadius > 0 || bottomLeftRadius > 0) {
            cornerRadii[0] = topLeftRadius;
            cornerRadii[1] = topLeftRadius;
            cornerRadii[2] = topRightRadius;
            cornerRadii[3] = topRightRadius;
            cornerRadii[4] = bottomRightRadius;
            cornerRadii[5] = bottomRightRadius;
            cornerRadii[6] = bottomLeftRadius;
            cornerRadii[7] = bottomLeftRadius;
            drawable.setCornerRadii(cornerRadii);
        } else {
            drawable.setCornerRadius(cornerRadius);
        }
        drawable.setStroke(strokeWidth, strokeColor);
    }

    /**
     * 设置描边色
     *
     * @param strokeColor
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        apply();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        apply();
    }

    public final void refresh() {
        // Turns every resource id into its colour field and then redraws. This overwrites colours
        // set directly, such as through setFillColor or from attributes.
        if (fillColorRes != 0) {
            fillColor = ContextCompat.getColor(context, fillColorRes);
        } else {
            fillColor = 0;
        }
        if (pressedFillColorRes != 0) {
            pressedFillColor = ContextCompat.getColor(context, pressedFillColorRes);
        } else {
            pressedFillColor = Integer.MAX_VALUE;
        }
        if (strokeColorRes != 0) {
            strokeColor = ContextCompat.getColor(context, strokeColorRes);
        } else {
            strokeColor = 0;
        }
        if (pressedStrokeColorRes != 0) {
            pressedStrokeColor = ContextCompat.getColor(context, pressedStrokeColorRes);
        } else {
            pressedStrokeColor = Integer.MAX_VALUE;
        }
        if (textColorRes != 0) {
            textColor = ContextCompat.getColor(context, textColorRes);
        } else {
            textColor = Integer.MAX_VALUE;
        }
        apply();
    }
}
