/*
 * A RecyclerView that never takes focus and never consumes touch events itself, so they pass on to
 * its parent views.
 */
package cn.belnorex.middleware.widget.tag

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class TagLayout : RecyclerView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // 不让这个view 获取焦点
        isFocusable = false
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // 自己本身不处理触摸事件 所以返回false
        return false
    }
}
