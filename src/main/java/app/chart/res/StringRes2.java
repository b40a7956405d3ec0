package app.chart.res;

import cn.belnorex.supery.R;

/** Resource ids read by this part; each points at the app's R. */
public final class StringRes2 {
    private StringRes2() {
    }

    public static final int J = R.string.J;
    public static final int K = R.string.K;
    public static final int addToWatchlist = R.string.addToWatchlist;
    public static final int addWatchSuccess = R.string.addWatchSuccess;
    public static final int aiPageTitle = R.string.aiPageTitle;
    public static final int emptyTip = R.string.emptyTip;
    public static final int emptyViewText = R.string.emptyViewText;
    public static final int empty_result = R.string.empty_result;
    public static final int failedTip = R.string.failedTip;
    public static final int failedViewText = R.string.failedViewText;
    public static final int fundSearchHint = R.string.fundSearchHint;
    public static final int fundTabTitle = R.string.fundTabTitle;
    public static final int fund_more_title = R.string.fund_more_title;
    public static final int hot_stock_title = R.string.hot_stock_title;
    public static final int inWatchlistSectionTitle = R.string.inWatchlistSectionTitle;
    public static final int marketHk = R.string.marketHk;
    public static final int marketMl = R.string.marketMl;
    public static final int marketUs = R.string.marketUs;
    public static final int market_hk = R.string.market_hk;
    public static final int market_ml = R.string.market_ml;
    public static final int market_us = R.string.market_us;
    public static final int networkUnavailable = R.string.networkUnavailable;
    public static final int otherSectionTitle = R.string.otherSectionTitle;
    public static final int periodTypeOneLabel = R.string.periodTypeOneLabel;
    public static final int periodTypeZeroLabel = R.string.periodTypeZeroLabel;
    public static final int recognitionTitle = R.string.recognitionTitle;
    public static final int reload = R.string.reload;
    public static final int searchEmpty = R.string.searchEmpty;
    public static final int searchHintFund = R.string.searchHintFund;
    public static final int searchHintStock = R.string.searchHintStock;
    public static final int searchTabBrand = R.string.searchTabBrand;
    public static final int searchTabFund = R.string.searchTabFund;
    public static final int searchTabStock = R.string.searchTabStock;
    public static final int searchTitle = R.string.searchTitle;
    public static final int search_empty = R.string.search_empty;
    public static final int search_empty_text = R.string.search_empty_text;
    public static final int search_failed = R.string.search_failed;
    public static final int search_filter_fand_manager_name = R.string.search_filter_fand_manager_name;
    public static final int search_filter_region_name = R.string.search_filter_region_name;
    public static final int search_filter_type_name = R.string.search_filter_type_name;
    public static final int search_font_fund = R.string.search_font_fund;
    public static final int search_fund = R.string.search_fund;
    public static final int search_fund_add_watchlist_success = R.string.search_fund_add_watchlist_success;
    public static final int stockSearchHint = R.string.stockSearchHint;
    public static final int stockTabTitle = R.string.stockTabTitle;
    public static final int unwatched = R.string.unwatched;
    public static final int unwatchedSectionTitle = R.string.unwatchedSectionTitle;
    public static final int verifyButton = R.string.verifyButton;
    public static final int verifyMessage = R.string.verifyMessage;
    public static final int verifyTitle = R.string.verifyTitle;
    public static final int watch_type_2_status = R.string.watch_type_2_status;
    public static final int watch_type_3_status = R.string.watch_type_3_status;
    public static final int watched = R.string.watched;
    public static final int watchedSectionTitle = R.string.watchedSectionTitle;
    public static final int watchlist_added = R.string.watchlist_added;
    public static final int watchlist_choose_group = R.string.watchlist_choose_group;
    public static final int watchlist_removed = R.string.watchlist_removed;
}
