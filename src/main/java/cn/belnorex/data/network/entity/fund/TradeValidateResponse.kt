/*
 * Response to a TradeValidateRequest. The checkresults list maps to errorList, and the cash
 * balance breakdown stays a raw JsonElement, so the caller interprets its shape.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse
import cn.belnorex.data.network.entity.fund.modelportfolio.ValidateErrorItem

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class TradeValidateResponse : BaseResponse<TradeValidateResponse.Data>() {
    class Data(
            @SerializedName("checkresults")
            val errorList: List<ValidateErrorItem>?,
            @SerializedName("cashbalances_breakdown")
            val cashbalances_breakdown: JsonElement?
    )
}
