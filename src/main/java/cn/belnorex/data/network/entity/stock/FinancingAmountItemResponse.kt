/*
 * Gson model of one financing-amount entry; all four values, including the ipoType flag, are
 * nullable Strings that callers compare or parse.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class FinancingAmountItemResponse(
    //融资额
    @SerializedName("compFinancingAmount") val compFinancingAmount: String?,
    //0:未融资；1：融资
    @SerializedName("ipoType") val ipoType: String?,
    //当日融资额度剩余:单位：元
    @SerializedName("compFinancingSurplus") val compFinancingSurplus: String?,

    @SerializedName("minAmountSF") val minAmountSF: String?
)
