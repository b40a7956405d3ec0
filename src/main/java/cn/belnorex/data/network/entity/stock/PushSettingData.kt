package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 新股推送配置详情
 *
 */
class PushSettingData(
        /**
         * 是否开启 申购提交前1天时间段提醒推送
         * Boolean不能参与JSON的定义。 0：未开启 1：已开启
         * 改成int 1开启，0未开启
         */
        @SerializedName("submited")
        val submited: Int,
        /**
         * 是否开启 申购日提醒推送
         * Boolean不能参与JSON的定义。 0：未开启 1：已开启
         */
        @SerializedName("purchasing")
        val purchasing: Int,
        /**
         * 是否开启 缴款日提醒推送
         * Boolean不能参与JSON的定义。 0：未开启 1：已开启
         */
        @SerializedName("placement")
        val placement: Int,
        /**
         * 是否开启 上市后2天时间段提醒推送
         * Boolean不能参与JSON的定义。 0：未开启 1：已开启
         */
        @SerializedName("listed")
        val listed: Int
)
