/*
 * Typed response for an app update check. Its Data payload holds an integer check code plus
 * message, version, md5, note, size and url strings.
 */
package cn.belnorex.data.network.zeropocket.response.login

import cn.belnorex.data.network.component.BaseResponse

class AppUpdateCheckResponse : BaseResponse<AppUpdateCheckResponse.Data>() {

    data class Data(
        val checkCode: Int,
        val checkMsg: String,
        val lastVer: String,
        val md5: String,
        val note: String,
        val size: String,
        val url: String,

    )
}
