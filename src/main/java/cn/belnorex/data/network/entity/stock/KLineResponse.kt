/*
 * K-line response whose base Data is a list. Each element pairs an IPO price, a count and a delay
 * with its bars in allData.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class KLineResponse : BaseResponse<List<KLineResponse.Data>>() {
    class Data(
        @SerializedName("200")
        val ipoPrice: String?,
        @SerializedName("num")
        val number: String?,
        @SerializedName("delay")
        val delay: String?,
        @SerializedName("all_data")
        val allData: List<KLineItem>?
    )
}
