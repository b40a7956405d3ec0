/*
 * Copies layout ids from the middleware's R into static final fields, each set when the class
 * loads to the same int as the R.layout entry it names, for callers that inflate by these names.
 */
package res;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class LayoutRes {
    public static final int dialog_mask = R.layout.dialog_mask;

    public static final int dialog_nasdaq = R.layout.dialog_nasdaq;

    public static final int dialog_north_confirm = R.layout.dialog_north_confirm;

    public static final int graph_info_layout = R.layout.graph_info_layout;

    public static final int item_mask_indicator = R.layout.item_mask_indicator;

    public static final int item_mask_page = R.layout.item_mask_page;

    public static final int iwox_market_dialog_warrant_filter = R.layout.iwox_market_dialog_warrant_filter;

    /**
     * The three status fields use camelCase for status_empty, status_failed and status_loading, so
     * a search by resource name finds only the right-hand side.
     */
    public static final int statusEmpty = R.layout.status_empty;

    public static final int statusFailed = R.layout.status_failed;

    public static final int statusLoading = R.layout.status_loading;
}
