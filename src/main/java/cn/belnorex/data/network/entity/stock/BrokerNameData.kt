/*
 * Typed response wrapper whose BaseResponse payload is a Data holding one broker name in English,
 * traditional and simplified Chinese.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class BrokerNameData:BaseResponse<BrokerNameData.Data>() {
    class Data(
        @SerializedName("en")
        val englishName:String?,
        @SerializedName("cht")
        val traditionalName:String?,
        @SerializedName("cn")
        val simplifiedName:String?
    )
}
