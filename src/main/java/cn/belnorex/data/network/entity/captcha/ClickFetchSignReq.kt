/*
 * Sign request with phone, device fingerprint, nonce and click timestamp.
 */
package cn.belnorex.data.network.entity.captcha

class ClickFetchSignReq(
    val area: String,
    val phone: String,
    val deviceFingerprint: String,
    val nonce: String,
    // 点击事件发生时间
    val clickTimestamp: Long
)
