/*
 * Describes how a fixed investment plan is charged, nested inside FixedInvestData.
 */
package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

/**
 * The id and description fields have no SerializedName, so their JSON keys match the field names.
 */
data class ChargeType(
        val id: String?,
        @SerializedName("nextchargedate")
        val nextChargeDate :String?,
        val description: String?
)
