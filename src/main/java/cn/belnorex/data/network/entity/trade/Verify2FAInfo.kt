/*
 * A plain class, not a data class, so two instances with the same captchaKey and code are not
 * equal.
 */
package cn.belnorex.data.network.entity.trade

class Verify2FAInfo(
    val captchaKey: String,
    val code: String,
)
