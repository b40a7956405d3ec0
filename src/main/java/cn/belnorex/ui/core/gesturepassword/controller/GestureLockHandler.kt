/*
 * Bundles the config setters and getters with the drawing, layout, touch and window lifecycle
 * calls that a view forwards to its lock controller.
 */
package cn.belnorex.ui.core.gesturepassword.controller

import android.graphics.Canvas
import android.view.MotionEvent

/**
 * 控制器
 */
interface GestureLockHandler<T> : LockComponentSink<T>, LockCellSource<T> {

   fun draw(canvas: Canvas)
   fun updateDrawParams()
   fun onTouchDown(event: MotionEvent)
   fun onTouchMove(event: MotionEvent)
   fun onTouchUp(event: MotionEvent)
   fun onAttachedToWindow()
   fun onDetachedFromWindow()
   fun reset()
}
