/*
 * Collects view ids from the middleware's R: index quote cells, share dialog parts, and the
 * widgets of the quote, chart, money flow and news views. Every field is a static final int read
 * from R.id when the class loads. Several ids are exposed under two field names, one camelCase and
 * one matching the resource; both fields of such a pair always hold the same value, so either can
 * be passed to a view lookup.
 */
package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class ViewIds {
    /**
     * The four index fields name separate views, so the code, name, change amount and change ratio
     * are each found on their own.
     */
    public static final int indexChangeAmount = R.id.indexChangeAmount;

    public static final int indexChangeRatio = R.id.indexChangeRatio;

    public static final int indexCode = R.id.indexCode;

    public static final int indexName = R.id.indexName;

    /**
     * The share fields give each part of the share dialog its own id; the views themselves come
     * from the layouts.
     */
    public static final int shareCancel = R.id.shareCancel;

    public static final int shareChannelList = R.id.shareChannelList;

    public static final int shareClose = R.id.shareClose;

    public static final int shareDialogContent = R.id.shareDialogContent;

    public static final int shareItemIcon = R.id.shareItemIcon;

    public static final int shareItemTitle = R.id.shareItemTitle;

    public static final int sharePreview = R.id.sharePreview;

    public static final int shareScrollView = R.id.shareScrollView;
    public static final int btn_period_day = R.id.btn_period_day;
    public static final int btn_period_month = R.id.btn_period_month;
    public static final int btn_period_week = R.id.btn_period_week;
    public static final int buy_sell_handicap = R.id.buy_sell_handicap;
    /**
     * cflCryptoInfo does not point at a resource of its own name: it holds R.id.handicap_layout,
     * the same value as handicap_layout below, so a lookup through either field returns the same
     * view.
     */
    public static final int cflCryptoInfo = R.id.handicap_layout;
    public static final int cfl_stock_icons = R.id.cfl_stock_icons;
    public static final int cross_line_root = R.id.cross_line_root;
    public static final int cross_line_root_recycler = R.id.cross_line_root_recycler;
    public static final int cross_line_time_text = R.id.cross_line_time_text;
    /**
     * dataContainer and data_container both hold R.id.data_container; renaming the resource means
     * updating both right-hand sides.
     */
    public static final int dataContainer = R.id.data_container;
    public static final int data_container = R.id.data_container;
    public static final int divider = R.id.divider;
    public static final int dm_chart = R.id.dm_chart;
    /**
     * graph and graphContainer are two names for R.id.graph.
     */
    public static final int graph = R.id.graph;
    public static final int graphContainer = R.id.graph;
    /**
     * handicapContainer is R.id.buy_sell_handicap, equal to buy_sell_handicap above, not to
     * handicap_layout.
     */
    public static final int handicapContainer = R.id.buy_sell_handicap;
    public static final int handicap_layout = R.id.handicap_layout;
    public static final int highlight_view = R.id.highlight_view;
    public static final int iv_crypto = R.id.iv_crypto;
    public static final int ll_net_money_flow = R.id.ll_net_money_flow;
    public static final int ll_net_money_index = R.id.ll_net_money_index;
    public static final int market_content = R.id.market_content;
    public static final int market_content2 = R.id.market_content2;
    public static final int market_title = R.id.market_title;
    public static final int name = R.id.name;
    public static final int net_money_flow_chart = R.id.net_money_flow_chart;
    /**
     * net_money_flow_chart_empty is a separate id from net_money_flow_chart, so the chart and its
     * empty view are found separately.
     */
    public static final int net_money_flow_chart_empty = R.id.net_money_flow_chart_empty;
    /**
     * quoteContainer and quote_container share R.id.quote_container.
     */
    public static final int quoteContainer = R.id.quote_container;
    public static final int quote_container = R.id.quote_container;
    public static final int rv_news = R.id.rv_news;
    public static final int rv_va_his_chg = R.id.rv_va_his_chg;
    public static final int segment_control_period = R.id.segment_control_period;
    public static final int short_selling_deal_ratio = R.id.short_selling_deal_ratio;
    public static final int state_view = R.id.state_view;
    public static final int tv_data_chg = R.id.tv_data_chg;
    public static final int tv_data_name = R.id.tv_data_name;
    public static final int tv_item_info = R.id.tv_item_info;
    public static final int tv_item_name = R.id.tv_item_name;
    public static final int tv_source = R.id.tv_source;
    public static final int tv_stock_change = R.id.tv_stock_change;
    public static final int tv_stock_change_state = R.id.tv_stock_change_state;
    public static final int tv_stock_price = R.id.tv_stock_price;
    public static final int tv_stock_status = R.id.tv_stock_status;
    public static final int tv_time = R.id.tv_time;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_va_unit = R.id.tv_va_unit;
    public static final int up_down_icon = R.id.up_down_icon;
    public static final int v_divider_line = R.id.v_divider_line;
    public static final int v_net_inflow = R.id.v_net_inflow;
    public static final int v_net_money_divider = R.id.v_net_money_divider;
    public static final int v_net_outflow = R.id.v_net_outflow;
    public static final int v_tips_net_money_flow = R.id.v_tips_net_money_flow;
    /**
     * value and name are short fields copied straight from R.id.value and R.id.name; other classes
     * use similar short names, so the import decides which one a caller reads.
     */
    public static final int value = R.id.value;
    public static final int view_divider1 = R.id.view_divider1;
    public static final int view_divider2 = R.id.view_divider2;
}
