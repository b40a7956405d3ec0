package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 新股推送信息数据
 */
class NewStockPushInfoData(
        /**
         * 全局推送配置
         */
        @SerializedName("globalPush")
        val globalPush: GlobalPushData,
        /**
         * 推送配置
         */
        @SerializedName("pushSetting")
        val pushSetting: PushSettingData,
        /**
         * 时间戳，秒单位
         */
        @SerializedName("ts")
        val ts: Long
)
