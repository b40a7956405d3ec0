/*
 * A request body that carries one integer, serialized as "status".
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class HotStockRecommendSwitchStatusReq(
    @SerializedName("status") val status: Int,
)
