package cn.belnorex.data.network.entity.fund

import com.google.gson.annotations.SerializedName

/**
 * 下单前校验
 */
class TradeValidateRequest(
        @SerializedName("ruleid")
        val ruleId: String,
        @SerializedName("buys")
        val buyList: List<ValidateRequestItem>?,
        @SerializedName("sells")
        val sellList: List<ValidateRequestItem>?
)
