package cn.belnorex.data.network.entity.captcha

/**
 * 获取验证码图形参数
 */
class CaptchaGetOt(
    val captchaType: String
)
