/*
 * Hosts the K-line main pane and its sub-chart panes and keeps them in line with the shared theme.
 * showCandle and refreshScale read and write theme settings and switch the main pane's candle
 * style, which changes the visibility of the "KLINE_TECH_TAG" renderer before a redraw. The
 * crosshair methods map an item index to its close price and a formatted date. The subChartSize
 * setter resizes the sub-chart list and gives each sub-pane its indicator from the theme's sub
 * types.
 */
package com.jalravex.chart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.math.MathUtils
import app.chart.findFirstChartView
import base.CompositeIndicator
import base.MainChartIndicator
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.max

class KlineView : CrossChartView<CandleItem> {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var isReplaceVol: Boolean = false

    var showCandle: Boolean = ThemeHolder.theme.isShowCandle()
        set(value) {
            // Every assignment, including the one refreshScale makes on each call, saves the value
            // to the theme and notifies the scale listener. True leads to switchToLine (style 0),
            // and false leads to switchToCandle (style 5).
            field = value
            ThemeHolder.theme.saveShowCandle(value)
            mOnScaleChangeListener?.onScaleChanged()
            if (value) {
                switchToLine()
            } else {
                switchToCandle()
            }
        }

    override var timeFormat = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA)

    fun refreshMainIndicators() {
        mainChartView?.apply {
            if (this is KlineMainView) {
                this.refreshRender()
            }
        }
    }

    fun switchToLine() {
        mainChartView?.apply {
            if (this is KlineMainView) {
                if (this.mCandleStyle != 0) {
                    this.mCandleStyle = 0
                    (this.render as CompositeIndicator<*>).indicators["KLINE_TECH_TAG"]?.apply {
                        setVisible(true)
                    }
                    this@KlineView.refreshCharts()
                }
            }
        }
    }

    fun switchToCandle() {
        mainChartView?.apply {
            if (this is KlineMainView) {
                if (this.mCandleStyle != 5) {
                    this.mCandleStyle = 5
                    (this.render as CompositeIndicator<*>).indicators["KLINE_TECH_TAG"]?.apply {
                        setVisible(false)
                    }
                    this@KlineView.refreshCharts()
                }
            }
        }
    }

    override fun getCrossLabels(x: Float, crossLineIndex: Int): Array<String?>? {
        // Returns null when there is no observable or the index is outside the item list.
        dataChartObservable?.items?.getOrNull(crossLineIndex)?.also {
            var key: String? = "--"
            mainChartView?.apply {
                if (render is MainChartIndicator) {
                    key = (render as MainChartIndicator).indicators["CANDLE"]?.formatValue(it.iClose().toDouble())
                }
            }
            // Example: with width 1000, x = 300 gives [null, price, date] and x = 700 gives
            // [price, null, date]. The price stays "--" unless the main render is a
            // MainChartIndicator, and it is null when there is no "CANDLE" entry.
            if (x < width / 2) {
                return arrayOf(null, key, timeFormat.format(it.iTime()))
            } else {
                return arrayOf(key, null, timeFormat.format(it.iTime()))
            }
        }
        return null
    }

    override fun getCrossValue(x: Float, crossLineIndex: Int): Float? {
        dataChartObservable?.items?.getOrNull(crossLineIndex)?.also {
            return it.iClose()
        }
        return null
    }

    override fun refreshScale() {
        showCandle = ThemeHolder.theme.isShowCandle()
        super.refreshScale()
        if (end != Int.MIN_VALUE) {
            // The unclamped theme count is compared. A theme value of 500 against a maxSize of 300
            // stores 300, so this check passes again on each later call.
            if (screenCount != ThemeHolder.theme.screenCount()) {
                screenCount = ThemeHolder.theme.screenCount()
                screenCount = MathUtils.clamp(screenCount, minSize, maxSize)
                updateScaleLimits()
                // Example: end 200 and screenCount 60 scroll to position 140, while end 40 floors
                // at 0. Width 1080 with screenCount 50 gives mScaleX = 1080 / 510, about 2.12.
                mScrollX = positionToX(max(end - screenCount, 0))
                mScaleX = width / (screenCount * 10f * 1f + 2f + 8f)
                invalidateChart()
            }
        }
    }

    override var subChartSize: Int = 0
        set(size) {
            if (size != field) {
                changeSubChartSize(size)
                // Only panes with a tag below both size and the theme's sub-type count are
                // updated; size 3 with two theme types touches tags 0 and 1. The field is written
                // last, so the getter returns the old count during the resize and the refresh.
                val minSize = minOf(size, ThemeHolder.theme.subTechTypes().size)
                for (i in 0 until minSize) {
                    val view = findViewWithTag<View>(i)
                    val lastView = view.findFirstChartView() as KlineTechSubView?
                    lastView?.mTechStyle = ThemeHolder.theme.subTechTypes()[i]

                    // This is queued after the post made inside that pane's mTechStyle setter, so
                    // it runs after the pane has refreshed.
                    lastView?.post {
                        notifyEndChanged()
                    }
                }
                refreshCharts()
                field = size
            }
        }
}
