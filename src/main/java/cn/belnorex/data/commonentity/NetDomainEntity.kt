/*
 * Holds network settings: base, H5 and quote addresses, two authorization values, a public key,
 * two TCP host/port pairs, and esop and resources strings.
 */
package cn.belnorex.data.commonentity

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals, hashCode and copy cover all twelve constructor properties.
 */
data class NetDomainEntity(
    @SerializedName(value = "baseUrl") val baseUrl: String = "",// 请求基础域名
    @SerializedName(value = "h5") val h5: String = "",
    @SerializedName(value = "mktQuot") val mktQuot: String = "",

    val authorization: String = "",
    val quotAuthorization: String = "",

    val publicKey: String = "",
    val tcpPort: Int = 9000,
    val tcpHost: String = "",
    val vaTcpPort: Int = 9010,
    val vaTcpHost: String = "",
    val esop: String = "",
    val resources: String = ""
)
