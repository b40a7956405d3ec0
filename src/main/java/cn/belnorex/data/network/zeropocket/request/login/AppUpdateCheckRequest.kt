/*
 * Plain holder of app version, channel and device data; it does not extend BizParams.
 */
package cn.belnorex.data.network.zeropocket.request.login

data class AppUpdateCheckRequest(
    val appVersion: String,
    val channel: String,
    val deviceCode: String,
    val deviceType: Long,
    val osType: Long
)
