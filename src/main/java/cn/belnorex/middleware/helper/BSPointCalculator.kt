/*
 * Turns a list of trade records, assumed sorted by businessTime ascending, into one buy/sell
 * marker for a K-line bar. buildBSPoint picks the bar's time window from graphType: a calendar
 * day, a Monday-to-Friday week, a calendar month, or the gap since the previous bar. It hands that
 * window to calculateBSPoint, which narrows the records with filterByTimeRange and sums volumes
 * and prices per side. It then returns a T, BUY or SELL point with averaged prices, or null when
 * nothing falls in the window. The range helpers use the default Calendar time zone, so one
 * timestamp can map to different windows on differently configured devices.
 */
package cn.belnorex.middleware.helper

import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.graph.constant.BSPointType
import cn.belnorex.middleware.manager.MiddlewareManager
import chart.BsPoint
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.Calendar

object BSPointCalculator {
    /**
     * 按时间过滤出 [from, to) 的数据
     */
    fun filterByTimeRange(
        bsPointInfo: List<TradeBSPointInfoResp.Data?>?,
        from: Long,
        to: Long
    ): List<TradeBSPointInfoResp.Data?> {
        // Null or empty input short-circuits; the checks after it treat the first and last entries
        // as the minimum and maximum times, which holds only when the list is sorted by
        // businessTime.
        if (bsPointInfo.isNullOrEmpty()) return emptyList()
        val list = bsPointInfo
        // A null record counts as time 0 here and in the searches below, so it sorts before every
        // real timestamp.
        val first = list.firstOrNull()?.businessTime ?: 0L
        val last = list.lastOrNull()?.businessTime ?: 0L

        // 整体时间范围完全不在区间内 → 直接返回空
        if (last < from || first > to) {
            return emptyList()
        }

        /**
         * 找到第一个 >= from 的位置
         */
        var low = 0
        var high = list.size - 1
        // realStart defaults to the list size, so if no record reaches from, the scan below adds
        // nothing.
        var realStart = list.size
        // Lower-bound binary search: each hit moves high left to find the earliest index whose
        // time is at least from. Example: times [5,10,10,20] with from 10 give realStart 1.
        while (low <= high) {
            val mid = (low + high) / 2
            val value = list[mid]?.businessTime ?: 0L
            if (value >= from) {
                realStart = mid
                high = mid - 1
            } else {
                low = mid + 1
            }
        }
        val result = ArrayList<TradeBSPointInfoResp.Data?>()
        // 从 realStart 开始顺序扫描，直到 >= to
        var i = realStart
        // Continuing the example with to 20, indices 1 and 2 are added and the loop stops at 20
        // because to is exclusive; this early stop also relies on ascending order.
        while (i < list.size) {
            val value = list[i]?.businessTime ?: 0L
            if (value >= to) break
            result.add(list[i])
            i++
        }
        return result
    }

    /**
     * 计算 K线 对应的交易点
     */
    fun buildBSPoint(
        graphType: Int,
        assetsID: String?,
        stockType: Int,
        bsPointInfo: List<TradeBSPointInfoResp.Data?>?,
        preKLineStartTime: Long?,
        klineStartTime: Long
    ): BsPoint? {

        // graphType 0, 1 and 2 map to calendar windows containing klineStartTime; any other value
        // is treated as an intraday bar.
        return when (graphType) {
            // 日
            0 -> {
                val (start, endExclusive) = dayRange(klineStartTime)
                calculateBSPoint(assetsID, stockType, bsPointInfo, start, endExclusive)
            }
            // 周
            1 -> {
                val (start, endExclusive) = weekRange(klineStartTime)
                calculateBSPoint(assetsID, stockType, bsPointInfo, start, endExclusive)
            }
            // 月
            2 -> {
                val (start, endExclusive) = monthRange(klineStartTime)
                calculateBSPoint(assetsID, stockType, bsPointInfo, start, endExclusive)
            }
            else -> {
                // Intraday bars cover [previous bar start, this bar start). Without a previous bar
                // the window is one millisecond wide: klineStartTime 1000 gives [999, 1000), so
                // only a record at exactly 999 counts.
                calculateBSPoint(
                    assetsID,
                    stockType,
                    bsPointInfo,
                    preKLineStartTime ?: (klineStartTime - 1),
                    klineStartTime
                )
            }
        }
    }

    /**
     *
     * from <= bs < to
     *
     * 处理根据时间范围聚合交易点数据
     */
    fun calculateBSPoint(
        assetsID: String?,
        stockType: Int,
        bsPointInfo: List<TradeBSPointInfoResp.Data?>?,
        from: Long,
        to: Long
    ): BsPoint? {

        // Returning null for an empty window means the bar gets no marker at all.
        val list = filterByTimeRange(bsPointInfo, from, to)
        if (list.isEmpty()) return null

        // 后缀
        val symbol = AssetUtils.getAssetSuffix(assetsID ?: "")
        // When this flag is true, amounts and prices below are emitted as raw BigDecimal strings;
        // otherwise they go through tradeProtocol formatting, which also receives symbol for
        // prices.
        val isType685 = AssetUtils.isType201(stockType)
        // 聚合数据
        var count = 0
        var buyCount = 0
        var sellCount = 0
        var buyVolume = BigDecimal.ZERO
        var sellVolume = BigDecimal.ZERO
        var buyPriceSum = BigDecimal.ZERO
        var sellPriceSum = BigDecimal.ZERO
        for (model in list) {
            val localCount = model?.entrustNos?.size ?: 0
            count += localCount
            // Records whose entrustBs is null or not 1, 2 or 3 still add to count but to neither
            // side.
            when (model?.entrustBs) {
                "1" -> {
                    buyCount++
                    buyVolume += model?.buyAmount ?: BigDecimal.ZERO
                    buyPriceSum += model?.buyPrice ?: BigDecimal.ZERO
                }
                "2" -> {
                    sellCount++
                    sellVolume += model?.sellAmount ?: BigDecimal.ZERO
                    sellPriceSum += model?.sellPrice ?: BigDecimal.ZERO
                }
                "3" -> {
                    // A type 3 record feeds both sides, so a single such record is enough to
                    // produce a T point.
                    buyCount++
                    sellCount++
                    buyVolume += model?.buyAmount ?: BigDecimal.ZERO
                    buyPriceSum += model?.buyPrice ?: BigDecimal.ZERO
                    sellVolume += model?.sellAmount ?: BigDecimal.ZERO
                    sellPriceSum += model?.sellPrice ?: BigDecimal.ZERO
                }
            }
        }

        // divide(divisor, mode) keeps the scale of the price sum. Example: buy prices 10.00 and
        // 10.05 sum to 20.05, and 20.05 / 2 = 10.025 rounds HALF_EVEN to 10.02.
        val round = RoundingMode.HALF_EVEN
        // 做T
        if (buyCount > 0 && sellCount > 0) {
            val avgBuy = buyPriceSum.divide(buyCount.toBigDecimal(), round)
            val avgSell = sellPriceSum.divide(sellCount.toBigDecimal(), round)
            val type = BSPointType.T
            val buy = if (isType685) {
                buyVolume.toString()
            } else {
                MiddlewareManager.tradeProtocol.formatAmount(buyVolume.toString())
            }
            val sell = if (isType685) {
                sellVolume.toString()
            } else {
                MiddlewareManager.tradeProtocol.formatAmount(sellVolume.toString())
            }
            val avgBuyPrice = if (isType685) {
                avgBuy.toString()
            } else {
                MiddlewareManager.tradeProtocol.formatTradePrice(symbol, avgBuy.toString())
            }
            val avgSellPrice = if (isType685) {
                avgSell.toString()
            } else {
                MiddlewareManager.tradeProtocol.formatTradePrice(symbol, avgSell.toString())
            }
            // startDate and endDate store the window exactly as passed in, so consumers can see
            // which range the point summarizes.
            val extraData = TradeBSPointInfoResp.ExtraData(
                assetId = assetsID,
                stockType = stockType,
                startDate = from,
                endDate = to,
                bsPointType = type,
                ordersSize = count,
                buyAmount = buy,
                sellAmount = sell,
                avgBuyPrice = avgBuyPrice,
                avgSellPrice = avgSellPrice
            )
            return BsPoint(type, extraData)
        }

        // 只有买
        if (buyCount > 0) {
            // Reached only when no sell records exist; the sell fields are left null so one-sided
            // points can be told apart.
            val avgBuy = buyPriceSum.divide(buyCount.toBigDecimal(), RoundingMode.HALF_EVEN)
            val type = BSPointType.BUY
            val buy = if (isType685) {
                buyVolume.toString()
            } else {
                MiddlewareManager.tradeProtocol.formatAmount(buyVolume.toString())
            }
            val avgBuyPrice = if (isType685) {
                avgBuy.toString()
            } else {
                MiddlewareManager.tradeProtocol.formatTradePrice(symbol, avgBuy.toString())
            }
            val extraData = TradeBSPointInfoResp.ExtraData(
                assetId = assetsID,
                stockType = stockType,
                startDate = from,
                endDate = to,
                bsPointType = type,
                ordersSize = count,
                buyAmount = buy,
                sellAmount = null,
                avgBuyPrice = avgBuyPrice,
                avgSellPrice = null
            )
            return BsPoint(type, extraData)
        }

        // 只有卖
        if (sellCount > 0) {
            // Only sells remain here; the buy fields stay null, mirroring the buy-only branch.
            val avgSell = sellPriceSum.divide(sellCount.toBigDecimal(), RoundingMode.HALF_EVEN)
            val type = BSPointType.SELL
            val sell = if (isType685) {
                sellVolume.toString()
            } else {
                MiddlewareManager.tradeProtocol.formatAmount(sellVolume.toString())
            }
            val avgSellPrice = if (isType685) {
                avgSell.toString()
            } else {
                MiddlewareManager.tradeProtocol.formatTradePrice(symbol, avgSell.toString())
            }
            val extraData = TradeBSPointInfoResp.ExtraData(
                assetId = assetsID,
                stockType = stockType,
                startDate = from,
                endDate = to,
                bsPointType = type,
                ordersSize = count,
                buyAmount = null,
                sellAmount = sell,
                avgBuyPrice = null,
                avgSellPrice = avgSellPrice
            )
            return BsPoint(type, extraData)
        }

        // Reached when every record in the window had an unrecognised entrustBs, even if count is
        // non-zero.
        return null
    }

    /**
     * 当天范围：[startOfDay, startOfNextDay - 1]
     */
    fun dayRange(ts: Long): Pair<Long, Long> {
        // Clearing the time fields snaps to local midnight of ts's day; adding one day then
        // crosses month and year boundaries through Calendar arithmetic.
        val cal = Calendar.getInstance().apply {
            timeInMillis = ts
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val start = cal.timeInMillis
        cal.add(Calendar.DAY_OF_MONTH, 1)
        // Subtracting 1 makes end the final millisecond of the day; a day starting at T ends at T
        // + 86,399,999 when no daylight-saving shift occurs.
        val end = cal.timeInMillis - 1
        return start to end
    }

    /**
     * 当月范围：[startOfMonth, 最后一天 23:59:59.999]
     */
    fun monthRange(ts: Long): Pair<Long, Long> {
        val cal = Calendar.getInstance().apply {
            timeInMillis = ts

            // 月份起点
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val start = cal.timeInMillis

        // 月份结束（最后一天 23:59:59.999）
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.set(Calendar.MILLISECOND, 999)

        val end = cal.timeInMillis
        return start to end
    }

    /**
     * 当周范围：[Monday 00:00:00.000, Friday 23:59:59.999]
     */
    fun weekRange(ts: Long): Pair<Long, Long> {
        // firstDayOfWeek is set before DAY_OF_WEEK so the Monday chosen belongs to a Monday-based
        // week; a Sunday ts therefore maps back six days rather than forward.
        val cal = Calendar.getInstance().apply {
            timeInMillis = ts

            // 设置周的第一天为周一
            firstDayOfWeek = Calendar.MONDAY

            // 移动到本周一
            set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val start = cal.timeInMillis

        // 结束 → 周五 23:59:59.999
        cal.add(Calendar.DAY_OF_WEEK, 4)
        cal.set(Calendar.HOUR_OF_DAY, 23)
        cal.set(Calendar.MINUTE, 59)
        cal.set(Calendar.SECOND, 59)
        cal.set(Calendar.MILLISECOND, 999)
        val end = cal.timeInMillis

        return start to end
    }

}
