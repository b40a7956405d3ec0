package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 行情推送信息的数据结构
 */
class MarketTickerResponse(
        /**
         * 撤单标志
         */
        @SerializedName("99") val flagCancel: String?,
        /**
         * 笔ID
         */
        @SerializedName("21") val id: String?,
        /**
         * 类型 80：逐笔, 83：额外信息, 84：逐笔成交, 87：委托队列
         */
        @SerializedName("98") val type: String?,
        /**
         * 秒单位的时间
         */
        @SerializedName("43") val time: String?,
        /**
         * 成交价格
         */
        @SerializedName("1") val price: String?,
        /**
         * 股票代码 比如600298
         */
        @SerializedName("0") val code: String?,
        /**
         * 成交量, 95是买方成交量，96是卖方成交量
         */
        @SerializedName("8") val amount: String?,
        /**
         * 代码，例如：SH6000238
         */
        @SerializedName("126") val symbol: String?
)
