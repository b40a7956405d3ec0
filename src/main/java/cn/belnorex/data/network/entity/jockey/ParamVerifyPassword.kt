package cn.belnorex.data.network.entity.jockey

import com.google.gson.annotations.SerializedName

/**
 * 展示口令信息实体类
 */
class ParamVerifyPassword(
    @SerializedName("displayInfo")
    val displayInfo: ParamVerifyDisplayInfo?
)
