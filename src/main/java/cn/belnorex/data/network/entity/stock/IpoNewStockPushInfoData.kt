/*
 * Has the same "hk" wrapper shape as IpoNewStockPushInfo, but holds NewStockPushInfoData instead.
 */
package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

class IpoNewStockPushInfoData(
        @SerializedName("hk") val hk: NewStockPushInfoData
)
