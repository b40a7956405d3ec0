/*
 * Response to a password reset whose data holds a salt, which is null when absent.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse

class ResetPwdResponse : BaseResponse<ResetPwdResponse.Data>() {
    class Data {
        var salt: String? = null
            private set
    }
}
