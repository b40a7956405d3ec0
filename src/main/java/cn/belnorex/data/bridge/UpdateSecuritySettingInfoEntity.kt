/*
 * Request shape with one required flag that turns screen-recording protection on or off.
 */
package cn.belnorex.data.bridge

object UpdateSecuritySettingInfoEntity {
    class Req(
        /**
         * true为开启防录屏
         * false为取消防录屏
         */
        val assetPrivacyProtection: Boolean
    )
}
