package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 板块信息
 */
class Plate(
        /**
         * 最新价
         */
        @SerializedName("1")
        val lastPrice: String?,
        /**
         * 最新价字符串例如 “1589.90”
         */
        @SerializedName("1_str")
        val lastPriceString: String?,
        /**
         * 涨跌额
         */
        @SerializedName("6")
        val changeValue: String?,

        /**
         * 涨跌幅
         */
        @SerializedName("7")
        val changeRatio: String?,

        /**
         * 最高价
         */
        @SerializedName("4")
        val highestPrice: String?,

        /**
         * 最低价
         */
        @SerializedName("5")
        val lowestPrice: String?,

        /**
         * 成交额
         */
        @SerializedName("8")
        val turnover: String?,

        /**
         * 额度
         */
        @SerializedName("9")
        val quota: String?,

        /**
         * 标记类型：
         1.涨：蓝色背景白色字体：
         2.跌：绿色背景白色字体
         3 平：蓝色背景白色字体 ([1]/[6]/[7] 都要没有值/不展示)
         4.休市：灰色背景白色字体，上方不展示「7」和「6」
         5.历史价格&卖超：蓝色&绿色背景白色字体，其中：上方展示「1_str」、「7」和「6」，下方展示「9」。"colorType": "-1",
         6.买超：绿色&蓝色背景白色字体，上方展示「1_str」、「7」和「6」，下方展示「9」。 "colorType": "1"，
         */
        @SerializedName("text")
        val text: String?,
        /**
         * 同text值，如果text为空，则默认使用tm值，背景色为灰色
         */
        @SerializedName("tm")
        val tm: String?,
        /**
         * 颜色值透传：1 是红色，-1 是绿色
         */
        @SerializedName("ct")
        val colorType: String?,

        /**
         * 251 股票代码
         * 256 委买总笔数	结果值 + "张卖出"
         */
        @SerializedName("256_str")
        val countStr: String?,
        @SerializedName("256")
        val countValue: String?,

        /**
         * 257 委买总量	结果值 + "股卖出"
         */
        @SerializedName("257_str")
        val amountStr: String?,
        @SerializedName("257")
        val amountValue: String?,

        /**
         * "134_str": "202117172650",
         * "134": 202117172650,可以计算时分
         *
         * 当text在 封板_ 打板_ 触板_ 均价_ 均额_ 均量_ 买额_ 9:25 这几个关键字才显示该字段
         */
        @SerializedName("no_trade_text")
        val noTradeText: String?,

        /**
         * 26 时差
         */
        val timezone: String = "")
