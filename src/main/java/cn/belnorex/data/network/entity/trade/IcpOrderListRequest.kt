/*
 * Pairs the numeric uin with an IcpOrderListQuery, which is serialized under the data key.
 */
package cn.belnorex.data.network.entity.trade

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class IcpOrderListRequest(
    @SerializedName("uin")
    val uin: Long,
    @SerializedName("data")
    val data: IcpOrderListQuery,
)
