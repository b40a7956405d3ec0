package cn.belnorex.data.network.entity.captcha

/**
 * 滑动验证图形参数: the background, the piece to slide, and the token and key that the check sends back.
 */
class CaptchaGetIt(
    val originalImageBase64: String?,
    val jigsawImageBase64: String?,
    val token: String?,
    val secretKey: String?
)
