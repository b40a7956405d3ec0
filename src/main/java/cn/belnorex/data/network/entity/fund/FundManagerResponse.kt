/*
 * Wraps a manager list payload: Gson fills managerList from the JSON key "records", and Data, as a
 * data class, compares by value.
 */
package cn.belnorex.data.network.entity.fund

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FundManagerResponse : BaseResponse<FundManagerResponse.Data>() {

    data class Data(
        @SerializedName("records")
        val managerList: List<ExternalManagerItem>?
    )
}
