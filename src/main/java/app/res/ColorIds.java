/*
 * Gives the code stable names for color resource ids. Each field holds the id of the R.color entry
 * with the same name, so a reader uses ColorIds.x where it would otherwise use R.color.x. Renaming
 * or removing a color in the resources breaks the matching line here at build time.
 */
package app.res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class ColorIds {
    /**
     * amountTextColor and amountTwoTextColor are separate entries, and each field points only at
     * its own resource.
     */
    public static final int amountTextColor = R.color.amountTextColor;
    public static final int amountTwoTextColor = R.color.amountTwoTextColor;
    public static final int axisLabelColor = R.color.axisLabelColor;
    public static final int axisLineColor = R.color.axisLineColor;
    public static final int barColor = R.color.barColor;
    public static final int blockColor = R.color.blockColor;
    public static final int claimToastColor = R.color.claimToastColor;
    /**
     * The capital colors are six entries, a red one and a green one for each of big, middle and
     * small.
     */
    public static final int colorCapitalBigGreen = R.color.colorCapitalBigGreen;
    public static final int colorCapitalBigRed = R.color.colorCapitalBigRed;
    public static final int colorCapitalMiddleGreen = R.color.colorCapitalMiddleGreen;
    public static final int colorCapitalMiddleRed = R.color.colorCapitalMiddleRed;
    public static final int colorCapitalSmallGreen = R.color.colorCapitalSmallGreen;
    public static final int colorCapitalSmallRed = R.color.colorCapitalSmallRed;
    /**
     * colorLink and linkColor are distinct resources despite their similar names, so change the
     * one the reader actually uses.
     */
    public static final int colorLink = R.color.colorLink;
    public static final int colorPrimary = R.color.colorPrimary;
    public static final int dialogButtonBackground = R.color.dialogButtonBackground;
    public static final int discountFeeColor = R.color.discountFeeColor;
    public static final int dividerColor = R.color.dividerColor;
    public static final int firstBarColor = R.color.firstBarColor;
    public static final int gridLineColor = R.color.gridLineColor;
    public static final int headerText = R.color.headerText;
    public static final int labelText = R.color.labelText;
    public static final int lineColor = R.color.lineColor;
    public static final int lineDataColor = R.color.lineDataColor;
    public static final int linkColor = R.color.linkColor;
    public static final int loadingPrimary = R.color.loadingPrimary;
    public static final int loadingSecondary = R.color.loadingSecondary;
    public static final int neutralText = R.color.neutralText;
    public static final int noTimeLimitText = R.color.noTimeLimitText;
    public static final int normal = R.color.normal;
    public static final int originalFeeColor = R.color.originalFeeColor;
    /**
     * primaryText and primaryTextColor are separate entries, not aliases of one another, and the
     * same holds for secondaryText and secondaryTextColor.
     */
    public static final int primaryText = R.color.primaryText;
    public static final int primaryTextColor = R.color.primaryTextColor;
    public static final int refreshBackground = R.color.refreshBackground;
    public static final int refreshScheme = R.color.refreshScheme;
    public static final int reminderColor = R.color.reminderColor;
    public static final int secondBarColor = R.color.secondBarColor;
    public static final int secondaryText = R.color.secondaryText;
    public static final int secondaryTextColor = R.color.secondaryTextColor;
    public static final int selected = R.color.selected;
    public static final int spacerColor = R.color.spacerColor;
    public static final int statusBackgroundColor = R.color.statusBackgroundColor;
    public static final int statusColor = R.color.statusColor;
    /**
     * status_background keeps its resource's snake_case name and is a different id from
     * statusBackgroundColor above.
     */
    public static final int status_background = R.color.status_background;
    public static final int stock_tip_text_color = R.color.stock_tip_text_color;
    public static final int tableHeaderColor = R.color.tableHeaderColor;
    public static final int textError = R.color.textError;
    public static final int textNormal = R.color.textNormal;
    /**
     * The checked and unchecked text colors for the financial type form a pair.
     */
    public static final int text_financial_type_checked = R.color.text_financial_type_checked;
    public static final int text_financial_type_unchecked = R.color.text_financial_type_unchecked;
    /**
     * timeLimitText is a separate entry from noTimeLimitText further up.
     */
    public static final int timeLimitText = R.color.timeLimitText;
    public static final int timeTextColor = R.color.timeTextColor;
    /**
     * The tip colors pair a background color and a text color for each of the closed and open
     * states.
     */
    public static final int tipClosedBgColor = R.color.tipClosedBgColor;
    public static final int tipClosedTextColor = R.color.tipClosedTextColor;
    public static final int tipOpenBgColor = R.color.tipOpenBgColor;
    public static final int tipOpenTextColor = R.color.tipOpenTextColor;
}
