/*
 * Request body for a coupon query; its three fields are non-null, so a caller must supply each
 * one.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class CouponsReq(
    @SerializedName("subType") val subType: Int,
    @SerializedName("cashFee") val cashFee: String,
    @SerializedName("financingFee") val financingFee: String
)
