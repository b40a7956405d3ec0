/*
 * Names layout resource ids from the imported R. Field names are mostly camel-case while the R
 * entries are snake-case, so backgroundStatusView reads R.layout.background_status_view; the
 * layouts are inflated by callers, not here.
 */
package app.resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class LayoutIds {
    public static final int backgroundStatusView = R.layout.background_status_view;

    public static final int dotIndicatorItem = R.layout.dot_indicator_item;

    public static final int errorStatusView = R.layout.error_status_view;

    public static final int fullStatusView = R.layout.full_status_view;

    /**
     * The three item_jockey_ui_* fields keep their R spelling unchanged, as does
     * layout_web_load_failed, unlike the camel-case names around them.
     */
    public static final int item_jockey_ui_line = R.layout.item_jockey_ui_line;

    public static final int item_jockey_ui_selector_double = R.layout.item_jockey_ui_selector_double;

    public static final int item_jockey_ui_selector_single = R.layout.item_jockey_ui_selector_single;

    public static final int layoutAgreementCheckBox = R.layout.layout_agreement_check_box;

    public static final int layoutStockInfo = R.layout.layout_stock_info;

    public static final int layout_web_load_failed = R.layout.layout_web_load_failed;

    public static final int menuDoubleTitle = R.layout.menu_double_title;

    public static final int newStyleGridPasswordView = R.layout.new_style_grid_password_view;

    public static final int quotTipLayout = R.layout.quot_tip_layout;

    public static final int shareBuyingInfoDialog = R.layout.share_buying_info_dialog;

    public static final int transactionDetailsView = R.layout.transaction_details_view;

    /**
     * selectorDialog sits after transactionDetailsView, out of alphabetical order; declaration
     * order has no effect on any id.
     */
    public static final int selectorDialog = R.layout.selector_dialog;
}
