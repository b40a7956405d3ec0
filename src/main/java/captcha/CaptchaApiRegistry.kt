package captcha

import cn.belnorex.data.network.provider.CaptchServerApi

/**
 * Holds the captcha API of the current server domain; null until the providers are set up.
 */
object CaptchaApiRegistry {

    @Volatile
    private var api: CaptchServerApi? = null

    fun register(api: CaptchServerApi) {
        this.api = api
    }

    fun getApi(): CaptchServerApi? = api
}
