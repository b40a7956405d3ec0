/*
 * Decodes a spread table whose envelope data holds an optional list under "spread". Each entry
 * gives the from, to and spread values as strings.
 */
package cn.belnorex.data.network.entity.market

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

class SpreadTypeResp : BaseResponse<SpreadTypeResp.Data>() {

    class Data(
        @SerializedName("spread") val spreadList: List<Spread>?
    )

    class Spread(
        val from: String?,
        val to: String?,
        val spread: String?
    )
}
