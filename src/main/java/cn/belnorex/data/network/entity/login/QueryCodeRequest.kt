/*
 * Request for a verification code that names the target, the scene in verificationType, the
 * register type and a retry count. The companion object holds the string codes for both register
 * type and scene.
 */
package cn.belnorex.data.network.entity.login

class QueryCodeRequest(
    private val registerName: String,
    /** 验证码场景（注册：0；找回密码：1；找回联系方式：2；设置支付密码：3；其它理由设置支付密码：4） */
    private val verificationType: String,
    private val registerType: String,
    private val retry: Int
) {
    companion object {
        // register_type
        const val PHONE = "0" // 手机
        const val EMAIL = "1" // 邮箱
        const val OTHER = "2" //邮箱+手机
        //verification_type
        const val REGISTER = "0" // 注册
        const val RESET_PWD = "1" // 找回密码
        const val RESET_CONTACT = "2"//找回联系方式
        const val BIND_PWD = "3" // 设置支付密码
        const val OTHER_REASON_FOR_SETTING_PWD="4"//其它理由设置支付密码
        /**
         * Scene code "15", outside the 0 to 4 range listed on verificationType.
         */
        const val TYPE_2FA_VERIFY="15"
    }
}
