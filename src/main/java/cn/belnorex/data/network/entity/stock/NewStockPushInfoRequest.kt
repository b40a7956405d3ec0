package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 保存新股推送配置 服务器返回
 *
 */
class NewStockPushInfoRequest(
        /**
         * ipo新股推送信息
         */
        @SerializedName("ipo")
        val ipo: IpoNewStockPushInfoData
)
