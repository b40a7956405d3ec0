/*
 * Wraps a NewIpoCashDataReq under "data" beside the numeric "uin" key.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class NewIpoCashReq(@SerializedName("uin") val uin: Long,
                    @SerializedName("data") val data: NewIpoCashDataReq)
