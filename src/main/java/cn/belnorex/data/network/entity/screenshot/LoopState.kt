/*
 * Polling-state data class that Gson fills from JSON using the snake_case keys in its
 * SerializedName tags. Every field except loopIndex is nullable, so a key missing from the
 * response leaves that field null. loopIndex is the only var and has no tag, so Gson matches it by
 * its own name and callers can change it after decoding. Because this is a data class, equals and
 * hashCode include loopIndex, so two states with the same server fields but different loopIndex
 * values are not equal.
 */
package cn.belnorex.data.network.entity.screenshot

import cn.belnorex.data.network.entity.user.OpenAcctInfoResponse

import com.google.gson.annotations.SerializedName

/**
 * 状态轮循返回的数据类
 */
data class LoopState(var loopIndex: Int,

                     @SerializedName("hs_ready") val hsReady: Boolean?,

                     @SerializedName("is_corporate") val isCompanyClient: Boolean?,
                     @SerializedName("is_esop") val isEsop: Boolean?,
                     @SerializedName("showIndex") val showIndex: Int?,
                     @SerializedName("trade_pwd_status") val tradePwdStatus: Int?,
                     @SerializedName("risk_complete_status") val riskCompleteStatus: Int?,
                     @SerializedName("user_mark") val userMark: String?,
                     @SerializedName("reject_times") val rejectTimes: Int?,
                     @SerializedName("witness_way") val witnessWay: Int?,
                     @SerializedName("fnz_ready") val fnzReady: Boolean?,
                     @SerializedName("code") val code:Int?,

                     @SerializedName("witness_state")val witnessState: Int?,
                     @SerializedName(value = "info_reject_reason")
                     val infoRejectReason:List<OpenAcctInfoResponse.OpenAcctRejectReason>?,
                     @SerializedName(value = "witness_reject_reason")
                     val witnessRejectReason:String?,
                     @SerializedName(value = "witmessage")
                     val witmessage:String?

) {
    /**
     * Builds one label:value line per property, with labels matching the JSON keys. trimIndent
     * removes the shared leading indentation, and a null value prints as the word null.
     */
    fun testMultiLineString() = """
             loopIndex:$loopIndex
             hs_ready:$hsReady
             is_corporate:$isCompanyClient
             is_esop:$isEsop
             showIndex:$showIndex
             trade_pwd_status:$tradePwdStatus
             risk_complete_status:$riskCompleteStatus
             user_mark:$userMark
             reject_times:$rejectTimes
             witness_way:$witnessWay
             fnz_ready:$fnzReady
             code:$code
             witness_state:$witnessState
             info_reject_reason:$infoRejectReason
             witness_reject_reason:$witnessRejectReason
             witmessage:$witmessage
             """.trimIndent()

    /**
     * Reports only loopIndex, leaving out every server-supplied field.
     */
    fun testSingleLineString() = "loopIndex:$loopIndex"
}
