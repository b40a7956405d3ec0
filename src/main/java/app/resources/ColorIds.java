package app.resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ColorIds {
    public static final int clickMarkColor = R.color.clickMarkColor;

    public static final int colorLink = R.color.colorLink;

    public static final int defaultAnimationColor = R.color.defaultAnimationColor;

    public static final int defaultBackground = R.color.defaultBackground;

    public static final int flBackground = R.color.flBackground;

    public static final int noIconErrorBackground = R.color.noIconErrorBackground;

    public static final int sortTextActive = R.color.sortTextActive;

    public static final int sortTextDefault = R.color.sortTextDefault;
}
