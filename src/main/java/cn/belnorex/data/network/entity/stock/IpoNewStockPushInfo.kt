/*
 * Wraps new-stock push info under the "hk" JSON key as a non-null field.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class IpoNewStockPushInfo(
        @SerializedName("hk") val hk: HkNewStockPushInfo
)
