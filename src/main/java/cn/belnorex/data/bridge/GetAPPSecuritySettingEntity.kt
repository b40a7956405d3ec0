/*
 * Reports the app's security settings as one response, with auto-login state nested beside the
 * privacy protection and biometry flags.
 */
package cn.belnorex.data.bridge

internal object GetAPPSecuritySettingEntity {
    class Response(
        val autoLogin: AutoLogin,//自动登录信息
        val privacyProtection: Boolean,//隐私保护是否开启
        val biometry: Boolean//生物识别是否开启
    )

    class AutoLogin(
        val isOpen: Boolean,//是否开启自动登录
        val checkType: String //用户登录成功后，储存用户信息的验证方式；“p”：密码，“b”：生物识别
    )
}
