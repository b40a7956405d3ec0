/*
 * Combines an IPO application's status with its financing amount in the base response's Data;
 * either part may be null.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class IpoStockStatusResponse : BaseResponse<IpoStockStatusResponse.Data>() {

    class Data(
        @SerializedName("status")
        val status: IpoStatusResponse?,
        @SerializedName("financing_amount")
        val financingAmount: FinancingAmountItemResponse?
    )
}
