/*
 * Collects int constants: lettered groups of fixed literals, then members read from the generated
 * R.layout table. The literals are compile-time constants copied into each class that reads them,
 * so editing one here takes effect only after those classes recompile, while the R-backed members
 * follow the resource table and stop compiling if a layout is renamed or removed. Many field names
 * differ from their R names, turning snake_case into camelCase, so trace a member by the R name on
 * its right-hand side.
 */
package app.resources2;

import cn.belnorex.supery.R;

/**
 * Only static final fields, read through the class name; nothing here needs an instance.
 */
public final class LayoutIds {

    /**
     * Plain upper-case members step by exactly one per letter: layoutA is 2131559242, layoutB
     * 2131559243, through layoutZ at 2131559267, 26 values with no gaps.
     */
    public final static int layoutA = 2131559242;
    /**
     * 0-suffixed upper-case members also step by one, from 2131559294 at layoutA0 to 2131559319 at
     * layoutZ0; layoutA0 minus layoutA is 52, and since both runs step by one, the same difference
     * holds for every letter.
     */
    public final static int layoutA0 = 2131559294;
    /**
     * 1-suffixed upper-case members add another 52: layoutA1 is 2131559346, which is layoutA0 plus
     * 52, ending at layoutZ1 on 2131559371. The step is only a pattern among the written literals,
     * so changing one value does not move the others.
     */
    public final static int layoutA1 = 2131559346;
    public final static int layoutB = 2131559243;
    public final static int layoutB0 = 2131559295;
    public final static int layoutB1 = 2131559347;
    public final static int layoutC = 2131559244;
    public final static int layoutC0 = 2131559296;
    public final static int layoutC1 = 2131559348;
    public final static int layoutD = 2131559245;
    public final static int layoutD0 = 2131559297;
    public final static int layoutD1 = 2131559349;
    public final static int layoutE = 2131559246;
    public final static int layoutE0 = 2131559298;
    public final static int layoutE1 = 2131559350;
    public final static int layoutF = 2131559247;
    public final static int layoutF0 = 2131559299;
    public final static int layoutF1 = 2131559351;
    public final static int layoutG = 2131559248;
    public final static int layoutG0 = 2131559300;
    public final static int layoutG1 = 2131559352;
    public final static int layoutH = 2131559249;
    public final static int layoutH0 = 2131559301;
    public final static int layoutH1 = 2131559353;
    public final static int layoutI = 2131559250;
    public final static int layoutI0 = 2131559302;
    public final static int layoutI1 = 2131559354;
    public final static int layoutJ = 2131559251;
    public final static int layoutJ0 = 2131559303;
    public final static int layoutJ1 = 2131559355;
    public final static int layoutK = 2131559252;
    public final static int layoutK0 = 2131559304;
    public final static int layoutK1 = 2131559356;
    public final static int layoutL = 2131559253;
    public final static int layoutL0 = 2131559305;
    public final static int layoutL1 = 2131559357;
    public final static int layoutM = 2131559254;
    public final static int layoutM0 = 2131559306;
    public final static int layoutM1 = 2131559358;
    public final static int layoutN = 2131559255;
    public final static int layoutN0 = 2131559307;
    public final static int layoutN1 = 2131559359;
    public final static int layoutO = 2131559256;
    public final static int layoutO0 = 2131559308;
    public final static int layoutO1 = 2131559360;
    public final static int layoutP = 2131559257;
    public final static int layoutP0 = 2131559309;
    public final static int layoutP1 = 2131559361;
    public final static int layoutQ = 2131559258;
    public final static int layoutQ0 = 2131559310;
    public final static int layoutQ1 = 2131559362;
    public final static int layoutR = 2131559259;
    public final static int layoutR0 = 2131559311;
    public final static int layoutR1 = 2131559363;
    public final static int layoutS = 2131559260;
    public final static int layoutS0 = 2131559312;
    public final static int layoutS1 = 2131559364;
    public final static int layoutT = 2131559261;
    public final static int layoutT0 = 2131559313;
    public final static int layoutT1 = 2131559365;
    public final static int layoutU = 2131559262;
    public final static int layoutU0 = 2131559314;
    public final static int layoutU1 = 2131559366;
    public final static int layoutV = 2131559263;
    public final static int layoutV0 = 2131559315;
    public final static int layoutV1 = 2131559367;
    public final static int layoutW = 2131559264;
    public final static int layoutW0 = 2131559316;
    public final static int layoutW1 = 2131559368;
    public final static int layoutX = 2131559265;
    public final static int layoutX0 = 2131559317;
    public final static int layoutX1 = 2131559369;
    public final static int layoutY = 2131559266;
    public final static int layoutY0 = 2131559318;
    public final static int layoutY1 = 2131559370;
    public final static int layoutZ = 2131559267;
    public final static int layoutZ0 = 2131559319;
    public final static int layoutZ1 = 2131559371;

    /**
     * The lower-case group breaks the pattern at its start: layoutLowerA is 2131558589 and
     * layoutLowerB is 2131558678, far from each other and from the rest, while layoutLowerC to
     * layoutLowerZ run by one from 2131559218 to 2131559241.
     */
    public final static int layoutLowerA = 2131558589;
    /**
     * layoutLowerA0 to layoutLowerZ0 run by one from 2131559268 to 2131559293, directly after
     * layoutZ at 2131559267.
     */
    public final static int layoutLowerA0 = 2131559268;
    /**
     * layoutLowerA1 to layoutLowerZ1 run from 2131559320 to 2131559345, right after layoutZ0 at
     * 2131559319. Across the groups the values from layoutLowerC up to layoutLowerI2 form one
     * unbroken run, alternating lower-case and upper-case blocks.
     */
    public final static int layoutLowerA1 = 2131559320;
    public final static int layoutLowerA2 = 2131559372;
    public final static int layoutLowerB = 2131558678;
    public final static int layoutLowerB0 = 2131559269;
    public final static int layoutLowerB1 = 2131559321;
    public final static int layoutLowerB2 = 2131559373;
    /**
     * From layoutLowerC on, each plain lower-case member is 52 below its 0-suffixed member, e.g.
     * 2131559218 and 2131559270; layoutLowerA and layoutLowerB do not follow that rule.
     */
    public final static int layoutLowerC = 2131559218;
    public final static int layoutLowerC0 = 2131559270;
    public final static int layoutLowerC1 = 2131559322;
    public final static int layoutLowerC2 = 2131559374;
    public final static int layoutLowerD = 2131559219;
    public final static int layoutLowerD0 = 2131559271;
    public final static int layoutLowerD1 = 2131559323;
    public final static int layoutLowerD2 = 2131559375;
    public final static int layoutLowerE = 2131559220;
    public final static int layoutLowerE0 = 2131559272;
    public final static int layoutLowerE1 = 2131559324;
    public final static int layoutLowerE2 = 2131559376;
    public final static int layoutLowerF = 2131559221;
    public final static int layoutLowerF0 = 2131559273;
    public final static int layoutLowerF1 = 2131559325;
    public final static int layoutLowerF2 = 2131559377;
    public final static int layoutLowerG = 2131559222;
    public final static int layoutLowerG0 = 2131559274;
    public final static int layoutLowerG1 = 2131559326;
    public final static int layoutLowerG2 = 2131559378;
    public final static int layoutLowerH = 2131559223;
    public final static int layoutLowerH0 = 2131559275;
    public final static int layoutLowerH1 = 2131559327;
    public final static int layoutLowerH2 = 2131559379;
    public final static int layoutLowerI = 2131559224;
    public final static int layoutLowerI0 = 2131559276;
    public final static int layoutLowerI1 = 2131559328;
    public final static int layoutLowerI2 = 2131559380;
    public final static int layoutLowerJ = 2131559225;
    public final static int layoutLowerJ0 = 2131559277;
    public final static int layoutLowerJ1 = 2131559329;
    /**
     * layoutLowerJ is the first lower-case letter with no 2-suffixed member; it has only the
     * plain, 0 and 1 forms.
     */
    public final static int layoutLowerK = 2131559226;
    public final static int layoutLowerK0 = 2131559278;
    public final static int layoutLowerK1 = 2131559330;
    public final static int layoutLowerL = 2131559227;
    public final static int layoutLowerL0 = 2131559279;
    public final static int layoutLowerL1 = 2131559331;
    public final static int layoutLowerM = 2131559228;
    public final static int layoutLowerM0 = 2131559280;
    public final static int layoutLowerM1 = 2131559332;
    public final static int layoutLowerN = 2131559229;
    public final static int layoutLowerN0 = 2131559281;
    public final static int layoutLowerN1 = 2131559333;
    public final static int layoutLowerO = 2131559230;
    public final static int layoutLowerO0 = 2131559282;
    public final static int layoutLowerO1 = 2131559334;
    public final static int layoutLowerP = 2131559231;
    public final static int layoutLowerP0 = 2131559283;
    public final static int layoutLowerP1 = 2131559335;
    public final static int layoutLowerQ = 2131559232;
    public final static int layoutLowerQ0 = 2131559284;
    public final static int layoutLowerQ1 = 2131559336;
    public final static int layoutLowerR = 2131559233;
    public final static int layoutLowerR0 = 2131559285;
    public final static int layoutLowerR1 = 2131559337;
    public final static int layoutLowerS = 2131559234;
    public final static int layoutLowerS0 = 2131559286;
    public final static int layoutLowerS1 = 2131559338;
    public final static int layoutLowerT = 2131559235;
    public final static int layoutLowerT0 = 2131559287;
    public final static int layoutLowerT1 = 2131559339;
    public final static int layoutLowerU = 2131559236;
    public final static int layoutLowerU0 = 2131559288;
    public final static int layoutLowerU1 = 2131559340;
    public final static int layoutLowerV = 2131559237;
    public final static int layoutLowerV0 = 2131559289;
    public final static int layoutLowerV1 = 2131559341;
    public final static int layoutLowerW = 2131559238;
    public final static int layoutLowerW0 = 2131559290;
    public final static int layoutLowerW1 = 2131559342;
    public final static int layoutLowerX = 2131559239;
    public final static int layoutLowerX0 = 2131559291;
    public final static int layoutLowerX1 = 2131559343;
    public final static int layoutLowerY = 2131559240;
    public final static int layoutLowerY0 = 2131559292;
    public final static int layoutLowerY1 = 2131559344;
    public final static int layoutLowerZ = 2131559241;
    public final static int layoutLowerZ0 = 2131559293;
    public final static int layoutLowerZ1 = 2131559345;

    // Readable members, one per R.layout of the same name.
    public static final int aggregateFuncEntryItem = R.layout.aggregate_func_entry_item;
    public static final int aggregateFundPositionItem = R.layout.aggregate_fund_position_item;
    public static final int assetsItem = R.layout.assets_item;
    /**
     * commonListTitle, commonListTitleCell, trade_common_list_title, tradeLayoutCommonListTitlePro
     * and tradeLayoutCommonListTitleProItem name five different R.layout entries, so swapping one
     * for another loads a different file.
     */
    public static final int commonListTitle = R.layout.common_list_title;
    public static final int commonListTitleCell = R.layout.common_list_title_cell;
    /**
     * countShortcut, countShortcutItem, tradeLayoutCountShortcut, tradeLayoutCountShortcutItem and
     * trade_layout_short_cut_count each read a different R.layout entry; the last one spells
     * short_cut with a break and orders the words differently.
     */
    public static final int countShortcut = R.layout.count_shortcut;
    public static final int countShortcutItem = R.layout.count_shortcut_item;
    /**
     * customTabItem and tradeTabItem map to custom_tab_item and trade_tab_item, two separate
     * layouts.
     */
    public static final int customTabItem = R.layout.custom_tab_item;
    /**
     * dialogCashVoucher, tradeDialogCashVoucher, itemCashVoucher, itemCashVoucherTitle,
     * trade_item_cash_voucher and trade_item_cash_voucher_date are six different layouts, so pick
     * by the exact R name rather than by the words in the field name.
     */
    public static final int dialogCashVoucher = R.layout.dialog_cash_voucher;
    /**
     * dialogTabSort and itemTabSort are separate from tradeLayoutAggregateTabSortDialog and
     * tradeLayoutAggregateTabSortItem, which read their own R.layout entries.
     */
    public static final int dialogTabSort = R.layout.dialog_tab_sort;
    /**
     * dialogVaTradeCurrencySelect and itemTradeCurrency are distinct from
     * tradeDialogVaCurrencySelect and tradeDialogVaCurrencySelectItem; the word Trade sits in
     * different places in each name, so search by the full R name.
     */
    public static final int dialogVaTradeCurrencySelect = R.layout.dialog_va_trade_currency_select;
    /**
     * There are eight func-entry members: aggregateFuncEntryItem, funcEntryItem, funcEntryLayout,
     * trade_func_entry, trade_layout_func_entry, trade_layout_func_entry_item,
     * trade_layout_position_func_entry and trade_layout_position_func_entry_item, each on its own
     * R.layout name.
     */
    public static final int funcEntryItem = R.layout.func_entry_item;
    public static final int funcEntryLayout = R.layout.func_entry_layout;
    /**
     * fundHoldingDetailBasicInfoItem and its OtherInfoItem and TipItem siblings are distinct from
     * the tradeLayoutFundHoldingDetail members, whose R names carry a trade_layout_ prefix;
     * tradeLayoutFundHoldingDetailTip maps to a name without _item.
     */
    public static final int fundHoldingDetailBasicInfoItem = R.layout.fund_holding_detail_basic_info_item;
    public static final int fundHoldingDetailOtherInfoItem = R.layout.fund_holding_detail_other_info_item;
    public static final int fundHoldingDetailTipItem = R.layout.fund_holding_detail_tip_item;
    public static final int fundListItem = R.layout.fund_list_item;
    public static final int fundNaviItem = R.layout.fund_navi_item;
    public static final int fundNavigation = R.layout.fund_navigation;
    /**
     * fundOrderHeader, fundOrderOtherInfoItem, fundOrderStatusItem and
     * fundOrderStepDescriptionItem are separate from trade_layout_fund_order_header_info,
     * trade_layout_fund_order_detail_other_info_item, trade_layout_fund_order_status_item and
     * trade_layout_fund_order_step_description.
     */
    public static final int fundOrderHeader = R.layout.fund_order_header;
    public static final int fundOrderOtherInfoItem = R.layout.fund_order_other_info_item;
    public static final int fundOrderStatusItem = R.layout.fund_order_status_item;
    public static final int fundOrderStepDescriptionItem = R.layout.fund_order_step_description_item;
    /**
     * fundRankingItem maps to fund_ranking_item, a different layout from
     * trade_layout_fund_ranking_binder.
     */
    public static final int fundRankingItem = R.layout.fund_ranking_item;
    /**
     * fundSingleTradeRecordItem, trade_layout_single_fund_trade_record and
     * tradeActivityFundSingleTradeRecord are three separate layouts, as are fundTradeRecordItem,
     * trade_layout_fund_record_item and trade_fragment_fund_trade_record.
     */
    public static final int fundSingleTradeRecordItem = R.layout.fund_single_trade_record_item;
    public static final int fundTradeRecordItem = R.layout.fund_trade_record_item;
    /**
     * idleMoneyFundLayout maps to idle_money_fund_layout, not to trade_layout_idle_money_fund
     * further down.
     */
    public static final int idleMoneyFundLayout = R.layout.idle_money_fund_layout;
    public static final int itemCashVoucher = R.layout.item_cash_voucher;
    public static final int itemCashVoucherTitle = R.layout.item_cash_voucher_title;
    public static final int itemTabSort = R.layout.item_tab_sort;
    public static final int itemTradeCurrency = R.layout.item_trade_currency;
    /**
     * itemTradeOrderDetails and itemTradeOrderDetailsTip are separate from
     * trade_order_details_header, trade_layout_order_details_bottom and
     * trade_activity_order_details.
     */
    public static final int itemTradeOrderDetails = R.layout.item_trade_order_details;
    public static final int itemTradeOrderDetailsTip = R.layout.item_trade_order_details_tip;
    public static final int itemTradeOrderListFooter = R.layout.item_trade_order_list_footer;
    /**
     * The itemTradePosition members each have a look-alike under trade_layout_position_details_,
     * e.g. itemTradePositionProfitLoss versus trade_layout_position_details_profit_loss_area; they
     * load different files.
     */
    public static final int itemTradePositionHistoryContent = R.layout.item_trade_position_history_content;
    public static final int itemTradePositionHistoryTitle = R.layout.item_trade_position_history_title;
    public static final int itemTradePositionInfo = R.layout.item_trade_position_info;
    public static final int itemTradePositionInfoItem = R.layout.item_trade_position_info_item;
    public static final int itemTradePositionMarketValue = R.layout.item_trade_position_market_value;
    public static final int itemTradePositionProfitLoss = R.layout.item_trade_position_profit_loss;
    public static final int itemTradePositionProfitLossItem = R.layout.item_trade_position_profit_loss_item;
    /**
     * From here several members keep snake_case field names identical to their R names, e.g.
     * item_asset_class; both naming styles live in this class, so a search by one style alone
     * misses members.
     */
    public static final int item_asset_class = R.layout.item_asset_class;
    /**
     * item_new_choice_fund and item_new_choice_funds are separate from
     * trade_layout_new_choice_fund_item and trade_layout_new_choice_funds.
     */
    public static final int item_new_choice_fund = R.layout.item_new_choice_fund;
    public static final int item_new_choice_funds = R.layout.item_new_choice_funds;
    public static final int item_stock_search_result = R.layout.item_stock_search_result;
    /**
     * item_trade_statement_details_list and item_trade_statement_details_tips differ from
     * trade_layout_statement_details_list_item and trade_layout_statement_details_tips_item.
     */
    public static final int item_trade_statement_details_list = R.layout.item_trade_statement_details_list;
    public static final int item_trade_statement_details_tips = R.layout.item_trade_statement_details_tips;
    /**
     * item_trade_stock_order and item_trade_stock_position are separate from
     * trade_layout_stock_order_item and trade_layout_stock_position_item.
     */
    public static final int item_trade_stock_order = R.layout.item_trade_stock_order;
    public static final int item_trade_stock_position = R.layout.item_trade_stock_position;
    /**
     * newTradeStockPositionItem, trade_layout_new_stock_position_item and
     * tradeFragmentNewStockPosition are three different R.layout entries.
     */
    public static final int newTradeStockPositionItem = R.layout.new_trade_stock_position_item;
    public static final int noFundEmptyLayout = R.layout.no_fund_empty_layout;
    public static final int outsideTouchPopup = R.layout.outside_touch_popup;
    public static final int periodRadioButton = R.layout.period_radio_button;
    /**
     * searchHistoryHeader maps to search_history_header, separate from
     * trade_layout_stock_search_history_header.
     */
    public static final int searchHistoryHeader = R.layout.search_history_header;
    /**
     * tradeActivityConditionOrderHistory is distinct from trade_activity_condition_order_details
     * and from trade_activity_order_history, despite the shared words.
     */
    public static final int tradeActivityConditionOrderHistory = R.layout.trade_activity_condition_order_history;
    public static final int tradeActivityFundAssetsDetail = R.layout.trade_activity_fund_assets_detail;
    public static final int tradeActivityFundHoldingDetail = R.layout.trade_activity_fund_holding_detail;
    public static final int tradeActivityFundOrderDetail = R.layout.trade_activity_fund_order_detail;
    public static final int tradeActivityFundRecord = R.layout.trade_activity_fund_record;
    public static final int tradeActivityFundSingleTradeRecord = R.layout.trade_activity_fund_single_trade_record;
    public static final int tradeActivityNewTransactionOrder = R.layout.trade_activity_new_transaction_order;
    public static final int tradeActivityOpenAccountGuide = R.layout.trade_activity_open_account_guide;
    public static final int tradeActivityOpenAccountPublicize = R.layout.trade_activity_open_account_publicize;
    public static final int tradeActivityStatementDetail = R.layout.trade_activity_statement_detail;
    public static final int tradeActivityStockSearch = R.layout.trade_activity_stock_search;
    public static final int tradeActivityTransactionOrder = R.layout.trade_activity_transaction_order;
    public static final int tradeActivityUserAssetsDetail = R.layout.trade_activity_user_assets_detail;
    public static final int tradeAggregateCryptoPosition = R.layout.trade_aggregate_crypto_position;
    public static final int tradeDialogCashVoucher = R.layout.trade_dialog_cash_voucher;
    public static final int tradeDialogRiskInfo = R.layout.trade_dialog_risk_info;
    public static final int tradeDialogVaCurrencySelect = R.layout.trade_dialog_va_currency_select;
    public static final int tradeDialogVaCurrencySelectItem = R.layout.trade_dialog_va_currency_select_item;
    /**
     * tradeFragmentAggregate, trade_fragment_crypto_aggregate and trade_fragment_fund_aggregate
     * are separate, as are tradeFragmentAggregateYyCash, trade_fragment_yy_cash and
     * trade_fragment_yy_cash_list.
     */
    public static final int tradeFragmentAggregate = R.layout.trade_fragment_aggregate;
    public static final int tradeFragmentAggregateYyCash = R.layout.trade_fragment_aggregate_yy_cash;
    public static final int tradeFragmentNewStockPosition = R.layout.trade_fragment_new_stock_position;
    public static final int tradeFragmentNoAccount = R.layout.trade_fragment_no_account;
    public static final int tradeFragmentOpenNorthA = R.layout.trade_fragment_open_north_a;
    public static final int tradeFragmentOrderClassify = R.layout.trade_fragment_order_classify;
    /**
     * tradeFragmentStock, tradeFragmentStockOrder and tradeFragmentStockPosition each read their
     * own entry, apart from tradeFragmentNewStockPosition above.
     */
    public static final int tradeFragmentStock = R.layout.trade_fragment_stock;
    public static final int tradeFragmentStockOrder = R.layout.trade_fragment_stock_order;
    public static final int tradeFragmentStockPosition = R.layout.trade_fragment_stock_position;
    public static final int tradeFragmentTab = R.layout.trade_fragment_tab;
    /**
     * The tradeFragmentTransaction members distinguish Order from NewOrder, just as
     * tradeActivityTransactionOrder and tradeActivityNewTransactionOrder do; each is a separate
     * layout.
     */
    public static final int tradeFragmentTransactionHandicap = R.layout.trade_fragment_transaction_handicap;
    public static final int tradeFragmentTransactionKline = R.layout.trade_fragment_transaction_kline;
    public static final int tradeFragmentTransactionNewOrder = R.layout.trade_fragment_transaction_new_order;
    public static final int tradeFragmentTransactionOrder = R.layout.trade_fragment_transaction_order;
    public static final int tradeFragmentTransactionQuotes = R.layout.trade_fragment_transaction_quotes;
    /**
     * tradeFragmentUserAssets and tradeFragmentUserAssetsHost are two layouts, and both differ
     * from tradeActivityUserAssetsDetail.
     */
    public static final int tradeFragmentUserAssets = R.layout.trade_fragment_user_assets;
    public static final int tradeFragmentUserAssetsHost = R.layout.trade_fragment_user_assets_host;
    public static final int tradeFragmentUserFundHold = R.layout.trade_fragment_user_fund_hold;
    public static final int tradeFragmentUserStockHold = R.layout.trade_fragment_user_stock_hold;
    public static final int tradeFragmentVaOpenAccStatus = R.layout.trade_fragment_va_open_acc_status;
    /**
     * Aggregate position layouts are spread over several names:
     * tradeLayoutAggregateStockMarketPosition, trade_layout_aggregate_crypto_market_position,
     * trade_layout_stock_market_position and trade_layout_new_stock_market_position are four
     * entries.
     */
    public static final int tradeLayoutAggregateOtherPositionItem = R.layout.trade_layout_aggregate_other_position_item;
    public static final int tradeLayoutAggregateStockMarketPosition = R.layout.trade_layout_aggregate_stock_market_position;
    public static final int tradeLayoutAggregateTabSortDialog = R.layout.trade_layout_aggregate_tab_sort_dialog;
    public static final int tradeLayoutAggregateTabSortItem = R.layout.trade_layout_aggregate_tab_sort_item;
    /**
     * The R name here is trade_layout_aggregate_yy_cashs_hold, with cashs spelled as shown; the
     * field name must reference it exactly or this class will not compile.
     */
    public static final int tradeLayoutAggregateYyCashsHold = R.layout.trade_layout_aggregate_yy_cashs_hold;
    public static final int tradeLayoutCommonListTitlePro = R.layout.trade_layout_common_list_title_pro;
    public static final int tradeLayoutCommonListTitleProItem = R.layout.trade_layout_common_list_title_pro_item;
    public static final int tradeLayoutCommonRecyclerviewContainer = R.layout.trade_layout_common_recyclerview_container;
    public static final int tradeLayoutConditionEntrustOrderItem = R.layout.trade_layout_condition_entrust_order_item;
    public static final int tradeLayoutConditionOrderItem = R.layout.trade_layout_condition_order_item;
    public static final int tradeLayoutConditionStatusItem = R.layout.trade_layout_condition_status_item;
    public static final int tradeLayoutCountShortcut = R.layout.trade_layout_count_shortcut;
    public static final int tradeLayoutCountShortcutItem = R.layout.trade_layout_count_shortcut_item;
    public static final int tradeLayoutFundHoldListTitle = R.layout.trade_layout_fund_hold_list_title;
    public static final int tradeLayoutFundHoldingDetailBasicInfoItem = R.layout.trade_layout_fund_holding_detail_basic_info_item;
    public static final int tradeLayoutFundHoldingDetailOtherInfoItem = R.layout.trade_layout_fund_holding_detail_other_info_item;
    public static final int tradeLayoutFundHoldingDetailTip = R.layout.trade_layout_fund_holding_detail_tip;
    public static final int tradeLayoutFundHoldingItem = R.layout.trade_layout_fund_holding_item;
    public static final int tradeLayoutFundHoldingTitle = R.layout.trade_layout_fund_holding_title;
    /**
     * tradeOrderSearchPopup maps to trade_order_search_popup, separate from
     * trade_popup_stock_order_search further down.
     */
    public static final int tradeOrderSearchPopup = R.layout.trade_order_search_popup;
    public static final int tradeTabItem = R.layout.trade_tab_item;
    public static final int trade_activity_all_service = R.layout.trade_activity_all_service;
    public static final int trade_activity_assets_details = R.layout.trade_activity_assets_details;
    public static final int trade_activity_capital_flow = R.layout.trade_activity_capital_flow;
    public static final int trade_activity_condition_order_details = R.layout.trade_activity_condition_order_details;
    public static final int trade_activity_order_details = R.layout.trade_activity_order_details;
    public static final int trade_activity_order_history = R.layout.trade_activity_order_history;
    public static final int trade_activity_position_details = R.layout.trade_activity_position_details;
    public static final int trade_activity_statement = R.layout.trade_activity_statement;
    public static final int trade_assets_details_item = R.layout.trade_assets_details_item;
    public static final int trade_capital_detail_item = R.layout.trade_capital_detail_item;
    public static final int trade_capital_header = R.layout.trade_capital_header;
    public static final int trade_common_line = R.layout.trade_common_line;
    public static final int trade_common_list_title = R.layout.trade_common_list_title;
    public static final int trade_fragment_capital_detail = R.layout.trade_fragment_capital_detail;
    public static final int trade_fragment_condition_order = R.layout.trade_fragment_condition_order;
    public static final int trade_fragment_crypto_aggregate = R.layout.trade_fragment_crypto_aggregate;
    public static final int trade_fragment_fund = R.layout.trade_fragment_fund;
    public static final int trade_fragment_fund_aggregate = R.layout.trade_fragment_fund_aggregate;
    public static final int trade_fragment_fund_trade_record = R.layout.trade_fragment_fund_trade_record;
    public static final int trade_fragment_mr = R.layout.trade_fragment_mr;
    public static final int trade_fragment_yy_cash = R.layout.trade_fragment_yy_cash;
    public static final int trade_fragment_yy_cash_list = R.layout.trade_fragment_yy_cash_list;
    public static final int trade_func_entry = R.layout.trade_func_entry;
    /**
     * trade_fund_tab_best_return_fund_item_new and trade_tab_best_return_fund_radio_new are two
     * different layouts.
     */
    public static final int trade_fund_tab_best_return_fund_item_new = R.layout.trade_fund_tab_best_return_fund_item_new;
    public static final int trade_item_cash_voucher = R.layout.trade_item_cash_voucher;
    public static final int trade_item_cash_voucher_date = R.layout.trade_item_cash_voucher_date;
    public static final int trade_layout_aggregate_assets = R.layout.trade_layout_aggregate_assets;
    public static final int trade_layout_aggregate_crypto_market_position = R.layout.trade_layout_aggregate_crypto_market_position;
    public static final int trade_layout_filter_view = R.layout.trade_layout_filter_view;
    public static final int trade_layout_func_entry = R.layout.trade_layout_func_entry;
    public static final int trade_layout_func_entry_item = R.layout.trade_layout_func_entry_item;
    public static final int trade_layout_fund_account_optimized = R.layout.trade_layout_fund_account_optimized;
    public static final int trade_layout_fund_assets_detail_item = R.layout.trade_layout_fund_assets_detail_item;
    public static final int trade_layout_fund_foot_view = R.layout.trade_layout_fund_foot_view;
    public static final int trade_layout_fund_order_detail_other_info_item = R.layout.trade_layout_fund_order_detail_other_info_item;
    public static final int trade_layout_fund_order_header_info = R.layout.trade_layout_fund_order_header_info;
    public static final int trade_layout_fund_order_status_item = R.layout.trade_layout_fund_order_status_item;
    public static final int trade_layout_fund_order_step_description = R.layout.trade_layout_fund_order_step_description;
    public static final int trade_layout_fund_ranking_binder = R.layout.trade_layout_fund_ranking_binder;
    public static final int trade_layout_fund_record_item = R.layout.trade_layout_fund_record_item;
    public static final int trade_layout_idle_money_fund = R.layout.trade_layout_idle_money_fund;
    public static final int trade_layout_inflater_image_banner = R.layout.trade_layout_inflater_image_banner;
    public static final int trade_layout_margin_upgrade_tip = R.layout.trade_layout_margin_upgrade_tip;
    public static final int trade_layout_mine_invest_item = R.layout.trade_layout_mine_invest_item;
    public static final int trade_layout_navigation_item_with_badge = R.layout.trade_layout_navigation_item_with_badge;
    public static final int trade_layout_new_choice_fund_item = R.layout.trade_layout_new_choice_fund_item;
    public static final int trade_layout_new_choice_funds = R.layout.trade_layout_new_choice_funds;
    public static final int trade_layout_new_stock_market_position = R.layout.trade_layout_new_stock_market_position;
    public static final int trade_layout_new_stock_position_item = R.layout.trade_layout_new_stock_position_item;
    public static final int trade_layout_order_details_bottom = R.layout.trade_layout_order_details_bottom;
    public static final int trade_layout_position_details_info_item = R.layout.trade_layout_position_details_info_item;
    public static final int trade_layout_position_details_market_value_item = R.layout.trade_layout_position_details_market_value_item;
    public static final int trade_layout_position_details_profit_loss_area = R.layout.trade_layout_position_details_profit_loss_area;
    public static final int trade_layout_position_details_profit_loss_item = R.layout.trade_layout_position_details_profit_loss_item;
    public static final int trade_layout_position_func_entry = R.layout.trade_layout_position_func_entry;
    public static final int trade_layout_position_func_entry_item = R.layout.trade_layout_position_func_entry_item;
    public static final int trade_layout_quote_permission_change = R.layout.trade_layout_quote_permission_change;
    /**
     * trade_layout_short_cut_count and trade_layout_short_cut_view are separate entries, and both
     * differ from the count_shortcut layouts above.
     */
    public static final int trade_layout_short_cut_count = R.layout.trade_layout_short_cut_count;
    public static final int trade_layout_short_cut_view = R.layout.trade_layout_short_cut_view;
    public static final int trade_layout_single_fund_trade_record = R.layout.trade_layout_single_fund_trade_record;
    public static final int trade_layout_statement_details_list_item = R.layout.trade_layout_statement_details_list_item;
    public static final int trade_layout_statement_details_tips_item = R.layout.trade_layout_statement_details_tips_item;
    public static final int trade_layout_status_deposit = R.layout.trade_layout_status_deposit;
    public static final int trade_layout_stock_delay_tips = R.layout.trade_layout_stock_delay_tips;
    public static final int trade_layout_stock_list_title = R.layout.trade_layout_stock_list_title;
    public static final int trade_layout_stock_market_position = R.layout.trade_layout_stock_market_position;
    public static final int trade_layout_stock_order_history_item = R.layout.trade_layout_stock_order_history_item;
    public static final int trade_layout_stock_order_item = R.layout.trade_layout_stock_order_item;
    public static final int trade_layout_stock_order_type = R.layout.trade_layout_stock_order_type;
    public static final int trade_layout_stock_order_value_edit = R.layout.trade_layout_stock_order_value_edit;
    public static final int trade_layout_stock_position_item = R.layout.trade_layout_stock_position_item;
    public static final int trade_layout_stock_search_history_header = R.layout.trade_layout_stock_search_history_header;
    public static final int trade_layout_stock_search_info = R.layout.trade_layout_stock_search_info;
    public static final int trade_layout_stock_simple_name_value = R.layout.trade_layout_stock_simple_name_value;
    public static final int trade_layout_today_order_footer = R.layout.trade_layout_today_order_footer;
    public static final int trade_layout_top_banner = R.layout.trade_layout_top_banner;
    public static final int trade_layout_trade_hold_list_title = R.layout.trade_layout_trade_hold_list_title;
    public static final int trade_layout_transaction_buy_sell = R.layout.trade_layout_transaction_buy_sell;
    public static final int trade_layout_transaction_condition_bid_direction = R.layout.trade_layout_transaction_condition_bid_direction;
    public static final int trade_layout_transaction_order_condition = R.layout.trade_layout_transaction_order_condition;
    public static final int trade_layout_transaction_order_expand_valid_period = R.layout.trade_layout_transaction_order_expand_valid_period;
    public static final int trade_layout_yy_cash_progress_item = R.layout.trade_layout_yy_cash_progress_item;
    public static final int trade_order_details_header = R.layout.trade_order_details_header;
    public static final int trade_popup_stock_order_search = R.layout.trade_popup_stock_order_search;
    public static final int trade_price_tips = R.layout.trade_price_tips;
    public static final int trade_tab_best_return_fund_radio_new = R.layout.trade_tab_best_return_fund_radio_new;
    /**
     * The yyCash members map to R names starting yy_cash_, while trade_fragment_yy_cash and
     * trade_layout_yy_cash_progress_item use a trade_ prefix.
     */
    public static final int yyCashAssetsItem = R.layout.yy_cash_assets_item;
    public static final int yyCashBenefitDetailsItem = R.layout.yy_cash_benefit_details_item;
    public static final int yyCashChildTabItem = R.layout.yy_cash_child_tab_item;
    public static final int yyCashListItem = R.layout.yy_cash_list_item;
}
