/*
 * Reply to an IPO cancel; the base response's Data payload carries the cancelled order's id.
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class IpoCancelResponse : BaseResponse<IpoCancelResponse.Data>() {

    class Data(
            @SerializedName("orderId") val orderId: String
    )
}
