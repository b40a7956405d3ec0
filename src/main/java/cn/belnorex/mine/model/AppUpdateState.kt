/*
 * Holds an optional update-check result: a flag paired with response data.
 */
package cn.belnorex.mine.model

import cn.belnorex.data.network.zeropocket.response.login.AppUpdateCheckResponse

class AppUpdateState(
    val newVersion: Pair<Boolean, AppUpdateCheckResponse.Data?>? = null
)
