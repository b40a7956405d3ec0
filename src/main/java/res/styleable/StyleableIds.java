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

    private StyleableIds() {
    }
}
