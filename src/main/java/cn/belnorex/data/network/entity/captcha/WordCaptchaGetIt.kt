package cn.belnorex.data.network.entity.captcha

/**
 * 拼字验证图形参数
 */
class WordCaptchaGetIt(
    val originalImageBase64: String,
    val result: Boolean,
    val token: String,
    val secretKey: String,
    val wordList: List<String>?
)
