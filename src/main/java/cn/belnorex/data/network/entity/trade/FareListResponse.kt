/*
 * Response model for a fee list: Gson fills Data, whose FareItem rows give fee counts, fee types
 * and minimum and maximum fares per market and money type.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FareListResponse : BaseResponse<FareListResponse.Data>() {
    /**
     * The list is read from a "data" key inside the object bound to Data, and stays null when that
     * key is absent.
     */
    class Data(
        @SerializedName("data")
        val fareItemList: List<FareItem>?
    )

    /**
     * Every amount stays a nullable String, so callers parse numbers themselves.
     */
    class FareItem(
        @SerializedName("feeCount")
        val feeCount: String?,
        @SerializedName("feeType")
        val feeType: String?,
        @SerializedName("marketCode")
        val marketCode: String?,
        @SerializedName("maxFare")
        val maxFare: String?,
        @SerializedName("minFare")
        val minFare: String?,
        @SerializedName("moneyType")
        val moneyType: String?,
        @SerializedName("feePlatform")
        val feePlatform: String?,
        @SerializedName("minFarePlatform")
        val minFarePlatform: String?
    )
}
