/*
 * Gathers the trade screens' color ids into static fields, each copied from the supery module's R
 * class. Nothing is computed or changed, so each field always equals its R.color counterpart. Code
 * outside the class reads these ids and resolves them to colors.
 */
package app.resources2;

import cn.belnorex.supery.R;

/** Colors of the trade screens, one per R.color of the same name. */
public final class ColorRes2 {

    /**
     * Private so the class is never instantiated; it only carries static ids.
     */
    private ColorRes2() {
    }

    /**
     * Field names match the R.color names exactly, keeping upper case and snake case as they are.
     * If a color resource is renamed, this line must be renamed too, or it stops compiling.
     */
    public static final int COLOR_SCHEME = R.color.COLOR_SCHEME;
    public static final int PROGRESS_BACKGROUND = R.color.PROGRESS_BACKGROUND;
    /**
     * The buyType and sellType colors come as background and text pairs, so a change to one half
     * of a pair affects how readable the other half is.
     */
    public static final int buyTypeBg = R.color.buyTypeBg;
    public static final int buyTypeText = R.color.buyTypeText;
    public static final int completeButtonColor = R.color.completeButtonColor;
    public static final int empty_desc_color = R.color.empty_desc_color;
    public static final int filterHighlight = R.color.filterHighlight;
    public static final int headerColorOne = R.color.headerColorOne;
    public static final int headerColorTwo = R.color.headerColorTwo;
    public static final int highlight = R.color.highlight;
    /**
     * holdingDetailBgEven and holdingDetailBgOdd are two separate resources, so code that
     * alternates between them must read both ids.
     */
    public static final int holdingDetailBgEven = R.color.holdingDetailBgEven;
    public static final int holdingDetailBgOdd = R.color.holdingDetailBgOdd;
    public static final int itemBackground = R.color.itemBackground;
    public static final int lGray = R.color.lGray;
    public static final int lineDark = R.color.lineDark;
    public static final int lineLight = R.color.lineLight;
    public static final int linkColor = R.color.linkColor;
    public static final int neutralText = R.color.neutralText;
    public static final int progressActive = R.color.progressActive;
    public static final int progressInactive = R.color.progressInactive;
    /**
     * refreshBackground, refreshProgressBackground and refreshScheme are three distinct entries.
     * Like PROGRESS_BACKGROUND and COLOR_SCHEME above, they differ only by name, so each must be
     * read through its exact field.
     */
    public static final int refreshBackground = R.color.refreshBackground;
    public static final int refreshProgressBackground = R.color.refreshProgressBackground;
    public static final int refreshScheme = R.color.refreshScheme;
    public static final int riskLevelHint = R.color.riskLevelHint;
    public static final int ryRed = R.color.ryRed;
    public static final int selectedTabText = R.color.selectedTabText;
    public static final int sellTypeBg = R.color.sellTypeBg;
    public static final int sellTypeText = R.color.sellTypeText;
    public static final int statusBackground = R.color.statusBackground;
    public static final int statusViewBackground = R.color.statusViewBackground;
    public static final int tabSelected = R.color.tabSelected;
    public static final int tipBackground = R.color.tipBackground;
    public static final int tipHighlight = R.color.tipHighlight;
    public static final int unselectedTabText = R.color.unselectedTabText;
}
