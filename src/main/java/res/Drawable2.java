/*
 * Copies drawable ids from the supery R class into constants in name order. Each value is an int
 * id for setImageResource or ContextCompat.getDrawable, not a Drawable. Related ids group by
 * prefix, such as ic_fund_, ic_order_ and ic_position_, and some have an _aggregate twin.
 */
package res;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.drawable of the same name. */
public final class Drawable2 {

    /**
     * Private and never called here, so the class is only a holder of static ids.
     */
    private Drawable2() {
    }

    public static final int ic_account_info = R.drawable.ic_account_info;
    public static final int ic_base_info = R.drawable.ic_base_info;
    public static final int ic_capital_detail = R.drawable.ic_capital_detail;
    public static final int ic_condition_order = R.drawable.ic_condition_order;
    public static final int ic_currency_exchange = R.drawable.ic_currency_exchange;
    public static final int ic_fund_ai_invest = R.drawable.ic_fund_ai_invest;
    public static final int ic_fund_ai_relocate = R.drawable.ic_fund_ai_relocate;
    public static final int ic_fund_discover = R.drawable.ic_fund_discover;
    public static final int ic_fund_history_order = R.drawable.ic_fund_history_order;
    /**
     * This id and the other _aggregate ids (my_aip, purchase, and ic_more below) are drawables
     * separate from their plain twins.
     */
    public static final int ic_fund_history_order_aggregate = R.drawable.ic_fund_history_order_aggregate;
    public static final int ic_fund_my_aip = R.drawable.ic_fund_my_aip;
    public static final int ic_fund_my_aip_aggregate = R.drawable.ic_fund_my_aip_aggregate;
    public static final int ic_fund_profit_loss = R.drawable.ic_fund_profit_loss;
    public static final int ic_fund_purchase = R.drawable.ic_fund_purchase;
    public static final int ic_fund_purchase_aggregate = R.drawable.ic_fund_purchase_aggregate;
    public static final int ic_fund_records = R.drawable.ic_fund_records;
    public static final int ic_history_order = R.drawable.ic_history_order;
    /**
     * Its counterpart ic_out_stock sits further down, split off by the name sort.
     */
    public static final int ic_into_stock = R.drawable.ic_into_stock;
    public static final int ic_margin = R.drawable.ic_margin;
    public static final int ic_mine_stock_fee = R.drawable.ic_mine_stock_fee;
    public static final int ic_more = R.drawable.ic_more;
    public static final int ic_more_aggregate = R.drawable.ic_more_aggregate;
    public static final int ic_new_apply_subscription = R.drawable.ic_new_apply_subscription;
    /**
     * Seven ic_order_ ids follow, from expired to to_be_triggered. None of them is a default, so a
     * caller mapping other values needs its own fallback.
     */
    public static final int ic_order_expired = R.drawable.ic_order_expired;
    public static final int ic_order_failed = R.drawable.ic_order_failed;
    public static final int ic_order_filled = R.drawable.ic_order_filled;
    public static final int ic_order_not_registered = R.drawable.ic_order_not_registered;
    public static final int ic_order_registered = R.drawable.ic_order_registered;
    public static final int ic_order_rejected = R.drawable.ic_order_rejected;
    public static final int ic_order_to_be_triggered = R.drawable.ic_order_to_be_triggered;
    public static final int ic_out_stock = R.drawable.ic_out_stock;
    /**
     * Collapsed and expanded are two separate ids, and a toggle sets one or the other.
     */
    public static final int ic_position_collapsed = R.drawable.ic_position_collapsed;
    public static final int ic_position_expanded = R.drawable.ic_position_expanded;
    public static final int ic_professional_investor = R.drawable.ic_professional_investor;
    public static final int ic_stock_flow = R.drawable.ic_stock_flow;
    public static final int ic_stock_trade = R.drawable.ic_stock_trade;
    public static final int ic_subscription_record = R.drawable.ic_subscription_record;
    public static final int ic_today_stock_order = R.drawable.ic_today_stock_order;
    public static final int ic_trade_deposit = R.drawable.ic_trade_deposit;
    public static final int ic_trade_statement = R.drawable.ic_trade_statement;
    public static final int ic_warehouse_adjust_record = R.drawable.ic_warehouse_adjust_record;
    public static final int ic_withdraw_funds = R.drawable.ic_withdraw_funds;
    /**
     * The yy pair sorts last because no other name comes later alphabetically.
     */
    public static final int yyCashEndedIcon = R.drawable.yyCashEndedIcon;
    public static final int yyCashOngoingIcon = R.drawable.yyCashOngoingIcon;
}
