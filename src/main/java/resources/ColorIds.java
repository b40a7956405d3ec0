package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ColorIds {
    public static final int accent = R.color.accent;

    public static final int colorDefault = R.color.colorDefault;

    public static final int colorError = R.color.colorError;

    public static final int colorToast = R.color.colorToast;

    public static final int divider = R.color.divider;

    public static final int fingerTipColor = R.color.fingerTipColor;

    public static final int neutral = R.color.neutral;

    public static final int scrollBackground = R.color.scrollBackground;
}
