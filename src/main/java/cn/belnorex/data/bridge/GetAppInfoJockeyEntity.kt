/*
 * Reports app and device details in one response, including language, theme, environment, platform
 * and version, with network type and active state nested as ints.
 */
package cn.belnorex.data.bridge

object GetAppInfoJockeyEntity {

    class Resp(
        val lang: String,
        val theme: Int,
        val network: Network,
        val env: String,
        val upsDownsColor: String,
        val platform: String,
        val productId: String,
        val deviceId: String,
        val appVersion: String,
    ) {
        class Network(
            val type: Int,
            val active: Int,
        )
    }
}
