/*
 * Declares the two captcha modes, ONLY_SING and POLYMERIC, with no behavior.
 */
package com.belnorex.captcha.enums

enum class CaptchaMode {
    ONLY_SING,

    POLYMERIC
}
