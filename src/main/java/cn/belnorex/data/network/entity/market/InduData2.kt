/*
 * Has the same shape as InduData, except that stk is read into InduStk2 instead of InduStk.
 */
package cn.belnorex.data.network.entity.market

import com.google.gson.annotations.SerializedName

class InduData2(
    @SerializedName("induCode")
    val induCode: String?,
    @SerializedName("induName")
    val induName: String?,
    @SerializedName("induChgPct")
    val induChgPct: Double?,
    @SerializedName("stk")
    val stk: InduStk2?,
)
