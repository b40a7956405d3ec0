/*
 * Base activity that applies skin by re-styling the navigation bar through SkinNavHelper whenever
 * applySkin is called.
 */
package cn.belnorex.middleware.component

import cn.belnorex.middleware.base.MiddlewareBaseActivity
import cn.belnorex.middleware.helper.SkinNavHelper
import app.skin.Skinnable

/**
 * @desc 皮肤适配 Activity, 支持导航栏
 */
open class BaseSkinNavActivity : MiddlewareBaseActivity(), Skinnable {

    override fun applySkin() {
        SkinNavHelper.applyNavigationBarSkin(this)
    }
}
