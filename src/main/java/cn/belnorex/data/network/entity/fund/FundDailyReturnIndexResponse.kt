/*
 * Reads daily return prices as a map from a string key to an entry, each with a currency and a
 * dated price list.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class FundDailyReturnIndexResponse :
    BaseResponse<Map<String, FundDailyReturnIndexResponse.FundDailyReturnItemResponse>>() {
    class FundDailyReturnItemResponse(
        @SerializedName("currency")
        val currency: String?,
        @SerializedName("prices")
        val prices: List<DateAndValueResponse>?
    )

    /**
     * Inside this class, this nested type hides the package-level DateAndValueResponse, and it
     * reads the keys date and value instead of dt and v.
     */
    class DateAndValueResponse(
        @SerializedName("date")
        val date: String?,
        @SerializedName("value")
        val value: String?
    )
}
