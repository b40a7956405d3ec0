package server

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the one-click captcha of the platform (CaptchServerApi, IVerificationCodeProvider): a click on the
 * captcha gets a sign for the phone it names (click_fetch_sign); the SMS code is sent to that phone only with its sign
 * (click_validate_fetch_captcha), and the sign is used up. The code itself is kept by StandInState.sendCaptcha.
 */
object CaptchaStandIn {

    /** The signs handed out, each with the "area:phone" it was asked for. */
    val signs = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun install() = with(HttpStandIn) {
        route("POST", "/api/zero-platform/open/click_fetch_sign") { req ->
            val phone = req.param("phone").orEmpty()
            if (phone.isEmpty() || req.param("nonce").isNullOrEmpty()) return@route fail("1301", "no phone or nonce")
            val sign = UUID.randomUUID().toString().replace("-", "")
            signs[sign] = "${req.param("area").orEmpty()}:$phone"
            ok(sign)
        }
        route("POST", "/api/zero-platform/open/click_validate_fetch_captcha") { req ->
            val phone = req.param("phone").orEmpty()
            val sign = req.param("sign").orEmpty()
            if (!signs.remove(sign, "${req.param("area").orEmpty()}:$phone")) return@route fail("1302", "captcha not passed")
            ok(mapOf("captchaKey" to StandInState.sendCaptcha(phone)))
        }
    }
}
