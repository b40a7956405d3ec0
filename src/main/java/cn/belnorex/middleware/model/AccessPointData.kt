/*
 * Holds an access point's network type code and an optional speed text.
 */
package cn.belnorex.middleware.model

class AccessPointData(
    /**
     * 网络类型
     */
    val type: Int,
    /**
     * 网速
     */
    val speed: String? = null
)
