/*
 * Collects string ids for the trade and fund screens from the supery R; each field repeats its
 * string's name.
 */
package resources;

import cn.belnorex.supery.R;

/** Resources of the trade screens, one per R.string of the same name. */
public final class ResStrings {

    /**
     * Private so this constants-only class is never instantiated.
     */
    private ResStrings() {
    }

    public static final int aggregate_tab_sort_title = R.string.aggregate_tab_sort_title;
    public static final int confirm = R.string.confirm;
    /**
     * These five fund_common_ ids cover detail, purchase, redeem, regular and trade record texts.
     */
    public static final int fund_common_fund_detail = R.string.fund_common_fund_detail;
    public static final int fund_common_purchase = R.string.fund_common_purchase;
    public static final int fund_common_redeem = R.string.fund_common_redeem;
    public static final int fund_common_regular = R.string.fund_common_regular;
    public static final int fund_common_trade_record = R.string.fund_common_trade_record;
    public static final int fund_holding_currency = R.string.fund_holding_currency;
    /**
     * The four holding detail hints cover gain/loss, market value, price and quantity; each is its
     * own string.
     */
    public static final int fund_holding_detail_hint_gainloss = R.string.fund_holding_detail_hint_gainloss;
    public static final int fund_holding_detail_hint_market_value = R.string.fund_holding_detail_hint_market_value;
    public static final int fund_holding_detail_hint_price = R.string.fund_holding_detail_hint_price;
    public static final int fund_holding_detail_hint_quantity = R.string.fund_holding_detail_hint_quantity;
    /**
     * Pending hints come in buy, sell and combined buy_sell forms; the combined one is a separate
     * string, not two joined.
     */
    public static final int fund_pending_hint_buy = R.string.fund_pending_hint_buy;
    public static final int fund_pending_hint_buy_sell = R.string.fund_pending_hint_buy_sell;
    public static final int fund_pending_hint_sell = R.string.fund_pending_hint_sell;
    /**
     * Trade child tabs have one string each for fund, stock and yy_cash.
     */
    public static final int trade_child_tab_fund = R.string.trade_child_tab_fund;
    public static final int trade_child_tab_stock = R.string.trade_child_tab_stock;
    public static final int trade_child_tab_yy_cash = R.string.trade_child_tab_yy_cash;
    /**
     * Amount and quantity labels for a trade record are two ids.
     */
    public static final int trade_record_amount = R.string.trade_record_amount;
    public static final int trade_record_quantity = R.string.trade_record_quantity;
    /**
     * Create and pool statuses have one string each, while purchase and redeem outcomes get
     * separate strings below.
     */
    public static final int trade_record_status_create = R.string.trade_record_status_create;
    public static final int trade_record_status_pool = R.string.trade_record_status_pool;
    /**
     * Cancel and fail statuses each have a _line_break variant with its own id, kept beside the
     * plain one; success statuses have none.
     */
    public static final int trade_record_status_purchase_cancel = R.string.trade_record_status_purchase_cancel;
    public static final int trade_record_status_purchase_cancel_line_break = R.string.trade_record_status_purchase_cancel_line_break;
    public static final int trade_record_status_purchase_fail = R.string.trade_record_status_purchase_fail;
    public static final int trade_record_status_purchase_fail_line_break = R.string.trade_record_status_purchase_fail_line_break;
    public static final int trade_record_status_purchase_success = R.string.trade_record_status_purchase_success;
    /**
     * The redeem statuses mirror the purchase ones above name for name.
     */
    public static final int trade_record_status_redeem_cancel = R.string.trade_record_status_redeem_cancel;
    public static final int trade_record_status_redeem_cancel_line_break = R.string.trade_record_status_redeem_cancel_line_break;
    public static final int trade_record_status_redeem_fail = R.string.trade_record_status_redeem_fail;
    public static final int trade_record_status_redeem_fail_line_break = R.string.trade_record_status_redeem_fail_line_break;
    public static final int trade_record_status_redeem_success = R.string.trade_record_status_redeem_success;
}
