/*
 * Describes a minute-level chart response: per-minute points in allData, a separate quote record
 * for the drawn quote line, a status string and an IPO price. The points and the quote share the
 * MarketBaseData shape, so one mapping fills both.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a missing key leaves the property null. ipoPrice is read from the
 * numeric key "200".
 */
class MinuteKLineData(@SerializedName("all_data") val allData: List<MarketBaseData>?,
                      @SerializedName("quote") val quote: MarketBaseData?, // 绘线报价
                      @SerializedName("minStatus") val minStatus: String?,
                      @SerializedName("200") val ipoPrice: String?) {
    /**
     * Keys are numeric field IDs, not names. Every value, including prices and moving averages,
     * stays a nullable String, so callers must convert it and handle null.
     */
    class MarketBaseData(@SerializedName("1") val lastPrice: String?, // 当前价格
                         @SerializedName("38") val minuteHourTime: String?, // 分钟时间
                         @SerializedName("9") val amount: String?, // 成交额
                         @SerializedName("37") val averagePrice: String?, // 瞬时平均价
                         @SerializedName("8") val volume: String?, // 成交量
                         @SerializedName("44") val kDate: String?,     //交易日
                         @SerializedName("45") val valueMA5: String?,
                         @SerializedName("46") val valueMA10: String?,
                         @SerializedName("47") val valueMA20: String?,
                         @SerializedName("48") val valueMA30: String?,
                         @SerializedName("3") val openPrice: String?, //开盘价
                         @SerializedName("5") val lowestPrice: String?, //最低价
                         @SerializedName("4") val highestPrice: String?, //最高价
                         @SerializedName("2") val prevClosePrice: String?, //昨日收盘价
                         @SerializedName("10") val date: String?,
                         @SerializedName("256") val quotedCount: String?, // 报价数量
                         @SerializedName("257") val quotedAmount: String?, // 报价金额
                         @SerializedName("259") val quotedPrice: String?)  // 当前报价
}
