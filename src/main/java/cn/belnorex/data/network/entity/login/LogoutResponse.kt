/*
 * Logout response with no data. Strict success needs only code "0".
 */
package cn.belnorex.data.network.entity.login

import cn.belnorex.data.network.component.BaseResponse

class LogoutResponse : BaseResponse<Unit>() {
    override fun isStrictSuccess(): Boolean {
        return code == "0"
    }
}
