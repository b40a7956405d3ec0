/*
 * Request envelope that carries a sid alongside version and id; its BizParams payload is assigned
 * separately.
 */
package cn.belnorex.data.network.zeropocket.request

import cn.belnorex.data.network.zeropocket.ZeroUtil
import com.google.gson.annotations.SerializedName

/**
 * The id default calls ZeroUtil.getRequestId again for each new instance.
 */
open class BaseTradeRequest<T : BizParams>(
    // sid
    @SerializedName(value = "sid") val sid: String = "YOUR_SID",
    @SerializedName(value = "version") val version: String = "1.0",
    @SerializedName(value = "id") val id: String = ZeroUtil.getRequestId()
) {

    @SerializedName(value = "params") var params: T? = null

}
