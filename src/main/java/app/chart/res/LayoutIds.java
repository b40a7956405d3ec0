package app.chart.res;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int A = R.layout.search_x_a;
    public static final int B = R.layout.search_x_b;
    public static final int historyHeader = R.layout.history_header;
    public static final int hotRankListItem = R.layout.hot_rank_list_item;
    public static final int hotStockItem = R.layout.hot_stock_item;
    public static final int hot_stock_footer = R.layout.hot_stock_footer;
    public static final int i = R.layout.search_x_i;
    public static final int item_fund_search_title = R.layout.item_fund_search_title;
    public static final int item_stock_search = R.layout.item_stock_search;
    public static final int item_stock_search_custom = R.layout.item_stock_search_custom;
    public static final int j = R.layout.search_x_j;
    public static final int layout_hot_list = R.layout.layout_hot_list;
    public static final int recognitionFailed = R.layout.recognition_failed;
    public static final int recognitionResult = R.layout.recognition_result;
    public static final int recognitionResultItem = R.layout.recognition_result_item;
    public static final int recognizing = R.layout.recognizing;
    public static final int resultPage = R.layout.result_page;
    public static final int searchBrandHistoryHeader = R.layout.search_brand_history_header;
    public static final int search_activity_hot_stock = R.layout.search_activity_hot_stock;
    public static final int search_activity_more = R.layout.search_activity_more;
    public static final int search_activity_photo_recognition = R.layout.search_activity_photo_recognition;
    public static final int search_activity_recognition_entrance = R.layout.search_activity_recognition_entrance;
    public static final int search_activity_search = R.layout.search_activity_search;
    public static final int search_activity_search_custom = R.layout.search_activity_search_custom;
    public static final int search_activity_search_single = R.layout.search_activity_search_single;
    public static final int search_filter_bottom_button = R.layout.search_filter_bottom_button;
    public static final int search_filter_condition_text_tag = R.layout.search_filter_condition_text_tag;
    public static final int search_filter_list_item_condition = R.layout.search_filter_list_item_condition;
    public static final int search_fragment_brand_search = R.layout.search_fragment_brand_search;
    public static final int search_fragment_fund_search = R.layout.search_fragment_fund_search;
    public static final int search_fragment_hot_stock = R.layout.search_fragment_hot_stock;
    public static final int search_fragment_new_stock_search = R.layout.search_fragment_new_stock_search;
    public static final int search_fragment_stock_search = R.layout.search_fragment_stock_search;
    public static final int search_item_hot_rank = R.layout.search_item_hot_rank;
    public static final int search_item_hot_rank_stock = R.layout.search_item_hot_rank_stock;
    public static final int search_layout_bottom_number_item = R.layout.search_layout_bottom_number_item;
    public static final int search_layout_brand_record_item = R.layout.search_layout_brand_record_item;
    public static final int search_layout_brand_result_item = R.layout.search_layout_brand_result_item;
    public static final int search_layout_brand_result_list = R.layout.search_layout_brand_result_list;
    public static final int search_layout_brand_search_history = R.layout.search_layout_brand_search_history;
    public static final int search_layout_brand_search_result = R.layout.search_layout_brand_search_result;
    public static final int search_layout_company_result_item = R.layout.search_layout_company_result_item;
    public static final int search_layout_custom_search_title_item = R.layout.search_layout_custom_search_title_item;
    public static final int search_layout_fund_record_item = R.layout.search_layout_fund_record_item;
    public static final int search_layout_fund_search_custom_item = R.layout.search_layout_fund_search_custom_item;
    public static final int search_layout_fund_search_group_title_item = R.layout.search_layout_fund_search_group_title_item;
    public static final int search_layout_header_history = R.layout.search_layout_header_history;
    public static final int search_layout_hot_stock_footer = R.layout.search_layout_hot_stock_footer;
    public static final int search_layout_hot_stock_header = R.layout.search_layout_hot_stock_header;
    public static final int search_layout_hot_stock_item = R.layout.search_layout_hot_stock_item;
    public static final int search_layout_item = R.layout.search_layout_item;
    public static final int search_layout_photo_recognition_fail = R.layout.search_layout_photo_recognition_fail;
    public static final int search_layout_photo_recognition_processing = R.layout.search_layout_photo_recognition_processing;
    public static final int search_layout_photo_recognition_result = R.layout.search_layout_photo_recognition_result;
    public static final int search_layout_photo_recognition_result_item = R.layout.search_layout_photo_recognition_result_item;
    public static final int search_layout_search_brand_history_header = R.layout.search_layout_search_brand_history_header;
    public static final int search_layout_search_fund_custom_history_header = R.layout.search_layout_search_fund_custom_history_header;
    public static final int search_layout_search_fund_history_header = R.layout.search_layout_search_fund_history_header;
    public static final int search_layout_search_stock_history_header = R.layout.search_layout_search_stock_history_header;
    public static final int search_layout_stock_search_custom_item = R.layout.search_layout_stock_search_custom_item;
    public static final int search_layout_stock_search_item = R.layout.search_layout_stock_search_item;
}
