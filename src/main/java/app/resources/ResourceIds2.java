/*
 * Defines integer resource ids as static constants that other code reads directly; the class has
 * no methods and no instance state. The first 182 fields are numeric literals laid out in a strict
 * arithmetic grid keyed by letter, case and digit suffix, so each value can be worked out from its
 * name. The remaining 83 fields copy their values by name from fields of the imported R.layout, so
 * they follow whatever R.layout holds rather than fixed numbers. Nothing here changes at run time;
 * a caller passes one of these ints wherever a resource id is expected.
 */
package app.resources;

import cn.belnorex.middleware.R;

// Android resource ids
public final class ResourceIds2
{
    /**
     * The unsuffixed uppercase fields run one apart from A to Z, 2131558574 through 2131558599,
     * directly after the lowercase block that ends at z = 2131558573. Because these are static
     * final ints set from literals, Java treats them as constant expressions: compilers copy the
     * value into each caller and they can serve as switch case labels, so editing a number here
     * reaches callers only once those callers are recompiled.
     */
    public static final int resourceIdUpperA = 2131558574;
    /**
     * Each suffix step adds 52, one lowercase block plus one uppercase block of 26 each; A =
     * 2131558574 gives A0 = 2131558574 + 52 = 2131558626, and A1 = 2131558626 + 52 = 2131558678.
     */
    public static final int resourceIdUpperA0 = 2131558626;
    /**
     * Uppercase names stop at suffix 1, whose block ends at Z1 = 2131558703; the next value,
     * 2131558704, opens the lowercase suffix-2 block instead.
     */
    public static final int resourceIdUpperA1 = 2131558678;

    /**
     * Moving one letter adds 1 within a suffix: B = A + 1 = 2131558575, and B0 and B1 sit the same
     * 52 and 104 above B as A0 and A1 sit above A.
     */
    public static final int resourceIdUpperB = 2131558575;
    public static final int resourceIdUpperB0 = 2131558627;
    public static final int resourceIdUpperB1 = 2131558679;

    public static final int resourceIdUpperC = 2131558576;
    public static final int resourceIdUpperC0 = 2131558628;
    public static final int resourceIdUpperC1 = 2131558680;

    public static final int resourceIdUpperD = 2131558577;
    public static final int resourceIdUpperD0 = 2131558629;
    public static final int resourceIdUpperD1 = 2131558681;

    public static final int resourceIdUpperE = 2131558578;
    public static final int resourceIdUpperE0 = 2131558630;
    public static final int resourceIdUpperE1 = 2131558682;

    public static final int resourceIdUpperF = 2131558579;
    public static final int resourceIdUpperF0 = 2131558631;
    public static final int resourceIdUpperF1 = 2131558683;

    public static final int resourceIdUpperG = 2131558580;
    public static final int resourceIdUpperG0 = 2131558632;
    public static final int resourceIdUpperG1 = 2131558684;

    public static final int resourceIdUpperH = 2131558581;
    public static final int resourceIdUpperH0 = 2131558633;
    public static final int resourceIdUpperH1 = 2131558685;

    public static final int resourceIdUpperI = 2131558582;
    public static final int resourceIdUpperI0 = 2131558634;
    public static final int resourceIdUpperI1 = 2131558686;

    public static final int resourceIdUpperJ = 2131558583;
    public static final int resourceIdUpperJ0 = 2131558635;
    public static final int resourceIdUpperJ1 = 2131558687;

    public static final int resourceIdUpperK = 2131558584;
    public static final int resourceIdUpperK0 = 2131558636;
    public static final int resourceIdUpperK1 = 2131558688;

    public static final int resourceIdUpperL = 2131558585;
    public static final int resourceIdUpperL0 = 2131558637;
    public static final int resourceIdUpperL1 = 2131558689;

    public static final int resourceIdUpperM = 2131558586;
    public static final int resourceIdUpperM0 = 2131558638;
    public static final int resourceIdUpperM1 = 2131558690;

    /**
     * Mid-alphabet check: N is 13 positions after A, so N = 2131558574 + 13 = 2131558587, N0 =
     * 2131558639 and N1 = 2131558691, matching the literals. The blocks sit back to back with no
     * gaps, so a value edited out of this pattern can equal another field's value.
     */
    public static final int resourceIdUpperN = 2131558587;
    public static final int resourceIdUpperN0 = 2131558639;
    public static final int resourceIdUpperN1 = 2131558691;

    public static final int resourceIdUpperO = 2131558588;
    public static final int resourceIdUpperO0 = 2131558640;
    public static final int resourceIdUpperO1 = 2131558692;

    public static final int resourceIdUpperP = 2131558589;
    public static final int resourceIdUpperP0 = 2131558641;
    public static final int resourceIdUpperP1 = 2131558693;

    public static final int resourceIdUpperQ = 2131558590;
    public static final int resourceIdUpperQ0 = 2131558642;
    public static final int resourceIdUpperQ1 = 2131558694;

    public static final int resourceIdUpperR = 2131558591;
    public static final int resourceIdUpperR0 = 2131558643;
    public static final int resourceIdUpperR1 = 2131558695;

    public static final int resourceIdUpperS = 2131558592;
    public static final int resourceIdUpperS0 = 2131558644;
    public static final int resourceIdUpperS1 = 2131558696;

    public static final int resourceIdUpperT = 2131558593;
    public static final int resourceIdUpperT0 = 2131558645;
    public static final int resourceIdUpperT1 = 2131558697;

    public static final int resourceIdUpperU = 2131558594;
    public static final int resourceIdUpperU0 = 2131558646;
    public static final int resourceIdUpperU1 = 2131558698;

    public static final int resourceIdUpperV = 2131558595;
    public static final int resourceIdUpperV0 = 2131558647;
    public static final int resourceIdUpperV1 = 2131558699;

    public static final int resourceIdUpperW = 2131558596;
    public static final int resourceIdUpperW0 = 2131558648;
    public static final int resourceIdUpperW1 = 2131558700;

    public static final int resourceIdUpperX = 2131558597;
    public static final int resourceIdUpperX0 = 2131558649;
    public static final int resourceIdUpperX1 = 2131558701;

    public static final int resourceIdUpperY = 2131558598;
    public static final int resourceIdUpperY0 = 2131558650;
    public static final int resourceIdUpperY1 = 2131558702;

    /**
     * Z closes the uppercase blocks at 2131558599, 2131558651 and 2131558703; the value after each
     * opens a lowercase block, so the two cases interleave in ascending order: lower, upper, lower
     * 0, upper 0, lower 1, upper 1, lower 2.
     */
    public static final int resourceIdUpperZ = 2131558599;
    public static final int resourceIdUpperZ0 = 2131558651;
    public static final int resourceIdUpperZ1 = 2131558703;

    /**
     * The lowercase series starts the whole numeric range: a = 2131558548 is the smallest literal
     * in the class, and unsuffixed a through z fill 2131558548 to 2131558573, one apart.
     */
    public static final int resourceIdLowerA = 2131558548;
    /**
     * a0 = a + 52 = 2131558600, one past uppercase Z = 2131558599, so lowercase suffix 0 begins
     * where the unsuffixed uppercase block ends.
     */
    public static final int resourceIdLowerA0 = 2131558600;
    public static final int resourceIdLowerA1 = 2131558652;
    /**
     * Only lowercase names carry a suffix 2; a2 = a + 3 × 52 = 2131558548 + 156 = 2131558704, the
     * first value after uppercase Z1.
     */
    public static final int resourceIdLowerA2 = 2131558704;

    /**
     * As with uppercase, one letter further adds 1 at every suffix: b = 2131558549, b0 =
     * 2131558601, b1 = 2131558653, b2 = 2131558705.
     */
    public static final int resourceIdLowerB = 2131558549;
    public static final int resourceIdLowerB0 = 2131558601;
    public static final int resourceIdLowerB1 = 2131558653;
    public static final int resourceIdLowerB2 = 2131558705;

    public static final int resourceIdLowerC = 2131558550;
    public static final int resourceIdLowerC0 = 2131558602;
    public static final int resourceIdLowerC1 = 2131558654;
    public static final int resourceIdLowerC2 = 2131558706;

    public static final int resourceIdLowerD = 2131558551;
    public static final int resourceIdLowerD0 = 2131558603;
    public static final int resourceIdLowerD1 = 2131558655;
    public static final int resourceIdLowerD2 = 2131558707;

    public static final int resourceIdLowerE = 2131558552;
    public static final int resourceIdLowerE0 = 2131558604;
    public static final int resourceIdLowerE1 = 2131558656;
    public static final int resourceIdLowerE2 = 2131558708;

    public static final int resourceIdLowerF = 2131558553;
    public static final int resourceIdLowerF0 = 2131558605;
    public static final int resourceIdLowerF1 = 2131558657;
    public static final int resourceIdLowerF2 = 2131558709;

    public static final int resourceIdLowerG = 2131558554;
    public static final int resourceIdLowerG0 = 2131558606;
    public static final int resourceIdLowerG1 = 2131558658;
    public static final int resourceIdLowerG2 = 2131558710;

    public static final int resourceIdLowerH = 2131558555;
    public static final int resourceIdLowerH0 = 2131558607;
    public static final int resourceIdLowerH1 = 2131558659;
    public static final int resourceIdLowerH2 = 2131558711;

    public static final int resourceIdLowerI = 2131558556;
    public static final int resourceIdLowerI0 = 2131558608;
    public static final int resourceIdLowerI1 = 2131558660;
    public static final int resourceIdLowerI2 = 2131558712;

    public static final int resourceIdLowerJ = 2131558557;
    public static final int resourceIdLowerJ0 = 2131558609;
    public static final int resourceIdLowerJ1 = 2131558661;
    public static final int resourceIdLowerJ2 = 2131558713;

    public static final int resourceIdLowerK = 2131558558;
    public static final int resourceIdLowerK0 = 2131558610;
    public static final int resourceIdLowerK1 = 2131558662;
    public static final int resourceIdLowerK2 = 2131558714;

    public static final int resourceIdLowerL = 2131558559;
    public static final int resourceIdLowerL0 = 2131558611;
    public static final int resourceIdLowerL1 = 2131558663;
    public static final int resourceIdLowerL2 = 2131558715;

    /**
     * For a lowercase letter n positions after a, the value is 2131558548 + n + 52 × k, with k = 0
     * for no suffix and k = 1, 2, 3 for suffixes 0, 1, 2; m is 12 positions on, so m2 = 2131558548
     * + 12 + 156 = 2131558716.
     */
    public static final int resourceIdLowerM = 2131558560;
    public static final int resourceIdLowerM0 = 2131558612;
    public static final int resourceIdLowerM1 = 2131558664;
    public static final int resourceIdLowerM2 = 2131558716;

    public static final int resourceIdLowerN = 2131558561;
    public static final int resourceIdLowerN0 = 2131558613;
    public static final int resourceIdLowerN1 = 2131558665;
    public static final int resourceIdLowerN2 = 2131558717;

    public static final int resourceIdLowerO = 2131558562;
    public static final int resourceIdLowerO0 = 2131558614;
    public static final int resourceIdLowerO1 = 2131558666;
    public static final int resourceIdLowerO2 = 2131558718;

    public static final int resourceIdLowerP = 2131558563;
    public static final int resourceIdLowerP0 = 2131558615;
    public static final int resourceIdLowerP1 = 2131558667;
    public static final int resourceIdLowerP2 = 2131558719;

    public static final int resourceIdLowerQ = 2131558564;
    public static final int resourceIdLowerQ0 = 2131558616;
    public static final int resourceIdLowerQ1 = 2131558668;
    public static final int resourceIdLowerQ2 = 2131558720;

    public static final int resourceIdLowerR = 2131558565;
    public static final int resourceIdLowerR0 = 2131558617;
    public static final int resourceIdLowerR1 = 2131558669;
    public static final int resourceIdLowerR2 = 2131558721;

    public static final int resourceIdLowerS = 2131558566;
    public static final int resourceIdLowerS0 = 2131558618;
    public static final int resourceIdLowerS1 = 2131558670;
    public static final int resourceIdLowerS2 = 2131558722;

    public static final int resourceIdLowerT = 2131558567;
    public static final int resourceIdLowerT0 = 2131558619;
    public static final int resourceIdLowerT1 = 2131558671;
    public static final int resourceIdLowerT2 = 2131558723;

    public static final int resourceIdLowerU = 2131558568;
    public static final int resourceIdLowerU0 = 2131558620;
    public static final int resourceIdLowerU1 = 2131558672;
    public static final int resourceIdLowerU2 = 2131558724;

    public static final int resourceIdLowerV = 2131558569;
    public static final int resourceIdLowerV0 = 2131558621;
    public static final int resourceIdLowerV1 = 2131558673;
    public static final int resourceIdLowerV2 = 2131558725;

    public static final int resourceIdLowerW = 2131558570;
    public static final int resourceIdLowerW0 = 2131558622;
    public static final int resourceIdLowerW1 = 2131558674;
    public static final int resourceIdLowerW2 = 2131558726;

    public static final int resourceIdLowerX = 2131558571;
    public static final int resourceIdLowerX0 = 2131558623;
    public static final int resourceIdLowerX1 = 2131558675;
    public static final int resourceIdLowerX2 = 2131558727;

    public static final int resourceIdLowerY = 2131558572;
    public static final int resourceIdLowerY0 = 2131558624;
    public static final int resourceIdLowerY1 = 2131558676;
    public static final int resourceIdLowerY2 = 2131558728;

    /**
     * z ends each lowercase block: z = 2131558573 sits directly below uppercase A = 2131558574,
     * and z0 = 2131558625 directly below A0 = 2131558626.
     */
    public static final int resourceIdLowerZ = 2131558573;
    public static final int resourceIdLowerZ0 = 2131558625;
    public static final int resourceIdLowerZ1 = 2131558677;
    /**
     * z2 = 2131558729 is the largest literal; across the 104 lowercase and 78 uppercase fields the
     * values cover 2131558548 to 2131558729 with no gaps and no repeats, 182 distinct ids in all.
     */
    public static final int resourceIdLowerZ2 = 2131558729;

    // readable ids of the first commit, linked by name
    public static final int bottomSelectDialog = R.layout.bottom_select_dialog;
    /**
     * Unlike the literals above, each field from here on takes its value from the R.layout field
     * written on its right, and if that name is no longer a field of R.layout this class stops
     * compiling. Field names mix camelCase and the exact snake_case name; bottomSelectDialog reads
     * bottom_select_dialog, so search by the R.layout name rather than the field name.
     */
    public static final int dialog_agreement = R.layout.dialog_agreement;
    public static final int dialog_bottom_switch = R.layout.dialog_bottom_switch;
    public static final int dialog_confirm_agreement = R.layout.dialog_confirm_agreement;
    public static final int dialog_pop_menu = R.layout.dialog_pop_menu;
    public static final int dropdown_menu_list = R.layout.dropdown_menu_list;
    public static final int heatmapFilterItem = R.layout.heatmap_filter_item;
    public static final int itemDialogOption = R.layout.item_dialog_option;
    public static final int itemDialogTitle = R.layout.item_dialog_title;
    public static final int item_bottom_switch = R.layout.item_bottom_switch;
    public static final int item_pop_menu = R.layout.item_pop_menu;
    /**
     * item_sort_order_textview and middlewareViewSortOrderTextView read two different R.layout
     * fields, item_sort_order_textview and middleware_view_sort_order_text_view, despite their
     * similar names; pick by the name on the right.
     */
    public static final int item_sort_order_textview = R.layout.item_sort_order_textview;
    public static final int item_tag = R.layout.item_tag;
    public static final int layoutNetworkUnavailableTips = R.layout.layout_network_unavailable_tips;
    public static final int layoutPersonalCenterOptionItem = R.layout.layout_personal_center_option_item;
    /**
     * The middleware-prefixed camelCase fields from here through middlewareWarrantRangeFilterView
     * drop the underscores but keep every word of their R.layout name, for example
     * middlewareLayoutSimpleCheckbox for middleware_layout_simple_checkbox.
     */
    public static final int middlewareLayoutSimpleCheckbox = R.layout.middleware_layout_simple_checkbox;
    public static final int middlewareLayoutSimpleText = R.layout.middleware_layout_simple_text;
    public static final int middlewareLayoutSimpleTitle = R.layout.middleware_layout_simple_title;
    public static final int middlewareLayoutSingleLineTagText = R.layout.middleware_layout_single_line_tag_text;
    public static final int middlewareLayoutSnackBarText = R.layout.middleware_layout_snack_bar_text;
    /**
     * Separate ids follow for the empty, failed and loading status names, plus a loading-with-text
     * variant; middleware_layout_failed_loading_empty further down is yet another separate id
     * whose name joins all three.
     */
    public static final int middlewareLayoutStatusEmpty = R.layout.middleware_layout_status_empty;
    public static final int middlewareLayoutStatusFailed = R.layout.middleware_layout_status_failed;
    public static final int middlewareLayoutStatusLoading = R.layout.middleware_layout_status_loading;
    public static final int middlewareLayoutStatusLoadingWithText = R.layout.middleware_layout_status_loading_with_text;
    public static final int middlewareLayoutStockInfo = R.layout.middleware_layout_stock_info;
    public static final int middlewareLayoutStockInfoItem = R.layout.middleware_layout_stock_info_item;
    public static final int middlewareLayoutTabRoundBgView = R.layout.middleware_layout_tab_round_bg_view;
    public static final int middlewareLayoutTabView = R.layout.middleware_layout_tab_view;
    public static final int middlewareLayoutTagItem = R.layout.middleware_layout_tag_item;
    public static final int middlewareLayoutTechniqueMark = R.layout.middleware_layout_technique_mark;
    public static final int middlewareLayoutTextNumber = R.layout.middleware_layout_text_number;
    public static final int middlewareLayoutTitleBarIconDouble = R.layout.middleware_layout_title_bar_icon_double;
    public static final int middlewareLayoutToastText = R.layout.middleware_layout_toast_text;
    public static final int middlewareLayoutTradeDialogAccountInfoItem = R.layout.middleware_layout_trade_dialog_account_info_item;
    /**
     * Trade dialog item ids use two naming styles: this one and the account-info one above are
     * camelCase, while the text-tip, verify-text and without-password-verify items further down
     * keep snake_case names.
     */
    public static final int middlewareLayoutTradeDialogBiometricsPasswordVerifyItem = R.layout.middleware_layout_trade_dialog_biometrics_password_verify_item;
    public static final int middlewareViewGraphDetail = R.layout.middleware_view_graph_detail;
    public static final int middlewareViewImage = R.layout.middleware_view_image;
    public static final int middlewareViewIndexHeader = R.layout.middleware_view_index_header;
    public static final int middlewareViewList = R.layout.middleware_view_list;
    public static final int middlewareViewSortOrderTextView = R.layout.middleware_view_sort_order_text_view;
    public static final int middlewareViewStockItem = R.layout.middleware_view_stock_item;
    public static final int middlewareViewText = R.layout.middleware_view_text;
    public static final int middlewareWarrantRangeFilterView = R.layout.middleware_warrant_range_filter_view;
    /**
     * From here to middleware_layout_with_sub_content the field name matches its R.layout name
     * exactly, so a text search for either finds both.
     */
    public static final int middleware_activity_fragment_pdf = R.layout.middleware_activity_fragment_pdf;
    public static final int middleware_activity_image_preview = R.layout.middleware_activity_image_preview;
    public static final int middleware_button_order_item = R.layout.middleware_button_order_item;
    public static final int middleware_common_divider = R.layout.middleware_common_divider;
    public static final int middleware_common_load_more_footer = R.layout.middleware_common_load_more_footer;
    public static final int middleware_derivative_footer_layout = R.layout.middleware_derivative_footer_layout;
    public static final int middleware_dialog_argument_filter = R.layout.middleware_dialog_argument_filter;
    public static final int middleware_dialog_base_trade = R.layout.middleware_dialog_base_trade;
    public static final int middleware_item_bulletin_layout = R.layout.middleware_item_bulletin_layout;
    public static final int middleware_item_common_option_layout = R.layout.middleware_item_common_option_layout;
    public static final int middleware_item_common_text = R.layout.middleware_item_common_text;
    public static final int middleware_item_dialog_list = R.layout.middleware_item_dialog_list;
    public static final int middleware_item_empty = R.layout.middleware_item_empty;
    public static final int middleware_item_scale = R.layout.middleware_item_scale;
    public static final int middleware_layout_custom_toolbar_menu_badge_icon = R.layout.middleware_layout_custom_toolbar_menu_badge_icon;
    public static final int middleware_layout_custom_toolbar_menu_button = R.layout.middleware_layout_custom_toolbar_menu_button;
    /**
     * middleware_layout_dialog_list_item, middleware_item_dialog_list and the itemDialog fields
     * near the top read distinct R.layout fields with similar names; each value comes only from
     * the name written on its right.
     */
    public static final int middleware_layout_dialog_list_item = R.layout.middleware_layout_dialog_list_item;
    public static final int middleware_layout_dialog_option_item = R.layout.middleware_layout_dialog_option_item;
    public static final int middleware_layout_dialog_title_item = R.layout.middleware_layout_dialog_title_item;
    public static final int middleware_layout_disclaimer_tip = R.layout.middleware_layout_disclaimer_tip;
    public static final int middleware_layout_double_title = R.layout.middleware_layout_double_title;
    public static final int middleware_layout_double_title_bar_with_icon = R.layout.middleware_layout_double_title_bar_with_icon;
    public static final int middleware_layout_download_dialog = R.layout.middleware_layout_download_dialog;
    public static final int middleware_layout_failed_loading_empty = R.layout.middleware_layout_failed_loading_empty;
    public static final int middleware_layout_trade_dialog_text_tip_item = R.layout.middleware_layout_trade_dialog_text_tip_item;
    public static final int middleware_layout_trade_dialog_verify_text_item = R.layout.middleware_layout_trade_dialog_verify_text_item;
    public static final int middleware_layout_trade_dialog_without_password_verify_item = R.layout.middleware_layout_trade_dialog_without_password_verify_item;
    public static final int middleware_layout_transaction_details = R.layout.middleware_layout_transaction_details;
    public static final int middleware_layout_transaction_details_item = R.layout.middleware_layout_transaction_details_item;
    /**
     * These two fund-trade ids share the middleware_layout_two_text_auto_view_for_fund_trade_
     * prefix and differ only in the progress and record suffix, so check the last word when
     * choosing one.
     */
    public static final int middleware_layout_two_text_auto_view_for_fund_trade_progress = R.layout.middleware_layout_two_text_auto_view_for_fund_trade_progress;
    public static final int middleware_layout_two_text_auto_view_for_fund_trade_record = R.layout.middleware_layout_two_text_auto_view_for_fund_trade_record;
    public static final int middleware_layout_widget_sort_view = R.layout.middleware_layout_widget_sort_view;
    public static final int middleware_layout_with_sub_content = R.layout.middleware_layout_with_sub_content;
    /**
     * camelCase names return for the popup, tip and transaction-detail ids;
     * transactionDetailsItemLayout reads transaction_details_item_layout, a different field from
     * middleware_layout_transaction_details_item above.
     */
    public static final int popupItemLayout = R.layout.popup_item_layout;
    public static final int tipPopupLayout = R.layout.tip_popup_layout;
    public static final int transactionDetailsItemLayout = R.layout.transaction_details_item_layout;
    public static final int view_item_plate_before_later = R.layout.view_item_plate_before_later;
    /**
     * toolbarBoldTextItem and toolbarTextItem read two separate fields, toolbar_bold_text_item and
     * toolbar_text_item, and toolbarImageButton reads toolbar_image_button; like every field in
     * this group, their values come from R.layout, not from numbers written in this file.
     */
    public static final int toolbarBoldTextItem = R.layout.toolbar_bold_text_item;
    public static final int toolbarTextItem = R.layout.toolbar_text_item;
    public static final int toolbarImageButton = R.layout.toolbar_image_button;
}
