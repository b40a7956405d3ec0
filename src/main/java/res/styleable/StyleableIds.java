package res.styleable;

import cn.belnorex.supery.R;

/**
 * Styleables of the skin helpers, under the names their callers use.
 */
public final class StyleableIds {
    public static final int[] pickerAttrs = R.styleable.pickerAttrs;
    public static final int popupAttrs = R.styleable.pickerAttrs_android_background;
    public static final int[] preferenceAttrs = R.styleable.preferenceAttrs;
    public static final int progressAttrs = R.styleable.preferenceAttrs_android_src;
    public static final int rangeAttrs = R.styleable.preferenceAttrs_srcCompat;
    public static final int[] collapsingToolbarAttrs = R.styleable.collapsingToolbarAttrs;
    public static final int twoCount = R.styleable.collapsingToolbarAttrs_android_button;
    public static final int compoundButtonAttrs = R.styleable.collapsingToolbarAttrs_buttonTint;
    public static final int[] ratingAttrs = R.styleable.ratingAttrs;
    public static final int indeterminateAttr = R.styleable.ratingAttrs_android_indeterminateDrawable;
    public static final int refreshAttrs = R.styleable.ratingAttrs_android_progressDrawable;

    private StyleableIds() {
    }
}
