package cn.belnorex.data.network.entity.stock

import com.google.gson.annotations.SerializedName

/**
 * 个股详情
 * @param value 推送内容
 * @param open 1表示开启，其他表示关闭
 */
class RemindDetailInfo (
        @SerializedName("v") val value: String?,
        @SerializedName("sw") val open: Int?
)
