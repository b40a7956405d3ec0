/*
 * Exposes the app's styleable arrays with their index constants. Each int[] is the attribute set
 * passed when reading a view's styled attributes, and each plain int listed after an array is a
 * position inside that array only, read from R.styleable when the class loads.
 */
package res.styleable;

import cn.belnorex.supery.R;

/**
 * Styleables of the skin helpers, under the names their callers use.
 */
public final class StyleableIds {
    public static final int[] pickerAttrs = R.styleable.pickerAttrs;
    /**
     * popupAttrs indexes pickerAttrs at its android background entry: with a TypedArray obtained
     * from pickerAttrs, getResourceId(popupAttrs, 0) reads that background, while with any other
     * array it reads a different slot.
     */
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

    public static final int[] zeroSpanAttrs = R.styleable.zeroSpanAttrs;
    /**
     * zeroFlags and zeroMask both name android_listSelector, but in zeroSpanAttrs and
     * gridLayoutAttrs respectively, so their values need not match and neither stands in for the
     * other.
     */
    public static final int zeroFlags = R.styleable.zeroSpanAttrs_android_listSelector;
    public static final int[] gridLayoutAttrs = R.styleable.gridLayoutAttrs;
    public static final int oneMask = R.styleable.gridLayoutAttrs_android_divider;
    public static final int zeroMask = R.styleable.gridLayoutAttrs_android_listSelector;
    public static final int[] shapeAttrs = R.styleable.shapeAttrs;
    /**
     * indexMinWidth, indexPaddingStart, indexMaxHeight and indexMaxWidth index tabTextAppearance,
     * tabIndicatorColor, tabTextColor and tabSelectedTextColor within shapeAttrs, in that order.
     */
    public static final int indexMinWidth = R.styleable.shapeAttrs_tabTextAppearance;
    public static final int indexPaddingStart = R.styleable.shapeAttrs_tabIndicatorColor;
    public static final int indexMaxHeight = R.styleable.shapeAttrs_tabTextColor;
    public static final int indexMaxWidth = R.styleable.shapeAttrs_tabSelectedTextColor;
    public static final int[] autoCompleteAttrs = R.styleable.autoCompleteAttrs;
    public static final int threeOffset = R.styleable.autoCompleteAttrs_android_textColor;
    public static final int[] slideAttrs = R.styleable.slideAttrs;
    public static final int indexTextSize = R.styleable.slideAttrs_navigationIcon;
    public static final int indexTypeface = R.styleable.slideAttrs_titleTextAppearance;
    public static final int indexTextColor = R.styleable.slideAttrs_subtitleTextAppearance;
    public static final int indexFontFamily = R.styleable.slideAttrs_titleTextColor;
    public static final int indexTextStyle = R.styleable.slideAttrs_subtitleTextColor;

    private StyleableIds() {
    }
}
