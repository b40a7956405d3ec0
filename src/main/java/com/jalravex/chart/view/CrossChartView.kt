/*
 * Adds a touch-driven crosshair to a base chart view: onCrossLine maps the touch x to a data index
 * and remembers it, and updateCrossLine moves a sibling CrossLineView there and reports the
 * selected item to the notification listener, every render view and the cross listener. While
 * crossMode is true, end-change notifications from the base are skipped, and onValueChanged
 * redraws the crosshair when the item under the finger changes. onCrossLineEnd clears the
 * crosshair, resets the remembered state and reports the item at end instead. The crosshair view
 * is looked up among the parent's children during layout.
 */
package com.jalravex.chart.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.math.MathUtils
import androidx.core.view.children
import com.jalravex.chart.model.ChartItem
import java.text.SimpleDateFormat

abstract class CrossChartView<T : ChartItem>(context: Context, attrs: AttributeSet?) :
    BaseChartView<T>(
        context,
        attrs
    ) {

    /**
     * Filled by attachCrossView on the first layout that finds it null; every crosshair call goes
     * through the safe call, so the chart still works without one.
     */
    open var crossView: CrossLineView? = null

    private var crossChildIndex = 0

    private var crossMode = false

    var mOnCrossListener: CrossListener<T>? = null

    var mOnTechDeleteListener: TechDeleteListener? = null

    var mOnTechTitleClickListener: TechTitleClickListener? = null

    /**
     * Index and x under the finger, kept so onValueChanged can redraw the crosshair at the same
     * place; -1 means no crosshair is active.
     */
    private var activeIndex: Int = -1

    private var activeX: Float = -1f

    /**
     * Subclasses supply the crosshair label texts and the data value whose converted y sets the
     * horizontal line; a null value is drawn as 0f.
     */
    abstract fun getCrossLabels(moveX: Float, index: Int): Array<String?>?

    abstract fun getCrossValue(moveX: Float, index: Int): Float?

    abstract var timeFormat: SimpleDateFormat

    init {
        setChildrenDrawingOrderEnabled(true)
    }

    /**
     * Skipped during a crosshair gesture; onCrossLineEnd reports the end item itself once the
     * touch is released.
     */
    override fun notifyEndChanged() {
        if (!crossMode) {
            super.notifyEndChanged()
        }
    }

    override fun onRangeChanged(
        xCsysView: XCsysView?,
        startChart: T,
        endChart: T
    ) {
        xCsysView?.setLabels(
            timeFormat.format(startChart.iTime()),
            timeFormat.format(endChart.iTime())
        )
    }

    open fun updateCrossLine(moveX: Float, selectIndex: Int) {
        if (selectIndex == Int.MIN_VALUE || selectIndex == Int.MIN_VALUE) {
            return
        }
        if (dataChartObservable?.items?.isEmpty() == true) {
            return
        }
        // Keeps the index inside the visible range, e.g. start 10, end 50 and index 60 become 50.
        val selectIndex = MathUtils.clamp(selectIndex, start, end)

        // 更新十字线位置
        crossView?.updateCrossLines(
            moveX,
            mainChartRect.top + convertYToMain(
                getCrossValue(
                    moveX,
                    selectIndex
                ) ?: 0f
            ),
            mBoundChartRects, mainChartRect, getCrossLabels(moveX, selectIndex)
        )
        // The same clamped index is sent to the notification listener, each render view and the
        // cross listener, so all show one item.
        mOnNotificationChangeListener?.onNotificationChanged(dataChartObservable?.items?.get(selectIndex))
        mChartRenderViews.forEach {
            it.onValueChanged(selectIndex, dataChartObservable?.items?.get(selectIndex))
        }
        // 通知回调十字线更新事件
        dataChartObservable?.items?.get(selectIndex)?.let {
            mOnCrossListener?.onCrossChanged(it)
        }
    }

    /**
     * Requires the parent to be a ViewGroup; if several CrossLineView siblings exist, the last one
     * found is kept.
     */
    fun attachCrossView() {
        val group = parent as ViewGroup
        group.children.forEach {
            if (it is CrossLineView) {
                crossView = it
            }
        }
    }

    override fun onValueChanged(result: Int) {
        super.onValueChanged(result)
        // Only a change to the item under the finger redraws the crosshair; other changes leave it
        // as it is.
        if (crossMode && activeIndex == result) {
            updateCrossLine(activeX, activeIndex)
        }
    }

    override fun onCrossLine(e: MotionEvent) {
        crossMode = true
        // The touch x is first converted to data space, then searched only between start and end.
        val selectIndex = findIndexByX(convertXToData(e.x), start, end)
        Log.d("onCrossLine", "onCrossLine: $selectIndex")
        if (selectIndex == Int.MIN_VALUE || selectIndex == Int.MIN_VALUE) {
            return
        }
        if (dataChartObservable?.items?.isEmpty() == true) {
            return
        }
        // Stored before drawing so a later onValueChanged can replay the same position.
        activeIndex = selectIndex
        activeX = e.x
        updateCrossLine(e.x, selectIndex)
    }

    override fun onCrossLineEnd() {
        super.onCrossLineEnd()
        crossView?.clear()
        crossMode = false
        activeIndex = -1
        activeX = -1f
        mOnCrossListener?.onCrossReleased()
        // The crosshair is cleared and the release reported even when there is no valid range or
        // data.
        if (end == Int.MIN_VALUE || start == Int.MIN_VALUE) {
            return
        }
        if (dataChartObservable?.items?.isEmpty() == true) {
            return
        }
        mOnNotificationChangeListener?.onNotificationChanged(dataChartObservable?.items?.get(end))
        mChartRenderViews.forEach {
            it.onValueChanged(end, dataChartObservable?.items?.get(end))
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (crossView == null) {
            attachCrossView()
        }
        // The crosshair covers this whole view so its coordinates match the chart's own.
        crossView?.layout(0, 0, width, height)
        crossChildIndex = indexOfChild(crossView)
    }

    interface CrossListener<T : ChartItem> {
        fun onCrossReleased()
        fun onCrossChanged(chart: T)
    }

    interface TechDeleteListener {
        fun onDelete(techStyle: Int)
    }

    interface TechTitleClickListener {
        fun onTitleClick(technique: Int, titleView: View)
    }
}
