package cn.belnorex.ui.core;

/**
 * Colour resources of the banner indicator (R holds their ids).
 */
public final class Color {
    public static final int indicatorItemBackground = cn.belnorex.supery.R.color.indicatorItemBackground;
    public static final int indicatorItemForeground = cn.belnorex.supery.R.color.indicatorItemForeground;

    private Color() {
    }
}
