/*
 * Groups a StringPair with an optional encrypted verification string and a flag, compared by value
 * as a data class.
 */
package cn.belnorex.middleware.model

import crypto.StringPair

data class RndKeyAuthWith2FA(
    val rndKeyAuth: StringPair,
    val encryptVerify2FAStr: String?,
    val hasHandle2FA: Boolean
) {
}
