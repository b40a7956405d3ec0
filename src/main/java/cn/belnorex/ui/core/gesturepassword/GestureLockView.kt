package cn.belnorex.ui.core.gesturepassword

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.gesture2.GestureConfig
import cn.belnorex.ui.core.gesturepassword.controller.GestureLockController
import cn.belnorex.ui.core.gesturepassword.controller.GestureLockHandler

/**
 * 手势密码: a grid of points joined by dragging. Drawing, touch and checking are done by its
 * controller.
 */
open class GestureLockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var handler: GestureLockHandler<*> = GestureLockController(this, GestureConfig.GestureViewModel(context))

    val controller: GestureLockHandler<*>
        get() = handler

    open fun setController(controller: GestureLockHandler<*>) {
        handler = controller
        controller.updateDrawParams()
        invalidate()
    }

    /** Clears the drawn pattern and opens touch again. */
    fun reset() {
        handler.reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        handler.updateDrawParams()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        handler.draw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> handler.onTouchDown(event)
            MotionEvent.ACTION_MOVE -> handler.onTouchMove(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handler.onTouchUp(event)
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handler.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.onDetachedFromWindow()
    }
}
