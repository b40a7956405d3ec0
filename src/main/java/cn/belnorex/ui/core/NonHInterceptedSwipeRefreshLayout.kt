/*
 * A SwipeRefreshLayout that can leave mostly horizontal drags to its children. It remembers the
 * down position and, while nonHorizontalIntercepted is true, refuses to intercept any move whose
 * horizontal distance from that point exceeds the vertical one, for example dx 30 against dy 10.
 */
package cn.belnorex.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlin.math.abs

open class NonHInterceptedSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {

    var nonHorizontalIntercepted: Boolean = true
    private var lastDownX = 0.0f
    private var lastDownY = 0.0f

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownX = ev.x
                lastDownY = ev.y
            }

            MotionEvent.ACTION_MOVE -> {
                val scrollX = ev.x - lastDownX
                val scrollY = ev.y - lastDownY

                if (abs(scrollX) > abs(scrollY) && nonHorizontalIntercepted) {
                    return false
                }
            }
        }
        // Moves with equal distances, or that lean vertical, fall through to the normal intercept
        // logic here.
        return super.onInterceptTouchEvent(ev)
    }
}
