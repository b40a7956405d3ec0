/*
 * Types the reply as BaseResponse over a nested Data whose one field, ipo, is read from JSON key
 * "ipo".
 */
package cn.belnorex.data.network.entity.stock

import cn.belnorex.data.network.component.BaseResponse

import com.google.gson.annotations.SerializedName

/**
 * 保存新股推送配置
 *
 */
class NewStockPushInfoResponse : BaseResponse<NewStockPushInfoResponse.Data>() {
    class Data(
            /**
             * ipo新股推送信息
             */
            @SerializedName("ipo")
            val ipo: IpoNewStockPushInfo)
}
