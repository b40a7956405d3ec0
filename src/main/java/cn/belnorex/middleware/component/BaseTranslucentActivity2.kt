/*
 * Lets activities draw behind a transparent status bar and picks the status bar icon mode from the
 * current skin. Each onStart clears the bar colour, adds the layout-fullscreen flag and pads the
 * content root below the bar, while applySkin switches light mode depending on whether the skin
 * name is empty.
 */
package cn.belnorex.middleware.component

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.skin.Skinnable
import cn.belnorex.middleware.base.MiddlewareBaseActivity
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.utils.android.StatusBarUtils

/*************************************
 * @Package: cn.belnorex.middleware.component
 * @Description: 沉浸式的基类
 **************************************/
abstract class BaseTranslucentActivity2 : MiddlewareBaseActivity(), Skinnable {

    override fun applySkin() {
        StatusBarUtils.setLightMode(this, SkinManager.getInstance().getCurrentSkinName() == "")
    }

    override fun onStart() {
        super.onStart()
        window.apply {
            //设置状态栏背景颜色透明
            statusBarColor = Color.TRANSPARENT
            // OR keeps any flags already set and only adds fullscreen layout.
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // Only the first child of the content frame is adjusted, and only when it is a ViewGroup.
        findViewById<FrameLayout>(android.R.id.content).getChildAt(0).let {
            if (it is ViewGroup) {
                it.fitsSystemWindows = true
            }
        }
    }
}
