/*
 * Picks the WeChat app id once, when the object is initialised, based on whether BuildInfo reports
 * a release build.
 */
package app.trade

import app.common.BuildInfo

object WechatConfig {

    private val wechatAppId =
        if (BuildInfo.isReleaseBuild()) {
            "YOUR_WECHAT_APP_ID_RELEASE"
        } else {
            "YOUR_WECHAT_APP_ID_DEBUG"
        }

    fun getAppId() = wechatAppId
}
