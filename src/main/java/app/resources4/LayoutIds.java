/*
 * Holds layout resource ids under the names the market screens use, each constant copied from the
 * generated R.layout class. Field names mix camelCase and snake_case, and a field name does not
 * always match its layout name, so check the right-hand side before reusing one.
 */
package app.resources4;

import cn.belnorex.supery.R;

/**
 * Resource ids read by the market part; each points at the resource of the same name
 * (generated from the names its callers use).
 */
public final class LayoutIds {
    /**
     * Points at cross_line_item; quoteLayoutCrossLineItem points at a different layout,
     * quote_layout_cross_line_item.
     */
    public static final int crossLineItem = R.layout.cross_line_item;
    public static final int itemAhList = R.layout.item_ah_list;
    /**
     * Points at item_stock_info, not at quote_layout_stock_info_item, which
     * quoteLayoutStockInfoItem holds.
     */
    public static final int item_stock_info = R.layout.item_stock_info;
    /**
     * These two kline select layouts are different from the quote_dialog_kline_tech_select pair
     * further down.
     */
    public static final int klineSelectItem = R.layout.kline_select_item;
    public static final int klineTechSelect = R.layout.kline_tech_select;
    public static final int layoutQuoteActivityAhRank = R.layout.quote_activity_ah_rank;
    public static final int layoutQuoteActivityRank = R.layout.quote_activity_rank;
    public static final int layoutQuoteDialogKlineTechSelect = R.layout.quote_dialog_kline_tech_select;
    public static final int layoutQuoteDialogKlineTechSelectItem = R.layout.quote_dialog_kline_tech_select_item;
    public static final int layoutQuoteDialogStockTag = R.layout.quote_dialog_stock_tag;
    /**
     * Points at layout_quote_fragment_kline, a different layout from quote_fragment_kline, which
     * the field quote_fragment_kline holds.
     */
    public static final int layoutQuoteFragmentKline = R.layout.layout_quote_fragment_kline;
    /**
     * Holds the same id as quote_fragment_stock_detail_info, so both names give one layout.
     */
    public static final int quoteFragmentStockDetailInfo = R.layout.quote_fragment_stock_detail_info;
    public static final int quoteItemAh = R.layout.quote_item_ah;
    public static final int quoteItemRankContentGroup = R.layout.quote_item_rank_content_group;
    public static final int quoteItemRankStock = R.layout.quote_item_rank_stock;
    public static final int quoteItemStockBasicInfo = R.layout.quote_item_stock_basic_info;
    public static final int quoteKlineMainGroup = R.layout.quote_kline_main_group;
    public static final int quoteKlineTabItem = R.layout.quote_kline_tab_item;
    public static final int quoteKlineTechSubGroup = R.layout.quote_kline_tech_sub_group;
    public static final int quoteLayoutCrossLineItem = R.layout.quote_layout_cross_line_item;
    public static final int quoteLayoutStockInfoItem = R.layout.quote_layout_stock_info_item;
    public static final int quoteMinuteMainGroup = R.layout.quote_minute_main_group;
    public static final int quote_fragment_kline = R.layout.quote_fragment_kline;
    public static final int quote_fragment_kline_main = R.layout.quote_fragment_kline_main;
    public static final int quote_fragment_minute = R.layout.quote_fragment_minute;
    public static final int quote_fragment_rank_list = R.layout.quote_fragment_rank_list;
    public static final int quote_fragment_stock_detail = R.layout.quote_fragment_stock_detail;
    public static final int quote_fragment_stock_detail_info = R.layout.quote_fragment_stock_detail_info;
    public static final int stockIconItem = R.layout.stock_icon_item;
    public static final int stockIconTipsItem = R.layout.stock_icon_tips_item;
}
