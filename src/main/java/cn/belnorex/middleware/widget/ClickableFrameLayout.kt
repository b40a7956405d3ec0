/*
 * A skinnable frame that intercepts every touch, so its children get no touch events and taps are
 * handled as one area by the layout's own listeners.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.skin.view.SkinFrameLayout

/**
 * 自定义FrameLayout。
 * 在这个布局中，所有的触摸事件都会被拦截，不会传递给子视图。
 */
class ClickableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinFrameLayout(context, attrs, defStyleAttr) {

    // 拦截子视图的触摸事件，确保事件不会被子视图消耗
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true  // 拦截所有子视图的触摸事件
    }
}
