/*
 * Maps a status reply into one flat Data object of nullable fields covering review status,
 * delivery details, activation code details and witness results. Reject details come in two
 * shapes: a list of per-step reasons under the key reason and a single string under witreason.
 */
package cn.belnorex.data.network.entity.user

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class OpenAcctInfoResponse : BaseResponse<OpenAcctInfoResponse.Data>() {
    /**
     * Several properties are renamed from their keys: message becomes rejectReason, salt becomes
     * activeSalt and witnessed becomes witnessStatus, so match server fields by the SerializedName
     * value.
     */
    class Data(
        @SerializedName("openacctstatus")
        val openAcctStatus: Int?,
        @SerializedName("region")
        val openAcctRegion: Int?,
        @SerializedName("message")
        val rejectReason: String?,
        @SerializedName("expresscode")
        val expressCode: String?,
        @SerializedName("expresscompany")
        val expressCompany: String?,
        @SerializedName("expressstatus")
        val expressStatus: Int?,
        @SerializedName("rejecttimes")
        val rejectTimes: Int?,
        @SerializedName("witnessway")
        val witnessWay: Int?,
        @SerializedName("activecodeexpiry")
        val activeCodeExpiry: Int?,
        @SerializedName("activecodeexpirydate")
        val activeCodeExpiryDate: Int?,
        @SerializedName("activecodestatus")
        val activeCodeStatus: Int?,
        @SerializedName("salt")
        val activeSalt: String?,
        @SerializedName("aver")
        val activeAver: Int?,
        @SerializedName("witnessed")
        val witnessStatus: Int?,
        @SerializedName("witmessage")
        val witnessRejectReasonMsg: String?,
        @SerializedName("reason")
        val openAcctRejectReasons: List<OpenAcctRejectReason>?,
        @SerializedName("witreason")
        val witnessRejectReason: String?,
    )

    /**
     * Each entry pairs a step with a list of reason strings and an optional message.
     */
    class OpenAcctRejectReason(
        @SerializedName("step")
        val step: String?,
        @SerializedName("reason")
        val reasons: List<String>?,
        @SerializedName("msg")
        val msg: String?
    )
}
