/*
 * Response whose payload is a list of maps from string keys to Data, each pairing optional price
 * and info details.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class StockRemindPriceInfoResponse :
    BaseResponse<List<Map<String, StockRemindPriceInfoResponse.Data>>>() {
    class Data(
        @SerializedName("price")
        val price: RemindPriceDetailInfo?,
        @SerializedName("info")
        val info: RemindInfoDetailInfo?
    )

}
