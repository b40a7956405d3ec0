/*
 * Keeps horizontal drags inside this list by blocking parent interception on touch down. It
 * releases the block once a move turns mostly vertical, so the parent can scroll.
 */
package cn.belnorex.middleware.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 横向列表，纵向滑动时把触摸事件交还给父布局
 */
class HorizontalRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context,attrs,defStyleAttr) {

    private var lastX = 0f
    private var lastY = 0f
    /**
     * Stays 0 here, so the check below lets any nonzero movement through.
     */
    private var touchSlop = 0


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val x = ev.x
        val y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = x - lastX
                val deltaY = y - lastY
                if (Math.abs(deltaX) > touchSlop || Math.abs(deltaY) > touchSlop) {
                    // Example: dx 3 and dy 8 means vertical wins and the parent may take over the
                    // gesture; dx 8 and dy 3 keeps the block in place.
                    if (Math.abs(deltaY) > Math.abs(deltaX)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
            else -> {}
        }
        // Stored on every event, so the deltas compare consecutive events rather than the down
        // point.
        lastX = x
        lastY = y
        return super.dispatchTouchEvent(ev)
    }
}
