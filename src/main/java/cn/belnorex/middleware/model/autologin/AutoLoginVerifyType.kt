/*
 * Lists the three ways auto-login can verify the user.
 */
package cn.belnorex.middleware.model.autologin

enum class AutoLoginVerifyType {
    NO_VERIFICATION_REQUIRED, //无需验证
    FINGERPRINT_RECOGNITION, //指纹生物识别
    GESTURE_PASSWORD, //手势密码
}
