/*
 * A skin-aware ConstraintLayout that takes every touch from its children by intercepting it while
 * interceptEvent is true; when it is false, the default interception applies.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import cn.belnorex.skin.widget.SkinCompatConstraintLayout

class InterceptTouchConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SkinCompatConstraintLayout(context, attrs, defStyleAttr) {
    var interceptEvent = false
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (interceptEvent) return true
        return super.onInterceptTouchEvent(ev)
    }
}
