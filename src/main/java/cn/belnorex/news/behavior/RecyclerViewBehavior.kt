/*
 * Places a FailedLoadingEmptyLayout just below the header from the base class and resizes that
 * header in answer to vertical touch scrolls from a nested scrolling child. Scrolling the content
 * up shrinks the header down to its collapsed height. Pulling past the content's top grows the
 * header by 70% of the unconsumed distance. When a drag ends, or a fling arrives mid-way, fling
 * animates the header to the nearer end with a Scroller stepped through a Handler, and
 * scrollState, shared through the parent's tag, is true while that animation runs.
 */
package cn.belnorex.news.behavior

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.Scroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import kotlin.math.abs

class RecyclerViewBehavior(context: Context, attrs: AttributeSet) :
    BaseFeaturedHeaderInfoBehavior<FailedLoadingEmptyLayout>(context, attrs) {

    /**
     * Set on every pre-scroll and cleared when a touch scroll is accepted, so onStopNestedScroll
     * settles the header only after movement.
     */
    private var dragging = false
    /**
     * True after a scroll left negative unconsumed distance, meaning the content was pulled down
     * past its top; while it is set, pre-scroll does not shrink the header.
     */
    private var overScrolled = false
    private val scroller = Scroller(context)
    /**
     * Handler() uses the Looper of the constructing thread, so animation frames run there.
     */
    private val handler = Handler()
    /**
     * Each frame sets the header height to the scroller's current y and reposts itself until the
     * scroller finishes, then clears scrollState.
     */
    private val flingRunnable =  object : Runnable {
        override fun run() {
            if (scroller.computeScrollOffset()) {
                overScrolled = false
                setViewHeight(dependentView, scroller.currY)
                handler.post(this)
            } else {
                scrollState.flag = false
            }
        }
    }

    private val scrollState =
        ScrollFlag()

    /**
     * The target depends only on the current height: below the midpoint of 139dp it goes to
     * collapsed, otherwise to expanded. The velocity sets only the duration.
     */
    private fun fling(velocityY: Float): Boolean {
        val currentHeight = currentHeight
        // 已经滚到位，不再fling
        if (currentHeight == collapsedHeight || currentHeight == expandedHeight) {
            return false
        }

        var finalVelocityY = velocityY
        // Speeds of 800 or less in magnitude, including negative ones, become 800, so the
        // animation lasts at most 1250 ms.
        if (abs(finalVelocityY) <= 800) {
            finalVelocityY = 800f
        }

        val finalY =
            if (currentHeight < (collapsedHeight + expandedHeight) / 2) collapsedHeight else expandedHeight
        val dy = finalY - currentHeight
        // 1,000,000 divided by the speed gives milliseconds; for example, 5000 gives 200 ms and
        // 1000 gives 1000 ms.
        val duration = (1000 * 1000 / abs(finalVelocityY)).toInt()

        scroller.startScroll(0, currentHeight, 0, dy, duration)
        handler.post(flingRunnable)
        scrollState.flag = true
        return true
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: FailedLoadingEmptyLayout,
        dependency: View
    ): Boolean {
        val currentHeight = currentHeight

        // Moves the child's top to the header's bottom edge.
        child.translationY = currentHeight.toFloat()

        // At either end the child is resized to the parent height minus the collapsed height, the
        // space left under a collapsed header.
        if (currentHeight == collapsedHeight || currentHeight == expandedHeight) {
            val params = child.layoutParams as CoordinatorLayout.LayoutParams
            params.height = parent.height - collapsedHeight
            child.layoutParams = params

            // The tag is set only if empty, so it keeps the first scrollState published.
            if (parent.tag == null) {
                parent.tag = scrollState
            }
        }

        return true
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: FailedLoadingEmptyLayout,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // The magnitude is capped at 5000. Fling uses only the magnitude, and returns true to
        // consume the fling only when it starts an animation.
        var finalVelocityY = velocityY
        if (abs(finalVelocityY) > 5000) {
            finalVelocityY = 5000f
        }

        return fling(finalVelocityY)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FailedLoadingEmptyLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Set before the type check, so non-touch scrolls also count as dragging.
        dragging = true

        if (type != ViewCompat.TYPE_TOUCH) {
            return
        }

        // Only upward content scrolls shrink the header. Example: header 100dp, dy 50 gives target
        // 50dp, below 68dp, so the header is set to 68dp and 32 is consumed, leaving 18 for the
        // child.
        if (dy > 0 && !overScrolled) {
            val targetHeight = currentHeight - dy

            if (dy < 0) { // scroll up
                setViewHeight(dependentView, targetHeight)
                consumed[1] = dy
            } else if (dy > 0) { // scroll down
                if (targetHeight >= collapsedHeight) {
                    setViewHeight(dependentView, targetHeight)
                    consumed[1] = dy
                } else {
                    val flexGap = currentHeight - collapsedHeight
                    if (flexGap < dy) {
                        setViewHeight(dependentView, collapsedHeight)
                        consumed[1] = flexGap
                    }
                }
            }
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FailedLoadingEmptyLayout,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        if (type != ViewCompat.TYPE_TOUCH) {
            return
        }

        // A negative unconsumed distance means the content is already at its top and is being
        // pulled further.
        overScrolled = dyUnconsumed < 0

        if (dyUnconsumed > 0) {
            // 70% of the leftover distance is applied; shrinking clamps at the collapsed height,
            // while growing here has no upper clamp, for example -100 adds 70 px.
            val height = (currentHeight - dyUnconsumed * 0.7f).toInt()
            setViewHeight(dependentView, if (height < collapsedHeight) collapsedHeight else height)
        } else {
            val height = (currentHeight - dyUnconsumed * 0.7f).toInt()
            setViewHeight(dependentView, height)
        }
    }

    override fun onNestedScrollAccepted(
        coordinatorLayout: CoordinatorLayout,
        child: FailedLoadingEmptyLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ) {
        if (type != ViewCompat.TYPE_TOUCH) {
            return
        }

        // A new touch scroll stops any running settle animation and resets dragging.
        scroller.abortAnimation()
        dragging = false
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FailedLoadingEmptyLayout,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        if (type != ViewCompat.TYPE_TOUCH) {
            return false
        }

        // Accepts only vertical touch scrolls; all other nested scroll callbacks also ignore
        // non-touch types.
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: FailedLoadingEmptyLayout,
        target: View,
        type: Int
    ) {
        if (type != ViewCompat.TYPE_TOUCH) {
            return
        }

        overScrolled = false

        // If no animation is running and the header was dragged, fling(1000f) settles it to the
        // nearer end in 1000 ms.
        if (scroller.isFinished && dragging) {
            fling(1000f)
        }
    }

}
