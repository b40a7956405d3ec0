/*
 * Generic request envelope with serialized version, src and id fields; its BizParams payload is
 * set after construction.
 */
package cn.belnorex.data.network.zeropocket.request

import cn.belnorex.data.network.zeropocket.ZeroUtil
import com.google.gson.annotations.SerializedName

open class BaseRequest<T : BizParams>(
    @SerializedName(value = "version") val version: String = "1.0",
    val src: String = "APP",
    @SerializedName(value = "id") val id: String = ZeroUtil.getRequestId()
) {
    /**
     * Starts null; callers assign the payload after building the envelope.
     */
    @SerializedName(value = "params") var params: T? = null
}
