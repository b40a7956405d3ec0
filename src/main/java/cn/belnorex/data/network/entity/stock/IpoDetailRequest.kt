/*
 * Body of an IPO detail request: a user number plus the order identifiers nested under "data".
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class IpoDetailRequest(
        @SerializedName("uin") val uin: Long,
        @SerializedName("data") val data: IpoDetailDataRequest
)
