/*
 * Response whose data holds a token string, which is null when the server omits it.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse

class ResetTokenResponse : BaseResponse<ResetTokenResponse.Data>() {
    class Data {
        var token: String? = null
            private set
    }
}
