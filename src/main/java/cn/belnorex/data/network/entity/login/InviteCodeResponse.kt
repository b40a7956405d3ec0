/*
 * Response whose data holds one invite code from JSON key "invite_code". It can be read anywhere
 * but is set only within Data.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse
import com.google.gson.annotations.SerializedName

class InviteCodeResponse : BaseResponse<InviteCodeResponse.Data>(){
    class Data{
        @SerializedName("invite_code")
        var inviteCode:String?=null
            private set
    }
}
