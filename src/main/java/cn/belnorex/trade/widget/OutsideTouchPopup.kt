/*
 * Shows a tip popup whose touch interceptor can close it when a finger lifts inside the visible
 * bounds of its content view. The interceptor reads dismissOnContentTouch on every ACTION_UP, so
 * the flag can be changed at any time after construction.
 */
package cn.belnorex.trade.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.resources2.LayoutIds
import cn.belnorex.middleware.widget.TipPopupWindow

/**
 * 触摸在文本区域内松开时可自动关闭的Popup
 */
class OutsideTouchPopup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TipPopupWindow(context) {
    /**
     * Off by default, so taps on the content leave the popup open until a caller sets this to
     * true.
     */
    var dismissOnContentTouch = false

    init {
        setTouchInterceptor(object : View.OnTouchListener {
            private val rect = Rect()

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (dismissOnContentTouch) {
                        // The same Rect is refilled on every release instead of allocating a new
                        // one per touch.
                        contentView.getLocalVisibleRect(rect)
                        if (rect.contains(event.x.toInt(), event.y.toInt())) {
                            dismiss()
                        }
                    }
                    v.performClick()
                }
                // Returning false leaves every event to the popup's normal touch handling, even
                // when dismiss has already run.
                return false
            }
        })
    }

    override fun getLayoutId(): Int {
        return LayoutIds.outsideTouchPopup
    }
}
