/*
 * Sets FLAG_ACTIVITY_SINGLE_TOP on an ARouter Postcard, so a target activity already on top is
 * reused.
 */
package cn.belnorex.middleware.helper

import android.content.Intent
import com.alibaba.android.arouter.facade.Postcard

/**
 * 免密登录手势密码入口
 */
internal object AutoLoginGesturePwdRouteOptions : (Postcard) -> Unit {
    override fun invoke(postcard: Postcard) {
        postcard.withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    }

}
