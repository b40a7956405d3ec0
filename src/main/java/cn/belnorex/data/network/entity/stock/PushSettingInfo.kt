package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 推送配置详情
 *
 * Boolean不能参与JSON的定义。
 * 更改为String.
 * 0：未开启
 * 1：已开启
 */
class PushSettingInfo(
        /**
         * 是否开启 申购提交前1天时间段提醒推送
         */
        @SerializedName("submited")
        val submited: String?,
        /**
         * 是否开启 申购日提醒推送
         */
        @SerializedName("purchasing")
        val purchasing: String?,
        /**
         * 是否开启 缴款日提醒推送
         */
        @SerializedName("placement")
        val placement: String?,
        /**
         * 是否开启 上市后2天时间段提醒推送
         */
        @SerializedName("listed")
        val listed: String?
)
