package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 选项数据
 *
 */
class Option(
        /**
         * 码值
         */
        @SerializedName("0")
        val stockCode: String?,

        @SerializedName("100")
        val marketCode: String?,

        /**
         * 股票类型
         */
        @SerializedName("109")
        val stockType: String?,
        /**
         * 名称
         */
        @SerializedName("101")
        val stockName: String?,
        /**
         * 英文名称
         */
        @SerializedName("102")
        val englishName: String?,
        /**
         * 最新价
         */
        @SerializedName("1")
        val lastPrice: String?,
        /**
         * 涨跌值
         */
        @SerializedName("6")
        val changeValue: String?,
        /**
         * 涨跌率
         */
        @SerializedName("7")
        val changeRatio: String?,
        /**
         * 停牌值，如果为 1，则代表停牌
         */
        @SerializedName("16")
        val stockState: String?,
        /**
         * 颜色值透传: 1 是红色，-1 是绿色, 0 黑色
         */
        @SerializedName("ct")
        val colorType: String?
)
