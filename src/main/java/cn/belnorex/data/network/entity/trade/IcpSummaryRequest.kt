/*
 * Pairs the numeric uin with an IcpSummaryQuery, which is serialized under the data key.
 */
package cn.belnorex.data.network.entity.trade

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IcpSummaryRequest(
    @SerializedName("uin")
    val uin: Long,
    @SerializedName("data")
    val data: IcpSummaryQuery,
)
