/*
 * Gives drawable resource ids under the names callers use; each field copies the same-named entry
 * of R.drawable, and with no import that R is the one in the app.res package. Each value is fixed
 * when the class initializes, or inlined by javac where R's field is itself a constant.
 */
package app.res;

/**
 * Resource ids read through the names the code uses; each points at the linked R.
 */
public final class DrawableIds {
    public static final int bgSharesNormal = R.drawable.bgSharesNormal;
    public static final int bgSharesSelected = R.drawable.bgSharesSelected;
    public static final int bg_financial_type_checked = R.drawable.bg_financial_type_checked;
    public static final int bg_financial_type_unchecked = R.drawable.bg_financial_type_unchecked;
    public static final int capitalChartEmptyIcon = R.drawable.capitalChartEmptyIcon;
    /**
     * chevronDown and chevronUp are separate ids; nothing here picks one, so the caller switches
     * between them.
     */
    public static final int chevronDown = R.drawable.chevronDown;
    public static final int chevronUp = R.drawable.chevronUp;
    public static final int drawableIdW = R.drawable.drawableIdW;
    public static final int drawableIdX = R.drawable.drawableIdX;
    public static final int iconBack = R.drawable.iconBack;
    public static final int iconPlaceholder = R.drawable.iconPlaceholder;
    public static final int iconWatchlist = R.drawable.iconWatchlist;
    public static final int tableHeaderBackground = R.drawable.tableHeaderBackground;
}
