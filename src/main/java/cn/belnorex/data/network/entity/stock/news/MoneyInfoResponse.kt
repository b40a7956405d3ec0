/*
 * Gson-mapped model of one stock's money data, wrapped by BaseResponse, covering intraday in and
 * out flow by order size, a per-minute flow series, holding rows, short-selling figures and
 * large-order amounts over several day windows with rankings. JSON keys are a mix of plain names
 * and numeric field codes, bound through SerializedName. The nested types only hold decoded values
 * and derive figures from them: MoneyFlow builds net flows and shares of turnover, while DayDetail
 * and StockInfo scale amounts by 10000. Every getter recomputes from immutable fields, so no call
 * order is needed.
 */
package cn.belnorex.data.network.entity.stock.news

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName
import app.util.StringUtils

class MoneyInfoResponse : BaseResponse<MoneyInfoResponse.Data>() {

    /**
     * Data has no no-arg constructor, so Gson fills these fields reflectively without running
     * Kotlin's null checks; a key missing from the JSON can leave even a non-null typed field
     * null. Only the short-selling fields declare that openly.
     */
    class Data(
            //资金流向
            @SerializedName("money_flow") val moneyFlow: MoneyFlow,
            //资金流向分时
            @SerializedName("money_flow_minute") val moneyMinutes: List<FlowMinute>,
            //北向资金
            @SerializedName("money_hgt_rate") val hgtRate: HgtRate,
            //是否可融券标识
            @SerializedName("230") val supportShortSelling: Int,
            //融券概况
            @SerializedName("short_selling_deal") val shortSellingRate: ShortSellingRate?,
            //融券持仓
            @SerializedName("short_selling_holding") val shortSellingHoldings: List<ShortSellingHolding>?,
            //多日大单
            @SerializedName("money_flow_days") val multiDayMoney: MultiDayMoney
    ){
        /**
         * Each day window is nullable on its own, so a caller must check every window, not just
         * the container.
         */
        data class MultiDayMoney(
                //更新日期标识
                @SerializedName("10") val updateTime: String?,
                //二级分类编号
                @SerializedName("111") val twoLevelCode: String?,
                //三日资金
                @SerializedName("3day") val threeDayMoney: DayDetail?,
                //五日资金
                @SerializedName("5day") val fiveDayMoney: DayDetail?,
                //十日资金
                @SerializedName("10day") val tenDayMoney: DayDetail?,
                //二十日资金
                @SerializedName("20day") val twentyDayMoney: DayDetail?){

            data class DayDetail(
                    //大单金额
                    @SerializedName("128") val orderValue: Double,
                    @SerializedName("129") val rankInfo: RankInfo?
            ){

                /**
                 * Divides by 10000, so an orderValue of 2500000 becomes 250.
                 */
                fun convert(input: Double): Double {
                    return input / 10000
                }

                /**
                 * Returns the scaled amount; orderValue itself stays unscaled, so callers must not
                 * mix the two.
                 */
                fun getCovertOrderValue(): Double {
                    return convert(orderValue)
                }
            }

            /**
             * rank is a position out of total, and lowStock and highStock give the entries at each
             * end, either of which may be null.
             */
            data class RankInfo(
                    //排名
                    val rank: Int,
                    //排名总个数
                    val total: Int,
                    //最小值的股票信息
                    @SerializedName("low") val lowStock: StockInfo?,
                    //最大值的股票信息
                    @SerializedName("high") val highStock: StockInfo?)

            data class StockInfo(
                    //股票代码
                    @SerializedName("0") val stockCode: String,
                    //交易市场代码
                    @SerializedName("100") val marketCode: String,
                    //股票名称
                    @SerializedName("101") val stockName: String,
                    //英文名称
                    @SerializedName("102") val stockNameEnglish: String,
                    //股票类型
                    @SerializedName("109") val stockType: String,
                    //单笔/大单金额
                    @SerializedName("128") val orderValue: Double
            ){
                /**
                 * Same 10000 scaling as DayDetail, repeated inline rather than shared.
                 */
                fun getConvertOrderValue(): Double {
                    return orderValue / 10000
                }

                // 去掉代码前面的市场代码部分
                fun getRealStockCode(): String {
                    // Only the length of marketCode is used as the start offset; the characters
                    // are never compared. With a two-character marketCode and an eight-character
                    // stockCode, the last six characters are kept.
                    return StringUtils.substringFrom(stockCode, marketCode.length, "")
                }
            }
        }

        /**
         * All fields stay as nullable strings with no numeric parsing, so any formatting or
         * arithmetic is left to the caller.
         */
        data class ShortSellingHolding(
                val date: String?,
                val shares: String?,
                val amount: String?,
                @SerializedName("pct") val percent: String?)

        /**
         * Pairs the per-day short-selling rows with one update time for the whole list.
         */
        data class ShortSellingRate(val list : List<ShortSellingDetail>, @SerializedName("updTime") val updateTime : String){
            data class ShortSellingDetail(
                    @SerializedName("tradeDay") val date: String,
                    //融券卖出比例
                    @SerializedName("shortSharesPct") val shortSellingRatio: Double,
                    //融券余量
                    @SerializedName("shares") val shortSellingShares: Double,
                    //成交量
                    @SerializedName("volume") val tradedShares: Double,
                    //收盘价
                    @SerializedName("closePrice") val closePrice: Double,
                    //涨跌幅
                    @SerializedName("closeChgPct") val changeRatio: Double)
        }

        /**
         * Same shape as ShortSellingRate: a row list plus a single update time string.
         */
        data class HgtRate(val data : List<HgtRateDetail>, @SerializedName("updTime") val updateTime : String){

            data class HgtRateDetail(
                    //持股数量
                    val holdings: Double,
                    //持股比例
                    @SerializedName("ratio") val holdingRadio: Double,
                    val date: String,
                    //收盘价
                    @SerializedName("cp") val closePrice: Double,
                    //涨跌幅
                    @SerializedName("updwon") val changeRatio: Double,
                    @SerializedName("net_purchase_amount") val netPurchaseAmount: Double,
                    @SerializedName("net_purchase_value") val netPurchaseValue: Double
            )
        }

        data class FlowMinute(
                @SerializedName("38") val time: String,
                @SerializedName("127") val flowValue: Double
        ) {
            /**
             * Returns flowValue unscaled, unlike the getters in DayDetail and StockInfo that
             * divide by 10000.
             */
            fun getConvertFlowValue(): Double {
                return flowValue
            }
        }

        data class MoneyFlow(
                //大单流入金额
                @SerializedName("largeOrderIn") val bigInflow: Double,
                //中单流入金额
                @SerializedName("midOrderIn") val middleInflow: Double,
                //小单流入金额
                @SerializedName("smallOrderIn") val smallInflow: Double,
                //大单流出金额
                @SerializedName("largeOrderOut") val bigOutflow: Double,
                //中单流出金额
                @SerializedName("midOrderOut") val middleOutflow: Double,
                //小单流出金额
                @SerializedName("smallOrderOut") val smallOutflow: Double,
                //交易时间
                @SerializedName("ts") val tradeTime: String,
                //资产ID
                @SerializedName("assetId") val assetId: String,
                //总流入金额
                @SerializedName("totalIn") val totalIn: Double,
                //总流出金额
                @SerializedName("totalOut") val totalOut: Double
        ) {

            /**
             * Identity for now, but every derived getter below goes through it, so changing it
             * rescales all of them together.
             */
            fun convert(input: Double): Double {
                return input
            }

            /**
             * Net of one order size, e.g. 500 in and 300 out gives 200; the result is negative
             * when outflow is larger.
             */
            fun getBigNetFlow(): Double {
                return convert(bigInflow - bigOutflow)
            }

            fun getMiddleNetFlow(): Double {
                return convert(middleInflow - middleOutflow)
            }

            fun getSmallNetFlow(): Double {
                return convert(smallInflow - smallOutflow)
            }

            fun getTotalInflow(): Double {
                return convert(totalIn)
            }

            fun getTotalOutflow(): Double {
                return convert(totalOut)
            }

            /**
             * Turnover, not net flow: totalIn 600 plus totalOut 400 gives 1000, which is the
             * shared denominator for every ratio below.
             */
            fun getTotal(): Double {
                return getTotalInflow() + getTotalOutflow()
            }

            /**
             * Returns 0.0 when turnover is zero, so the ratio getters never yield NaN or Infinity.
             * Otherwise, 600 over a total of 1000 gives 0.6. getTotal is evaluated twice.
             */
            fun getRatio(input: Double): Double {
                if (getTotal() == 0.0)
                    return 0.0
                return input / getTotal()
            }

            /**
             * With a nonzero total, the inflow and outflow ratios add up to 1, e.g. 0.6 and 0.4.
             */
            fun getTotalInflowRatio(): Double {
                return getRatio(getTotalInflow())
            }

            /**
             * The bucket ratios share the combined in-plus-out denominator, so big, middle and
             * small inflow ratios add up to getTotalInflowRatio only when the three buckets add up
             * to totalIn.
             */
            fun getBigInflowRatio(): Double {
                return getRatio(convert(bigInflow))
            }

            fun getMiddleInflowRatio(): Double {
                return getRatio(convert(middleInflow))
            }

            fun getSmallInflowRatio(): Double {
                return getRatio(convert(smallInflow))
            }

            fun getTotalOutflowRatio(): Double {
                return getRatio(getTotalOutflow())
            }

            /**
             * Outflow buckets use the same combined denominator; e.g. a bigOutflow of 100 out of a
             * total of 1000 gives 0.1.
             */
            fun getBigOutflowRatio(): Double {
                return getRatio(convert(bigOutflow))
            }

            fun getMiddleOutflowRatio(): Double {
                return getRatio(convert(middleOutflow))
            }

            fun getSmallOutflowRatio(): Double {
                return getRatio(convert(smallOutflow))
            }
        }
    }
}
