/*
 * Maps a market money-flow response, read with Gson by its serialized keys, into four parts: one
 * snapshot of big, middle and small order inflows and outflows, a per-minute flow series, a list
 * of holdings detail rows, and net purchase summaries over 3, 5, 10 and 20 days. Raw amounts stay
 * as parsed. The derived getters divide them by 10000 for display, and ratios are computed as
 * shares of the combined inflow plus outflow. Nothing is cached, so each getter recomputes from
 * the raw fields every time it is read.
 */
package com.zenbedex.http.model.market

import com.google.gson.annotations.SerializedName

/**
大单:
流入: bigInflow
    bigInflowRatio: 占(total)比例
流出: bigOutflow
    bigOutflowRatio: 占(total)比例
净流入: bigInflow - bigOutflow

中单:
流入: middleInflow
    middleInflowRatio: 占(total)比例
流出: middleOutflow
    middleOutflowRatio: 占(total)比例
    净流入: middleInflow - middleOutflow
小单:
流入: smallInflow
smallInflowRatio: 占(total)比例
流出: smallOutflow
smallOutflowRatio: 占(total)比例
净流入: smallInflow - smallOutflow

 */
data class MoneyInfoResp(
    @SerializedName("money_flow")
    val moneyFlow: MoneyFlow,
    @SerializedName("money_flow_minute")
    val moneyMinutes: List<FlowMinute>,
    /**
     * 北向数据: 沪股通/深股通
     *  holdings       : 总持仓
     *  ratio          : 持仓占比
     *  net_purchase_value       : 净买量
     *  net_purchase_amount      : 净买额
     */
    @SerializedName("money_hgt_rate")
    val hgtRate: HgtRate,

    /**
     * 多日数据:
     *  代表多日数据
     *
     * 3day
     * 5day
     * 10day
     * 20day
     */
    @SerializedName("money_flow_days")
    val multiDayMoney: MultiDayMoney
) {

    /**
     * The four day windows share one DayDetail shape and differ only by their JSON key, so a new
     * window needs just another field with its own key.
     */
    data class MultiDayMoney(
        @SerializedName("10")
        val updateTime: String,
        @SerializedName("111")
        val twoLevelCode: String,
        @SerializedName("3day")
        val threeDayMoney: DayDetail,
        @SerializedName("5day")
        val fiveDayMoney: DayDetail,
        @SerializedName("10day")
        val tenDayMoney: DayDetail,
        @SerializedName("20day")
        val twentyDayMoney: DayDetail
    ){
        data class DayDetail(
            // 净买额
            @SerializedName("128")
            val orderValue: Double,
            @SerializedName("129")
            val rankInfo: RankInfo) {
            /**
             * Scales by 10000, so an orderValue of 2500000.0 returns 250.0.
             */
            fun convert(money: Double): Double{
                return money / 10000
            }

            fun getCovertOrderValue() : Double{
                return convert(orderValue)
            }
        }

        /**
         * Besides rank and total, it carries the low and high stock entries reported for that
         * window.
         */
        data class RankInfo(val rank: Int, val total: Int,
                            @SerializedName("low")
                            val lowStock: StockInfo,
                            @SerializedName("high")
                            val highStock: StockInfo
        )

        data class StockInfo(
            @SerializedName("0")
            val stockCode: String,
            @SerializedName("100")
            val marketCode: String,
            @SerializedName("101")
            val stockName: String,
            @SerializedName("102")
            val stockNameEnglish: String,
            @SerializedName("109")
            val stockType: String,
            // 净买额
            @SerializedName("128")
            val orderValue: Double
        ){
            /**
             * Drops as many leading characters as marketCode has, without checking they match. For
             * example, "SH600000" with marketCode "SH" gives "600000". A marketCode longer than
             * stockCode makes substring throw StringIndexOutOfBoundsException.
             */
            fun getRealStockCode(): String{
                return stockCode.substring(this.marketCode.length)
            }

            /**
             * Uses the same divide-by-10000 scaling as DayDetail.convert.
             */
            fun getConvertOrderValue() : Double{
                return orderValue / 10000
            }
        }
    }

    data class HgtRate(
        val data: List<HgtRateDetail>,
        @SerializedName("updTime")
        val updateTime: String){


        /**
         * The JSON keys "ratio", "cp" and "updwon" are bound exactly as written, so renaming a
         * Kotlin property here does not change parsing.
         */
        data class HgtRateDetail(
            val holdings: Double,
            @SerializedName("ratio")
            val holdingRadio: Double,
            val date: String,
            @SerializedName("cp")
            val closePrice: Double,
            @SerializedName("updwon")
            val changeRatio: Double,
            @SerializedName("net_purchase_amount")
            val netPurchaseAmount: Double,
            @SerializedName("net_purchase_value")
            val netPurchaseValue: Double
        )

    }
    /**
     * The six flow fields hold unscaled amounts, and every derived value below is computed from
     * them on each read.
     */
    data class MoneyFlow(

        /**
         * 大单流入
         */
        @SerializedName("bigIn")
        val bigInflow: Double,

        /**
         * 中单流入
         */
        @SerializedName("midIn")
        val middleInflow: Double,
        /**
         * 小单流入
         */
        @SerializedName("smlIn")
        val smallInflow: Double,
        /**
         * 大单流出
         */
        @SerializedName("bigOut")
        val bigOutflow: Double,
        /**
         * 中单流出
         */
        @SerializedName("midOut")
        val middleOutflow: Double,
        /**
         * 小单流出
         */
        @SerializedName("smlOut")
        val smallOutflow: Double,


        // 交易时间
        @SerializedName("trdTime")
        val tradeTime: String,

        // 货币种类
        @SerializedName("cny")
        val currency: String){

        /*
        单位转换
         */
        fun convert(money: Double): Double{
            return money / 10000
        }

        /**
         * 总流入
         */
        val totalInflow: Double
            get() = convert(bigInflow + middleInflow + smallInflow)

        /*
        总流出
         */
        val totalOutflow: Double
            get() = convert(bigOutflow + middleOutflow + smallOutflow)

        /**
         * Both numerator and total are divided by 10000, so the scale cancels and the result is a
         * fraction, not a percentage. With all six flows summing to 1000000 and bigInflow at
         * 200000, this gives 20.0 / 100.0 = 0.2.
         */
        val bigInflowRatio: Double
            get() = getRatio(convert(bigInflow))

        val bigOutflowRatio: Double
            get() = getRatio(convert(bigOutflow)
            )

        /**
         * Negative when outflow exceeds inflow; a big inflow of 50000 and outflow of 80000 gives
         * -3.0.
         */
        val bigNetFlow: Double
            get() = convert(bigInflow - bigOutflow)

        val middleInflowRatio: Double
            get() = getRatio(convert(middleInflow))
        val middleOutflowRatio: Double
            get() = getRatio(convert(middleOutflow))

        val middleNetFlow: Double
            get() = convert(middleInflow - middleOutflow)

        val smallInflowRatio: Double
            get() = getRatio(convert(smallInflow))
        val smallOutflowRatio: Double
            get() = getRatio(convert(smallOutflow))

        val smallNetFlow: Double
            get() = convert(smallInflow - smallOutflow)

        /**
         * When total is nonzero, totalInflowRatio and totalOutflowRatio always add up to 1.
         */
        val totalInflowRatio: Double
            get() = getRatio(totalInflow)
        val totalOutflowRatio: Double
            get() = getRatio(totalOutflow)


        /**
         * Sums both directions, so every ratio is a share of overall turnover rather than of
         * inflow alone.
         */
        val total: Double
            get() {
                return totalInflow + totalOutflow
            }

        fun getRatio(money: Double): Double {
            val total = total
            // Returning 0.0 avoids dividing by zero when all flows are zero. The exact comparison
            // still lets very small nonzero totals divide normally.
            if(total == 0.0){

                return 0.0
            }else{
                return (money / total)
            }
        }
    }


    data class FlowMinute(
        @SerializedName("38")
        val time:String,
        @SerializedName("127")
        val flowValue:Double) {

        /**
         * Uses the same 10000 scaling as the other convert helpers, so 123450.0 becomes 12.345.
         */
        fun getConvertFlowValue() : Double{
            return flowValue / 10000
        }
    }
}
