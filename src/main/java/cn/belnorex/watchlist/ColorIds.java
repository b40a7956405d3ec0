/*
 * Gives the watchlist package its text, line and title colors, mostly in Dark/Light pairs, plus
 * two refresh colors, each copied from one R.color id.
 */
package cn.belnorex.watchlist;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class ColorIds {
    /**
     * The private constructor keeps the class from being instantiated, so it only holds these ids.
     */
    private ColorIds() {
    }

    public static final int darkTextColor = R.color.darkTextColor;
    public static final int failedTitle = R.color.failedTitle;
    public static final int groupEditingBackground = R.color.groupEditingBackground;
    public static final int lightTextColor = R.color.lightTextColor;
    public static final int lineDark = R.color.lineDark;
    public static final int lineLight = R.color.lineLight;
    public static final int refreshBackground = R.color.refreshBackground;
    public static final int refreshScheme = R.color.refreshScheme;
    public static final int titleBgDark = R.color.titleBgDark;
    public static final int titleBgLight = R.color.titleBgLight;
    public static final int titleTextDark = R.color.titleTextDark;
    public static final int titleTextLight = R.color.titleTextLight;
}
