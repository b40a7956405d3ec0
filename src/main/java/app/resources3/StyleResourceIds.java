/*
 * Gathers Android style resource IDs as int constants, some as literal numbers and some copied
 * from the generated R style class.
 */
package app.resources3;

import cn.belnorex.supery.R;

public final class StyleResourceIds {
    /**
     * Unlike the R-based values below, these literals do not change when resources are rebuilt.
     */
    public static final int STYLE_a = 2132017924;
    public static final int STYLE_b = 2132017934;
    public static final int STYLE_c = 2132017936;
    /**
     * These copy R.style values, so they follow resource changes on rebuild.
     */
    public static final int AccountReviewFillStatusName = R.style.AccountReviewFillStatusName;
    public static final int AccountReviewPendingStatusName = R.style.AccountReviewPendingStatusName;
    public static final int AccountReviewRejectStatusName = R.style.AccountReviewRejectStatusName;
    public static final int TextAppearance_App_title2 = R.style.TextAppearance_App_title2;
    public static final int toolbarTextAppearance = R.style.toolbarTextAppearance;
    public static final int toolbarTitle = R.style.toolbarTitle;
    public static final int toolbarTitleStyle = R.style.toolbarTitleStyle;
}
