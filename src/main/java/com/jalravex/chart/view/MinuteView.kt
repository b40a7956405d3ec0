/*
 * Hosts the intraday chart with its crosshair, sub charts and fixed time axis. Scrolling, flinging
 * and scaling stay off unless enabled through the setters, and screenCount defaults to 242. Every
 * data change first runs refreshLastClose, which sets each item's last close to the newest item's
 * close, and only then passes the change to the superclass. Crosshair moves go through
 * updateCrossLine, which clamps the position, places the close and average points and their
 * labels, and then notifies the listeners and every chart render view. updateScaleLimits decides
 * whether the main chart's close marker is shown.
 */
package com.jalravex.chart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.math.MathUtils
import app.chart.findFirstChartView
import app.chart.percentChange
import base.Indicator
import base.PriceIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.AverageCandleItem
import java.text.SimpleDateFormat
import java.util.Locale

class MinuteView(context: Context, attrs: AttributeSet) : CrossChartView<AverageCandleItem>(context, attrs) {
    private var supportFling = false
    private var supportScroll = false
    private var supportScale = false
    private var replaceVol = false
    /**
     * Formats the item time, down to the minute, for the third crosshair label.
     */
    override var timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    /**
     * Fixed x-axis labels; setting them pushes them to the axis view at once, and onRangeChanged
     * reapplies a copy whatever range is shown.
     */
    var xTimeArry: Array<String>? = null
        set(xTimeArry) {
            field = xTimeArry
            updateCsysData(mXCsysView)
        }
    private var subChartSize3 = 0
    private var showBlingClosePoint = false
    private var screenCount2 = 242

    /**
     * Returns the price, the percent change of the close against the item's own iLast, and the
     * time; price and change stay "--" unless the main render is a PriceIndicator with a "MINUTE"
     * entry.
     */
    override fun getCrossLabels(x: Float, crossIndex: Int): Array<String?>? {
        val item = dataChartObservable?.items?.get(crossIndex) ?: return null
        val chart = mainChartView
        var priceText: String? = "--"
        var changeText = "--"
        val chartRender = chart?.render
        if (chartRender is PriceIndicator) {
            val render = (chartRender as PriceIndicator).indicators["MINUTE"] as Indicator<AverageCandleItem>?
            if (render != null) {
                priceText = render.formatValue(item.iClose().toDouble())
                changeText = percentChange(item.iClose(), item.iLast())
            }
        }
        return arrayOf(priceText, changeText, timeFormat.format(item.iTime()))
    }

    override fun getCrossValue(x: Float, position: Int): Float? {
        val item = dataChartObservable?.items?.getOrNull(position)
        return if (item != null) item.iClose() else null
    }

    /**
     * Average price at a position, used for the second crosshair point; null when the position is
     * outside the item list.
     */
    fun getAverageAt(x: Float, position: Int): Float? {
        val item = dataChartObservable?.items?.getOrNull(position)
        return if (item != null) item.iAverage() else null
    }

    fun isReplaceVol(): Boolean {
        return replaceVol
    }

    override fun onRangeChanged(xCsysView: XCsysView?, minItem: AverageCandleItem, maxItem: AverageCandleItem) {
        if (xTimeArry != null && xCsysView != null) {
            xCsysView.setLabels(*xTimeArry!!.copyOf())
        }
    }

    fun refreshLastClose() {
        val chartObservable = dataChartObservable
        if (chartObservable != null && chartObservable.items != null) {
            val items = chartObservable.items
            // The newest item's close becomes every item's last close; an empty list changes
            // nothing.
            val item = items.findLast { true }
            if (item != null) items.forEach {
                it.setLastClose(item.iClose())
            }

        }
    }

    override fun onValueChanged(newSize: Int) {
        // Last closes are refreshed before the superclass handles the change.
        refreshLastClose()
        super.onValueChanged(newSize)
    }

    override fun onItemsRemoved(size: Int) {
        refreshLastClose()
        super.onItemsRemoved(size)
    }

    override fun onItemsAdded(size: Int) {
        refreshLastClose()
        super.onItemsAdded(size)
    }

    override fun isSupportFling(): Boolean {
        return supportFling
    }

    override fun isSupportScroll(): Boolean {
        return supportScroll
    }

    override fun isSupportScale(): Boolean {
        return supportScale
    }

    override var screenCount: Int
        get() = screenCount2
        set(screenCount) {
            screenCount2 = screenCount
            // Reuses the removal path with the new count, so last closes are refreshed and the
            // superclass removal handling receives the new size.
            onItemsRemoved(screenCount2)
        }

    override fun setSupportFling(supportFling: Boolean) {
        this.supportFling = supportFling
    }

    override fun setSupportScroll(supportScroll: Boolean) {
        this.supportScroll = supportScroll
    }

    override fun setSupportScale(supportScale: Boolean) {
        this.supportScale = supportScale
    }

    override fun updateCrossLine(x: Float, position: Int) {
        // Int.MIN_VALUE means there is no position, and an empty list has nothing to show.
        if (position == Int.MIN_VALUE) {
            return
        }
        if (dataChartObservable?.items?.isEmpty() == true) {
            return
        }
        // 确保在start和end之间
        val intent = MathUtils.clamp(position, start, end)
        if (crossView != null) {
            val mainRectTop = mainChartRect.top
            val iX_f = x
            // Values are converted to main chart y and offset by the chart's top; a missing close
            // or average is drawn at the y of value 0.
            val iY_f = convertYToMain(getCrossValue(x, intent) ?: 0f) + mainRectTop
            val iX_av = x
            val iY_av = convertYToMain(getAverageAt(x, intent) ?: 0f) + mainRectTop
            crossView!!.updateCrossPoints(iX_f, iY_f, iX_av, iY_av,
                    mBoundChartRects, mainChartRect, getCrossLabels(x, intent))
        }
        mOnNotificationChangeListener?.onNotificationChanged(dataChartObservable?.items?.get(intent))
        for (chartRenderView in mChartRenderViews) {
            chartRenderView.onValueChanged(intent, dataChartObservable?.items?.get(intent))
        }
        val item = dataChartObservable?.items?.get(intent)
        if (item != null) {
            mOnCrossListener?.onCrossChanged(item)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
    }

    fun setReplaceVol(replaceVol: Boolean) {
        this.replaceVol = replaceVol
    }

    override var subChartSize: Int
        get() = subChartSize3
        set(subChartSize) {
            // Sub charts are rebuilt only when the count changes. Styles come from the theme list,
            // and only min(size, list length) views get one; a size of 3 with two theme types sets
            // two views.
            if (subChartSize != subChartSize3) {
                changeSubChartSize(subChartSize)
                val chatHolder = Integer.min(subChartSize, ThemeHolder.theme.subChartTypes.size)
                for (i in 0 until chatHolder) {
                    val chartView = findViewWithTag<View>(i)
                    // Views are found by Int tag i, and the first chart view of each is used as
                    // its MinuteTechSubView.
                    val parent = chartView.findFirstChartView<View>() as MinuteTechSubView?
                    parent?.mTechStyle = ThemeHolder.theme.subChartTypes[i]
                    // Setting mTechStyle already posts a refresh, and this queues notifyEndChanged
                    // after it.
                    parent?.post { refreshChart(this) }
                }
                refreshCharts()
                subChartSize3 = subChartSize
            }
        }


    fun setShowBlingClosePoint(showBlingClosePoint: Boolean) {
        this.showBlingClosePoint = showBlingClosePoint
        if (mainChartView is MinuteMainView) {
            (mainChartView as MinuteMainView).setShowBlingClosePoint(showBlingClosePoint)
        }
    }

    override fun updateScaleLimits() {
        super.updateScaleLimits()
        val chartObservable = dataChartObservable
        var size = 0
        if (chartObservable != null && chartObservable.items != null) {
            size = chartObservable.items.size
        }
        // The marker shows only when there is more than one item and the count differs from
        // screenCount: 100 items with screenCount 242 show it, while 242 items or a single item
        // hide it.
        setShowBlingClosePoint(size > 1 && size != screenCount)
    }

    companion object {
        private fun refreshChart(minuteView: MinuteView) {
            minuteView.notifyEndChanged()
        }
    }
}
