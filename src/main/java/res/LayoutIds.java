/*
 * Copies layout ids from the middleware R class, for LayoutInflater.inflate or setContentView. The
 * fields are not sorted, and several are renamed from the layout they point at, so search by the R
 * name on the right.
 */
package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class LayoutIds {
    /**
     * dialogMargin reads R.layout.dialog_margin: the field is camelCase while the layout keeps its
     * underscore name.
     */
    public static final int dialogMargin = R.layout.dialog_margin;
    /**
     * fragment_constituent and the constituent header and footer below are three separate layouts.
     */
    public static final int fragment_constituent = R.layout.fragment_constituent;
    public static final int layout_constituent_footer = R.layout.layout_constituent_footer;
    public static final int layout_constituent_header = R.layout.layout_constituent_header;
    public static final int layout_today_capital_flow = R.layout.layout_today_capital_flow;

    /**
     * This field is renamed like dialogMargin; the layout it points at is dialog_share_panel.
     */
    public static final int dialogSharePanel = R.layout.dialog_share_panel;

    /**
     * indexItem reads index_item, which is a different layout from market_layout_index_item below.
     */
    public static final int indexItem = R.layout.index_item;

    /**
     * itemShare reads item_share, while the lines after it keep the layout names as they are.
     */
    public static final int itemShare = R.layout.item_share;
    public static final int item_market_tab_stock = R.layout.item_market_tab_stock;
    public static final int item_market_tab_ten_rank = R.layout.item_market_tab_ten_rank;
    public static final int item_risk_statement_footer = R.layout.item_risk_statement_footer;
    public static final int market_activity_va_rankings = R.layout.market_activity_va_rankings;
    public static final int market_activity_warrants = R.layout.market_activity_warrants;
    public static final int market_activity_warrants_search = R.layout.market_activity_warrants_search;
    public static final int market_layout_foreign_currency_title = R.layout.market_layout_foreign_currency_title;
    public static final int market_layout_heatmap = R.layout.market_layout_heatmap;
    public static final int market_layout_hot_grid_item = R.layout.market_layout_hot_grid_item;
    public static final int market_layout_hot_industry_item = R.layout.market_layout_hot_industry_item;
    public static final int market_layout_index = R.layout.market_layout_index;
    public static final int market_layout_index_item = R.layout.market_layout_index_item;
    public static final int market_layout_item_property = R.layout.market_layout_item_property;
    public static final int market_layout_list_title_item = R.layout.market_layout_list_title_item;
    /**
     * The va_ layouts run from va_fragment_detail to va_news_list_item, with fragments first and
     * then the va_layout_ items.
     */
    public static final int va_fragment_detail = R.layout.va_fragment_detail;
    public static final int va_fragment_graph = R.layout.va_fragment_graph;
    public static final int va_fragment_news = R.layout.va_fragment_news;
    public static final int va_fragment_va_quote = R.layout.va_fragment_va_quote;
    public static final int va_layout_cross_line_item = R.layout.va_layout_cross_line_item;
    public static final int va_layout_crypto_his_chg = R.layout.va_layout_crypto_his_chg;
    public static final int va_layout_crypto_info_item = R.layout.va_layout_crypto_info_item;
    public static final int va_layout_depth_map = R.layout.va_layout_depth_map;
    public static final int va_layout_net_money_flow = R.layout.va_layout_net_money_flow;
    public static final int va_layout_net_money_marker_index = R.layout.va_layout_net_money_marker_index;
    public static final int va_layout_overview_item = R.layout.va_layout_overview_item;
    public static final int va_layout_related_links_item = R.layout.va_layout_related_links_item;
    public static final int va_news_list_item = R.layout.va_news_list_item;
    /**
     * shareholdersView reads shareholders_view.
     */
    public static final int shareholdersView = R.layout.shareholders_view;
    public static final int item_financial_type_layout = R.layout.item_financial_type_layout;
    /**
     * splitMergeView and splitMergeRow read stock_split_merge_content and stock_split_merge_row;
     * the field names drop the stock_ prefix and change the last word.
     */
    public static final int splitMergeView = R.layout.stock_split_merge_content;

    public static final int splitMergeRow = R.layout.stock_split_merge_row;

    /**
     * signHkidrDialog reads stock_dialog_sign_hkidr_agree, so search the layouts by that name.
     */
    public static final int signHkidrDialog = R.layout.stock_dialog_sign_hkidr_agree;
}
