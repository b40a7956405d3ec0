/*
 * Names string ids from the supery module's R rather than the middleware R that the other string
 * holders read. They cover market labels, margin-rate dialog text and several tip texts, each int
 * taken once when the class loads.
 */
package resources;

import cn.belnorex.supery.R;

public final class StringRes {
    public static final int cas_tip = R.string.cas_tip;
    /**
     * dialog_confirm is a different id from StringIds.confirm, because the two come from different
     * R classes.
     */
    public static final int dialog_confirm = R.string.dialog_confirm;
    public static final int ggt_tip = R.string.ggt_tip;
    public static final int hsgt_sh_tip = R.string.hsgt_sh_tip;
    public static final int hsgt_tip = R.string.hsgt_tip;
    public static final int margin_rate_dialog_content = R.string.margin_rate_dialog_content;
    public static final int margin_rate_dialog_title = R.string.margin_rate_dialog_title;
    public static final int margin_rate_format = R.string.margin_rate_format;
    public static final int margin_tip = R.string.margin_tip;
    public static final int market_default = R.string.market_default;
    public static final int market_hk = R.string.market_hk;
    public static final int market_us = R.string.market_us;
    public static final int vcm_tip = R.string.vcm_tip;
}
