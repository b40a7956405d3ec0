/*
 * Keeps the touched view's parent from intercepting for the whole gesture and releases it on up or
 * cancel; returning false leaves the event to the view itself.
 */
package cn.belnorex.middleware.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class ParentTouchInterceptor : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            v.parent.requestDisallowInterceptTouchEvent(false)
        } else {
            v.parent.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
