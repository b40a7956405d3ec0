/*
 * Gson payload for one agreement record: an id, title and tips text, plus agree_version and
 * current_agree_version strings. Every field is nullable, so callers must handle null for any
 * absent key.
 */
package cn.belnorex.data.network.entity.cms

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class AppAgreementResponse : BaseResponse<AppAgreementResponse.Data>() {

    class Data(
        @SerializedName("id")
        val id: Long?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("tips")
        val tips: String?,
        @SerializedName("agree_version")
        val agreeVersion: String?,
        @SerializedName("current_agree_version")
        val currentAgreeVersion: String?
    )
}
