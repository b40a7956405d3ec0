/*
 * Request for a reset token, sending registerName and verificationCode plus an idNumber that may
 * be null.
 */
package cn.belnorex.data.network.entity.login

class ResetTokenRequest(
    private val idNumber: String?,
    private val registerName: String,
    private val verificationCode: String

) {
}
