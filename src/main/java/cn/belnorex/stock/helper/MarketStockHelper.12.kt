package cn.belnorex.stock.helper

import android.content.Context
import resources.AppStrings
import cn.belnorex.data.network.entity.stock.BrokerBean
import cn.belnorex.data.network.entity.stock.BrokerBuy
import cn.belnorex.data.network.entity.stock.LevelBean
import cn.belnorex.data.network.entity.stock.MinuteKResponse
import cn.belnorex.data.network.zeropocket.response.stock.BrokerQueueVo
import cn.belnorex.middleware.helper.NumberFormatter
import cn.belnorex.stock.model.DayMinuteData
import cn.belnorex.stock.model.MinuteTick
import com.google.gson.Gson
import parsing.toDoubleOrDefault
import parsing.toFloatOrDefault
import parsing.toLongOrDefault

/**
 * Holds no state. Each call builds new result objects from the flat string list or response it is
 * given and changes neither.
 */
object MarketStockHelper {
    /**
     * 经纪队列打包数据：字段 29-48 与 69-78 组成 buyData，
     * 字段 49-68 与 79-88 组成 sellData，字段 89 为经纪队列 JSON
     */
    fun parseBrokerBuy(
        mContent: Context,
        dataWay: String,
        stockData: MutableList<String>,
        lastClosePx: Double
    ): BrokerBuy? {
        val mainBuy: String
        val mainSell: String
        // An input of 27 or fewer fields returns null. The caller gets no BrokerBuy at all rather
        // than one with empty parts.
        if (stockData.size > 27) {
            // mainBuy and mainSell are the raw level-1 buy and sell volumes, the same fields 39
            // and 59 that the first buy and sell LevelBean carry.
            mainBuy = stockData[39]
            mainSell = stockData[59]
        } else {
            return null
        }

        // This starts as "--" so that a toFloat failure on either field leaves both percentages as
        // the placeholder. The catch below only has to set the sell side.
        var mainBuys = "--"
        var mainSells: String
        try {
            val f1 = mainBuy.toFloat()
            val f2 = mainSell.toFloat()
            // A zero total would divide by zero and give NaN or Infinity, so both sides show "--"
            // instead. Example: a buy volume of 300 and a sell volume of 100 give 75 and 25
            // percent before NumberFormatter formats them.
            if (f1 + f2 != 0f) {
                mainBuys = NumberFormatter.formatPercent(mainBuy.toFloat() / (f1 + f2) * 100)
                mainSells = NumberFormatter.formatPercent(mainSell.toFloat() / (f1 + f2) * 100)
            } else {
                mainBuys = "--"
                mainSells = "--"
            }
        } catch (e: Exception) {
            mainSells = "--"
        }
        val buyData: ArrayList<LevelBean?> = ArrayList()
        val sellData: ArrayList<LevelBean?> = ArrayList()
        // One try block covers all twenty levels. The first field that fails to parse stops every
        // later add, and the exception is swallowed. buyData and sellData then keep only the
        // levels built before the failure, so sellData can be empty while buyData is full. Volumes
        // go through toLong, so a volume written as "100.0" also stops the sequence.
        try {
            // Buy level i (0..9) takes its price from field 29+i, its second value from 69+i and
            // its volume from 39+i. The volume appears twice: formatted for display and raw as the
            // last argument. The fifth argument is the sign of price compared with lastClosePx, as
            // text. For example, 10.5 against a close of 10.0 gives a positive value and an equal
            // price gives "0".
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "1"),
                    stockData[29],
                    stockData[69],
                    NumberFormatter.formatVolume(mContent, stockData[39].toLong()),
                    stockData[29].toDouble().compareTo(lastClosePx).toString(),
                    stockData[39]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "2"),
                    stockData[30],
                    stockData[70],
                    NumberFormatter.formatVolume(mContent, stockData[40].toLong()),
                    stockData[30].toDouble().compareTo(lastClosePx).toString(),
                    stockData[40]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "3"),
                    stockData[31],
                    stockData[71],
                    NumberFormatter.formatVolume(mContent, stockData[41].toLong()),
                    stockData[31].toDouble().compareTo(lastClosePx).toString(),
                    stockData[41]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "4"),
                    stockData[32],
                    stockData[72],
                    NumberFormatter.formatVolume(mContent, stockData[42].toLong()),
                    stockData[32].toDouble().compareTo(lastClosePx).toString(),
                    stockData[42]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "5"),
                    stockData[33],
                    stockData[73],
                    NumberFormatter.formatVolume(mContent, stockData[43].toLong()),
                    stockData[33].toDouble().compareTo(lastClosePx).toString(),
                    stockData[43]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "6"),
                    stockData[34],
                    stockData[74],
                    NumberFormatter.formatVolume(mContent, stockData[44].toLong()),
                    stockData[34].toDouble().compareTo(lastClosePx).toString(),
                    stockData[44]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "7"),
                    stockData[35],
                    stockData[75],
                    NumberFormatter.formatVolume(mContent, stockData[45].toLong()),
                    stockData[35].toDouble().compareTo(lastClosePx).toString(),
                    stockData[45]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "8"),
                    stockData[36],
                    stockData[76],
                    NumberFormatter.formatVolume(mContent, stockData[46].toLong()),
                    stockData[36].toDouble().compareTo(lastClosePx).toString(),
                    stockData[46]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "9"),
                    stockData[37],
                    stockData[77],
                    NumberFormatter.formatVolume(mContent, stockData[47].toLong()),
                    stockData[37].toDouble().compareTo(lastClosePx).toString(),
                    stockData[47]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "10"),
                    stockData[38],
                    stockData[78],
                    NumberFormatter.formatVolume(mContent, stockData[48].toLong()),
                    stockData[38].toDouble().compareTo(lastClosePx).toString(),
                    stockData[48]
                )
            )
            // Sell levels use the same pattern shifted by 20: price 49+i, second value 79+i,
            // volume 59+i.
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "1"),
                    stockData[49],
                    stockData[79],
                    NumberFormatter.formatVolume(mContent, stockData[59].toLong()),
                    stockData[49].toDouble().compareTo(lastClosePx).toString(),
                    stockData[59]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "2"),
                    stockData[50],
                    stockData[80],
                    NumberFormatter.formatVolume(mContent, stockData[60].toLong()),
                    stockData[50].toDouble().compareTo(lastClosePx).toString(),
                    stockData[60]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "3"),
                    stockData[51],
                    stockData[81],
                    NumberFormatter.formatVolume(mContent, stockData[61].toLong()),
                    stockData[51].toDouble().compareTo(lastClosePx).toString(),
                    stockData[61]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "4"),
                    stockData[52],
                    stockData[82],
                    NumberFormatter.formatVolume(mContent, stockData[62].toLong()),
                    stockData[52].toDouble().compareTo(lastClosePx).toString(),
                    stockData[62]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "5"),
                    stockData[53],
                    stockData[83],
                    NumberFormatter.formatVolume(mContent, stockData[63].toLong()),
                    stockData[53].toDouble().compareTo(lastClosePx).toString(),
                    stockData[63]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "6"),
                    stockData[54],
                    stockData[84],
                    NumberFormatter.formatVolume(mContent, stockData[64].toLong()),
                    stockData[54].toDouble().compareTo(lastClosePx).toString(),
                    stockData[64]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "7"),
                    stockData[55],
                    stockData[85],
                    NumberFormatter.formatVolume(mContent, stockData[65].toLong()),
                    stockData[55].toDouble().compareTo(lastClosePx).toString(),
                    stockData[65]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "8"),
                    stockData[56],
                    stockData[86],
                    NumberFormatter.formatVolume(mContent, stockData[66].toLong()),
                    stockData[56].toDouble().compareTo(lastClosePx).toString(),
                    stockData[66]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "9"),
                    stockData[57],
                    stockData[87],
                    NumberFormatter.formatVolume(mContent, stockData[67].toLong()),
                    stockData[57].toDouble().compareTo(lastClosePx).toString(),
                    stockData[67]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "10"),
                    stockData[58],
                    stockData[88],
                    NumberFormatter.formatVolume(mContent, stockData[68].toLong()),
                    stockData[58].toDouble().compareTo(lastClosePx).toString(),
                    stockData[68]
                )
            )
        } catch (e: Exception) {
        }

        // Both broker lists stay null unless the JSON in field 89 parses. Callers can tell null
        // (could not parse) from an empty list (empty queue).
        var buyBrokerList: ArrayList<BrokerBean>? = null
        var sellBrokerList: ArrayList<BrokerBean>? = null
        try {
            // Gson returns null for empty input, so the !! turns that case into an exception
            // caught below. Malformed JSON and a list too short to have field 89 end up in the
            // same catch.
            val broker = Gson().fromJson(stockData[89], BrokerQueueVo::class.java)
            buyBrokerList = ArrayList(broker!!.buyQueue.size)
            for (data in broker.buyQueue) {
                // The broker text is the stocker value put through a string template, so a null
                // stocker becomes the text "null". The second field is always "--".
                buyBrokerList.add(BrokerBean("${data.stocker}", "--"))
            }
            // This block is nested so that a failure on the sell side discards only the sell list
            // and keeps the buy list already built.
            try {
                sellBrokerList = ArrayList(broker.sellQueue.size)
                for (data in broker.sellQueue) {
                    sellBrokerList.add(BrokerBean("${data.stocker}", "--"))
                }
            } catch (e: Exception) {
                sellBrokerList = null
            }
        } catch (e: Exception) {
            // Only the buy part can reach this catch, because the inner block catches everything
            // from the sell part. The sell list is therefore still null here.
            buyBrokerList = null
        }

        return BrokerBuy(
            mainBuy, mainSell, mainBuys, mainSells, buyData, sellData,
            buyBrokerList, sellBrokerList
        )
    }


    /**
     * 与 parseBrokerBuy 解析方式相同
     */
    fun parseBrokerBuyFallback(
        mContent: Context,
        dataWay: String,
        stockData: MutableList<String>,
        lastClosePx: Double
    ): BrokerBuy? {
        // The body repeats parseBrokerBuy field by field. A change to the field layout or the null
        // rules has to be made in both methods, or the two will build different results from the
        // same input.
        val mainBuy: String
        val mainSell: String
        if (stockData.size > 27) {
            mainBuy = stockData[39]
            mainSell = stockData[59]
        } else {
            return null
        }

        var mainBuys = "--"
        var mainSells: String
        try {
            val f1 = mainBuy.toFloat()
            val f2 = mainSell.toFloat()
            if (f1 + f2 != 0f) {
                mainBuys = NumberFormatter.formatPercent(mainBuy.toFloat() / (f1 + f2) * 100)
                mainSells = NumberFormatter.formatPercent(mainSell.toFloat() / (f1 + f2) * 100)
            } else {
                mainBuys = "--"
                mainSells = "--"
            }
        } catch (e: Exception) {
            mainSells = "--"
        }
        val buyData: ArrayList<LevelBean?> = ArrayList()
        val sellData: ArrayList<LevelBean?> = ArrayList()
        try {
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "1"),
                    stockData[29],
                    stockData[69],
                    NumberFormatter.formatVolume(mContent, stockData[39].toLong()),
                    stockData[29].toDouble().compareTo(lastClosePx).toString(),
                    stockData[39]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "2"),
                    stockData[30],
                    stockData[70],
                    NumberFormatter.formatVolume(mContent, stockData[40].toLong()),
                    stockData[30].toDouble().compareTo(lastClosePx).toString(),
                    stockData[40]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "3"),
                    stockData[31],
                    stockData[71],
                    NumberFormatter.formatVolume(mContent, stockData[41].toLong()),
                    stockData[31].toDouble().compareTo(lastClosePx).toString(),
                    stockData[41]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "4"),
                    stockData[32],
                    stockData[72],
                    NumberFormatter.formatVolume(mContent, stockData[42].toLong()),
                    stockData[32].toDouble().compareTo(lastClosePx).toString(),
                    stockData[42]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "5"),
                    stockData[33],
                    stockData[73],
                    NumberFormatter.formatVolume(mContent, stockData[43].toLong()),
                    stockData[33].toDouble().compareTo(lastClosePx).toString(),
                    stockData[43]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "6"),
                    stockData[34],
                    stockData[74],
                    NumberFormatter.formatVolume(mContent, stockData[44].toLong()),
                    stockData[34].toDouble().compareTo(lastClosePx).toString(),
                    stockData[44]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "7"),
                    stockData[35],
                    stockData[75],
                    NumberFormatter.formatVolume(mContent, stockData[45].toLong()),
                    stockData[35].toDouble().compareTo(lastClosePx).toString(),
                    stockData[45]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "8"),
                    stockData[36],
                    stockData[76],
                    NumberFormatter.formatVolume(mContent, stockData[46].toLong()),
                    stockData[36].toDouble().compareTo(lastClosePx).toString(),
                    stockData[46]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "9"),
                    stockData[37],
                    stockData[77],
                    NumberFormatter.formatVolume(mContent, stockData[47].toLong()),
                    stockData[37].toDouble().compareTo(lastClosePx).toString(),
                    stockData[47]
                )
            )
            buyData.add(
                LevelBean(
                    mContent.getString(AppStrings.buyLevelTitle, "10"),
                    stockData[38],
                    stockData[78],
                    NumberFormatter.formatVolume(mContent, stockData[48].toLong()),
                    stockData[38].toDouble().compareTo(lastClosePx).toString(),
                    stockData[48]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "1"),
                    stockData[49],
                    stockData[79],
                    NumberFormatter.formatVolume(mContent, stockData[59].toLong()),
                    stockData[49].toDouble().compareTo(lastClosePx).toString(),
                    stockData[59]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "2"),
                    stockData[50],
                    stockData[80],
                    NumberFormatter.formatVolume(mContent, stockData[60].toLong()),
                    stockData[50].toDouble().compareTo(lastClosePx).toString(),
                    stockData[60]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "3"),
                    stockData[51],
                    stockData[81],
                    NumberFormatter.formatVolume(mContent, stockData[61].toLong()),
                    stockData[51].toDouble().compareTo(lastClosePx).toString(),
                    stockData[61]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "4"),
                    stockData[52],
                    stockData[82],
                    NumberFormatter.formatVolume(mContent, stockData[62].toLong()),
                    stockData[52].toDouble().compareTo(lastClosePx).toString(),
                    stockData[62]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "5"),
                    stockData[53],
                    stockData[83],
                    NumberFormatter.formatVolume(mContent, stockData[63].toLong()),
                    stockData[53].toDouble().compareTo(lastClosePx).toString(),
                    stockData[63]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "6"),
                    stockData[54],
                    stockData[84],
                    NumberFormatter.formatVolume(mContent, stockData[64].toLong()),
                    stockData[54].toDouble().compareTo(lastClosePx).toString(),
                    stockData[64]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "7"),
                    stockData[55],
                    stockData[85],
                    NumberFormatter.formatVolume(mContent, stockData[65].toLong()),
                    stockData[55].toDouble().compareTo(lastClosePx).toString(),
                    stockData[65]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "8"),
                    stockData[56],
                    stockData[86],
                    NumberFormatter.formatVolume(mContent, stockData[66].toLong()),
                    stockData[56].toDouble().compareTo(lastClosePx).toString(),
                    stockData[66]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "9"),
                    stockData[57],
                    stockData[87],
                    NumberFormatter.formatVolume(mContent, stockData[67].toLong()),
                    stockData[57].toDouble().compareTo(lastClosePx).toString(),
                    stockData[67]
                )
            )
            sellData.add(
                LevelBean(
                    mContent.getString(AppStrings.sellLevelTitle, "10"),
                    stockData[58],
                    stockData[88],
                    NumberFormatter.formatVolume(mContent, stockData[68].toLong()),
                    stockData[58].toDouble().compareTo(lastClosePx).toString(),
                    stockData[68]
                )
            )
        } catch (e: Exception) {
        }

        var buyBrokerList: ArrayList<BrokerBean>? = null
        var sellBrokerList: ArrayList<BrokerBean>? = null
        try {
            val broker = Gson().fromJson(stockData[89], BrokerQueueVo::class.java)
            buyBrokerList = ArrayList(broker!!.buyQueue.size)
            for (data in broker.buyQueue) {
                buyBrokerList.add(BrokerBean("${data.stocker}", "--"))
            }
            try {
                sellBrokerList = ArrayList(broker.sellQueue.size)
                for (data in broker.sellQueue) {
                    sellBrokerList.add(BrokerBean("${data.stocker}", "--"))
                }
            } catch (e: Exception) {
                sellBrokerList = null
            }
        } catch (e: Exception) {
            buyBrokerList = null
        }

        return BrokerBuy(
            mainBuy, mainSell, mainBuys, mainSells, buyData, sellData,
            buyBrokerList, sellBrokerList
        )
    }

    /** MinuteKResponse 数据 -> 按日分时数据 */
    fun toMinuteKList(source: List<MinuteKResponse.Data>?): List<DayMinuteData> {
        // A null source gives an empty list. Otherwise one DayMinuteData is added per source
        // entry, keeping the source order.
        val result = mutableListOf<DayMinuteData>()
        source?.forEach { dayData ->
            val ticks = mutableListOf<MinuteTick>()
            // A day whose allData is null is still added, with an empty tick list, so the result
            // always has as many days as the source.
            dayData.allData?.forEach { tick ->
                ticks.add(
                    MinuteTick(
                        tick.lastPrice.orEmpty(),
                        tick.volume.toLongOrDefault(0L),
                        tick.amount.toDoubleOrDefault(0.0),
                        tick.averagePrice.toFloatOrDefault(0.0F),
                        tick.minuteHourTime.orEmpty(),
                        tick.date.orEmpty()
                    )
                )
            }
            result.add(
                DayMinuteData(
                    dayData.ipoPrice.orEmpty(),
                    dayData.quote?.prevClosePrice.toFloatOrDefault(0.0F),
                    dayData.quote?.date.orEmpty(),
                    ticks
                )
            )
        }
        return result
    }
    @JvmStatic
    fun getLevelTypeCode(type: Int): String {
        // Type 0 and every unknown type share "7". Only 1 and 2 map to other codes, so an
        // out-of-range type silently behaves like 0.
        return when (type) {
            0->"7"
            1->"8"
            2->"9"
            else->"7"
        }
    }

    @JvmStatic
    fun getLevelFlagCode(type: Int): String {
        // Unlike getLevelTypeCode, type 1 maps to "9" here and type 2 falls to the default "7".
        // The two methods are not interchangeable for the same type value.
        return when (type) {
            0->"7"
            1->"9"
            else->"7"
        }
    }
}
