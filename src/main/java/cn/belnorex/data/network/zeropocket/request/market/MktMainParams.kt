/*
 * Parameters for a market request, where Gson writes mkt under the JSON key "market".
 */
package cn.belnorex.data.network.zeropocket.request.market

import cn.belnorex.data.network.zeropocket.request.BizParams
import com.google.gson.annotations.SerializedName

data class MktMainParams(
    @SerializedName("market")
    val mkt : String,
    val reqPage : String? = null,
) : BizParams()
