package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import java.lang.ref.WeakReference
import kotlin.math.abs

/**
 * Row with a menu behind it: the first child is the content, the other children are laid out in a
 * row to the right of it and are revealed by swiping the content to the left.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false
    private var closedBeforeDrag = true
    private var menuChangeListener: ((SwipeMenuLayout, Boolean) -> Unit)? = null
    private var openedListener: ((SwipeMenuLayout) -> Unit)? = null

    /** Width of all menu children together, the farthest the content can move. */
    private val menuWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    val isClosed: Boolean
        get() = scrollX == 0

    /** The listener gets the layout and whether its menu is now closed. */
    fun setOnMenuChangeListener(listener: (SwipeMenuLayout, Boolean) -> Unit) {
        menuChangeListener = listener
    }

    fun open() = moveTo(menuWidth)

    fun close() = moveTo(0)

    private fun moveTo(x: Int, wasClosed: Boolean = isClosed) {
        scrollTo(x, 0)
        if (wasClosed != isClosed) {
            if (!isClosed) {
                openedListener?.invoke(this)
            }
            menuChangeListener?.invoke(this, isClosed)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val content = getChildAt(0)
        measureChild(content, widthMeasureSpec, heightMeasureSpec)
        val height = content.measuredHeight
        val menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        for (i in 1 until childCount) {
            measureChild(getChildAt(i), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeightSpec)
        }
        setMeasuredDimension(resolveSize(content.measuredWidth, widthMeasureSpec), height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val width = if (i == 0) measuredWidth else child.measuredWidth
            child.layout(left, 0, left + width, child.measuredHeight)
            left += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
                closedBeforeDrag = isClosed
            }
            MotionEvent.ACTION_MOVE -> if (abs(ev.x - downX) > touchSlop) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dx = (lastX - ev.x).toInt()
                val x = (scrollX + dx).coerceIn(0, menuWidth)
                lastX -= dx
                scrollTo(x, 0)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Past half the menu width the menu snaps open, otherwise it snaps shut.
                moveTo(if (scrollX > menuWidth / 2) menuWidth else 0, closedBeforeDrag)
                dragging = false
            }
        }
        return true
    }

    /**
     * Keeps at most one menu open among the layouts bound to it: opening one closes the last.
     */
    class SwipeStateHelper {
        private var openLayout: WeakReference<SwipeMenuLayout>? = null

        fun bind(layout: SwipeMenuLayout) {
            layout.openedListener = { opened ->
                val previous = openLayout?.get()
                if (previous != null && previous !== opened) {
                    previous.close()
                }
                openLayout = WeakReference(opened)
            }
        }
    }
}
