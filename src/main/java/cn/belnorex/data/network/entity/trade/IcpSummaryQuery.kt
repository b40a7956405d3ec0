/*
 * Holds the client id that is sent as clientid inside a summary request.
 */
package cn.belnorex.data.network.entity.trade

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IcpSummaryQuery(
    @SerializedName("clientid")
    val clientId: Int,
)
