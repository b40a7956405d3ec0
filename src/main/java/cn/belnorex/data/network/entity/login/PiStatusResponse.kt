/*
 * Response whose data holds one status string under JSON key "status", which is null when absent.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class PiStatusResponse : BaseResponse<PiStatusResponse.Data>() {
    class Data(@SerializedName("status") val status: String?)
}
