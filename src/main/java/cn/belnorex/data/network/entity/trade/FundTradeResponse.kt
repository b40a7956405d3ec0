/*
 * Carries the reply to a fund trade call in the shared base response type. It holds uin, ptid, hid
 * and oid strings, plus a list of ids read from the oidxes key into orderIds.
 */
package cn.belnorex.data.network.entity.trade

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class FundTradeResponse : BaseResponse<FundTradeResponse.Data>() {

    class Data(
        @SerializedName("uin") val uin: String?,
        @SerializedName("ptid") val ptid: String?,
        @SerializedName("hid") val hid: String?,
        @SerializedName("oid") val oid: String?,
        @SerializedName("oidxes") val orderIds: List<String>?
    )
}
