/*
 * Collects the trade screens' style ids, plus one color id, from the supery module's R class into
 * static fields. The values are copied when the class loads and never reassigned. Every field
 * except one holds an R.style id, so most of them go where a style or text appearance is expected.
 */
package app.resources2;

import cn.belnorex.supery.R;

/** Text appearances (and one tint color) of the trade screens, one per R.style or R.color of the same name. */
public final class ColorRes3 {

    /**
     * Private so the class is never instantiated; it only carries static ids.
     */
    private ColorRes3() {
    }

    public static final int AssetClassNormalText = R.style.AssetClassNormalText;
    public static final int AssetClassSelectedText = R.style.AssetClassSelectedText;
    public static final int amountEmptyTextStyle = R.style.amountEmptyTextStyle;
    public static final int amountTextStyle = R.style.amountTextStyle;
    /**
     * Despite its name, defaultColor holds an R.style id, as valueColor does below. Both belong
     * where a style is applied, not where a color is resolved.
     */
    public static final int defaultColor = R.style.defaultColor;
    public static final int hiddenAssetsText = R.style.hiddenAssetsText;
    public static final int hiddenValueTextAppearance = R.style.hiddenValueTextAppearance;
    public static final int nameHintText = R.style.nameHintText;
    public static final int pendingSummaryText = R.style.pendingSummaryText;
    /**
     * quotaStateTint is the only field here that holds an R.color id rather than a style id, so it
     * needs a color lookup, not a style lookup.
     */
    public static final int quotaStateTint = R.color.quotaStateTint;
    public static final int selectedText = R.style.selectedText;
    public static final int showTitle2Button = R.style.showTitle2Button;
    public static final int tabSelectedText = R.style.tabSelectedText;
    public static final int tabTextNormal = R.style.tabTextNormal;
    /**
     * tabTextSelected and tabSelectedText are separate style resources despite their
     * near-identical names, as are tabTextNormal and tabUnselectedText.
     */
    public static final int tabTextSelected = R.style.tabTextSelected;
    public static final int tabUnselectedText = R.style.tabUnselectedText;
    public static final int textStyle = R.style.textStyle;
    public static final int text_style_primary = R.style.text_style_primary;
    public static final int text_style_secondary = R.style.text_style_secondary;
    public static final int text_style_title = R.style.text_style_title;
    public static final int text_style_title_hint = R.style.text_style_title_hint;
    public static final int titleInvalid = R.style.titleInvalid;
    public static final int titleNormal = R.style.titleNormal;
    public static final int titleSelected = R.style.titleSelected;
    public static final int unselectedText = R.style.unselectedText;
    public static final int valueColor = R.style.valueColor;
    public static final int valueText = R.style.valueText;
}
