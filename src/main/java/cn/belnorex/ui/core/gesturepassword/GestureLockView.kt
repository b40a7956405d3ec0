/*
 * Hosts a gesture-lock grid and hands drawing, size changes, touches and window attach and detach
 * to a GestureLockHandler, by default a GestureLockController built from this view and a
 * GestureConfig.GestureViewModel. The view measures itself as a square and passes down, move, and
 * up or cancel events to the handler. setController swaps the handler and refreshes its draw
 * parameters at once only when the view already has a size.
 */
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
import kotlin.math.min

/**
 * 手势密码控件: a square grid of cells. Drawing, layout and touches go to its controller.
 */
open class GestureLockView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var lockHandler: GestureLockHandler<*> =
        GestureLockController(this, GestureConfig.GestureViewModel(context))

    val controller: GestureLockHandler<*>
        get() = lockHandler

    /**
     * Before the first layout the size is zero, so updateDrawParams waits for onSizeChanged.
     */
    open fun setController(controller: GestureLockHandler<*>) {
        lockHandler = controller
        if (width > 0 && height > 0) {
            controller.updateDrawParams()
        }
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        // Takes the smaller side for both, e.g. 1080 by 1500 gives 1080 by 1080.
        val size = min(width, height)
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        lockHandler.updateDrawParams()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        lockHandler.draw(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lockHandler.onTouchDown(event)
            MotionEvent.ACTION_MOVE -> lockHandler.onTouchMove(event)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> lockHandler.onTouchUp(event)
        }
        // Returning true for every event keeps the move and up events coming after a down.
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lockHandler.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lockHandler.onDetachedFromWindow()
    }
}
