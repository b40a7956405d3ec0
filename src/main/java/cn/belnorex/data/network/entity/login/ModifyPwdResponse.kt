/*
 * Response to a password change whose data holds a salt and aver, both set only within Data.
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse

class ModifyPwdResponse : BaseResponse<ModifyPwdResponse.Data>() {
    class Data {
        var salt: String? = null
            private set
        var aver: Long? = null
            private set
    }
}
