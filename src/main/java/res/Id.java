/*
 * Copies view ids from the supery R class, in name order. Each is an int to pass to findViewById,
 * not a View.
 */
package res;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.id of the same name. */
public final class Id {

    /**
     * Private and uncalled, so the class only serves static reads.
     */
    private Id() {
    }

    public static final int ic_position_hk_mortgaged = R.id.ic_position_hk_mortgaged;
    public static final int ic_transaction_position = R.id.ic_transaction_position;
    /**
     * The group id comes first, followed by three market_filter_ ids (hk, oq and sh), and each has
     * its own value.
     */
    public static final int market_filter_group = R.id.market_filter_group;
    public static final int market_filter_hk = R.id.market_filter_hk;
    public static final int market_filter_oq = R.id.market_filter_oq;
    public static final int market_filter_sh = R.id.market_filter_sh;
    public static final int orderValueEditText = R.id.orderValueEditText;
    public static final int position_expansion_layout = R.id.position_expansion_layout;
    public static final int position_list = R.id.position_list;
    public static final int position_status_layout = R.id.position_status_layout;
    /**
     * This id is separate from R.id.reloadButton, which res.Ids.retry reads.
     */
    public static final int retry_button = R.id.retry_button;
    public static final int rv_stock_position = R.id.rv_stock_position;
    public static final int stock_market_value_layout = R.id.stock_market_value_layout;
    public static final int stock_market_value_name = R.id.stock_market_value_name;
    public static final int stock_position_expansion = R.id.stock_position_expansion;
    public static final int total_profit_loss_value = R.id.total_profit_loss_value;
    /**
     * Name order lists the four tv_common_title_ ids as first, fourth, second, third; the suffix
     * gives their sequence, not the line order.
     */
    public static final int tv_common_title_first = R.id.tv_common_title_first;
    public static final int tv_common_title_fourth = R.id.tv_common_title_fourth;
    public static final int tv_common_title_second = R.id.tv_common_title_second;
    public static final int tv_common_title_third = R.id.tv_common_title_third;
    public static final int tv_name_value = R.id.tv_name_value;
    public static final int tv_stock_market_value = R.id.tv_stock_market_value;
}
