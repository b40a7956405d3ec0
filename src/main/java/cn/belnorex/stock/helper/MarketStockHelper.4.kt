package cn.belnorex.stock.helper

import android.app.Activity
import android.content.Context
import android.view.View
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.entity.stock.Extra
import cn.belnorex.data.network.entity.stock.GreyMarketResponse
import cn.belnorex.data.network.entity.stock.news.MoneyInfoResponse
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.data.network.zeropocket.response.stock.TradeListResponse
import cn.belnorex.middleware.agent.LoginAgent
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.MarketHelper
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.middleware.helper.StockStatusHelper
import cn.belnorex.middleware.helper.ToggleDialogHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.ToastHelper
import cn.belnorex.middleware.widget.WatchlistAddedPopup
import cn.belnorex.stock.model.ButtonOrderModel
import com.elmeto.nettylib.business.netty.wrapper.TimeSharesDataWrapper
import java.util.Date
import chart.GraphInfoItem
import res.StringRes2
import text.DateFormatHelper
import text.NumberParser

object MarketStockHelper {

    /**
     * 自选按钮点击：已选中时移出自选，否则加入自选
     */
    fun onWatchlistButtonClick(
        stockCode: String,
        marketCode: String,
        stockType: String,
        context: Context,
        view: View
    ) {
        val portfolios = arrayListOf(
            Portfolio(stockCode = stockCode, marketCode = marketCode, stockType = stockType)
        )
        if (view.isSelected) {
            val newWatchlistProvider = MiddlewareManager.newWatchlistProvider
            // Selection flips only after the provider reports success. On failure the dialog is
            // shown and the button keeps its state.
            newWatchlistProvider.removeStocks("1", portfolios.map { it.stockCode ?: "" }) { success ->
                if (success) {
                    view.isSelected = !view.isSelected
                    ToastHelper.show(context, StringRes2.watchlist_remove_success, true)
                } else {
                    ToggleDialogHelper.show(context)
                }
            }
        } else {
            // If adding fails, nothing is shown and the button stays unselected.
            MiddlewareManager.newWatchlistProvider.addStocks(listOf("1"), portfolios, false) { success ->
                if (success) {
                    WatchlistAddedPopup.show(
                        context as? Activity,
                        view,
                        StringRes2.watchlist_added,
                        StringRes2.watchlist_added_action
                    ) {
                        Navigator.toWatchlistGroupSetting(context, portfolios)
                    }
                    // Selection is set after the popup is shown, and only on success.
                    view.isSelected = !view.isSelected
                }
            }
        }
    }

    /**
     * 到价提醒按钮点击，未登录时先登录
     */
    fun onPriceReminderButtonClick(
        marketCode: String,
        context: Context,
        stockCode: String,
        stockType: String,
        stockName: String,
        view: View
    ) {
        // The check is wrapped so that it can be deferred until login finishes.
        val action: () -> Unit = {
            if (MiddlewareManager.userProtocol.isPriceReminderSupported(marketCode)) {
                Navigator.toPriceReminder(context, marketCode, stockCode, stockType, stockName)
            } else {
                DialogManager.buildDialog(
                    context,
                    message = context.getString(StringRes2.stock_arrival_price_reminder),
                    confirmText = context.getString(StringRes2.middleware_i_know),
                    singleButton = true,
                    cancelable = true
                ).show()
            }
        }
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            action()
        } else {
            // The action runs only from the login callback.
            LoginAgent.startLogin({ action() })
        }
    }

    fun containsButtonOrderModel(list: List<Any>): Boolean {
        return list.any { it is ButtonOrderModel }
    }

    // ========== 交易列表相关 ==========

    /**
     * 构建交易列表图表数据
     *
     * @param context Context
     * @param data 交易列表响应数据
     * @param preClose 昨收价
     * @param marketCode 市场代码
     * @return 图表信息列表
     */
    fun buildTradeListItems(
        context: Context,
        data: TradeListResponse,
        preClose: String,
        marketCode: String
    ): List<GraphInfoItem> {
        // An empty response produces no items.
        if (data.data.isEmpty()) {
            return emptyList()
        }

        // A non-numeric previous close becomes 0, so any positive price compares as above it and
        // takes the rise color.
        val sumPri = if (NumberFormatter.isNumber(preClose)) {
            preClose.toFloat()
        } else {
            0f
        }
        // Capacity matches the input, since every trade yields exactly one item.
        val productDatas = ArrayList<GraphInfoItem>(data.data.size)

        for (i in data.data.indices) {
            val md = data.data[i]
            val title = DateUtils.getTradeListTime(md.time)
            val price = md.price.toString()
            val cash = NumberFormatter.formatPrice(
                price,
                MarketHelper.getPriceDecimals(marketCode)
            )
            val quantity = NumberFormatter.formatVolume(context, md.volume)
            val priceFloat = price.toFloatOrNull()
            // If the price does not parse, getChangeColor receives null rather than a comparison
            // result.
            val color = MarketHelper.getChangeColor(
                priceFloat?.compareTo(sumPri)
            )

            // Trade type 0 maps to 0 and 1 maps to -1. Every other value, including unknown ones,
            // maps to 1.
            val type = when (md.type) {
                0 -> 0
                1 -> -1
                else -> 1
            }

            val trade = GraphInfoItem(title, cash, quantity, color, type)
            trade.setPosition(md.pos)
            trade.setTagText("")
            trade.setDescText("")
            productDatas.add(trade)
        }
        return productDatas
    }

    /**
     * Label for the given position, HK or non-HK variant
     *
     * @param isHK Whether it is HK market
     * @param position Position
     * @return Label
     */
    fun getLabelByMarket(isHK: Boolean, position: Int): String {
        return if (isHK) getHkLabel(position) else getNonHkLabel(position)
    }

    /**
     * 构建交易列表详情数据（详细时间格式）
     *
     * @param context Context
     * @param data 交易列表响应数据
     * @param preClose 昨收价
     * @param marketCode 市场代码
     * @return 图表信息列表
     */
    fun buildTradeListDetailItems(
        context: Context,
        data: TradeListResponse,
        preClose: String,
        marketCode: String
    ): List<GraphInfoItem> {
        if (data.data.isEmpty()) {
            return emptyList()
        }

        val sumPri = if (NumberFormatter.isNumber(preClose)) {
            preClose.toFloat()
        } else {
            0f
        }
        val productDatas = ArrayList<GraphInfoItem>(data.data.size)

        for (i in data.data.indices) {
            val md = data.data[i]
            val title = DateUtils.getTradeListTimeDetail(md.time)
            val price = md.price.toString()
            val cash = NumberFormatter.formatPrice(
                price,
                MarketHelper.getPriceDecimals(marketCode)
            )
            val quantity = NumberFormatter.formatVolume(context, md.volume)
            val priceFloat = price.toFloatOrNull()
            val color = MarketHelper.getChangeColor(
                priceFloat?.compareTo(sumPri)
            )

            val type = when (md.type) {
                0 -> 0
                1 -> -1
                else -> 1
            }

            val trade = GraphInfoItem(title, cash, quantity, color, type)
            trade.setPosition(md.pos)
            trade.setTagText("")
            trade.setDescText("")
            productDatas.add(trade)
        }
        return productDatas
    }

    /**
     * 资金流数据：原始 List<List<String>> 转为 List<FlowMinute>
     */
    fun parseFlowMinutes(ret: List<List<String>>?): List<MoneyInfoResponse.Data.FlowMinute> {
        val arr = ArrayList<MoneyInfoResponse.Data.FlowMinute>()
        // A null input gives an empty list.
        ret?.forEach { sub ->
            if (sub.size == 2) {
                arr.add(
                    MoneyInfoResponse.Data.FlowMinute(
                        date = sub[0],
                        inflow = sub[1].toDouble()
                    )
                )
            }
        }
        return arr
    }

    /**
     * 股票状态文字（listDate/stockStatus）
     */
    fun buildStockStatusText(context: Context, stockStatus: String, listDate: String): String {
        // trimIndent drops the shared indentation, leaving the status and the list date on two
        // lines.
        return """
            ${StockStatusHelper.getStatusText(context, stockStatus.toIntOrNull())}
            ${MarketHelper.getListDateText(context, listDate)}
            """.trimIndent()
    }

    /**
     * 计算交易分钟数
     */
    fun getTradingMinutes(greyMarketInfo: GreyMarketResponse.Data?): Int {
        if (greyMarketInfo != null) {
            val startTime: Long = NumberParser.parseLong(greyMarketInfo.startTime, 0L)
            val endTime: Long = NumberParser.parseLong(greyMarketInfo.endTime, 0L)
            // Both times are HHmmss numbers. For 093000 to 160000, hours = 16 - 9 = 7 and minutes
            // = (0 - 3000) / 100 = -30, giving 7 * 60 - 30 = 390. A negative minute part is offset
            // by the hour part, and seconds are truncated. A time that fails to parse counts as 0.
            val hours: Long = (endTime / 10000) - (startTime / 10000)
            val minutes: Long = ((endTime % 10000) - (startTime % 10000)) / 100
            val minutesAll = hours * 60 + minutes
            return minutesAll.toInt()
        }
        // Without grey market info, a fixed 391 is used.
        return 391
    }

    /**
     * 判断市场状态是否为 11
     */
    fun isMarketActive(greyMarketInfo: GreyMarketResponse.Data?): Boolean {
        val state = greyMarketInfo?.marketState?.toIntOrNull()
        // A missing or non-numeric market state is treated as inactive.
        return state == 11
    }

    /**
     * 判断系统时间是否与 date 在同一天
     */
    fun isSameDay(greyMarketInfo: GreyMarketResponse.Data?): Boolean {
        if (greyMarketInfo != null) {
            val d1: Date? = DateFormatHelper.parseDate(
                DateFormatHelper.convertFormat(greyMarketInfo.systemTime, "yyyy-MM-dd HH:mm:ss", "yyyyMMdd", ""),
                "yyyyMMdd"
            )
            val d2: Date? = DateFormatHelper.parseDate(greyMarketInfo.date, "yyyy-MM-dd")
            // The result is false when either date fails to parse. Both sides are reduced to a
            // day, so the time of day in systemTime is ignored.
            d1?.let { return it == d2 }
        }
        return false
    }

    /**
     * 将开始/结束时间转为可读数组
     */
    fun formatTimeSlots(greyMarketInfo: GreyMarketResponse.Data?): Array<String> {
        if (greyMarketInfo == null) {
            return emptyArray()
        }
        var start = DateFormatHelper.convertFormat(greyMarketInfo.startTime, "HHmmss", "HH:mm", "")
        var end = DateFormatHelper.convertFormat(greyMarketInfo.endTime, "HHmmss", "HH:mm", "")

        // The result always has three slots with an empty middle one. A conversion that returns
        // null becomes "".
        return arrayOf(start ?: "", "", end ?: "")
    }

    fun formatTimeRange(extra: Extra): String? {
        val startTime = extra.startTime
        val endTime = extra.endTime
        // Returns null unless both ends are present.
        if (startTime.isNullOrEmpty() || endTime.isNullOrEmpty()) return null
        val start = DateFormatHelper.convertFormat(startTime, "HHmmss", "HH:mm", "")
        val end = DateFormatHelper.convertFormat(endTime, "HHmmss", "HH:mm", "")
        return String.format("%s-%s", start, end)
    }

    /**
     * 判断是否需要更新分时数据：已有最后一条的时间不晚于新数据时间
     */
    fun shouldUpdateTimeshares(data: TimeSharesDataWrapper, lastData: TimesharingData?): Boolean {
        if (lastData != null && lastData.graphTabData.isNotEmpty()
            && !lastData.graphTabData.last().allData.isNullOrEmpty()
        ) {
            // An unparseable last date counts as 0, which always allows the update.
            val lastTime = lastData.graphTabData.last().allData?.last()?.date?.toLongOrNull() ?: 0
            val newTime = data.timeShares.getTimeShares(0).ts
            // An equal timestamp also updates, so the latest tick can be replaced.
            return lastTime <= newTime
        }
        // With no earlier data, the new data is always applied.
        return true
    }
}
