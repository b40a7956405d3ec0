/*
 * Gson model of one quote row whose JSON keys are mostly numeric codes, each mapped here to a
 * named property.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String, so a key missing from the JSON leaves null, and callers
 * must parse any number themselves.
 */
class AH(
    @SerializedName("ct") val colorType: String?,
    @SerializedName("1") val lastPrice: String?,//成交价
    @SerializedName("6") val changeValue: String?,//涨跌额
    @SerializedName("16") val stockState: String?,//报价状态
    @SerializedName("7") val changeRatio: String?,//涨跌幅
    @SerializedName("211") val premium: String?,//溢价
    @SerializedName("stock_title") val stockTitle: String?,//股票标题
    @SerializedName("premium_title") val premiumTitle: String?,//溢价标题
    @SerializedName("0") val stockCode: String?,
    @SerializedName("100") val marketCode: String?,//市场类型
    @SerializedName("109") val stockType: String?//股票分类
) {

}
