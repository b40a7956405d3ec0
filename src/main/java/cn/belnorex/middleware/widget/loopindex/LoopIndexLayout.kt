/*
 * Cycles through adapter items in a frame with two child views, sliding one in while the other
 * slides out, then posting the next step after intervalMillis. setAdapter must run before start,
 * because it creates both children. start sets running and calls advance, which picks the next
 * index modulo the item count. slideToIndex then animates both children and schedules the next
 * tick. The parity of flipCount decides which child enters. The adapter reports restart changes
 * through onRestartEnableChanged, which either schedules a delayed restart or rebinds the visible
 * child without animating.
 */
package cn.belnorex.middleware.widget.loopindex

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.looper.LoopAdapter
import app.looper.RestartListener
import app.resources.StyleableAttrs

class LoopIndexLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), RestartListener {
    /**
     * These are the orientation attribute values and the default times in milliseconds.
     */
    companion object {
        private const val DEFAULT_ANIMATION_TIME = 400
        private const val DEFAULT_LOOP_DISPLAY_TIME = 6000
        private const val ORIENTATION_HORIZONTAL = 1
        private const val ORIENTATION_VERTICAL = 0
    }

    /**
     * Both children stay fixed, and their entering and leaving roles swap on every flip according
     * to flipCount parity.
     */
    protected lateinit var inView: View
    protected lateinit var outView: View
    /**
     * Each animator is reused for every flip; its duration and property name are set once in init.
     */
    private val outAnimator = ObjectAnimator()
    private val inAnimator = ObjectAnimator()

    private var orientation = ORIENTATION_VERTICAL
    private var intervalMillis = 0

    private var adapter: LoopAdapter<*>? = null


    private var running = false
    private var flipCount = 0
    /**
     * Starts at -1 so that the first advance lands on item 0.
     */
    private var currentIndex = -1

    private val autoLoopRunnable = Runnable { advanceIfRunning() }
    private val startRunnable = Runnable { restartLoop() }

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.loopIndexLayout).apply {
            intervalMillis =
                getInteger(StyleableAttrs.loopIndexLayoutInterval, DEFAULT_LOOP_DISPLAY_TIME)
            val duration =
                getInteger(StyleableAttrs.loopIndexLayoutAnimDuration, DEFAULT_ANIMATION_TIME)
            orientation =
                getInteger(StyleableAttrs.loopIndexLayoutOrientation, ORIENTATION_VERTICAL)
            recycle()
            // Any orientation value other than 1 animates translationY.
            var propertyName = "translationY"
            if (orientation == ORIENTATION_VERTICAL) {
                propertyName = "translationY"
            } else if (orientation == ORIENTATION_HORIZONTAL) {
                propertyName = "translationX"
            }
            inAnimator.setDuration(duration.toLong())
            inAnimator.setPropertyName(propertyName)
            outAnimator.setDuration(duration.toLong())
            outAnimator.setPropertyName(propertyName)
        }
    }

    private fun advanceIfRunning() {
        // Skips ticks that arrive after stop, since a posted runnable can still fire before it is
        // removed.
        if (this@LoopIndexLayout.running) {
            this@LoopIndexLayout.advance()
        }
    }

    /**
     * reset clears the index and flip count, so the loop begins again at item 0.
     */
    private fun restartLoop() {
        reset()
        start()
    }

    /**
     * When enabled, a restart is scheduled only if the loop is not running. When disabled, the
     * current item is rebound to the visible child without animation.
     */
    override fun onRestartEnableChanged(restartEnable: Boolean) {
        if (restartEnable) {
            if (!this@LoopIndexLayout.running) {
                scheduleStart()
            }
        } else if (adapter != null) {
            if (adapter!!.getCount() > 0) {
                var currentDataIndex =
                    this@LoopIndexLayout.currentIndex
                // Before any slide the index is -1, so item 0 is bound instead.
                if (currentDataIndex == -1) {
                    currentDataIndex = 0
                }
                // 更新当前显示的view内容，这个view不会执行动画
                val view: View =
                    if (this@LoopIndexLayout.flipCount != 0 && this@LoopIndexLayout.flipCount % 2 == 0) this@LoopIndexLayout.inView else this@LoopIndexLayout.outView
                adapter!!.bindItem(
                    view,
                    currentDataIndex
                )
            }
        }
    }

    private fun advance() {
        if (!running) {
            return
        }
        // With no adapter or no items, nothing slides, no next tick is posted and running is
        // cleared, so a later start or restart resumes the loop.
        if (adapter == null || adapter!!.getCount() == 0) {//循环到第一条
            // With no adapter or no items, running is cleared and no tick is posted, so the loop
            // stays idle until start or a restart.
            currentIndex = 0
            running = false
        } else {
            // Example: with 3 items and currentIndex 2, the result is 3 % 3 = 0, which wraps to
            // the first item. The modulo also pulls the index back into range if the count shrank.
            val nextIndex = currentIndex + 1//递增index
            currentIndex = nextIndex % adapter!!.getCount()
            slideToIndex(currentIndex)
        }
    }

    fun stop() {
        running = false
        // Removes both the pending tick and any delayed restart, then cancels both animators, so
        // the children keep whatever translation they had reached.
        removeCallbacks(this@LoopIndexLayout.autoLoopRunnable)
        removeCallbacks(this@LoopIndexLayout.startRunnable)
        this@LoopIndexLayout.inAnimator.cancel()
        this@LoopIndexLayout.outAnimator.cancel()
    }

    private fun reset() {
        stop()
        currentIndex = -1
        flipCount = 0
    }

    fun start() {
        if (!this@LoopIndexLayout.running) {
            // Does nothing while running or when there is no adapter or no items.
            if (adapter != null && adapter!!.getCount() != 0) {
                this@LoopIndexLayout.running = true
                this@LoopIndexLayout.advance()
            }
        }
    }

    // 延迟重启动画播放
    private fun scheduleStart() {
        removeCallbacks(this@LoopIndexLayout.startRunnable)
        // Removing the callback first leaves only one pending restart, which fires 100 ms later.
        postDelayed(this@LoopIndexLayout.startRunnable, 100)
    }

    private fun animateSlide(
        animator: ObjectAnimator,
        view: View?,
        rangeStart: Float,
        rangeEnd: Float
    ) {
        // The target is swapped on each flip, so one animator serves both children.
        animator.setTarget(view)
        animator.setFloatValues(rangeStart, rangeEnd)
        animator.start()
    }

    private fun slideToIndex(nextIndex: Int) {
        //动画处理
        //1.滑动进来
        val inView: View =
            if (flipCount % 2 != 0) this@LoopIndexLayout.inView else this@LoopIndexLayout.outView
        val outView: View =
            if (flipCount % 2 != 0) this@LoopIndexLayout.outView else this@LoopIndexLayout.inView
        // The slide distance is the full height for vertical orientation and the full width
        // otherwise.
        val translation =
            (if (orientation == ORIENTATION_VERTICAL) height else width).toFloat()
        // The incoming child starts one pixel short of the full distance. For example, height 48
        // makes it move from 47 to 0.
        this@LoopIndexLayout.animateSlide(
            inAnimator,
            inView,
            translation - 1.0f,
            0f
        )

        //更新view
        adapter?.bindItem(inView, nextIndex)

        // The outgoing slide mirrors the incoming one (0 to -47 for height 48). Afterwards
        // flipCount grows so the roles swap, and the next tick is posted intervalMillis later,
        // 6000 ms by default.
        this@LoopIndexLayout.animateSlide(
            this@LoopIndexLayout.outAnimator,
            outView,
            0f,
            -translation + 1.0f
        )

        //loop计数器++
        flipCount++

        //轮循
        postDelayed(
            this@LoopIndexLayout.autoLoopRunnable,
            this@LoopIndexLayout.intervalMillis.toLong()
        )
    }

    /**
     * Stops the loop and unhooks this layout from the adapter; reattaching does not restart it by
     * itself.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stop()
        adapter?.listener = null
    }

    /**
     * Unhooks the previous adapter, then replaces all children with two fresh views. The
     * placeholder view is added last, so it draws on top.
     */
    fun setAdapter(adapter: LoopAdapter<*>) {
        this@LoopIndexLayout.adapter?.listener = null
        this.adapter = adapter
        adapter.listener = this@LoopIndexLayout
        removeAllViews()
        this.inView = adapter.createItemView(this)
        this.outView = adapter.createPlaceholderView(this)
        addView(inView)
        addView(outView)
    }
}
