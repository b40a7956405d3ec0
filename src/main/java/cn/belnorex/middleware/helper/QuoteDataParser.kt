/*
 * Converts flat string lists of quote fields into BidAskModel order-book models.
 * buildQuoteByMarket picks a layout by market code: ten levels for HK and unmatched markets, one
 * level for US and five for A-shares, while parsePipeQuote reads a single level from one
 * pipe-delimited line. Each parser checks the size, derives bid and ask percentages from the
 * first-level volumes, then builds BidAskQueue entries whose colorType compares each price with
 * the previous close. A too-short list gives null; bad numbers only zero the rates or leave the
 * queue list partly filled.
 */
package cn.belnorex.middleware.helper

import app.util.NumberParser
import bidask.BidAskModel
import bidask.BidAskQueue
import java.math.BigDecimal

object QuoteDataParser {

    /**
     * 根据市场类型构建买卖盘模型
     * @param preClose 昨收价格
     * @param list 买卖盘数据列表
     * @param marketCode 市场代码
     * @return 买卖盘模型
     */
    fun buildQuoteByMarket(preClose: String, list: List<String>, marketCode: String): BidAskModel? {
        return when {
            StockUtils.isHKMarket(marketCode) -> {
                parseTenLevelQuote(preClose, list)
            }

            StockUtils.isUSMarket(marketCode) -> {
                parseSingleLevelQuote(preClose, list)
            }

            StockUtils.isAShareMarket(marketCode) -> {
                parseFiveLevelQuote(preClose, list)
            }

            else -> {
                // Codes matched by none of the checks fall back to the ten-level layout.
                parseTenLevelQuote(preClose, list)
            }
        }
    }

    /**
     * 解析五档行情
     * 数据格式：
     * list[0..4]   - 买一至买五价
     * list[5..9]   - 买一至买五量
     * list[10..14] - 卖一至卖五价
     * list[15..19] - 卖一至卖五量
     * @param preClose 昨收价格
     * @param list 买卖盘数据列表
     * @return 买卖盘模型
     */
    fun parseFiveLevelQuote(preClose: String, list: List<String>): BidAskModel? {
        // Fewer than 22 entries gives null rather than a partial model.
        if (list.size < 22) {
            return null
        }
        
        // 提取买一量(list.get(5))和卖一量(list.get(15))来计算买盘和卖盘的占比
        val bidVolume = list.get(5)
        val askVolume = list.get(15)
        
        // 用于标识买盘占比是否未能算出（计算出错或总量为0）
        var isComputeError = false
        
        // 计算买盘占比（买一量 / (买一量 + 卖一量) * 100）
        val bidRate: Float = try {
            val volumeSum = bidVolume.toFloat() + askVolume.toFloat()
            // A zero or negative sum leaves both rates at 0 instead of dividing; a non-numeric
            // volume makes toFloat throw, with the same result.
            if (volumeSum > 0) {
                NumberParser.roundToFloat((bidVolume.toFloat() / volumeSum * 100F).toDouble(), 2)
            } else {
                isComputeError = true
                0F
            }
        } catch (e: Exception) {
            isComputeError = true
            0F
        }
        
        // 计算卖盘占比（100 - 买盘占比）
        val askRate: Float = try {
            // askRate is the complement of bidRate, so the two add up to 100 unless the bid side
            // could not be computed.
            if (isComputeError) {
                0F
            } else {
                NumberParser.roundToFloat((100 - bidRate).toDouble(), 2)
            }
        } catch (e: Exception) {
            0F
        }
        
        // 构建队列列表
        val queueList = ArrayList<BidAskQueue>()
        try {
            // An unparsable previous close compares against zero, so every positive price then
            // gets colorType 1.
            val preCloseValue = NumberParser.parseBigDecimal(preClose) ?: BigDecimal.ZERO
            
            // 解析五档买盘（bid）和卖盘（ask）
            for (i in 0..4) {
                // 买盘
                val bidPrice = NumberParser.parseBigDecimal(list.get(i))
                // colorType is -1, 0 or 1 relative to the previous close. An unparsable price
                // gives 0, the same as unchanged.
                val bidSide = bidPrice?.compareTo(preCloseValue) ?: 0
                // Entries are interleaved per level, bid then ask (bid one, ask one, bid two and
                // so on); the third argument marks the side, 0 for bid and 1 for ask.
                queueList.add(
                    BidAskQueue(list.get(i), list.get(i + 5), 0, colorType = bidSide)
                )
                
                // 卖盘
                val askPrice = NumberParser.parseBigDecimal(list.get(i + 10))
                // BigDecimal.compareTo ignores scale, so a price "10.0" against a close of "10.00"
                // gives 0.
                val askSide = askPrice?.compareTo(preCloseValue) ?: 0
                queueList.add(
                    BidAskQueue(list.get(i + 10), list.get(i + 15), 1, colorType = askSide)
                )
            }
        } catch (e: Exception) {
            // 解析异常时返回已构建的队列
        }
        
        // If an exception stopped the loop, the entries added before it are still returned.
        return BidAskModel(bidRate, askRate, queueList)
    }

    /**
     * 解析十档行情
     * 数据格式：
     * list[0..9]   - 买一至买十价
     * list[10..19] - 买一至买十量
     * list[20..29] - 卖一至卖十价
     * list[30..39] - 卖一至卖十量
     */
    fun parseTenLevelQuote(preClose: String, list: List<String>): BidAskModel? {
        // All 40 fields are needed; fewer gives null.
        if (list.size < 40) {
            return null
        }

        // 提取买一量(list.get(10))和卖一量(list.get(30))来计算买盘和卖盘的占比
        val bidVolume = list.get(10)
        val askVolume = list.get(30)

        // 用于标识买盘占比是否未能算出（计算出错或总量为0）
        var isComputeError = false

        // 计算买盘占比（买一量 / (买一量 + 卖一量) * 100）
        val bidRate: Float = try {
            // Same rate rule as the five-level parser, applied to indices 10 and 30.
            val volumeSum = bidVolume.toFloat() + askVolume.toFloat()
            if (volumeSum > 0) {
                NumberParser.roundToFloat((bidVolume.toFloat() / volumeSum * 100F).toDouble(), 2)
            } else {
                isComputeError = true
                0F
            }
        } catch (e: Exception) {
            isComputeError = true
            0F
        }

        // 计算卖盘占比（100 - 买盘占比）
        val askRate: Float = try {
            if (isComputeError) {
                0F
            } else {
                NumberParser.roundToFloat((100 - bidRate).toDouble(), 2)
            }
        } catch (e: Exception) {
            0F
        }

        // 构建队列列表
        val queueList = ArrayList<BidAskQueue>()
        try {
            val preCloseValue = NumberParser.parseBigDecimal(preClose) ?: BigDecimal.ZERO

            // 解析十档买盘（bid）和卖盘（ask）
            for (i in 0..9) {
                // 买盘
                val bidPrice = NumberParser.parseBigDecimal(list.get(i))
                val bidSide = bidPrice?.compareTo(preCloseValue) ?: 0
                // Bid price i pairs with volume i + 10 and ask price i + 20 with volume i + 30,
                // e.g. level three (i = 2) reads indices 2, 12, 22 and 32.
                queueList.add(
                    BidAskQueue(list.get(i), list.get(i + 10), 0, colorType = bidSide)
                )

                //卖盘
                val askPrice = NumberParser.parseBigDecimal(list.get(i + 20))
                val askSide = askPrice?.compareTo(preCloseValue) ?: 0
                queueList.add(
                    BidAskQueue(list.get(i + 20), list.get(i + 30), 1, colorType = askSide)
                )
            }
        } catch (e: Exception) {
            // 解析异常时返回已构建的队列
        }

        return BidAskModel(bidRate, askRate, queueList)
    }


    /**
     * 解析单边行情
     * 数据格式：
     * list.get(0)  - 买一价
     * list.get(1)  - 买一量
     * list.get(2)  - 卖一价
     * list.get(3)  - 卖一量
     * @param preClose 昨收价格
     * @param list 买卖盘数据列表
     * @return 买卖盘模型
     */
    fun parseSingleLevelQuote(preClose: String, list: List<String>): BidAskModel? {
        // Fewer than six entries gives null.
        if(list.size < 6){
            return null
        }

        //买一量
        val bidVolume = list.get(1)
        //卖一量
        val askVolume = list.get(3)

        // Both rates start at 0 and stay there unless the volume sum is numeric and positive.
        var bidRate: Float = 0F
        var askRate: Float = 0F
        var isComputeError = false

        try {
            //计算买盘和卖盘量
            val volumeSum = bidVolume.toFloat() + askVolume.toFloat()
            if (volumeSum > 0) {
                //买盘占比
                bidRate = NumberParser.roundToFloat(
                    (bidVolume.toFloat() / volumeSum * 100F).toDouble(), 2
                )
            } else {
                bidRate = 0F
                askRate = 0F
                isComputeError = true
            }
        } catch (e: Exception) {
            //比率计算出错
            isComputeError = true
        }

        //1.计算卖盘占比
        try {
            if (!isComputeError) {
                // Example: bidRate 33.33 gives askRate 66.67.
                askRate = NumberParser.roundToFloat((100 - bidRate).toDouble(), 2)
            } else {
                askRate = 0F
            }
        } catch (e: Exception) {
            //比率计算出错
        }

        // 构建队列列表
        val queueList = ArrayList<BidAskQueue>()
        val preCloseBd = NumberParser.parseBigDecimal(preClose) ?: BigDecimal.ZERO
        try {
            // 解析买一序列
            val bidPrice = NumberParser.parseBigDecimal(list.get(0))
            val bidSide = bidPrice?.compareTo(preCloseBd) ?: 0
            // One bid entry and then one ask entry, each coloured against the previous close.
            queueList.add(
                BidAskQueue(list.get(0), list.get(1), 0, colorType = bidSide)
            )

            // 解析卖一序列
            val askPrice = NumberParser.parseBigDecimal(list.get(2))
            val askSide = askPrice?.compareTo(preCloseBd) ?: 0
            queueList.add(
                BidAskQueue(list.get(2), list.get(3), 1, colorType = askSide)
            )
        } catch (e: Exception) {
            // 解析异常时返回已构建的队列
        }

        return BidAskModel(bidRate, askRate, queueList)
    }

    /**
     * 解析单一行情字符串（管道符分隔格式）
     * 使用 | 分割后的索引 8、10 作为买卖量，索引 7、9 作为对应的价格
     */
    fun parsePipeQuote(preClose: String, list: List<String>): BidAskModel? {
        // Only the first string is read; it is split on the literal "|" and must have at least 11
        // fields.
        if (list.isEmpty()) return null
        val firstLine = list.get(0)
        val splitLine = firstLine.split("|")
        if (splitLine.size < 11) return null
        // Field 8 is the bid volume and field 10 the ask volume, with their prices at 7 and 9;
        // fields 7 to 10 of "10.5", "300", "10.6", "100" give bidRate 75 and askRate 25.
        val bidVolume = splitLine.get(8)
        val askVolume = splitLine.get(10)
        var bidRate: Float
        var askRate: Float
        var isComputeError = false
        try {
            val bidSide = bidVolume.toFloat()
            val askSide = askVolume.toFloat()
            if (bidSide + askSide > 0.0) {
                bidRate = NumberParser.roundToFloat((bidVolume.toFloat() / (bidSide + askSide) * 100.0f).toDouble(), 2)
            } else {
                bidRate = 0.0f
                askRate = 0.0f
                isComputeError = true
            }
        } catch (e: Exception) {
            // A non-numeric volume zeroes bidRate here and askRate below.
            bidRate = 0.0f
            isComputeError = true
        }
        try {
            if (!isComputeError) {
                askRate = NumberParser.roundToFloat((100 - bidRate).toDouble(), 2)
            } else {
                askRate = 0.0f
            }
        } catch (e: Exception) {
            askRate = 0.0f
        }
        val quoteQueues = ArrayList<BidAskQueue>()
        val preCloseValue = NumberParser.parseBigDecimal(preClose) ?: BigDecimal.ZERO
        try {
            // The raw volume strings are stored even when they could not be read as numbers.
            quoteQueues.add(
                BidAskQueue(
                    splitLine.get(7),
                    bidVolume,
                    0,
                    colorType = NumberParser.parseBigDecimal(splitLine.get(7))?.compareTo(preCloseValue) ?: 0
                )
            )
            quoteQueues.add(
                BidAskQueue(
                    splitLine.get(9),
                    askVolume,
                    1,
                    colorType = NumberParser.parseBigDecimal(splitLine.get(9))?.compareTo(preCloseValue) ?: 0
                )
            )
        } catch (e: Exception) {
        }
        return BidAskModel(bidRate, askRate, quoteQueues)
    }

}
