/*
 * Holds one row of a ranking list mapped from JSON, mostly by numeric keys; lastPrice,
 * changeValue, changeRatio, ct, sv and stockType are var, so they can be reassigned after the row
 * is built.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so callers must handle null for any key the row's JSON
 * lacks.
 */
class RankItemResponse (
        /**
         * 当前价
         */
        @SerializedName("1") var lastPrice: String?,
        /**
         * 涨跌额
         */
        @SerializedName("6") var changeValue: String?,
        /**
         * 涨跌率
         */
        @SerializedName("7") var changeRatio: String?,
        /**
         * 停牌标识
         */
        @SerializedName("16")
        val secuState: String?,

        /**
         * 币种
         */
        @SerializedName("210")
        val currency: String?,

        /**
         * 延迟标记
         */
        @SerializedName("delay")
        val delay: String?,

/**
 * 产权代码
 */
@SerializedName("100")
val exchangeId: String?, /**
         * 证券代码
         */
        @SerializedName("0")
        val sctyId: String?,

        /**
         * 证券简称
         */
        @SerializedName("101")
        val secuAbbr: String?,

        /**
         * 英文简称
         */
        @SerializedName("102")
        val englishName: String?,
        @SerializedName("ct")
        var ct: String?,

        /**
         * 非字符串展示的数据
         */
        @SerializedName("sv")
        var sv: String?,
        @SerializedName("stock_type")
        var stockType: String?)
