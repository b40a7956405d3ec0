package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 基础行情
 */
class MarketBaseResp(
        /**
         * 最新价格
         */
        @SerializedName("1") var lastPrice: String?,
        /**
         * 需要显示分时信息的始末时间，用竖杠分隔，格式：分时初始时间|分时末尾时间
         */
        @SerializedName("38") var minuteHourTime: String?,
        /**
         * 成交额
         */
        @SerializedName("9") var amount: String?,

        /**
         * 均价
         */
        @SerializedName("37") var averagePrice: String?,

        /**
         * 成交量
         */
        @SerializedName("8") var volume: String?,

        //==============开始：专门用于K线图的字段
        /**
         * K线图时日周月线对应的时间
         */
        @SerializedName("44") val kDate: String?,
        /**
         * 均线（5）
         */
        @SerializedName("45") val valueMA5: String?,
        /**
         * 均线（10）
         */
        @SerializedName("46") val valueMA10: String?,
        /**
         * 均线（20）
         */
        @SerializedName("47") val valueMA20: String?,
        /**
         * 均线（30）
         */
        @SerializedName("48") val valueMA30: String?,
        /**
         * 开盘价
         */
        @SerializedName("3") val openPrice: String?,
        /**
         * 最低价
         */
        @SerializedName("5") val lowestPrice: String?,
        /**
         * 最高价
         */
        @SerializedName("4") val highestPrice: String?,
        //==============结束：专门用于K线图的字段

        /**
         * 前收盘价-用于分时图-最后一条数据的均线值代表
         */
        @SerializedName("2") var prevClosePrice: String?,
        @SerializedName("10") var date: String?,
        /**
         * 委买总笔数
         */
        @SerializedName("256")
        val quotedCount: String?,
        /**
         * 委买总量
         */
        @SerializedName("257")
        val quotedAmount: String?,
        /**
         * 委买均价
         */
        @SerializedName("259")
        val quotedPrice: String?
)
