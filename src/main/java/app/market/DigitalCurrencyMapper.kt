/*
 * Turns the nullable digital currency response into the non-null MarketPage model, then separately
 * turns its K-line rows into chart candles. mapResponse replaces every missing text field with an
 * empty string and drops null list entries, so the UI never sees null. mapKLines later parses
 * those strings with defaults, so empty strings there become 0.0 or 0L. getTagStringRes maps
 * column keys to labels and does not depend on the other two.
 */
package app.market

import androidx.annotation.StringRes
import app.res2.StringIds
import app.util.NumberParser
import chart.CandleData
import cn.belnorex.data.network.entity.market.DigitalCurrencyResponse
import market.model.KLineItem
import market.model.MarketPage
import market.model.StockDetail2

/**
 * 数字货币数据映射器
 * 负责将 API 返回的 DigitalCurrencyResponse 转换为 UI 层使用的状态模型
 */
object DigitalCurrencyMapper {

    /**
     * 将 API 响应实体转换为市场页面状态模型
     */
    fun mapResponse(data: DigitalCurrencyResponse.Data): MarketPage {
        // 币种列表
        val coinList = data.coinList?.filterNotNull() ?: emptyList()

        // 标签列表
        val labelList = data.labelList?.filterNotNull() ?: emptyList()

        // K 线列表
        val kLinesMapped = data.kLineList?.mapNotNull { item ->
            item?.let {
                // Each field keeps the raw string. Nothing is parsed here, so malformed numbers
                // pass through unchanged until mapKLines.
                KLineItem(
                    volume = it.volume ?: "",
                    high = it.high ?: "",
                    low = it.low ?: "",
                    open = it.open ?: "",
                    close = it.close ?: "",
                    dateTime = it.dateTime ?: "",
                    timeStamp = it.timeStamp ?: ""
                )
            }
        } ?: emptyList()

        // 主行情
        val mainItemMapped = StockDetail2(
            data.mainItem?.exchange ?: "",
            data.mainItem?.lastPrice ?: "",
            data.mainItem?.lastPriceType ?: "",
            data.mainItem?.lastPrice2 ?: "",
            data.mainItem?.lastPriceType2 ?: "",
            data.mainItem?.open ?: "",
            data.mainItem?.close ?: "",
            data.mainItem?.high ?: "",
            data.mainItem?.low ?: "",
            data.mainItem?.changeValue ?: "",
            data.mainItem?.changeRatio ?: "",
            data.mainItem?.volume ?: "",
            data.mainItem?.amount ?: "",
            data.mainItem?.dateTime ?: "",
            data.mainItem?.timeStamp ?: "",
            data.mainItem?.bid ?: "",
            data.mainItem?.ask ?: ""
        )

        // 行情列表
        val itemsMapped = data.itemList?.mapNotNull { item ->
            item?.let {
                // These arguments are positional, in the same order as for the main item, so any
                // change to StockDetail2's parameter order must be mirrored in both places.
                StockDetail2(
                    it.exchange ?: "",
                    it.lastPrice ?: "",
                    it.lastPriceType ?: "",
                    it.lastPrice2 ?: "",
                    it.lastPriceType2 ?: "",
                    it.open ?: "",
                    it.close ?: "",
                    it.high ?: "",
                    it.low ?: "",
                    it.changeValue ?: "",
                    it.changeRatio ?: "",
                    it.volume ?: "",
                    it.amount ?: "",
                    it.dateTime ?: "",
                    it.timeStamp ?: "",
                    it.bid ?: "",
                    it.ask ?: ""
                )
            }
        } ?: emptyList()

        val kLineUnit = data.kLineUnit ?: ""

        // Arguments are positional and must match MarketPage's constructor order. A missing
        // mainItem still yields a StockDetail2 whose fields are all empty strings, not null.
        return MarketPage(
            coinList,
            labelList,
            kLineUnit,
            kLinesMapped,
            mainItemMapped,
            itemsMapped
        )
    }
    
    /**
     * 将 K 线数据转换为图表数据
     */
    fun mapKLines(kLineList: List<KLineItem>): List<CandleData> {
        // Each numeric string goes through NumberParser with 0.0, or 0L for the timestamp, as the
        // default, and dateTime is passed unchanged. The CandleData arguments are positional:
        // volume, high, low, open, close, dateTime, timestamp.
        return kLineList.map { item ->
            CandleData(
                NumberParser.parseDoubleOrDefault(item.volume, 0.0),
                NumberParser.parseDoubleOrDefault(item.high, 0.0),
                NumberParser.parseDoubleOrDefault(item.low, 0.0),
                NumberParser.parseDoubleOrDefault(item.open, 0.0),
                NumberParser.parseDoubleOrDefault(item.close, 0.0),
                item.dateTime,
                NumberParser.parseLongValueOrDefault(item.timeStamp, 0L)
            )
        }
    }

    /**
     * 根据列名获取对应的字符串资源 ID
     */
    @StringRes
    fun getTagStringRes(tag: String): Int {
        // Keys match exactly. An unknown key returns 0, which is not a usable string resource, so
        // callers must check for it.
        return when (tag) {
            "chgpct" -> StringIds.changePercent
            "netchg" -> StringIds.netChange
            "ask" -> StringIds.ask
            "bid" -> StringIds.bid
            "low" -> StringIds.low
            "vol" -> StringIds.volume
            "high" -> StringIds.high
            "last" -> StringIds.last
            "open" -> StringIds.open
            "close" -> StringIds.close
            "where" -> StringIds.where
            else -> 0
        }
    }
}
