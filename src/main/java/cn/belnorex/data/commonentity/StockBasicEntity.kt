package cn.belnorex.data.commonentity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class StockBasicEntity(
    @SerializedName("marketCode") val marketCode: String?,
    @SerializedName("stockCode") val stockCode: String?,
    @SerializedName("stockType") val stockType: String?,
    @SerializedName("simplifiedName") var chineseName: String? = null,/// 简体简称
    @SerializedName("traditionalName") var traditionalName: String? = null, /// 繁体简称
    @SerializedName("englishName") var englishName: String? = null,
    @SerializedName("top_box") val topBox: String? = null
) : IStockInfo, Serializable {

    /**
     * Set once from stockCode at construction, "" when stockCode is null. Gson writes it under
     * "stockMark".
     */
    @SerializedName("stockMark")
    val stockMark = stockCode ?: ""

    override fun assetId(): String? {
        return stockCode
    }

    override fun engName(): String? {
        return englishName
    }

    /**
     * Identity is market plus code only. Names, type and topBox are ignored, so renamed copies
     * stay equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so a subclass instance is never equal to this class.
        if (javaClass != other?.javaClass) return false

        other as StockBasicEntity

        if (marketCode != other.marketCode) return false
        if (stockCode != other.stockCode) return false

        return true
    }

    /**
     * Must use the same fields as equals. Null parts hash as 0, for example 31 * hash(marketCode)
     * + 0 when stockCode is null.
     */
    override fun hashCode(): Int {
        var result = marketCode?.hashCode() ?: 0
        result = 31 * result + (stockCode?.hashCode() ?: 0)
        return result
    }

    override fun mkt(): String? {
        return marketCode
    }

    /**
     * Returns the simplified name read from "simplifiedName".
     */
    override fun stkName(): String? {
        return chineseName
    }

    override fun stockType(): String? {
        return stockType
    }

    override fun traditionalName(): String? {
        return traditionalName
    }

}
