/*
 * Carries the new register type and name together with a verification code.
 */
package cn.belnorex.data.network.entity.user

class ReBindAccountRequest(
    val newRegisterType: Int,
    val newRegisterName: String,
    val verificationCode: String
)
