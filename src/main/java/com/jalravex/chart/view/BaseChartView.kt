/*
 * Keeps a window of item indices, start to end, over an observed ChartDataList and keeps it in
 * step with the scroll offset and scale inherited from CombineChartGroup. List callbacks recompute
 * the window, mScrollX and mScaleX, pass the range's first and last items to onRangeChanged,
 * report the end item to listeners and rebuild xAxisMatrix, which triggers drawing. Scrolling and
 * zooming go through updateScrollPosition, which maps mScrollX back to an index by binary search
 * and may schedule a history request once start nears index 0. Each item takes 10 x units, and
 * positionToX places later items at smaller x.
 */
package com.jalravex.chart.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import androidx.annotation.CallSuper
import androidx.core.math.MathUtils
import chart.indicator2.ThemeHolder
import chartres.ChartAttrs
import app.chart.Observer2
import app.chart.findViewInParent
import app.chart.maxOf
import app.chart.minOf
import app.chart.view.CombineChartGroup
import com.jalravex.chart.model.ChartDataList
import com.jalravex.chart.model.ChartItem
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

abstract class BaseChartView<T : ChartItem>(
    context: Context, attrs: AttributeSet?
) : CombineChartGroup<T>(context, attrs), Observer2 {
    open var screenCount = 0
    var isLoadingMore = false
    var isNoMoreHistory = false
    var dataChartObservable: ChartDataList<T>? = null
        set(value) {
            field = value
            value?.addObserver(this)
        }
    internal var mXCsysView: XCsysView? = null
    open var isSupportStratAnimation = false
    var animator: ValueAnimator? = null

    var mOnNotificationChangeListener: NotificationChangeListener<T>? = null
    var mHistoryListener: HistoryListener? = null
    var mOnScaleChangeListener: ScaleChangeListener? = null

    /**
     * Int.MIN_VALUE means no window yet, and onItemsAdded treats that as a first load.
     */
    var start = Int.MIN_VALUE
    var end = Int.MIN_VALUE
    var lastDataSize = Int.MIN_VALUE
    var xAxisMatrix: Matrix = Matrix()

    //加载更多参数
    private var loadMoreEnabled = true // 是否启用自动加载更多
    /**
     * History is requested once start drops to this index or lower, and a value of 0 turns the
     * check off.
     */
    private var loadMoreThreshold = 50 // 触发加载的阈值

    private var csysViewId = -1
    private var animationPending = true
    var maxSize  = 0
    var minSize = 0
    /**
     * Posting to the main looper lets checkLoadMore cancel a pending loadHistoryTask before it
     * runs.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())


    init {
        val array = context.obtainStyledAttributes(attrs, ChartAttrs.BaseChartView, 0, 0)
        // The defaults 185 and 20 bound how far screenCount is clamped in onScaleChange and set
        // the scale limits in updateScaleLimits.
        maxSize = array.getInt(ChartAttrs.BaseChartView_maxSize, 185)
        minSize = array.getInt(ChartAttrs.BaseChartView_minSize, 20)
        csysViewId = array.getResourceId(ChartAttrs.BaseChartView_csysViewId, -1)
        array.recycle()

        screenCount = ThemeHolder.theme.loadScreenCount()
    }

    /**
     * Passes the oldest item, index 0, to the history listener and sets isLoadingMore, which
     * blocks further requests until onSizeChanged or clearLoadingMode clears it.
     */
    private val loadHistoryTask = Runnable {
        dataChartObservable?.items?.getOrNull(0)?.let {
            isLoadingMore = true
            mHistoryListener?.onHistoryItemLoaded(it)
        }
    }

    @CallSuper
    override fun onValueChanged(index: Int) {
        // Changes to items outside the visible window are ignored, while index -1 always forces a
        // refresh.
        if (MathUtils.clamp(index, start, end) != index && index != -1) {
            return
        }
        updateCsysData(mXCsysView)
        notifyEndChanged()
        updateXAxisMatrix()
    }

    @CallSuper
    override fun onSizeChanged(size: Int) {
        dataChartObservable?.let {
            // Shifts the window by size - 2, so end 100 with size 52 becomes 150, and with
            // screenCount 60, start becomes max(150 - 59 + 1, 0) = 92.
            end += size - 2
            val count = screenCount - 1
            start = max(end - count + 1, 0)
            lastDataSize = it.size
            mScrollX = positionToX(start)
            // Fits count items of 10 units plus 10 units of margin into the width, so width 1080
            // with screenCount 60 gives 1080 / 600 = 1.8.
            mScaleX = width / (count * 10.0f * 1f + 2.0f + 8.0f)
            updateScaleLimits()
            updateCsysData(mXCsysView)
            notifyEndChanged()
            updateXAxisMatrix()
            isLoadingMore = false
        }
    }


    @CallSuper
    override fun onItemsRemoved(size: Int) {
        post {
            dataChartObservable?.let {
                if (it.items.isNotEmpty()) {
                    val count = screenCount - 1
                    // After a removal the window jumps to the newest items.
                    end = it.size - 1
                    start = max(end - count + 1, 0)
                    mScrollX = positionToX(start)
                    mScaleX = width / (count * 10.0f * 1f + 2.0f + 8.0f)
                    lastDataSize = it.size
                    updateScaleLimits()
                    updateCsysData(mXCsysView)
                    notifyEndChanged()
                    updateXAxisMatrix()
                }
            }
        }
    }

    @CallSuper
    override fun onItemsAdded(size: Int) {
        post {
            dataChartObservable?.let {
                val count = screenCount - 1
                //如果到了最新的的一根, 自动滚动到最后
                if (end == Int.MIN_VALUE || end == lastDataSize - 1) {
                    end = it.size - 1
                    start = max(end - count + 1, 0)
                    mScrollX = positionToX(start)
                    mScaleX = width / (count * 10.0f * 1f + 2.0f + 8.0f)
                }
                Log.d("KLINE", "onNewsAppend: size $size  start : $start  end : $end")
                Log.d(
                    "KLINE",
                    "onNewsAppend: start : ${it.getItem(start).iTime()}  end :  ${
                        it.getItem(end).iTime()
                    }"
                )
                lastDataSize = it.size
                updateScaleLimits()
                updateCsysData(mXCsysView)
                notifyEndChanged()
                updateXAxisMatrix()
            }
        }
    }

    /**
     * Translates first, then scales about the origin, so an x from positionToX is shifted by
     * mScrollX before being multiplied by mScaleX.
     */
    override fun updateXAxisMatrix() {
        dataChartObservable?.also {
            if (it.size > 0) {
                xAxisMatrix.reset()
                xAxisMatrix.postTranslate(mScrollX, 0f)
                xAxisMatrix.postScale(mScaleX, 1f, 0f, 0f)
                drawWithAnimation()
            }
            invalidate()
        }
    }

    /**
     *X轴位置变化后，不可调用invalidate()
     */
    override fun updateScrollPosition() {
        // With screenCount 60 and 300 items, a scroll that resolves to start 100 gives end
        // min(160, 299) = 160.
        val dataSize = dataChartObservable?.size ?: 0
        this.start = findIndexByX(mScrollX, 0, dataSize - 1)
        this.end = min(start + screenCount, dataSize - 1)
        notifyEndChanged()
        updateCsysData(mXCsysView)

        if (loadMoreEnabled) {
            checkLoadMore()
        }
    }

    override fun refreshCharts() {
        super.refreshCharts()
        notifyEndChanged()
    }

    override fun onScaleChange(scaleX: Float, old: Float) {
        // Width 1080 at scale 1.8 gives (600 - 2) / 10 = 59, and that value is saved before it is
        // clamped.
        this.screenCount = ((this.width / scaleX - 2f) / 10f).toInt()
        ThemeHolder.theme.saveScreenCount(this.screenCount)
        mOnScaleChangeListener?.onScaleChanged()
        this.screenCount = MathUtils.clamp(screenCount, minSize, maxSize)
        minScrollX = positionToX(max((dataChartObservable?.size ?: 0) - screenCount, 0))
        // Example: mScrollX -400 and positionToX(end) -995 give cx 595, so zooming from 1.8 to 2.0
        // moves mScrollX by 595 × (1 - 2/1.8) ≈ -66.
        val cx = mScrollX - positionToX(end)
        this.mScrollX += cx * (1 - scaleX / old)
        updateScrollPosition()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The coordinate view is looked up once, after layout, and only when the csysViewId
        // attribute was set.
        if (csysViewId != -1 && mXCsysView == null) {
            mXCsysView = findViewInParent<XCsysView>(csysViewId)
        }
    }

    fun getItemAt(index: Int?): T? {
        if (index == null) return null
        return dataChartObservable?.items?.getOrNull(index)
    }

    open fun positionToX(position: Int): Float {
        // Position 0 maps to 5 and position 3 maps to -25, so x falls by 10 for each step to the
        // right.
        return position.unaryMinus() * 10f + 5f
    }

    open fun findIndexByX(toX: Float, from: Int, last: Int): Int {
        // A collapsed range, an unset bound or an empty list returns from unchanged.
        if (last == from || last == Int.MIN_VALUE || from == Int.MIN_VALUE || lastDataSize <= 0) {
            return from
        }
        // With two candidates left, the closer one wins, and a tie goes to last.
        if (last - from == 1) {
            val fromX = positionToX(from)
            val endX = positionToX(last)
            return if (abs(toX - fromX) < abs(toX - endX)) {
                from
            } else {
                last
            }
        }
        // Example: toX -25 over 0..10 tests mid 5 (-45), then searches 0..5, tests mid 2 (-15),
        // then searches 2..5, and stops at mid 3, whose x is exactly -25.
        val mid = from + (last - from) / 2
        val midX = positionToX(mid)

        // Positions further right map to smaller x, so a larger x lies in the lower half
        return if (toX > midX) {
            findIndexByX(toX, from, mid)
        } else if (toX < midX) {
            findIndexByX(toX, mid, last)
        } else {
            mid
        }
    }


    open fun notifyEndChanged() {
        // A window ending at index 0, or not set yet, notifies nobody.
        if (end <= 0) {
            return
        }
        dataChartObservable?.items?.let {
            if (end < it.size) {
                mOnNotificationChangeListener?.onNotificationChanged(it.getOrNull(end))
                mChartRenderViews.forEach { view ->
                    view.onValueChanged(end, dataChartObservable?.items?.getOrNull(end))
                }
            }
        }
    }

    fun clearLoadingMode() {
        isLoadingMore = false
    }

    abstract fun onRangeChanged(csysView: XCsysView?, first: T, end: T)

    fun updateCsysData(csysView: XCsysView?) {
        // Negative bounds, including the Int.MIN_VALUE sentinel, and an empty list skip the
        // update, while any other start and end index the list directly.
        if (end < 0 || start < 0) return
        dataChartObservable?.items?.let {
            if (it.isEmpty()) return
        }

        dataChartObservable?.items?.let {
            onRangeChanged(csysView, it[start], it[end])
        }
    }

    open fun convertYToMain(y: Float): Float {
        // When mainChartView or its matrix is null, y comes back unchanged.
        val values = floatArrayOf(0f, y)
        mainChartView?.mAxisMatrix?.mapPoints(values)
        return values[1]
    }

    open fun convertXToData(x: Float): Float {
        // Example: mScrollX -400, mScaleX 2 and screen x 100 give -400 + 10 - 50 = -440.
        return mScrollX + 10f - x / mScaleX
    }

    fun checkLoadMore() {
        // 最早加载更多逻辑，检查start而不是end
        if (loadMoreEnabled && loadMoreThreshold != 0 && !isLoadingMore && start <= loadMoreThreshold && !isNoMoreHistory) {
            handler.removeCallbacks(loadHistoryTask)
            handler.postDelayed(loadHistoryTask, 50)
        }
    }

    open fun updateScaleLimits() {
        // With 300 items and screenCount 60 this is positionToX(241) = -2405, while maxScrollX 5
        // is positionToX(0).
        minScrollX = positionToX(max((dataChartObservable?.size ?: 0) - screenCount + 1, 0))
        maxScrollX = 5f
        // The smallest scale fits maxSize items and the largest fits minSize items, using the same
        // width formula as the data callbacks.
        minScaleX = width / (maxSize * 10.0f * 1f + 2.0f + 8.0f)
        maxScaleX = width / (minSize * 10.0f * 1f + 2.0f + 8.0f)
    }

    fun drawWithAnimation() {
        if (end < 0) return
        dataChartObservable?.let {
            // The start animation runs once, since animationPending is cleared, and over 500 ms it
            // raises the last drawn index from start toward start + screenCount, capped at end.
            if (animationPending && isSupportStratAnimation) {
                animationPending = false
                animator = ValueAnimator.ofInt(start, start + screenCount)
                animator?.duration = 500
                animator?.addUpdateListener { animation: ValueAnimator ->
                    val last = animation.animatedValue as Int
                    drawCharts(it, min(end, last))
                }
                animator?.start()
            } else {
                drawCharts(it, end)
            }
        }
    }

    /**
     * The y range is taken over the whole window, start to this.end, whatever the end parameter
     * is, so animated frames keep the final vertical scale while only items up to the parameter
     * are passed to the render.
     */
    fun drawCharts(dataSource: ChartDataList<T>, end: Int) {
        mChartRenderViews.forEach {
            var minH = Float.NaN
            var maxI = Float.NaN
            val render = it.render
            for (i in start..this.end) {
                if (i < dataSource.size) {
                    val chartItem = dataSource.getItem(i)
                    maxI = maxOf(maxI, render.getMaxValue(chartItem))
                    minH = minOf(minH, render.getMinValue(chartItem))
                }
            }
            val cd = maxI - minH
            // Adds a 5% margin, so max 110 and min 100 become 110.5 and 99.5, and a flat series
            // uses 5% of its value instead.
            val padding = if (cd == 0f) {
                maxI * 0.05f
            } else {
                cd * 0.05f
            }
            maxI += padding
            minH -= padding
            for (i in start..end) {
                if (i < dataSource.size) {
                    val chartItem = dataSource.getItem(i)
                    // Item i is centred at (i + 0.5) × 10 in data x, and the first item of the
                    // window is flagged.
                    render.update((i == start), (i + 0.5f) * 10f, chartItem, maxI, minH)
                }
            }
            it.updateMatrix(xAxisMatrix, maxI, minH)
        }
    }

    interface NotificationChangeListener<T : ChartItem> {
        fun onNotificationChanged(items: T?)
    }

    interface HistoryListener {
        /**
         * Receives the oldest loaded item, index 0, as the anchor for fetching earlier history.
         */
        fun onHistoryItemLoaded(item: ChartItem?)
    }

    interface ScaleChangeListener {
        //k线scale change listener
        fun onScaleChanged()
    }
}
