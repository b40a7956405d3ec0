package cn.belnorex.stock.helper

import android.content.Context
import android.text.SpannableString
import app.stock.data.StockPriceModel
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotData
import cn.belnorex.middleware.helper.MarketHelper
import app.ui.item.InfoRow
import app.util.NumberParser
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.entity.va.TradeDetailResp
import cn.belnorex.middleware.helper.NumberFormatUtils
import java.util.Date
import chart.AxisLabel
import cn.belnorex.middleware.helper.AssetUtils
import app.stock.data.KLineState
import app.stock.data.MinuteData
import app.widget.model.ActionItem
import cn.belnorex.data.network.entity.stock.AH
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.GreyMarketResponse
import cn.belnorex.data.network.entity.stock.StockDetailResponse
import cn.belnorex.data.network.zeropocket.response.ipo.NewStockDetail
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import com.elmeto.nettylib.business.netty.wrapper.TimeSharesDataWrapper
import app.chart.mapper.ChartDataMapper
import cn.belnorex.data.network.entity.stock.RankItemResponse
import cn.belnorex.data.network.zeropocket.response.stock.MKTQuotResponse
import cn.belnorex.data.network.zeropocket.response.stock.StockInfoNewModel
import cn.belnorex.data.network.zeropocket.response.stock.StockKLineResponse
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingResponse
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.graph.entity.KLineEntity

/**
 * The stock page's child pages reach the detail builders of [MarketStockHelper] through these
 * names.
 */
object StockDetailHelper2 {

    /** The grey market trades today. */
    fun isGreyMarketToday(greyMarket: GreyMarketResponse.Data?) = MarketStockHelper.isSameDay(greyMarket)

    /** Minutes of the grey market session. */
    fun getGreyMarketMinutes(greyMarket: GreyMarketResponse.Data?) = MarketStockHelper.getTradingMinutes(greyMarket)

    /** The grey market is in any state other than trading. */
    fun isGreyMarketHalted(greyMarket: GreyMarketResponse.Data?) = !MarketStockHelper.isMarketActive(greyMarket)

    fun buildListingStatusText(context: Context, stockStatus: String, listDate: String) =
        MarketStockHelper.buildStockStatusText(context, stockStatus, listDate)

    /** A pushed minute that is newer than the last one drawn. */
    fun isTimeShareStale(data: TimeSharesDataWrapper, lastData: TimesharingData?) =
        MarketStockHelper.shouldUpdateTimeshares(data, lastData)

    fun mergeTimeShares(data: TimeSharesDataWrapper, lastData: TimesharingData?) =
        MarketStockHelper.mergeTimeShares(data, lastData)

    fun buildStockHeader(context: Context, ah: AH?) = MarketStockHelper.getStockHeaderModel(context, ah)

    fun buildOptionHeader(context: Context, data: StockDetailResponse.Data) = MarketStockHelper.getOptionModel(context, data)

    fun buildPositionInfo(data: StockDetailResponse.Data) = MarketStockHelper.buildPlateModel(data)

    fun buildPriceHeader(
        context: Context,
        data: StockDetailResponse.Data,
        stockCode: String,
        stockType: String,
        marketCode: String,
        selectedGreyMarketType: Int
    ): StockPriceModel =
        MarketStockHelper.buildDetailHeader(context, data, stockCode, stockType, marketCode, selectedGreyMarketType).let {
            StockPriceModel(
                it.title, it.subtitle, SpannableString(it.priceInfo), it.colorType, it.supportDelete,
                it.showRightArrow, it.greyMarket, it.secuState, !it.sharedBtnConfig, it.refreshTime
            )
        }

    fun buildGreyMarketIndicators(context: Context, type: Int, data: StockDetailResponse.Data) =
        MarketStockHelper.buildGreyMarketInfo(context, type, data)

    fun buildCommonTips(marketCode: String) = MarketStockHelper.getTipList(marketCode)

    fun buildNewStockItems(context: Context, data: NewStockDetail) = MarketStockHelper.getNewStockSteps(context, data)

    fun buildBrokerQueue(context: Context, brokerBuy: BrokerBuy, marketCode: String) =
        MarketStockHelper.getBrokerQueueModel(context, brokerBuy, marketCode)

    /** With an action button in the row, the other buttons keep a fixed width. */
    fun containsTipItem(items: List<Any>) = items.any { it is ActionItem }

    /** The one-button explanation of a capital-flow block: 0 today's flow, 1 multi-day big orders, 2 HK hold ratio, 3 short selling. */
    @JvmStatic
    fun showOrderTipDialog(type: Int, context: Context) = MarketStockHelper.showExplainDialog(type, context)

    /** Merges a minute-bar push into the K-line state of the chart (a new state when there is none). */
    fun updateMinuteChart(data: MinuteData, lastData: KLineState?) = MarketStockHelper.updateMinuteLine(data, lastData)

    /** The time axis of a grey-market day: its start and end times (HHmmss) over [points] points. */
    fun buildGreyMarketPoints(greyMarket: GreyMarketResponse.Data?, points: Int): Array<AxisLabel> =
        AssetUtils.buildGreyMarketPoints(greyMarket?.startTime.orEmpty(), greyMarket?.endTime.orEmpty(), points)

    /**
     * The rows of a trade list: time, price at the market's scale, volume, the sign of the price
     * against [referencePrice] (an unparsable price counts as 0), and the direction (type 1 gives
     * -1, 2 gives 1, any other 0).
     */
    fun buildDetailedTradeList(resp: TradeDetailResp, referencePrice: String, marketCode: String): List<InfoRow> {
        val scale = AssetUtils.getPriceScale(marketCode)
        val reference = NumberParser.parseFloatOrDefault(referencePrice, 0f)
        return resp.data.orEmpty().map { trade ->
            val sign = NumberParser.parseFloatOrDefault(trade.price, 0f).compareTo(reference).toFloat()
            val type = when (trade.type) {
                1 -> -1
                2 -> 1
                else -> 0
            }
            InfoRow(
                DateUtils.formatDate(Date(trade.time ?: 0L), "HH:mm:ss"),
                NumberFormatUtils.priceStringOrEmpty(trade.price, scale),
                trade.volume ?: "--",
                AssetUtils.signOfFloat(sign),
                type
            ).apply { iconType = trade.pos ?: 0 } // the page asks the next page before the last row's iconType
        }
    }

    /**
     * The head line of a quote: "name(code)" as title, the price as subtitle, "price change
     * changePct" as the coloured line with the sign of the change, and the quote's status.
     */
    fun buildStockPriceModel(
        context: Context,
        quote: MKTQuotData,
        stockCode: String,
        stockType: String,
        marketCode: String,
        isRefresh: Boolean
    ): StockPriceModel {
        val price = NumberFormatUtils.priceStringOrEmpty(quote.price, AssetUtils.getPriceScale(marketCode))
        val changePct = NumberFormatUtils.formatPercentFromStringScaled(quote.changePct, true)
        return StockPriceModel(
            title = "${quote.name}($stockCode)",
            subTitle = price,
            colorString = SpannableString("$price ${quote.change} $changePct"),
            color = AssetUtils.signOfFloat(quote.change.toFloatOrNull()),
            isDelay = false,
            isNew = false,
            greyMarketInfo = null,
            stockState = quote.status,
            canNotTrade = MarketHelper.isIndex(stockType),
            isRefresh = isRefresh
        )
    }

    /**
     * The head line of a quote as [buildStockPriceModel] builds it; [isOrigin] marks a header from
     * a snapshot (not a push), [isGreyMarket] is the grey-market session shown with it.
     */
    fun buildQuoteHeader(
        context: Context,
        quote: MKTQuotData,
        stockCode: String,
        stockType: String,
        marketCode: String,
        isOrigin: Boolean = true,
        isGreyMarket: GreyMarketResponse.Data? = null,
        isRemind: Boolean = false
    ): StockPriceModel = buildStockPriceModel(context, quote, stockCode, stockType, marketCode, isOrigin)
        .copy(greyMarketInfo = isGreyMarket, isRemind = isRemind)

    /** The minute chart of a timesharing response, with its B/S points, grey-market session and quote status. */
    fun buildTimesharingData(
        graphType: Int,
        assetId: String,
        resp: TimesharingResponse,
        greyMarket: GreyMarketResponse.Data?,
        bsPoints: List<TradeBSPointInfoResp.Data>?,
        status: String
    ): TimesharingData = ChartDataMapper.buildTimeSharing(graphType, assetId, resp, bsPoints).let {
        it.copy(
            greyMarket = greyMarket,
            price = RankItemResponse("", "", "", status, "", "", "", assetId, "", "", "", "", "")
        )
    }

    /**
     * The K-line bars of a response with their B/S points; an A-share that is not restricted
     * ([isASharesTradeTime]) counts its volume in lots of 100.
     */
    fun buildKLineEntities(
        id: String,
        graphType: Int,
        commodityType: String?,
        response: StockKLineResponse,
        bsPoints: List<TradeBSPointInfoResp.Data>?,
        isASharesTradeTime: Boolean,
        isMinute: Boolean
    ): MutableList<KLineEntity> {
        val rows = response.data?.mapTo(ArrayList()) { ArrayList(it) }
        val entities = ChartDataMapper.toKLineEntities(graphType, id, commodityType, rows, isMinute, bsPoints)
        if (!isASharesTradeTime) return entities.toMutableList()
        return entities.mapTo(ArrayList()) {
            KLineEntity(
                it.isFirstMonth, it.date, it.highest, it.lowest, it.open, it.close, it.changeValue,
                it.volume / 100, it.quotedCount, it.quotedAmount, it.quotedPrice, it.ts, it.bsPoint
            )
        }
    }

    /** The quote of the first row of [result] (fields of the stock type), with the user's price-remind state. */
    fun parseMarketQuote(context: Context, stockType: String, result: MKTQuotResponse, isRemind: Boolean?): MKTQuotData =
        toQuotData(MarketStockHelper.getStockInfoModel(context, stockType, result)).apply { this.isRemind = isRemind == true }

    /** The quote of one positional quote row. */
    fun parseMktQuotData(context: Context, row: List<String>): MKTQuotData =
        toQuotData(MarketStockHelper.toStockInfoModel(context, row))

    private fun toQuotData(m: StockInfoNewModel) = MKTQuotData(
        m.assetId, m.name, m.price, m.change, m.changePct, m.open, m.high, m.volume, m.preClose, m.low,
        m.turnover, m.turnRate, m.amplitude, m.pb, m.pe, m.week52high, m.week52low, m.totalVal, m.fMktVal,
        m.total, m.flShr, m.volRate, m.committee, m.lotSize, m.status, m.time, m.isZht, m.brokerBuy,
        m.upNums, m.evenNums, m.downNums, m.hishigh, m.hislow, m.averageRate, m.epsp, m.bps, m.preMiumRate,
        m.strikelLevel, m.dogFallSpot, m.iv, m.delta, m.osRatio, m.leverageRatio, m.entitlementPrice,
        m.osvol, m.leverage, m.entitlementRatio, m.maturity, m.lastTradingDate, m.sideAction,
        m.strikeLevelMax, m.strikeLevelMin, m.incomeRate, m.lossRate, m.callLevel, m.diffCallLevel,
        m.priceside, m.usPeriod, m.sType, m.plateBeforeLate, m.isHave, m.marginRatioStr, m.isAHStock,
        m.isHighRisk, m.ts, m.currency, m.spreadtablecode, m.isHSGT
    )

    /** The report-type code of a position of the report picker: HK lists two periods, other markets three. */
    fun getPositionCode(isHkMarket: Boolean, position: Int): String =
        if (isHkMarket) MarketStockHelper.getLevelFlagCode(position) else MarketStockHelper.getLevelTypeCode(position)
}
