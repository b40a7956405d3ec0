/*
 * Makes the window translucent on creation and adds status-bar styling to the inherited
 * navigation-bar skinning. Both onCreate and applySkin run the window-insets setup, so it is
 * redone on every reskin.
 */
package cn.belnorex.middleware.component

import android.os.Bundle
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.utils.android.StatusBarUtils
import platform.WindowInsetsHelper

/**
 * @desc 沉浸式的Base Activity
 */
abstract class BaseTranslucentActivity : BaseSkinNavActivity() {

    override fun applySkin() {
        super.applySkin()
        // 皮肤名为空时使用浅色状态栏模式
        StatusBarUtils.setLightMode(this, SkinManager.getInstance().getSkinName() == "")
        WindowInsetsHelper.setupActivityWindow(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTranslucent(window)
        WindowInsetsHelper.setupActivityWindow(this)
    }
}
