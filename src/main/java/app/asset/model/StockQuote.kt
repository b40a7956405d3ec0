/*
 * Holds a stock quote for display: price, change and colour style, base identifiers, an optional
 * grey-market window, time points, transaction rows and US-market state. Price, change, colour,
 * time points, transaction rows, lot size and sell limits are var and can be replaced on the same
 * instance, while name, identifiers and currency stay fixed.
 */
package app.asset.model

import androidx.annotation.StyleRes
import app.ui.item.InfoRow
import cn.belnorex.graph.entity.TimesEntity

/**
 * @param isTong 是否港股通
 */
class StockQuote(
    val stockName: String, var price: String,
    var change: String, var changeRatio: String, @StyleRes var priceColorRes: Int,
    val baseStockInfo: StockBaseInfo, val greyMarketInfo: GreyMarketInfo?,
    var timesEntityList: List<TimesEntity>?, var transactionDetails: List<InfoRow>?,
    val isTong: Boolean, val hintPrice: HintPrice? = null, var preClosePrice: Double? = null,
    val usStockInfo: UsStockInfo,
    val currency: String,
    var lotSize: String?,
    val spreadtablecode: String,
    var maxSellCount: String? = null,
    var tradeUnit: String? = null
) {
    class HintPrice

    /**
     * Fixed identifiers of the stock: market, code, type, state and spread type, all as strings.
     */
    class StockBaseInfo(
        val marketCode: String,
        val stockCode: String, val stockType: String,
        val stockState: String, val spreadType: String
    )

    /**
     * US trading state; plate is optional and, when present, has its own price, change, ratio and
     * style, each mutable.
     */
    class UsStockInfo(
        var tradeStatus: String,
        var minStatus: String,
        val isTrade: Boolean,
        var plate: PlateInfo?
    ){
        class PlateInfo(
            var tradeStatusText: String,
            var noTradeText: String,
            var lastPrice: String,
            var changeValue: String,
            var changeRatio: String,
            @StyleRes
            var colorStyleRes: Int
        )
    }

    /**
     * Grey-market window given as date and start/end time strings, with the system date alongside.
     */
    class GreyMarketInfo(
        val systemDate: String, val date: String,
        val startTimeStr: String, val endTimeStr: String
    )

}
