/*
 * Captcha check result holding type, token, pass flag and opAdmin.
 */
package cn.belnorex.data.network.entity.captcha

class CaptchaCheckIt(
    val captchaType: String,
    val token: String,
    val result: Boolean,
    val opAdmin: Boolean
)
