/*
 * Turns single taps on a RecyclerView into click callbacks by feeding its touch events through a
 * GestureDetector. setOnSingleTapListener builds the detector and installs a touch listener that
 * hands each event to dispatchRecyclerTouch. That function forwards an event only when the view is
 * a RecyclerView.
 */
package cn.belnorex.base.extension

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

/**
 * 获取指定位置的子 View，不存在时抛出 IndexOutOfBoundsException
 */
fun ViewGroup.getChildViewAt(index: Int): View =
    this.getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")

/**
 * 增强设计,只能使用在 Recycler 的布局时，使用，非RecyclerView不可使用
 */
@SuppressLint("ClickableViewAccessibility")
fun ViewGroup.setOnSingleTapListener(listener: View.OnClickListener?) {
    // A null listener returns early and leaves any touch listener already set in place.
    if (listener == null) {
        return
    }
    val gestureDetector =
        GestureDetector(context, object : GestureDetector.OnGestureListener {
            // Fires the click with the ViewGroup itself as the clicked view, and returns false so
            // the tap is not reported as consumed.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                listener.onClick(this@setOnSingleTapListener)
                return false
            }

            // Returning false here makes the detector report the down event as unhandled, so the
            // touch listener does not consume it and the RecyclerView keeps its own scrolling.
            override fun onDown(e: MotionEvent): Boolean {
                return false
            }


            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return false
            }


            override fun onLongPress(e: MotionEvent) {

            }


            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                return false
            }


            override fun onShowPress(e: MotionEvent) {

            }

        })
    // The listener returns the detector's result; because these callbacks return false, events go
    // on to the RecyclerView's own touch handling.
    setOnTouchListener { view: View, motionEvent: MotionEvent? ->
        dispatchRecyclerTouch(gestureDetector, view, motionEvent)
    }
}

fun dispatchRecyclerTouch(
    gestureDetector: GestureDetector,
    view: View,
    event: MotionEvent?
): Boolean {
    // Any view that is not a RecyclerView, or a null event, gets false, which leaves the event to
    // the view's normal handling.
    return if (view is RecyclerView) {
        if (event != null) {
            gestureDetector.onTouchEvent(event)
        } else {
            false
        }
    } else {
        false
    }
}
