/*
 * Collects colour resource ids, each taken from the same-named R.color entry of the imported R.
 * The ints are ids, not ARGB values, so a caller resolves them, for example with
 * ContextCompat.getColor, before painting with them.
 */
package app.res2;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the market part; each points at the resource of the same name
 * (generated from the names its callers use).
 */
public final class ColorRes2 {
    public static final int accent = R.color.accent;
    public static final int belnorex_primary = R.color.belnorex_primary;
    public static final int belnorex_text1 = R.color.belnorex_text1;
    public static final int color_bg1 = R.color.color_bg1;
    public static final int dialogDefaultBackground = R.color.dialogDefaultBackground;
    public static final int primary = R.color.primary;
    public static final int ratio_left_default = R.color.ratio_left_default;
    public static final int ratio_middle_default = R.color.ratio_middle_default;
    public static final int ratio_right_default = R.color.ratio_right_default;
    /**
     * The four refresh* ids and the two swipe* ids are distinct R entries, so a caller styling one
     * element reads each id it needs separately.
     */
    public static final int refreshBackground = R.color.refreshBackground;
    public static final int refreshScheme = R.color.refreshScheme;
    public static final int refreshIndicator = R.color.refreshIndicator;
    public static final int refreshProgress = R.color.refreshProgress;
    public static final int sorted_title = R.color.sorted_title;
    public static final int swipeBackground = R.color.swipeBackground;
    public static final int swipeColor = R.color.swipeColor;
    public static final int tipText = R.color.tipText;
}
