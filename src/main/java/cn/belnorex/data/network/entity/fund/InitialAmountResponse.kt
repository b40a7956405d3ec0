/*
 * Response carrying one minimum initial investment as a Double, read from the same key each
 * InitialAmountRequest holding uses.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class InitialAmountResponse : BaseResponse<InitialAmountResponse.Data>() {
    class Data(
            @SerializedName("mininitialinvestmentamount") val minInitialInvestAmount: Double
    )
}
