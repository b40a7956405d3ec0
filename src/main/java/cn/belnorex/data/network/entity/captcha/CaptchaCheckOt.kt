/*
 * Captcha check request holding its type, pointJson string and token.
 */
package cn.belnorex.data.network.entity.captcha

class CaptchaCheckOt(
    val captchaType: String,
    val pointJson: String,
    val token: String
)
