/*
 * Gathers the middleware module's layout ids into one holder of int constants read from R.layout.
 * Fields fall into runs by naming: camel-case forms of the layout file name, layout names kept as
 * they are, and a short run whose names drop the layout's va_ prefix where it has one. Each field
 * is only an id; inflating it needs a LayoutInflater or an equivalent call.
 */
package resources;

import cn.belnorex.middleware.R;

/**
 * Resource ids read by the middleware; each points at the resource of the same name.
 */
public final class LayoutIds {
    /**
     * From here to middlewareLayoutPreviewImageItem, each field is the camel-case form of its
     * layout's snake_case name, e.g. banner_view becomes bannerView.
     */
    public static final int bannerView = R.layout.banner_view;

    /**
     * biometrics_guide_open_dialog is a different layout from
     * middleware_dialog_biometrics_guid_open further down; each has its own id.
     */
    public static final int biometricsGuideOpenDialog = R.layout.biometrics_guide_open_dialog;

    /**
     * bulletin_layout differs from middleware_layout_bulletin and middleware_layout_bulletin_item
     * below; the three ids are not interchangeable.
     */
    public static final int bulletinLayout = R.layout.bulletin_layout;

    public static final int customSnackbar = R.layout.custom_snackbar;

    public static final int customToast = R.layout.custom_toast;

    public static final int dividerItem = R.layout.divider_item;

    /**
     * graph_count_down and middleware_layout_count_down_timer are two layouts with two ids.
     */
    public static final int graphCountDown = R.layout.graph_count_down;

    public static final int hourMinPeriodPicker = R.layout.hour_min_period_picker;

    /**
     * indicator_type_picker and middleware_picker_indicator_type in LayoutResourceIds are
     * different resources.
     */
    public static final int indicatorTypePicker = R.layout.indicator_type_picker;

    /**
     * R.layout.item keeps its one-word name; the field mirrors it unchanged.
     */
    public static final int item = R.layout.item;

    /**
     * item_bid_ask_handicap differs from middleware_layout_bid_ask_handicap_item below; both exist
     * as separate ids.
     */
    public static final int itemBidAskHandicap = R.layout.item_bid_ask_handicap;

    public static final int keyboardLastRow = R.layout.keyboard_last_row;

    public static final int keyboardRow = R.layout.keyboard_row;

    /**
     * menu_item is separate from middleware_layout_menu_dialog_item and the menu panel items.
     */
    public static final int menuItem = R.layout.menu_item;

    /**
     * From here the camel-case names keep the middleware prefix word, e.g.
     * middleware_dialog_heatmap_filter becomes middlewareDialogHeatmapFilter.
     */
    public static final int middlewareDialogHeatmapFilter = R.layout.middleware_dialog_heatmap_filter;

    public static final int middlewareDialogHourTimePicker = R.layout.middleware_dialog_hour_time_picker;

    public static final int middlewareDialogIpoApply = R.layout.middleware_dialog_ipo_apply;

    /**
     * The IPO apply and IPO order confirm dialogs are two layouts; the generic order confirm
     * dialog below is a third.
     */
    public static final int middlewareDialogIpoOrderConfirm = R.layout.middleware_dialog_ipo_order_confirm;

    /**
     * middleware_dialog_list and its double-item variant are separate ids; the single list item
     * layout appears later in snake_case.
     */
    public static final int middlewareDialogList = R.layout.middleware_dialog_list;

    public static final int middlewareDialogListDoubleItem = R.layout.middleware_dialog_list_double_item;

    public static final int middlewareDialogUserGuide = R.layout.middleware_dialog_user_guide;

    public static final int middlewareDialogVerifyLoginPwd = R.layout.middleware_dialog_verify_login_pwd;

    public static final int middlewareDialogVerticalTwoButton = R.layout.middleware_dialog_vertical_two_button;

    /**
     * Renaming a layout file changes its R field name, so the matching line here has to change or
     * the class will not compile.
     */
    public static final int middlewareEmptyLayout = R.layout.middleware_empty_layout;

    public static final int middlewareFragmentJockey = R.layout.middleware_fragment_jockey;

    public static final int middlewareFragmentStockHandicapLayout = R.layout.middleware_fragment_stock_handicap_layout;

    public static final int middlewareLayoutFilterContentItem = R.layout.middleware_layout_filter_content_item;

    /**
     * Fm stays as written in the layout name; the field only changes case and underscores.
     */
    public static final int middlewareLayoutFmFilterItem = R.layout.middleware_layout_fm_filter_item;

    public static final int middlewareLayoutGraphDetailGridViewItem = R.layout.middleware_layout_graph_detail_grid_view_item;

    public static final int middlewareLayoutIndex = R.layout.middleware_layout_index;

    public static final int middlewareLayoutItemCommonOption = R.layout.middleware_layout_item_common_option;

    public static final int middlewareLayoutItemIconTextForward = R.layout.middleware_layout_item_icon_text_forward;

    public static final int middlewareLayoutMenuDialogItem = R.layout.middleware_layout_menu_dialog_item;

    public static final int middlewareLayoutMenuPanel = R.layout.middleware_layout_menu_panel;

    public static final int middlewareLayoutMenuPanelContentItem = R.layout.middleware_layout_menu_panel_content_item;

    public static final int middlewareLayoutMenuPanelDividerItem = R.layout.middleware_layout_menu_panel_divider_item;

    public static final int middlewareLayoutMinuteChooseDialogItem = R.layout.middleware_layout_minute_choose_dialog_item;

    public static final int middlewareLayoutMultipleChoiceItem = R.layout.middleware_layout_multiple_choice_item;

    public static final int middlewareLayoutPlateBeforeLater = R.layout.middleware_layout_plate_before_later;

    /**
     * The popup layouts from here to middlewareLayoutPopupSelectTime each map to one
     * middleware_layout_popup_ file.
     */
    public static final int middlewareLayoutPopupMenuPrice = R.layout.middleware_layout_popup_menu_price;

    public static final int middlewareLayoutPopupMinute = R.layout.middleware_layout_popup_minute;

    public static final int middlewareLayoutPopupRecyclerview = R.layout.middleware_layout_popup_recyclerview;

    public static final int middlewareLayoutPopupSelectMarket = R.layout.middleware_layout_popup_select_market;

    public static final int middlewareLayoutPopupSelectTime = R.layout.middleware_layout_popup_select_time;

    /**
     * Last field of the camel-case run; the next fields keep the layout names unchanged.
     */
    public static final int middlewareLayoutPreviewImageItem = R.layout.middleware_layout_preview_image_item;

    /**
     * From here to middleware_layout_trade_dialog_status_success, each field name is identical to
     * its layout name, spelling included; guid_open is spelled as the resource is.
     */
    public static final int middleware_dialog_biometrics_guid_open = R.layout.middleware_dialog_biometrics_guid_open;

    /**
     * middleware_dialog_biometrics_verify and tradeDialogBiometricsVerify near the end are two
     * separate layouts.
     */
    public static final int middleware_dialog_biometrics_verify = R.layout.middleware_dialog_biometrics_verify;

    public static final int middleware_dialog_bottom_switch = R.layout.middleware_dialog_bottom_switch;

    public static final int middleware_dialog_bubble_hint = R.layout.middleware_dialog_bubble_hint;

    public static final int middleware_dialog_choose = R.layout.middleware_dialog_choose;

    /**
     * The common list, two-button list, single-button, single-confirm and two-button dialogs each
     * have their own layout, some with a checkbox variant.
     */
    public static final int middleware_dialog_common_list = R.layout.middleware_dialog_common_list;

    public static final int middleware_dialog_common_list_two_button = R.layout.middleware_dialog_common_list_two_button;

    public static final int middleware_dialog_common_single_button = R.layout.middleware_dialog_common_single_button;

    /**
     * The _with_checkbox variants are separate layouts, not flags on the plain ones.
     */
    public static final int middleware_dialog_common_single_button_with_checkbox = R.layout.middleware_dialog_common_single_button_with_checkbox;

    public static final int middleware_dialog_common_single_confirm = R.layout.middleware_dialog_common_single_confirm;

    public static final int middleware_dialog_common_two_button = R.layout.middleware_dialog_common_two_button;

    public static final int middleware_dialog_common_two_button_with_checkbox = R.layout.middleware_dialog_common_two_button_with_checkbox;

    public static final int middleware_dialog_guide_mask = R.layout.middleware_dialog_guide_mask;

    /**
     * The list item and list line item layouts are separate rows; middleware_dialog_list_line_item
     * keeps its own id.
     */
    public static final int middleware_dialog_list_item = R.layout.middleware_dialog_list_item;

    public static final int middleware_dialog_list_line_item = R.layout.middleware_dialog_list_line_item;

    public static final int middleware_dialog_loading = R.layout.middleware_dialog_loading;

    /**
     * The mask dialog and its item are two layouts; the guide mask above is a third.
     */
    public static final int middleware_dialog_mask = R.layout.middleware_dialog_mask;

    public static final int middleware_dialog_mask_item = R.layout.middleware_dialog_mask_item;

    public static final int middleware_dialog_nasdaq_professional = R.layout.middleware_dialog_nasdaq_professional;

    public static final int middleware_dialog_north_confirm = R.layout.middleware_dialog_north_confirm;

    /**
     * The order confirm dialog and its item row differ from tradeDialogOrderConfirmItem near the
     * end of the class.
     */
    public static final int middleware_dialog_order_confirm = R.layout.middleware_dialog_order_confirm;

    public static final int middleware_dialog_order_confirm_item = R.layout.middleware_dialog_order_confirm_item;

    public static final int middleware_dialog_scale_layout = R.layout.middleware_dialog_scale_layout;

    public static final int middleware_dialog_share_buying_info = R.layout.middleware_dialog_share_buying_info;

    public static final int middleware_dialog_technique_choose_item = R.layout.middleware_dialog_technique_choose_item;

    public static final int middleware_dialog_update = R.layout.middleware_dialog_update;

    public static final int middleware_frame_market_warrants = R.layout.middleware_frame_market_warrants;

    public static final int middleware_fund_chart_tab_layout = R.layout.middleware_fund_chart_tab_layout;

    public static final int middleware_include_warrants_filter = R.layout.middleware_include_warrants_filter;

    public static final int middleware_item_button_layout = R.layout.middleware_item_button_layout;

    public static final int middleware_item_fl_tag = R.layout.middleware_item_fl_tag;

    public static final int middleware_item_market_warrants = R.layout.middleware_item_market_warrants;

    public static final int middleware_item_popup_view = R.layout.middleware_item_popup_view;

    public static final int middleware_layout_agreement_checkbox = R.layout.middleware_layout_agreement_checkbox;

    /**
     * Separate from itemBidAskHandicap above, though both names mention bid, ask and handicap.
     */
    public static final int middleware_layout_bid_ask_handicap_item = R.layout.middleware_layout_bid_ask_handicap_item;

    public static final int middleware_layout_bottom_switch_item = R.layout.middleware_layout_bottom_switch_item;

    /**
     * The bulletin layout and its item row here are not the bulletinLayout above.
     */
    public static final int middleware_layout_bulletin = R.layout.middleware_layout_bulletin;

    public static final int middleware_layout_bulletin_item = R.layout.middleware_layout_bulletin_item;

    public static final int middleware_layout_common_tip_item = R.layout.middleware_layout_common_tip_item;

    public static final int middleware_layout_count_down_timer = R.layout.middleware_layout_count_down_timer;

    /**
     * quot_tip and quote_tips are two different layouts; both names must stay exactly as in the
     * layout files.
     */
    public static final int middleware_layout_quot_tip = R.layout.middleware_layout_quot_tip;

    public static final int middleware_layout_quote_tips = R.layout.middleware_layout_quote_tips;

    public static final int middleware_layout_recycleview_fragment_item = R.layout.middleware_layout_recycleview_fragment_item;

    public static final int middleware_layout_relevant_stock_view = R.layout.middleware_layout_relevant_stock_view;

    public static final int middleware_layout_remind_banner = R.layout.middleware_layout_remind_banner;

    public static final int middleware_layout_scale = R.layout.middleware_layout_scale;

    public static final int middleware_layout_select_text_item = R.layout.middleware_layout_select_text_item;

    public static final int middleware_layout_share_item = R.layout.middleware_layout_share_item;

    public static final int middleware_layout_share_panel = R.layout.middleware_layout_share_panel;

    public static final int middleware_layout_simple_badge_text = R.layout.middleware_layout_simple_badge_text;

    public static final int middleware_layout_stock_info_view = R.layout.middleware_layout_stock_info_view;

    public static final int middleware_layout_stock_ipo_info = R.layout.middleware_layout_stock_ipo_info;

    public static final int middleware_layout_stock_item = R.layout.middleware_layout_stock_item;

    /**
     * The keyboard layout has a dark variant on the next field; each is its own id.
     */
    public static final int middleware_layout_stock_order_keyboard = R.layout.middleware_layout_stock_order_keyboard;

    public static final int middleware_layout_stock_order_keyboard_dark = R.layout.middleware_layout_stock_order_keyboard_dark;

    public static final int middleware_layout_stock_search_result_item = R.layout.middleware_layout_stock_search_result_item;

    public static final int middleware_layout_super_graph = R.layout.middleware_layout_super_graph;

    public static final int middleware_layout_super_technique_graph = R.layout.middleware_layout_super_technique_graph;

    /**
     * The trade dialog item layouts from here to status_success are distinct from the tradeDialog
     * fields below, such as tradeDialogFundAmount.
     */
    public static final int middleware_layout_trade_dialog_fund_amount_item = R.layout.middleware_layout_trade_dialog_fund_amount_item;

    public static final int middleware_layout_trade_dialog_header_amount_item = R.layout.middleware_layout_trade_dialog_header_amount_item;

    public static final int middleware_layout_trade_dialog_key_value_item = R.layout.middleware_layout_trade_dialog_key_value_item;

    public static final int middleware_layout_trade_dialog_password_verify_item = R.layout.middleware_layout_trade_dialog_password_verify_item;

    public static final int middleware_layout_trade_dialog_security_verification_item = R.layout.middleware_layout_trade_dialog_security_verification_item;

    public static final int middleware_layout_trade_dialog_status_loading = R.layout.middleware_layout_trade_dialog_status_loading;

    public static final int middleware_layout_trade_dialog_status_success = R.layout.middleware_layout_trade_dialog_status_success;

    /**
     * From here to tradeDialogPasswordVerify, names return to the camel-case form of the layout
     * name.
     */
    public static final int nestedItem = R.layout.nested_item;

    public static final int stockInfo = R.layout.stock_info;

    /**
     * The trade_dialog_ layouts map to tradeDialog fields; each differs from the
     * middleware_layout_trade_dialog_ item of similar name.
     */
    public static final int tradeDialogAccountInfo = R.layout.trade_dialog_account_info;

    public static final int tradeDialogBiometricsVerify = R.layout.trade_dialog_biometrics_verify;

    public static final int tradeDialogFundAmount = R.layout.trade_dialog_fund_amount;

    public static final int tradeDialogHeaderAmount = R.layout.trade_dialog_header_amount;

    /**
     * tradeDialogKeyValue and the key_value_item layout above differ.
     */
    public static final int tradeDialogKeyValue = R.layout.trade_dialog_key_value;

    public static final int tradeDialogOrderConfirmItem = R.layout.trade_dialog_order_confirm_item;

    public static final int tradeDialogPasswordVerify = R.layout.trade_dialog_password_verify;
    /**
     * These crypto screen fields drop the va_ prefix of their layouts, so activityDetail is
     * va_activity_detail.
     */
    public static final int activityDetail = R.layout.va_activity_detail;
    public static final int fragmentCryptoBriefInfo = R.layout.va_fragment_crypto_brief_info;
    /**
     * Unlike its neighbours, fragment_crypto_detail_info has no va_ prefix, so the field points at
     * that name without one.
     */
    public static final int fragmentCryptoDetailInfo = R.layout.fragment_crypto_detail_info;
    public static final int fragmentCryptoHandicap = R.layout.va_fragment_crypto_handicap;
    public static final int fragmentData = R.layout.va_fragment_data;
    /**
     * The last fields keep their quote_ layout names unchanged.
     */
    public static final int quote_minute_tech_sub_group = R.layout.quote_minute_tech_sub_group;
    public static final int quote_rank_stock_item = R.layout.quote_rank_stock_item;
    public static final int quote_stock_dialog_tips_layout = R.layout.quote_stock_dialog_tips_layout;
    public static final int quote_stock_item_stock_icon = R.layout.quote_stock_item_stock_icon;
    public static final int quote_stock_item_stock_icon_tips = R.layout.quote_stock_item_stock_icon_tips;
}
