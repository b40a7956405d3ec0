/*
 * Describes the list of listed stocks: Data wraps the array found under the "data" key, and each
 * DataItem maps numeric or short JSON keys to named, nullable properties.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class ListedResponse : BaseResponse<ListedResponse.Data>() {
    /**
     * Prices and ratios stay Strings, but colorType and delay are read as Int, so a non-numeric
     * value at "ct" or "delay" makes Gson fail the parse. The gray-market fields are read from
     * their own keys and are not derived from changeRatio.
     */
    class DataItem(
        @SerializedName("0") val stockCode: String?,   //代码
        @SerializedName("100") val marketCode: String?,    //市场码
        @SerializedName("109") val stockType: String?,     //产品类型
        @SerializedName("1") val lastPrice: String?,      //现价
        @SerializedName("101") val simplifiedName: String?,    //简体简称
        @SerializedName("102") val englishName: String?,    //英文简称
        @SerializedName("134") val traditionalName: String?,    //繁体简称
        @SerializedName("706") val issuePrice: String?,    //发行价
        @SerializedName("124") val changeRatio: String?,   //涨跌幅
        @SerializedName("ct") val colorType: Int?,      //涨跌色值
        @SerializedName("161") val firstDayChangeRatio: String?,   //首日涨跌幅
        @SerializedName("158") val grayMarketChangeValue: String?,   //暗盘涨跌额
        @SerializedName("159") val grayMarketChangeRatio: String?,   //暗盘涨跌幅
        @SerializedName("39") val listingDate: String?,   //上市日期
        @SerializedName("delay") val delay: Int?    //数据类型
    )

    class Data(
        @SerializedName("data") val dataItems: List<DataItem>?
    )
}
