/*
 * Copies view ids from the middleware R class, not the supery one that res.Id reads. They are kept
 * in ASCII order, so camelCase ids such as ivStatusIcon sort before their underscore neighbours.
 */
package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class IdRes {
    public static final int acbl_north_agreement_check = R.id.acbl_north_agreement_check;

    public static final int blank_space = R.id.blank_space;

    /**
     * ct_argument_filter and rv_argument_filter_content sit apart only because of the name order.
     */
    public static final int ct_argument_filter = R.id.ct_argument_filter;

    /**
     * filter_scrollview and icd_filter are separate from the wrfl_filter_ ids at the end.
     */
    public static final int filter_scrollview = R.id.filter_scrollview;

    public static final int icd_filter = R.id.icd_filter;

    /**
     * ivStatusIcon here and tvStatusAction, tvStatusDesc and tvStatusDescTip below share the
     * Status naming but are split up by the sort.
     */
    public static final int ivStatusIcon = R.id.ivStatusIcon;

    public static final int iv_arrow = R.id.iv_arrow;

    public static final int iv_close = R.id.iv_close;

    public static final int ll_bottom = R.id.ll_bottom;

    public static final int ll_detail = R.id.ll_detail;

    public static final int ll_indicator = R.id.ll_indicator;

    public static final int rb_five_level = R.id.rb_five_level;

    public static final int rb_nasdaq_level_two = R.id.rb_nasdaq_level_two;

    public static final int rb_order_detail = R.id.rb_order_detail;

    /**
     * rfl_deal_detail and rv_deal are separate view ids, and AppStrings.deal_detail is a string of
     * a different resource type.
     */
    public static final int rfl_deal_detail = R.id.rfl_deal_detail;

    public static final int rg_bottom_button = R.id.rg_bottom_button;

    public static final int rg_nasdaq_level = R.id.rg_nasdaq_level;

    public static final int rl_scroll_top = R.id.rl_scroll_top;

    public static final int rv_argument_filter_content = R.id.rv_argument_filter_content;

    public static final int rv_deal = R.id.rv_deal;

    public static final int rv_level = R.id.rv_level;

    /**
     * tvErrorText and the tvStatus ids are distinct from res.Ids.tv_error, which reads the supery
     * R.
     */
    public static final int tvErrorText = R.id.tvErrorText;

    public static final int tvStatusAction = R.id.tvStatusAction;

    public static final int tvStatusDesc = R.id.tvStatusDesc;

    public static final int tvStatusDescTip = R.id.tvStatusDescTip;

    public static final int tv_confirm = R.id.tv_confirm;

    public static final int tv_north_content = R.id.tv_north_content;

    public static final int tv_reset = R.id.tv_reset;

    public static final int tv_submit = R.id.tv_submit;

    public static final int vp_mask = R.id.vp_mask;

    /**
     * Ten wrfl_filter_ ids close the class, from delta to strike_price. reclaim_price and
     * reclaim_price_differ_ratio are two ids, and the shorter name sorts first.
     */
    public static final int wrfl_filter_delta = R.id.wrfl_filter_delta;

    public static final int wrfl_filter_effective_lever = R.id.wrfl_filter_effective_lever;

    public static final int wrfl_filter_exchange_ratio = R.id.wrfl_filter_exchange_ratio;

    public static final int wrfl_filter_implied_volatility = R.id.wrfl_filter_implied_volatility;

    public static final int wrfl_filter_outstanding_ratio = R.id.wrfl_filter_outstanding_ratio;

    public static final int wrfl_filter_premium_ratio = R.id.wrfl_filter_premium_ratio;

    public static final int wrfl_filter_reclaim_price = R.id.wrfl_filter_reclaim_price;

    public static final int wrfl_filter_reclaim_price_differ_ratio = R.id.wrfl_filter_reclaim_price_differ_ratio;

    public static final int wrfl_filter_stock_volume = R.id.wrfl_filter_stock_volume;

    public static final int wrfl_filter_strike_price = R.id.wrfl_filter_strike_price;
}
