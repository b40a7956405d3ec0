/*
 * Gson payload for an IPO stock's summary. Most fields are keyed by numeric string codes rather
 * than names, so the JSON key, not the property name, must match what the server sends.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class IpoStockInfoResponse : BaseResponse<IpoStockInfoResponse.Data>() {

    /**
     * Every value stays a nullable string, including the margin flag and the ratio, so callers
     * convert them as needed.
     */
    class Data(
            @SerializedName("219") val leftTime: String?, // 认购截止时间
            @SerializedName("101") val stockName: String?, // 名称
            @SerializedName("102") val englishName: String?, // 英文名称
            @SerializedName("780") val borrowingRatio: String?, // 孖展倍数
            @SerializedName("203") val marginFlag: String?, // 是否支持融资
            @SerializedName("0") val stockCode: String?,
            @SerializedName("100") val marketCode: String?,
            @SerializedName("curr_date") val currDate: String?,
            @SerializedName("anpan_time") val greyMarketDate: String?
    )
}
