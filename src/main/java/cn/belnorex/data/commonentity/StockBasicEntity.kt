/*
 * Stock record that Gson maps from JSON keys such as simplifiedName and top_box, exposed to
 * callers through IStockInfo. The JvmName annotations rename the Kotlin property accessors so the
 * explicit getX and setX methods can exist without clashing JVM signatures. Identity rests only on
 * market code plus stock code, and the class is Serializable.
 */
package cn.belnorex.data.commonentity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The fields read as properties; their JVM accessors carry other names, so the explicit getX()/setX()
 * below stay as they are.
 */
class StockBasicEntity(
    @SerializedName("marketCode") @get:JvmName("marketCodeValue") val marketCode: String?,
    @SerializedName("stockCode") @get:JvmName("stockCodeValue") val stockCode: String?,
    @SerializedName("stockType") @get:JvmName("stockTypeValue") val stockType: String?,
    @SerializedName("simplifiedName") @get:JvmName("chineseNameValue") @set:JvmName("setChineseNameValue") var chineseName: String? = null,/// 简体简称
    @SerializedName("traditionalName") @get:JvmName("traditionalNameValue") @set:JvmName("setTraditionalNameValue") var traditionalName: String? = null, /// 繁体简称
    @SerializedName("englishName") @get:JvmName("englishNameValue") @set:JvmName("setEnglishNameValue") var englishName: String? = null,
    @SerializedName("top_box") @get:JvmName("topBoxValue") val topBox: String? = null
) : IStockInfo, Serializable {

    /**
     * Computed once from stockCode at construction, using the empty string when the code is null,
     * and serialized under the stockMark key.
     */
    @SerializedName("stockMark")
    @get:JvmName("stockMarkValue")
    val stockMark = stockCode ?: ""


    /**
     * The interface's asset id is the stock code.
     */
    override fun assetId(): String? {
        return stockCode
    }

    override fun engName(): String? {
        return englishName
    }

    /**
     * Only marketCode and stockCode decide equality: two records for "HK" and "00700" with
     * different names or types are equal. The javaClass check makes a subclass instance unequal to
     * this class.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StockBasicEntity

        if (marketCode != other.marketCode) return false
        if (stockCode != other.stockCode) return false

        return true
    }

    /**
     * Java callers use these getters, because the property getters carry the Value-suffixed JVM
     * names.
     */
    fun getChineseName(): String? {
        return chineseName
    }

    fun getEnglishName(): String? {
        return englishName
    }

    fun getMarketCode(): String? {
        return marketCode
    }

    fun getStockCode(): String? {
        return stockCode
    }

    fun getStockMark(): String {
        return stockMark
    }

    fun getStockType(): String? {
        return stockType
    }

    fun getTopBox(): String? {
        return topBox
    }

    fun getTraditionalName(): String? {
        return traditionalName
    }

    /**
     * Hashes the same two fields as equals, treating null as 0. With a null market, the result is
     * 31 * 0 + stockCode's hash.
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
     * Writes the same field as the renamed property setter.
     */
    fun setChineseName(chineseName: String?) {
        this.chineseName = chineseName
    }

    fun setEnglishName(englishName: String?) {
        this.englishName = englishName
    }

    fun setTraditionalName(traditionalName: String?) {
        this.traditionalName = traditionalName
    }

    /**
     * The interface name is the simplified Chinese short name.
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
