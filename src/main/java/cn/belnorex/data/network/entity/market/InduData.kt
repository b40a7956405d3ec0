/*
 * Holds one industry's code, its name, its change percent as a Double, and its stk entry as
 * InduStk.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class InduData(
    @SerializedName("induCode")
    val induCode: String?,
    @SerializedName("induName")
    val induName: String?,
    @SerializedName("induChgPct")
    val induChgPct: Double?,
    @SerializedName("stk")
    val stk: InduStk?,
)
