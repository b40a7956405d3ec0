/*
 * Converts quote data into chart models: streaming push packets, REST responses and trade lists
 * become candlestick entities, time-sharing day groups and detail rows. The push updaters change
 * the caller's previous model in place. When the new point falls in the same minute as the last
 * stored one, they replace that point; otherwise they append it. isTimeShareNewer lets a caller
 * drop stale pushes before updating. REST time-sharing data goes through buildTimeSharing, then
 * groupTimeShares, then toTimesEntities. Both the time-sharing and candle conversions attach
 * buy/sell markers through BSPointCalculator. The synchronized methods share the object's lock, so
 * none of them interleaves with another.
 */
package app.chart.mapper

import android.text.TextUtils
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.data.network.entity.stock.MarketBaseResp
import cn.belnorex.data.network.entity.stock.MinuteKResponse
import cn.belnorex.data.network.entity.stock.RankItemResponse
import cn.belnorex.data.network.entity.va.TradeDetailResp
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingData
import cn.belnorex.data.network.zeropocket.response.stock.TimesharingResponse
import cn.belnorex.data.network.zeropocket.response.trade.TradeBSPointInfoResp
import cn.belnorex.graph.entity.KLineEntity
import cn.belnorex.graph.entity.TimesEntity
import cn.belnorex.middleware.helper.BSPointCalculator
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import com.elmeto.nettylib.business.proto.VaKlineContents
import com.elmeto.nettylib.business.proto.VaOtherContents
import com.elmeto.nettylib.business.proto.VaPushPacket
import crypto.detail.CryptoMinutePoint
import crypto.detail.IpoMinuteInfo
import crypto.detail.KLineGraphModel
import app.ui.item.InfoRow
import app.util.NumberParser
import app.util.StringUtils
import java.text.ParseException
import java.util.Date

object ChartDataMapper {

    @JvmStatic
    @Synchronized
    @Throws(ParseException::class)
    fun updateMinuteKLine(
        funcCode: Int,
        data: VaKlineContents.VaMinutes,
        lastData: KLineGraphModel?
    ): KLineGraphModel {
        // Push codes map to graph types 3 to 7; an unknown code gives -10. A -10 type never
        // matches a stored model, so that model is returned unchanged, but with no model a new -10
        // model is created.
        val type = when (funcCode) {
            VaPushPacket.VaFuncCode.MINUTE1.number -> 3
            VaPushPacket.VaFuncCode.MINUTE3.number -> 4
            VaPushPacket.VaFuncCode.MINUTE15.number -> 5
            VaPushPacket.VaFuncCode.MINUTE30.number -> 6
            VaPushPacket.VaFuncCode.MINUTE60.number -> 7
            else -> -10
        }
        // Only the first minute record of the packet is read, so the packet must hold at least
        // one.
        val minutes = data.getMinutes(0)
        minutes.run {
            // The date is cut to the minute; this string is the key that decides below whether the
            // push replaces the last bar or adds a new one.
            val entity = KLineEntity(
                false, //是否关键时间点
                DateUtils.formatDate(Date(ts), "yyyy/MM/dd HH:mm"),
                high.toDouble(), low.toDouble(), open.toDouble(),
                close.toDouble(),
                change.toDouble(), volume.toDouble(), 0.0,
                0.0, 0.0, ts.toString()
            )
            // With no previous model, a new model holding just this bar is started.
            if (lastData == null) {
                return KLineGraphModel(
                    type, 0, ArrayList<KLineEntity>().apply { add(entity) },
                    false, 0, true, false
                )
            } else if (lastData.graphType == type) {
                (lastData.listData as MutableList<KLineEntity>).apply {
                    if (isEmpty()) {
                        add(entity)
                    } else if (TextUtils.equals(last().date, entity.date)) {
                        removeAt(size - 1)
                        add(entity)
                    } else {
                        //只応该合并同一时间周期的数据
                        add(entity)
                    }
                }
            }
            // Returns the same instance it received, now possibly changed.
            return lastData
        }
    }

    @JvmStatic
    @Synchronized
    @Throws(ParseException::class)
    fun updateTimeSharing(
        data: VaOtherContents.VaTimeShares,
        lastData: TimesharingData?
    ): TimesharingData {
        // As with candles, only the first record is used and it must exist.
        val timeShares = data.getTimeShares(0)
        timeShares.run {
            // The minute key is "HHmm", for example 09:35 becomes "0935". The raw millisecond ts
            // is kept as the date, which isTimeShareNewer compares against later.
            val market = MarketBaseResp(
                price, DateUtils.formatDate(Date(ts), "HHmm"), turnover,
                avgPrice,
                tsVol.toString(), //成交量
                "", "", "", "", "",
                open, "",
                "",
                prevClose,
                ts.toString(), "", "", ""
            )
            // Starts a container with graph type "-1" and a single day holding this one point.
            if (lastData == null) {
                return TimesharingData(
                    null, "-1",
                    RankItemResponse("", "", "", "", "", "", "", assetId, "", "", "", "", ""),
                    "", arrayListOf()
                ).apply {
                    val data = MinuteKResponse.Data(arrayListOf(market), market, "")
                    graphTabData.add(data)
                }
            } else {
                lastData.graphTabData.run {
                    // A new day entry is opened when no day exists yet or the last day has no
                    // points.
                    if (isEmpty() || last().allData.isNullOrEmpty()) {
                        add(MinuteKResponse.Data(arrayListOf(market), market, ""))
                    } else if (market.minuteHourTime == last().allData?.last()?.minuteHourTime) {
                        last().allData?.apply {
                            removeAt(size - 1)
                            add(market)
                        }
                    } else {
                        last().allData?.add(market)
                    }
                }
            }
            return lastData
        }
    }

    /**
     * 处理成交明细
     */
    @JvmStatic
    fun toTradeDetails(data: TradeDetailResp?): List<InfoRow> {
        // A null response or a null trade list gives an empty list.
        val list = mutableListOf<InfoRow>()
        if (data != null && data.data != null) {
            for (trade in data.data) {
                trade.run {
                    // Each row has the time as HH:mm (a null time formats epoch 0), the price to 2
                    // decimals, and the volume or "--". The sign comes from comparing the price
                    // with prevClose. An unparseable price passes a null comparison on.
                    list.add(InfoRow(
                        DateUtils.formatDate(Date(trade.time ?: 0L), "HH:mm"),
                        NumberFormatUtils.priceStringOrEmpty(trade.price, 2),
                        volume ?: "--",
                        StockUtils.signOfFloat(price?.toFloatOrNull()?.run { compareTo(data.prevClose).toFloat() }),
                        0,
                        true
                    ).apply {
                        hint = ""
                        tip = ""
                    })
                }
            }
        }
        return list
    }

    /**
     * 时间分享是否比最新数据新
     */
    @JvmStatic
    fun isTimeShareNewer(data: VaOtherContents.VaTimeShares, lastData: TimesharingData?): Boolean {
        // With no stored point, or when the stored date does not parse, the push counts as newer.
        // Equal timestamps also count as newer, so a repeated push still replaces the last point.
        if (lastData != null && lastData.graphTabData.isNotEmpty()
            && !lastData.graphTabData.last().allData.isNullOrEmpty()
        ) {
            return (lastData.graphTabData.last().allData?.last()?.date?.toLongOrNull()
                ?: 0L) <= data.getTimeShares(0).ts
        }
        return true
    }

    @JvmStatic
    fun toKLineEntities(
        graphType: Int,
        assetId: String,
        stockType: String?,
        data: ArrayList<ArrayList<String>>?,
        isMinuteKType: Boolean,
        bsPointInfo: List<TradeBSPointInfoResp.Data>?,
    ): List<KLineEntity> {
        // Row columns: 0 is a millisecond timestamp, 1 open, 2 high, 3 low, 4 close, 5 volume and
        // 8 change. Each row needs at least 9 columns, and column 0 must parse as a Long.
        if (data.isNullOrEmpty()) {
            return arrayListOf()
        }
        val size = data.size - 1
        var preYear = ""
        return ArrayList<KLineEntity>(data.size).apply {
            for (i in 0..size) {
                val item = data[i]
                //以此处time为准
                val time = StringUtils.nullToEmpty(
                    DateUtils.formatDate(
                        Date(item[0].toLong()),
                        if (isMinuteKType) "yyyyMMddHHmmss" else "yyyyMMdd"
                    )
                )
                var shouldShowYear = false
                // The key is year plus month (yyyyMM), so the flag is set on the first row and
                // wherever the month changes. For example, 20240131 followed by 20240201 flags the
                // second row.
                if (!TextUtils.isEmpty(time) && time.length >= 8) {//yyyyMMdd，可能是yyyyMMdd yyyyMMddHHmmss
                    val year = time.substring(0, 6)
                    if (year != preYear) {
                        preYear = year
                        shouldShowYear = true
                    }
                }
                this.add(
                    KLineEntity(
                        shouldShowYear,
                        time,
                        NumberParser.parseDoubleOrDefault(item[2], 0.0),
                        NumberParser.parseDoubleOrDefault(item[3], 0.0),
                        NumberParser.parseDoubleOrDefault(item[1], 0.0),
                        NumberParser.parseDoubleOrDefault(item[4], 0.0),
                        NumberParser.parseDoubleOrDefault(item[8], 0.0),
                        NumberParser.parseDoubleOrDefault(item[5], 0.0),
                        NumberParser.parseDoubleOrDefault("--", 0.0),
                        NumberParser.parseDoubleOrDefault("--", 0.0),
                        NumberParser.parseDoubleOrDefault("--", 0.0),
                        item[0],
                        BSPointCalculator.buildBSPoint(
                            graphType,
                            assetId,
                            StockUtils.parseStockType(stockType ?: ""), bsPointInfo,
                            data.getOrNull(i - 1)?.getOrNull(0)?.toLong(), item[0].toLong()
                        )
                    )
                )
            }
        }
    }

    /**
     * 转换为分时图实体，从最后一个交易日开始处理
     */
    @JvmStatic
    @Synchronized
    fun toTimesEntities(
        graphType: Int,
        assetId: String?,
        stockType: String?,
        list: List<MinuteKResponse.Data>?,
        bsPointInfo: List<TradeBSPointInfoResp.Data>?,
    ): List<TimesEntity> {
        // Days are walked from last to first, so the output lists the latest day's points first.
        val timesList = groupTimeShares(list)
        val allList = mutableListOf<TimesEntity>()
        val index = timesList.indices.reversed()
        // preClose is set once, from the first non-empty day visited (the latest), and then reused
        // for all earlier days.
        var preClose = -1F
        for (i in index) {
            val data = timesList[i]
            if (data.minute.isEmpty()) {
                continue
            }
            if (preClose < 0) {
                preClose = data.prevClosePrice
            }
            val time = StringBuilder()
            val last = data.minute
            val size = last.size

            // When the reference is not positive, the first positive price of the day stands in.
            // This repeats on each day until a positive value is found.
            if (preClose <= 0) {
                for (k in 0 until size) {
                    val currentData = data.minute[k]
                    val lastPrice = NumberParser.parseFloatOrDefault(currentData.lastPrice, 0F)
                    if (lastPrice > 0) {
                        preClose = lastPrice
                        break
                    }
                }
            }

            for (j in 0 until size) {
                val currentData = data.minute[j]
                val lastPrice = NumberParser.parseFloatOrDefault(currentData.lastPrice, 0F)
                // The rate is an absolute difference, not a percentage. With preClose 10.0 and
                // price 10.5 it is 0.5; with no positive reference it stays 0.
                val rate = if (preClose != 0F) lastPrice - preClose else 0F

                time.setLength(0)
                time.append(currentData.minuteHourTime)
                // "0935" becomes "09:35"; times of two characters or fewer are left as they are.
                if (time.length > 2) {
                    time.insert(time.length - 2, ":")
                }
                allList.add(
                    TimesEntity(
                        currentData.date,
                        time.toString(),
                        lastPrice,
                        rate,
                        currentData.averagePrice,
                        currentData.volume,
                        currentData.amount,
                        BSPointCalculator.buildBSPoint(
                            graphType,
                            assetId,
                            StockUtils.parseStockType(stockType ?: ""), bsPointInfo,
                            data.minute.getOrNull(j - 1)?.date?.toLong(),
                            currentData.date.toLong()
                        )
                    )
                )
            }
        }
        return allList
    }

    /**
     * 构建分时图
     */
    fun buildTimeSharing(
        graphType: Int,
        assetIds: String,
        data: TimesharingResponse,
        bsPointInfo: List<TradeBSPointInfoResp.Data>?,
    ): TimesharingData {
        // The result always holds exactly one day entry, even when the response is empty.
        val timesharingData = TimesharingData(
            null,
            graphType.toString(),
            RankItemResponse("", "", "", "", "", "", "", assetIds, "", "", "", "", ""),
            "", ArrayList(), bsPointInfo
        )
        //MinuteKResponse.Data对应一个交易日的分时数据
        val quoteData = MinuteKResponse.Data(arrayListOf(), null, "")
        timesharingData.graphTabData.add(quoteData)
        // The column count is checked on the first row only. Every row is read at indexes 0 to 4,
        // and index 7 is optional.
        if (data.data.isNullOrEmpty() || data.data[0].size < 5) {
            return timesharingData
        }
        for (datum in data.data) {
            // Index 4 fills the slot that updateTimeSharing fills with open. Minimum, maximum and
            // previous close are response-wide, so every point carries the same values.
            val quote = MarketBaseResp(
                datum[1], //最新价
                DateUtils.formatDate(Date(datum[0].toLong()), "HHmm"),
                datum.getOrNull(7), //成交额
                datum[2], //平均价
                datum[3], //量
                "", "", "", "", "", datum[4],
                data.minPrice, //最低
                data.maxPrice, //最高
                data.preClose,
                datum[0],
                "", "", ""
            )
            // The first point becomes the day's quote. Its previous close later becomes the
            // reference price in toTimesEntities.
            if (quoteData.quote == null) {
                quoteData.quote = quote
            }
            quoteData.allData!!.add(quote)
        }
        return timesharingData
    }

    /**
     * 转换需要绘制的数据结构
     */
    fun groupTimeShares(data: List<MinuteKResponse.Data>?): List<IpoMinuteInfo> {
        // Produces one entry per day, with nulls turned into "" or 0. A day with no allData gets
        // an empty minute list, which toTimesEntities skips. A null quote gives a previous close
        // of 0.
        val dataList = mutableListOf<IpoMinuteInfo>()
        if (data != null) {
            for (timeShareDaily in data) {
                //处理一天的数据
                val minute = mutableListOf<CryptoMinutePoint>()
                timeShareDaily.allData?.let {
                    for (datum in it) {
                        val type = CryptoMinutePoint(
                            lastPrice = datum.lastPrice ?: "",
                            volume = NumberParser.parseDoubleOrDefault(datum.volume, 0.0),
                            amount = NumberParser.parseDoubleOrDefault(datum.amount, 0.0),
                            averagePrice = NumberParser.parseFloatOrDefault(datum.averagePrice, 0F),
                            minuteHourTime = datum.minuteHourTime ?: "",
                            date = datum.date ?: "",
                        )
                        minute.add(type)
                    }
                }
                val quote = timeShareDaily.quote
                val type = IpoMinuteInfo(
                    ipoPrice = timeShareDaily.ipoPrice ?: "",
                    prevClosePrice = NumberParser.parseFloatOrDefault(quote?.prevClosePrice, 0F),
                    date = quote?.date ?: "",
                    minute = minute,
                )
                dataList.add(type)
            }
        }
        return dataList
    }
}
