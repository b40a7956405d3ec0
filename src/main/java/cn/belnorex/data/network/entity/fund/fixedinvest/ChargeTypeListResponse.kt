/*
 * Response listing charge types read from the pages key; the list and each of its entries may be
 * null.
 */
package cn.belnorex.data.network.entity.fund.fixedinvest

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.fund.ChargeType

import com.google.gson.annotations.SerializedName

class ChargeTypeListResponse : BaseResponse<ChargeTypeListResponse.Data>() {
    class Data(
            @SerializedName("pages") val list: List<ChargeType?>?
    )
}
