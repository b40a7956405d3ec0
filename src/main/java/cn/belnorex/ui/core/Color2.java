/*
 * Holds colour resource ids from the supery R class as int constants of this class, read from R
 * when the class is initialised. Each constant has the same name as the resource it copies, so
 * code in this package can name these colours through Color2.
 */
package cn.belnorex.ui.core;

/**
 * Colour resources of the core widgets (R holds their ids).
 */
public final class Color2 {
    /**
     * The INDEX_BAR group keeps the resources' upper-case names, unlike the camelCase and
     * snake_case entries below.
     */
    public static final int INDEX_BAR_BACKGROUND = cn.belnorex.supery.R.color.INDEX_BAR_BACKGROUND;
    public static final int INDEX_BAR_SELECTED_TEXT = cn.belnorex.supery.R.color.INDEX_BAR_SELECTED_TEXT;
    public static final int INDEX_BAR_TEXT = cn.belnorex.supery.R.color.INDEX_BAR_TEXT;
    public static final int INDEX_BAR_WAVE = cn.belnorex.supery.R.color.INDEX_BAR_WAVE;
    public static final int badgeColorRes = cn.belnorex.supery.R.color.badgeColorRes;
    public static final int badgeTextColorRes = cn.belnorex.supery.R.color.badgeTextColorRes;
    /**
     * Because each name matches its resource, renaming a colour resource means renaming its
     * constant here, or this class no longer compiles.
     */
    public static final int confirm_text = cn.belnorex.supery.R.color.confirm_text;
    public static final int d = cn.belnorex.supery.R.color.d;
    public static final int defaultText = cn.belnorex.supery.R.color.defaultText;
    /**
     * Purchase and redeem each keep a background colour and a text colour, in pairs.
     */
    public static final int fund_purchase_background = cn.belnorex.supery.R.color.fund_purchase_background;
    public static final int fund_purchase_text = cn.belnorex.supery.R.color.fund_purchase_text;
    public static final int fund_redeem_background = cn.belnorex.supery.R.color.fund_redeem_background;
    public static final int fund_redeem_text = cn.belnorex.supery.R.color.fund_redeem_text;
    public static final int gestureError = cn.belnorex.supery.R.color.gestureError;
    public static final int gestureNormal = cn.belnorex.supery.R.color.gestureNormal;
    public static final int holding_detail_primary_text = cn.belnorex.supery.R.color.holding_detail_primary_text;
    public static final int holding_detail_secondary_text = cn.belnorex.supery.R.color.holding_detail_secondary_text;
    public static final int indexText = cn.belnorex.supery.R.color.indexText;
    public static final int lineColorRes = cn.belnorex.supery.R.color.lineColorRes;
    public static final int passwordBorder = cn.belnorex.supery.R.color.passwordBorder;
    public static final int passwordContentBackground = cn.belnorex.supery.R.color.passwordContentBackground;
    public static final int passwordUnderline = cn.belnorex.supery.R.color.passwordUnderline;
    public static final int wheelTextOut = cn.belnorex.supery.R.color.wheelTextOut;
    public static final int wheelTextCenter = cn.belnorex.supery.R.color.wheelTextCenter;
    public static final int wheelDivider = cn.belnorex.supery.R.color.wheelDivider;
    public static final int toolbarBottomLine = cn.belnorex.supery.R.color.toolbarBottomLine;
}
