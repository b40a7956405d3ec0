/*
 * Collects color resource ids for the trade screens from the supery R, one field per color of the
 * same name.
 */
package resources;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.color of the same name. */
public final class Color2 {

    private Color2() {
    }

    /**
     * Each value is a resource id, not an ARGB color; resolve it through a Context's Resources
     * before use.
     */
    public static final int confirm_text = R.color.confirm_text;
    public static final int fund_purchase_background = R.color.fund_purchase_background;
    public static final int fund_purchase_text = R.color.fund_purchase_text;
    public static final int fund_redeem_background = R.color.fund_redeem_background;
    public static final int fund_redeem_text = R.color.fund_redeem_text;
    public static final int holding_detail_primary_text = R.color.holding_detail_primary_text;
    public static final int holding_detail_secondary_text = R.color.holding_detail_secondary_text;
}
