package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 定义子模型转换
 *
 */
class RemindInfoDetailInfo (
        /**
         * 模式：2表示定制、1表示全择、0表示全部关闭
         */
        @SerializedName("mode") val mode: Int?,

        /**
         * 次数、推送的次数
         */
        @SerializedName("times") val times: Int?,

        /**
         * 个股推送数据更新
         */
        @SerializedName("n") val notice: RemindDetailInfo?,

        /**
         * 研报推送
         */
        @SerializedName("r") val report: RemindDetailInfo?,

        /**
         * 财报推送
         */
        @SerializedName("f") val financial: RemindDetailInfo?,

        /**
         * 新闻推送
         */
        @SerializedName("news") val news: RemindDetailInfo?
)
