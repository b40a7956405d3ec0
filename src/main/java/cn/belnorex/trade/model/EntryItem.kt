/*
 * EntryItem carries what one entry tile shows: an icon resource, a name, an optional click action,
 * a red-dot flag and a count. The companion Factory builds preset items, and two dispatchers map
 * integer type codes to the individual builders. Each builder resolves its name string when it is
 * called. It wraps navigation in a clickAction lambda that runs only when the caller invokes it
 * with a Context. That navigation is Navigator.safeRoute on a URL from WebUrlHelper.getFullUrl,
 * RouteManager.routeTo on a route path or server-config URL, or a dialog. Server config and user
 * protocol are read at click time, not at creation.
 */
package cn.belnorex.trade.model

import android.content.Context
import androidx.annotation.DrawableRes
import cn.belnorex.base.extension.toResString
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.helper.WebUrlHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.ServerConfigManager
import cn.belnorex.middleware.router.internal.RouteManager
import res.Drawable2
import res.ResStrings

/**
 * 入口数据
 * @property entryIconRes Int
 * @property entryName String
 * @property clickAction Function1<Context, Unit>?
 * @property showRedDot Boolean
 * @property showCount Int
 */
class EntryItem(
    @DrawableRes val entryIconRes: Int,
    val entryName: String,
    val clickAction: ((Context) -> Unit)? = null,
    val showRedDot: Boolean = false,
    val showCount: Int = 0
) {

    /**
     * Factory keeps no state and each builder returns a new EntryItem; none of them pass
     * showRedDot or showCount, so every item built here has false and 0 for those.
     */
    companion object Factory {

        /**
         * Dispatches on type with a when over codes 100 to 121; any other code throws
         * IllegalArgumentException. isAggregate defaults to true here, while createFundItemByType
         * defaults it to false, so code 102 or 104 reaches the same builder with a different flag
         * depending on the dispatcher. Of the codes here, isAggregate changes the result only for
         * 108 (which name string) and 112 (which icon); for example 112 with the default true
         * yields Drawable2.ic_more_aggregate.
         */
        fun createItemByType(context: Context, type: Int, isAggregate: Boolean = true): EntryItem {
            return when (type) {
                100 -> createStockTradeItem(context, isAggregate)
                101 -> createHistoryOrderItem(context)
                102 -> createTradeDepositItem(context, isAggregate)
                103 -> createCurrencyExchangeItem(context)
                104 -> createTradeStatementItem(context)
                105 -> createFundRecordsItem(context)
                106 -> createWithdrawFundsItem(context)
                107 -> createCapitalDetailItem(context)
                108 -> createNewApplySubscriptionItem(context, isAggregate)
                109 -> createSubscriptionRecordItem(context)
                110 -> createIntoStockItem(context)
                111 -> createOutStockItem(context)
                112 -> createMoreItem(context, isAggregate)
                113 -> createConditionOrderItem(context)
                114 -> createWarehouseAdjustRecordItem(context)
                115 -> createMineStockFeeItem(context)
                116 -> createTodayStockOrderItem(context, isAggregate)
                117 -> createProfessionalInvestorItem(context)
                118 -> createAccountInfoItem(context)
                119 -> createBaseInfoItem(context)
                120 -> createMarginItem(context)
                // 121 is the last handled code; values such as 300 from the fund range fall to the
                // else branch and throw, so fund codes must go through createFundItemByType
                // instead.
                121 -> createStockFlowItem(context)
                else -> throw IllegalArgumentException("illegal type, can not find matched model")
            }
        }

        /**
         * 港股资金流向
         * @param context Context
         * @return EntryItem
         */
        fun createStockFlowItem(context: Context): EntryItem {
            // The title is resolved once at build time and used both as the tile name and as the
            // page title passed to safeRoute, so both always match.
            val title = ResStrings.stock_flow.toResString()
            // The action navigates with the Context captured at creation, not the one passed to
            // the lambda. The URL is "/security/index.html" + "#" + "/stock-flow" joined into one
            // hash-routed path before getFullUrl expands it, and needLogin = true is passed to
            // safeRoute.
            return EntryItem(Drawable2.ic_stock_flow,
                title,
                clickAction = {
                    Logs.i("click to enter capital flow page")
                    Navigator.safeRoute(context,
                        WebUrlHelper.getFullUrl("/security/index.html" + "#" + "/stock-flow"),
                        title,
                        needLogin = true)
                })
        }

        /**
         * 股票交易
         * @param context Context
         * @return EntryItem
         */
        fun createStockTradeItem(context: Context, isAggregate: Boolean): EntryItem {
            // Unlike most builders, this action uses the Context handed to the lambda (it) rather
            // than the captured context. It calls toTradeCreateOrder with three empty strings, and
            // the name is always stock_trade whatever isAggregate is.
            return EntryItem(Drawable2.ic_stock_trade,
                ResStrings.stock_trade.toResString(),
                clickAction = {
                    TradeHelper.toTradeCreateOrder(it, "", "", "")
                })
        }

        /**
         * 认购新股
         * @param context Context
         * @return EntryItem
         */
        fun createNewApplySubscriptionItem(context: Context, isAggregate: Boolean): EntryItem {
            // isAggregate only picks the name string: new_apply_subscription_aggregate when true,
            // new_apply_subscription when false; the icon is the same either way.
            return EntryItem(Drawable2.ic_new_apply_subscription,
                if (isAggregate) ResStrings.new_apply_subscription_aggregate.toResString() else ResStrings.new_apply_subscription.toResString(),
                clickAction = {
                    RouteManager.routeTo("/belnorex_stock/NewStockCenterActivity", context) {
                        // The trailing block passed to routeTo adds the string extra market_code =
                        // "hk" to the route before it is opened.
                        withString("market_code", "hk")
                    }
                })
        }

        /**
         * 股票申赎记录
         * @param context Context
         * @return EntryItem
         */
        fun createSubscriptionRecordItem(context: Context): EntryItem {
            // applyRecordsUrl is read from ServerConfigManager inside the click action, so the URL
            // in effect at click time is used rather than the one at build time.
            return EntryItem(Drawable2.ic_subscription_record,
                ResStrings.subscription_record.toResString(),
                clickAction = {
                    Logs.i("click to enter stock subscription record page")
                    RouteManager.routeTo(ServerConfigManager.getServerConfig().applyRecordsUrl,
                        context)
                })
        }

        /**
         * 转仓
         * @param context Context
         * @return EntryItem
         */
        fun createIntoStockItem(context: Context): EntryItem {
            // The title is resolved once and reused as the tile name and the safeRoute page title;
            // needLogin is true and the other safeRoute options are left at their defaults.
            val title = ResStrings.into_stock.toResString()
            return EntryItem(Drawable2.ic_into_stock,
                title,
                clickAction = {
                    Logs.i("click to enter capital flow page")
                    Navigator.safeRoute(context,
                    WebUrlHelper.getFullUrl("/common/into-stock/"),
                    title,
                    needLogin = true)
                })
        }

        /**
         * 转仓
         * @param context Context
         * @return EntryItem
         */
        fun createOutStockItem(context: Context): EntryItem {
            // The click result depends on MiddlewareManager.getUserProtocol().checkOpenSecurity(),
            // evaluated at every click, so the same item can navigate on one click and show a
            // dialog on another.
            return EntryItem(Drawable2.ic_out_stock,
                ResStrings.out_stock.toResString(),
                clickAction = {
                    if (MiddlewareManager.getUserProtocol().checkOpenSecurity()) {
                        // Taken only when checkOpenSecurity returns true. The page title is
                        // resolved again from out_stock at click time instead of reusing a
                        // captured value.
                        Navigator.safeRoute(context,
                            WebUrlHelper.getFullUrl("/common/transfer-stock/out/entry"),
                            ResStrings.out_stock.toResString(),
                            needLogin = true)
                    } else {
                        // When the check is false, no navigation happens; a dialog with the
                        // out_stock_dialog title, left and right texts is created for this context
                        // and shown through show().
                        DialogManager.showTextBtnRightDialog(
                            context = context,
                            rightTxt = ResStrings.out_stock_dialog_right.toResString(),
                            title = ResStrings.out_stock_dialog_title.toResString(),
                            leftTxt = ResStrings.out_stock_dialog_left.toResString(),
                        ).show()
                    }

                })
        }

        /**
         * 交易记录
         * @param context Context
         * @return EntryItem
         */
        fun createHistoryOrderItem(context: Context): EntryItem {
            // The same title string serves as tile name and page title; needLogin is true, and
            // isMultiTask and isFullScreen keep safeRoute's defaults.
            val title = ResStrings.history_order.toResString()
            return EntryItem(Drawable2.ic_history_order,
                title,
                clickAction = {
                    Navigator.safeRoute(context,
                        WebUrlHelper.getFullUrl("/common/historyOrder/"),
                        title,
                        needLogin = true)
                })
        }

        /**
         * 当日订单
         * @param context Context
         * @return EntryItem
         */
        fun createTodayStockOrderItem(context: Context, isAggregate: Boolean): EntryItem {
            // The name and URL are fixed; isAggregate does not change this item.
            val title = ResStrings.today_stock_order.toResString()
            return EntryItem(
                Drawable2.ic_today_stock_order,
                title,
                clickAction = {
                    Navigator.safeRoute(context,
                        WebUrlHelper.getFullUrl("/common/todayOrder/"),
                        title,
                        needLogin = true)
                })
        }

        /**
         * 入金
         * @param context Context
         * @return EntryItem
         */
        fun createTradeDepositItem(context: Context, isAggregate: Boolean): EntryItem {
            // Passes isMultiTask = false and isFullScreen = false explicitly. The path already
            // holds a hash route and the query fromPage=securities, and getFullUrl receives it
            // whole.
            val title = ResStrings.trade_deposit.toResString()
            return EntryItem(
                Drawable2.ic_trade_deposit,
                title,
                clickAction = {
                    Logs.i("click to enter deposit page")
                    Navigator.safeRoute(
                        context,
                        WebUrlHelper.getFullUrl("/security/#/deposit/bank-area?fromPage=securities"),
                        title,
                        needLogin = true,
                        isMultiTask = false,
                        isFullScreen = false
                    )
                })
        }

        /**
         * 出金
         * @param context Context
         * @return EntryItem
         */
        fun createWithdrawFundsItem(context: Context): EntryItem {
            // Uses the same safeRoute options as the deposit item (login required, isMultiTask and
            // isFullScreen false), with a hash-routed path under /security/.
            val title = ResStrings.withdraw_funds.toResString()
            return EntryItem(
                Drawable2.ic_withdraw_funds,
                title,
                clickAction = {
                    Logs.i("click to enter withdrawal page")
                    Navigator.safeRoute(
                        context,
                        WebUrlHelper.getFullUrl("/security/#/withdraw/open-hk/request"),
                        title,
                        needLogin = true,
                        isMultiTask = false,
                        isFullScreen = false,
                    )
                }
            )
        }

        /**
         * 资金记录
         * @param context Context
         * @return EntryItem
         */
        fun createFundRecordsItem(context: Context): EntryItem {
            // Uses the same options as deposit and withdrawal; the path embeds a locale segment
            // inside the hash route, so the page opens on that route as written.
            val title = ResStrings.fund_records.toResString()
            return EntryItem(
                Drawable2.ic_fund_records,
                title,
                clickAction = {
                    Logs.i("click to enter capital history page")
                    Navigator.safeRoute(
                        context,
                        WebUrlHelper.getFullUrl("/security/#/zh-CN/history-funds"),
                        title,
                        needLogin = true,
                        isMultiTask = false,
                        isFullScreen = false
                    )
                }
            )
        }

        /**
         * 资金明细
         * @param context Context
         * @return EntryItem
         */
        fun createCapitalDetailItem(context: Context): EntryItem {
            // Opens the cash-flow page with login required and isMultiTask and isFullScreen false,
            // using the title resolved at build time.
            val title = ResStrings.capital_detail.toResString()
            return EntryItem(
                Drawable2.ic_capital_detail,
                title,
                clickAction = {
                    Logs.i("click to enter capital flow page")
                    Navigator.safeRoute(
                        context,
                        WebUrlHelper.getFullUrl("/common/fund-trade/cashFlow/"),
                        title,
                        needLogin = true,
                        isMultiTask = false,
                        isFullScreen = false,
                    )
                }
            )
        }

        /**
         * 我的股票费率
         * @param context Context
         * @return EntryItem
         */
        fun createMineStockFeeItem(context: Context): EntryItem {
            // ratePersonalUrl is fetched from the server config when clicked and handed straight
            // to RouteManager.routeTo, so it must be something the router accepts.
            return EntryItem(
                Drawable2.ic_mine_stock_fee,
                ResStrings.mine_stock_fee.toResString(),
                clickAction = {
                    Logs.i("click to enter mine stock fee page")
                    RouteManager.routeTo(ServerConfigManager.getServerConfig().ratePersonalUrl,
                        context)
                }
            )
        }

        /**
         * 币种兑换
         * @param context Context
         * @return EntryItem
         */
        fun createCurrencyExchangeItem(context: Context): EntryItem {
            // Opens the exchange page with login required and isMultiTask and isFullScreen false;
            // the title is shared between tile and page.
            val title = ResStrings.currency_exchange.toResString()
            return EntryItem(
                Drawable2.ic_currency_exchange,
                title,
                clickAction = {
                    Logs.i("click to enter currency exchange page")
                    Navigator.safeRoute(context,
                        WebUrlHelper.getFullUrl("/common/currency-exchange/"),
                        title,
                        needLogin = true,
                        isMultiTask = false,
                        isFullScreen = false)
                })
        }

        /**
         * 资金对账单
         * @param context Context
         * @return EntryItem
         */
        fun createTradeStatementItem(context: Context): EntryItem {
            // Reached from both dispatchers through code 104, so trade and fund lists share this
            // exact item.
            val title = ResStrings.trade_statement.toResString()
            return EntryItem(
                Drawable2.ic_trade_statement,
                title,
                clickAction = {
                    Logs.i("click to enter currency exchange page")
                    Navigator.safeRoute(
                        context,
                        WebUrlHelper.getFullUrl("/common/fund-trade/report/"),
                        title,
                        needLogin = true,
                        isMultiTask = false,
                        isFullScreen = false
                    )

                })
        }

        /**
         * 调仓记录
         * @param context Context
         * @return EntryItem
         */
        fun createWarehouseAdjustRecordItem(context: Context): EntryItem {
            // Only needLogin is set; isMultiTask and isFullScreen keep safeRoute's defaults.
            val title = ResStrings.warehouse_adjust_record.toResString()
            return EntryItem(
                Drawable2.ic_warehouse_adjust_record,
                title,
                clickAction = {
                    Navigator.safeRoute(context,
                        WebUrlHelper.getFullUrl("/common/transfer-record/"),
                        title,
                        needLogin = true)
                })
        }

        /**
         * 条件单
         * @param context Context
         * @return EntryItem
         */
        fun createConditionOrderItem(context: Context): EntryItem {
            return EntryItem(
                Drawable2.ic_condition_order,
                ResStrings.condition_order.toResString(),
                clickAction = {
                })
        }

        /**
         * 更多
         * @param context Context
         * @return EntryItem
         */
        fun createMoreItem(context: Context, isAggregate: Boolean): EntryItem {
            // isAggregate picks the icon (ic_more_aggregate when true) while the name stays more.
            // The click routes to TradeAllServiceActivity, the same target as createFundMoreItem.
            return EntryItem(
                if (isAggregate) Drawable2.ic_more_aggregate else Drawable2.ic_more,
                ResStrings.more.toResString(),
                clickAction = {
                    RouteManager.routeTo("/belnorex_trade/TradeAllServiceActivity", context) {
                        // Integer extra key_function_service_type = 1 here versus 2 in
                        // createFundMoreItem; that value is the only difference between the two
                        // routes.
                        withInt("key_function_service_type", 1)
                    }
                })
        }

        /**
         * 账户信息
         * @param context Context
         * @return EntryItem
         */
        fun createAccountInfoItem(context: Context): EntryItem {
            // Sets isFullScreen = false but leaves isMultiTask at safeRoute's default, unlike the
            // fund-page items, which set it explicitly.
            val title = ResStrings.account_info.toResString()
            return EntryItem(
                Drawable2.ic_account_info,
                title,
                clickAction = {
                    Navigator.safeRoute(
                        context,
                        WebUrlHelper.getFullUrl("/edit-info/"),
                        title,
                        needLogin = true,
                        isFullScreen = false)
                }
            )
        }

        /**
         * 基本信息
         * @param context Context
         * @return EntryItem
         */
        fun createBaseInfoItem(context: Context): EntryItem {
            // Same safeRoute options as the account-info item, opening a brokerage path under
            // /common/.
            val title = ResStrings.base_info.toResString()
            return EntryItem(
                Drawable2.ic_base_info,
                title,
                clickAction = {
                    Navigator.safeRoute(
                        context,
                        WebUrlHelper.getFullUrl("/common/brokerage/"),
                        title,
                        needLogin = true,
                        isFullScreen = false
                    )
                })
        }

        /**
         * 专业投资者认定
         * @param context Context
         * @return EntryItem
         */
        fun createProfessionalInvestorItem(context: Context): EntryItem {
            // piUrl is read from the server config at click time and routed with the captured
            // context.
            return EntryItem(
                Drawable2.ic_professional_investor,
                ResStrings.professional_investor.toResString(),
                clickAction = {
                    RouteManager.routeTo(ServerConfigManager.getServerConfig().piUrl,
                        context)
                })
        }

        /**
         * 港股保证金
         * @param context Context
         * @return EntryItem
         */
        fun createMarginItem(context: Context): EntryItem {
            // The action routes with the lambda's own Context (it). The title is resolved once and
            // used only as the tile name, since no page title is passed to routeTo.
            val title = ResStrings.margin.toResString()
            return EntryItem(
                Drawable2.ic_margin,
                title,
                clickAction = {
                    RouteManager.routeTo("/belnorex_market/MarginStockActivity", it)
                })
        }


        /**
         * =====================================基金相关===========================================
         * =====================================基金相关===========================================
         * =====================================基金相关===========================================
         */

        fun createFundItemByType(context: Context, type: Int, isAggregate: Boolean = false): EntryItem {
            // Fund-side dispatcher. Codes 102 and 104 reuse the trade builders, and 300 to 308 map
            // to the fund builders except 303's neighbour 302, which has no branch. Every
            // unmatched value, 302 included, throws IllegalArgumentException. isAggregate defaults
            // to false, so a fund list built without the flag gets the non-aggregate icons, for
            // example ic_fund_purchase for 300.
            return when (type) {
                102 -> createTradeDepositItem(context, isAggregate)
                104 -> createTradeStatementItem(context)
                300 -> createFundPurchaseItem(context, isAggregate)
                301 -> createFundMyAIPItem(context, isAggregate)
                303 -> createFundHistoryOrderItem(context, isAggregate)
                304 -> createFundAiInvestItem(context)
                305 -> createFundAiRelocateItem(context)
                306 -> createFundProfitLossItem(context)
                307 -> createFundDiscoverItem(context)
                308 -> createFundMoreItem(context, isAggregate)
                else -> throw IllegalArgumentException("illegal type, can not find matched model")
            }
        }

        /**
         * 申购
         * @param context Context
         * @return EntryItem
         */
        fun createFundPurchaseItem(context: Context, isAggregate: Boolean): EntryItem {
            // isAggregate picks between ic_fund_purchase_aggregate and ic_fund_purchase. The click
            // opens SearchSingleActivity with no extras, so no fund is preselected.
            return EntryItem(
                if (isAggregate) Drawable2.ic_fund_purchase_aggregate else Drawable2.ic_fund_purchase,
                ResStrings.fund_purchase.toResString(),
                clickAction = {
                    RouteManager.routeTo("/belnorex_search/SearchSingleActivity", context)
                })
        }

        /**
         * 我的定投
         * @param context Context
         * @return EntryItem
         */
        fun createFundMyAIPItem(context: Context, isAggregate: Boolean): EntryItem {
            // The title is resolved at build and passed as the page title, while the tile name is
            // resolved again from the same resource, so both read the same text. isMultiTask is
            // true here, unlike the trade pages that set it false.
            val title = ResStrings.fund_my_aip.toResString()
            return EntryItem(
                if (isAggregate) Drawable2.ic_fund_my_aip_aggregate else Drawable2.ic_fund_my_aip,
                ResStrings.fund_my_aip.toResString(),
                clickAction = {
                    Navigator.safeRoute(context,
                        WebUrlHelper.getFullUrl("/fund/myInvestment/"),
                        title,
                        needLogin = true,
                        isMultiTask = true
                    )
                })
        }

        /**
         * 交易记录
         * @param context Context
         * @return EntryItem
         */
        fun createFundHistoryOrderItem(context: Context, isAggregate: Boolean): EntryItem {
            // isAggregate picks the icon; the page opens with login required and isMultiTask =
            // true.
            val title = ResStrings.fund_history_order.toResString()
            return EntryItem(
                if (isAggregate) Drawable2.ic_fund_history_order_aggregate else Drawable2.ic_fund_history_order,
                title,
                clickAction = {
                    Navigator.safeRoute(context,
                        WebUrlHelper.getFullUrl("/common/fund-trade/order/full/"),
                        title,
                        needLogin = true,
                        isMultiTask = true)
                })
        }

        /**
         * 基金Ai智投
         * @param context Context
         * @return EntryItem
         */
        fun createFundAiInvestItem(context: Context): EntryItem {
            return EntryItem(
                Drawable2.ic_fund_ai_invest,
                ResStrings.fund_ai_invest.toResString(),
                clickAction = {
                })
        }

        /**
         * Ai调仓
         * @param context Context
         * @return EntryItem
         */
        fun createFundAiRelocateItem(context: Context): EntryItem {
            return EntryItem(
                Drawable2.ic_fund_ai_relocate,
                ResStrings.fund_ai_relocate.toResString(),
                clickAction = {
                })
        }

        /**
         * 基金收益
         * @param context Context
         * @return EntryItem
         */
        fun createFundProfitLossItem(context: Context): EntryItem {
            // Routes by path to FundProfitLossActivity with the captured context and no extras.
            return EntryItem(
                Drawable2.ic_fund_profit_loss,
                ResStrings.fund_profit_loss.toResString(),
                clickAction = {
                    RouteManager.routeTo("/belnorex_fund/FundProfitLossActivity", context)
                })
        }

        /**
         * 基金发现
         * @param context Context
         * @return EntryItem
         */
        fun createFundDiscoverItem(context: Context): EntryItem {
            return EntryItem(
                Drawable2.ic_fund_discover,
                ResStrings.fund_discover.toResString(),
                clickAction = {

                })
        }

        /**
         * Mirrors createMoreItem: the icon follows isAggregate and the target is
         * TradeAllServiceActivity, but the service type extra differs.
         */
        fun createFundMoreItem(context: Context, isAggregate: Boolean): EntryItem {
            return EntryItem(
                if (isAggregate )Drawable2.ic_more_aggregate else Drawable2.ic_more,
                ResStrings.more.toResString(),
                clickAction = {
                    RouteManager.routeTo("/belnorex_trade/TradeAllServiceActivity", context) {
                        // key_function_service_type = 2 lets the shared activity tell this fund
                        // entry from the trade entry, which passes 1.
                        withInt("key_function_service_type", 2)
                    }
                })
        }
    }
}
