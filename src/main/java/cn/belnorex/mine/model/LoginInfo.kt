/*
 * Holds one login record: location, time and device, each as text.
 */
package cn.belnorex.mine.model

class LoginInfo(
    /**
     * 登录地址
     */
    val loginLocation: String,

    /**
     * 登录时间
     */
    val loginTime: String,

    /**
     * 登录设备
     */
    val loginDevice: String,
)
