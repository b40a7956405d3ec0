package cn.belnorex.stock.helper

import android.app.Activity
import android.content.Context
import android.view.View
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.entity.stock.GreyMarketResponse
import cn.belnorex.data.network.entity.stock.MarketBaseResp
import cn.belnorex.data.network.entity.stock.MinuteKResponse
import cn.belnorex.data.network.entity.stock.RankItemResponse
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.agent.LoginAgent
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ConfigUrlHelper
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.ThemeColors
import cn.belnorex.middleware.helper.ToggleDialogHelper
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.ColorManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.ServerConfigManager
import cn.belnorex.middleware.widget.DialogHelper
import cn.belnorex.middleware.widget.ToastHelper
import cn.belnorex.stock.model.ButtonOrderModel
import cn.belnorex.stock.model.StockButtonModel
import cn.belnorex.stock.model.StockInfo
import cn.belnorex.stock.model.TextViewNormalModel
import com.elmeto.nettylib.business.netty.wrapper.TimeSharesDataWrapper
import res.IconRes
import res.StringRes
import text.NumberParser

object MarketStockHelper {

    /**
     * 收藏/取消收藏某支股票
     */
    private fun toggleWatchlist(
        list: ArrayList<Portfolio>,
        context: Context,
        view: View
    ) {

        //是否在自选列表
        if (view.isSelected) { //取消添加自选
            // view.isSelected mirrors watchlist membership. A null stock code is sent as an empty
            // string.
            MiddlewareManager.newWatchlistProvider.removeStocks("1", list.map { it.stockCode ?: "" }) { boolean ->
                if (boolean) {
                    //更新view的状态
                    view.isSelected = !view.isSelected
                    ToastHelper.show(context, StringRes.stock_watchlist_removed, true)
                } else {
                    ToggleDialogHelper.handleFailure(context)
                }
            }
        } else { //加入自选
            // A failed add shows nothing and keeps the view unselected, unlike a failed removal.
            MiddlewareManager.newWatchlistProvider.addPortfolios(listOf("1"), list, false) { ifSuccessful ->
                if (ifSuccessful) {
                    DialogHelper.showPopup(
                        context as? Activity,
                        view,
                        StringRes.stock_watchlist_added,
                        StringRes.stock_watchlist_added_action,
                        toggleWatchlistAction(context, list)
                    )
                    //变更高亮状态
                    view.isSelected = !view.isSelected
                }
            }
        }
    }

    @JvmStatic
    fun buildStockInfo(
        context: Context,
        marketCode: String,
        stockType: String,
        data: StockDetailResponse.Data,
    ): StockInfo {
        val price = data.price  //市场数据
        // A missing status, or a grey-market session on the same day, forces closedState to true
        // without asking MarketHelper.
        val isClosed = price?.secuState.isNullOrEmpty() || isSameDay(data.greyMarket)
        val closedState = if (isClosed) {
            true
        } else {
            MarketHelper.isNormalSecuState(context, price?.secuState ?: "")
        }
        //涨跌数据状态
        val changeType = NumberParser.toInt(
            price?.ct,
            2
        )

        //根据涨跌获取颜色值
        val futuChangeType = if (2 == changeType) {
            ThemeColors.getNeutralColor(context)
        } else {
            //其它情况
            ColorManager.getChangeColor(context, changeType)
        }
        val stockFlag = getMarketFlags(data, marketCode, stockType)
        val lastPrice = price?.lastPrice ?: "--"
        // 状态异常时显示状态文字而不是价格
        val closeTime =
            if (closedState) lastPrice else {
                price?.secuState ?: ""
            }
        val currency =
            price?.currency ?: ""
        val changeValue = price?.changeValue ?: ""
        val changeRatio = price?.changeRatio ?: ""


        return StockInfo(
            marketCode,
            closeTime,
            currency,
            closedState,
           changeValue,
            changeRatio,
            futuChangeType,
            getStockIcons(stockFlag),
            getStockIconTips(context, stockFlag, data.mortgageRate)
        )
    }

    /**
     * 提醒我功能点击
     */
    fun onRemindClick(
        marketCode: String,
        context: Context,
        stockCode: String,
        stockType: String,
        stockName: String,
        view: View,
    ) {
        val action = {
            if (MiddlewareManager.userProtocol.supportsPriceRemind(marketCode)) {
                //跳转到设置页面
                Navigator.toPriceRemindSetting(
                    context,
                    marketCode,
                    stockCode,
                    stockType,
                    stockName
                )
            } else {
                DialogManager.createDialog(
                    context,
                    message = context.getString(StringRes.stock_arrival_price_reminder),
                    confirmTitle = context.getString(StringRes.middleware_i_know),
                    isSingleButton = true,
                    isCancelable = true
                ).show()
            }
        }
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            action()
        } else {
            // The same action runs once login completes, so the user lands on the reminder page
            // without tapping again.
            LoginAgent.runAfterLogin(action)
        }
    }

    /**
     * 传过来的行情数据追加到 TimesharingData 中
     */
    @JvmStatic
    @Synchronized
    fun mergeTimeShares(
        data: TimeSharesDataWrapper,
        lastData: TimesharingData?,
    ): TimesharingData {
        val timeShares = data.timeShares
        // Only the first entry of timeShares is read. Its timestamp is cut to "HHmm", so ticks at
        // 09:31:05 and 09:31:40 both become "0931" and fall into the same minute slot.
        val time: String = DateUtils.format(timeShares.getTimeShares(0).ts, "HHmm")
        val marketBaseResp = MarketBaseResp(
            timeShares.getTimeShares(0).price.toString(),
            time,
            "",
            timeShares.getTimeShares(0).avgPrice.toString(),
            timeShares.getTimeShares(0).tsVol.toString(),
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            timeShares.getTimeShares(0).prevClose.toString(),
            timeShares.getTimeShares(0).ts.toString(),
            "",
            "",
            ""
        )
        val mTimesharingData: TimesharingData
        if (lastData == null) { //没有旧数据
            // With no earlier data, a one-group series is built around this tick. Only assetId is
            // filled in the rank item; every other field is left empty.
            mTimesharingData =
                TimesharingData(
                    null,
                    "-1",
                    RankItemResponse(
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "${timeShares.getTimeShares(0).assetId}",
                        "",
                        "",
                        "",
                        "",
                        ""
                    ),
                    "",
                    ArrayList()
                )
            val data =
                MinuteKResponse.Data(arrayListOf(marketBaseResp), marketBaseResp, "")
            mTimesharingData.graphTabData.add(data)
        } else {
            mTimesharingData = lastData
            // 没有可追加的分组时新建一组；同一分钟的数据覆盖最后一条
            if (mTimesharingData.graphTabData.isEmpty() || mTimesharingData.graphTabData.last().allData == null || mTimesharingData.graphTabData.last().allData?.isEmpty() == true) {
                // A new group is started when there is no group yet or the last one has no points.
                // Appending to a null list would silently drop the tick.
                mTimesharingData.graphTabData.add(
                    MinuteKResponse.Data(arrayListOf(marketBaseResp), marketBaseResp, "")
                )
            } else if (marketBaseResp.minuteHourTime == mTimesharingData.graphTabData.last().allData?.lastOrNull()?.minuteHourTime) {
                // The point for the same minute is replaced rather than appended, so the chart
                // keeps exactly one point per minute and shows that minute's latest price.
                mTimesharingData.graphTabData.last().allData?.removeLast()
                mTimesharingData.graphTabData.last().allData?.add(marketBaseResp)
            } else {
                // Any new minute is appended to the last group; ticks are never reordered, so they
                // are expected to arrive in time order.
                mTimesharingData.graphTabData.last().allData?.add(marketBaseResp)
            }
        }
        return mTimesharingData
    }

    /**
     * 下方添加按钮数据处理
     */
    @JvmStatic
    fun getButtonList(
        context: Context,
        stockName: String,
        stockCode: String,
        stockType: String,
        marketCode: String,
        isNew: Boolean,
        canNotTrade: Boolean,
        isRemind: Boolean,
        currentFuTuQuote: Boolean,
        greyMarketInfo: GreyMarketResponse.Data?,
    ): List<Any> {
        val buttonList = mutableListOf<Any>()

        val toTradeAction : (Boolean) -> Unit ={
            //跳转下单
            TradeHelper.toTradeCreateOrder(
                context,
                marketCode,
                stockCode,
                stockType,
                stockName,
                it
            )
        }
        val clickAction: (Boolean) -> Unit = {
            if (currentFuTuQuote) {
               confirmQuoteBeforeTrade(context) { toTradeAction(it)
                }
            } else {
                toTradeAction(it)
            }
        }

        // A same-day grey-market session takes priority over isNew and canNotTrade. It always
        // shows the grey trade button, which passes true to the order page.
        if (isSameDay(greyMarketInfo)) {
            buttonList.add(
                ButtonOrderModel(context.getString(StringRes.stock_grey_market_trade)) {
                    Logs.hint("click on grey market trade btn to create order")
                    clickAction(true)
                })
        } else {
            if (isNew) {
                //新股详情
                buttonList.add(
                    ButtonOrderModel(context.getString(StringRes.stock_new_stock_detail)) {
                        Logs.hint("click on new stock detail btn to view new stock detail")
                        Navigator.toNewStockDetail(
                            context,
                            marketCode,
                            stockCode,
                            stockName,
                            stockType
                        )
                    })
            } else {
                //股票交易
                if (!canNotTrade) {
                    buttonList.add(
                        ButtonOrderModel(context.getString(StringRes.stock_transaction)) {
                            Logs.hint("click on stock transaction btn to create order")
                            clickAction(false)
                        })
                }
            }
        }

        //是否在自选列表
        val isWatchlist = MiddlewareManager.newWatchlistProvider.isInWatchlist(stockCode)
        // Order of the list: the trade or detail button, then watchlist, then remind, then
        // server-configured buttons. Callers show buttons in this order.
        buttonList.add(
            TextViewNormalModel(
                isWatchlist,
                context.getString(StringRes.stock_portfolio),
                IconRes.stock_ic_portfolio
            ) {
                onPortfolioClick(
                    stockCode = stockCode,
                    marketCode = marketCode,
                    stockType = stockType,
                    context = context,
                    view = it
                ) //收藏
            })

        //提醒我功能
        buttonList.add(
            TextViewNormalModel(
                isRemind,
                context.getString(StringRes.stock_remind),
                IconRes.stock_ic_remind
            ) {
                handleStockClick(
                    marketCode = marketCode,
                    context = context,
                    stockCode = stockCode,
                    stockType = stockType,
                    stockName = stockName,
                    view = it
                )
            })

        // A configured button is added only when its supportStockTypes include this stockType. Its
        // link has the stock's market, code, type and name filled in.
        ServerConfigManager.simplifiedChineseLazy.newStockButtons.forEach {
            val stockTypeList = ConfigUrlHelper.parseStockTypes(it.supportStockTypes)
            if (stockTypeList.contains(stockType)) {
                buttonList.add(
                    StockButtonModel(
                        title = it.title,
                        linkURL = ConfigUrlHelper.buildLinkUrl(
                            it.linkURL,
                            marketCode,
                            stockCode,
                            stockType,
                            stockName
                        ),
                        iconURL = it.iconURL,
                        id = it.identifier
                    )
                )
            }
        }
        return buttonList
    }
}
