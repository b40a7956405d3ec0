/*
 * Names style resource ids from the imported R, one field per R.style entry of the same name.
 * Themes, text appearances and window animation styles all share the int type here, so the field
 * name is the only hint of which API an id suits.
 */
package app.resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class DefaultStyleIds {
    public static final int actionText = R.style.actionText;

    public static final int bottomSheetDialogTheme = R.style.bottomSheetDialogTheme;

    public static final int changeFlat = R.style.changeFlat;

    public static final int changeFlatSecondary = R.style.changeFlatSecondary;

    public static final int changeGreen = R.style.changeGreen;

    public static final int changeRed = R.style.changeRed;

    /**
     * defaultTheme and bottomSheetDialogTheme are R.style ids like the text styles around them, so
     * a text appearance id passed where a theme is expected still compiles.
     */
    public static final int defaultTheme = R.style.defaultTheme;

    public static final int pop_menu_item_disabled = R.style.pop_menu_item_disabled;

    public static final int pop_menu_item_normal = R.style.pop_menu_item_normal;

    public static final int spannableTipText = R.style.spannableTipText;

    public static final int subtitleTextAppearance = R.style.subtitleTextAppearance;

    public static final int textAppearance = R.style.textAppearance;

    public static final int textAppearanceH = R.style.textAppearanceH;

    public static final int textAppearanceJ = R.style.textAppearanceJ;

    public static final int textAppearanceStyle = R.style.textAppearanceStyle;

    public static final int tipText = R.style.tipText;

    public static final int title2GrayStyle = R.style.title2GrayStyle;

    public static final int titleText = R.style.titleText;

    public static final int titleTextAppearance = R.style.titleTextAppearance;

    public static final int toolbarSubtitle = R.style.toolbarSubtitle;

    public static final int toolbarTitle = R.style.toolbarTitle;

    /**
     * windowAnimationStyle is an R.style id as well, read like the others; no animation resource
     * id is held here.
     */
    public static final int windowAnimationStyle = R.style.windowAnimationStyle;

    public static final int defaultTextStyle = R.style.defaultTextStyle;
}
