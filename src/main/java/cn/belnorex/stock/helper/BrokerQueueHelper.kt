/*
 * Turns a BrokerBuy snapshot into a BidAskModel. buildQueueSummary reads up to a market-dependent
 * number of buy and sell levels, keeps those with a parseable price as BidAskQueue entries, then
 * totals their volumes into buy and sell percentages. compareByPrice is a separate numeric
 * comparator for price strings.
 */
package cn.belnorex.stock.helper

import app.util.NumberParser
import bidask.BidAskModel
import bidask.BidAskQueue
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.middleware.helper.StockUtils

object BrokerQueueHelper {

    /**
     * Compares two price strings by numeric value; a null or unparseable side takes the 0.0f
     * fallback, so it ties with "0".
     */
    @JvmStatic
    fun compareByPrice(first: String?, second: String?): Int {
        return NumberParser.parseFloat(first, 0.0f).compareTo(NumberParser.parseFloat(second, 0.0f))
    }

    @JvmStatic
    fun buildQueueSummary(
        preClose: String,
        brokerBuy: BrokerBuy,
        marketCode: String
    ): BidAskModel {
        val qs = mutableListOf<BidAskQueue>()
        // Levels read per side: 10 for HK, 5 for SH, 1 otherwise; an index past a queue's size
        // yields null through the takeIf guard.
        val max = when {
            StockUtils.isHKMarket(marketCode) -> 10
            StockUtils.isSHMarket(marketCode) -> 5
            else -> 1
        }
        for (i in 0 until max) {
            val sellQueue = brokerBuy.sellqueue?.takeIf { i < it.size }?.get(i)
            val buyQueue = brokerBuy.buyqueue?.takeIf { i < it.size }?.get(i)
            // The NaN fallback flags a level whose price NumberParser can't parse, and such levels
            // are skipped below.
            val buyIsEmpty = NumberParser.parseFloat(buyQueue?.price, Float.NaN).isNaN()
            val sellIsEmpty = NumberParser.parseFloat(sellQueue?.price, Float.NaN).isNaN()
            if (!buyIsEmpty && buyQueue!=null && !buyQueue.price.isNullOrEmpty()) {
                val price = buyQueue.price.let { if (it.isNullOrEmpty()) "0" else it }
                // For each level the buy entry is appended before the sell entry, so qs
                // interleaves the sides; type 0 marks buy and 1 sell, as the volume loop reads
                // them, and the last argument is -1, 0 or 1 from comparing the price with
                // preClose, which must be numeric or toBigDecimal throws.
                qs.add(
                    BidAskQueue(
                        buyQueue.price.orEmpty(),
                        buyQueue.amount.orEmpty(),
                        0,
                        buyQueue.originalNum,
                        price.toBigDecimal().compareTo(preClose.toBigDecimal())
                    )
                )
            }
            if (!sellIsEmpty && sellQueue != null && !sellQueue.price.isNullOrEmpty()) {
                val price = sellQueue.price.let { if (it.isNullOrEmpty()) "0" else it }
                qs.add(
                    BidAskQueue(
                        price,
                        sellQueue.amount.orEmpty(),
                        1,
                        sellQueue.originalNum,
                        price.toBigDecimal().compareTo(preClose.toBigDecimal())
                    )
                )
            }
        }
        // Volumes that don't parse count as 0.
        var buyVolume = 0.0
        var sellVolume = 0.0
        qs.forEach {
            val volume = it.volume.toDoubleOrNull() ?: 0.0
            if (it.type == 0) {
                buyVolume += volume
            } else {
                sellVolume += volume
            }
        }
        var allVolume = buyVolume + sellVolume
        // E.g. buy 300 and sell 100 give 75 before roundToFloat; with no volume at all buyPercent
        // is 0 and sellPercent 100.
        val buyPercent = NumberParser.roundToFloat(if (allVolume > 0.0) {
            (buyVolume / allVolume * 100).toDouble()
        } else {
            0.0
        }, 2)
        val sellPercent = NumberParser.roundToFloat(100.0 - buyPercent, 2)

        return BidAskModel(
            buyPercent, sellPercent, qs
        )
    }
}
