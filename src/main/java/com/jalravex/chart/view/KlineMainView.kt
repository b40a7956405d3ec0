/*
 * Builds the main K-line chart pane. A composite indicator holds the candle renderer under
 * "CANDLE", one renderer per theme main type keyed by that type's string, and a swappable renderer
 * under "KLINE_TECH_TAG". The theme decides which per-type renderers are visible, both at
 * construction and whenever refreshRender runs. The style setters replace map entries and then ask
 * the parent chart to redraw. Clicks on the title and delete views go to listeners held by the
 * parent KlineView.
 */
package com.jalravex.chart.view

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import app.chart.view.TechChartView
import chart.indicator2.ColorResolver
import chart.indicator2.ThemeHolder
import com.jalravex.chart.model.CandleItem
import base.Indicator
import base.MainChartIndicator
import indicator.BaseCandleRenderer
import indicator.BollIndicator
import indicator.EmaIndicator
import indicator.MaIndicator
import indicator.SarIndicator

class KlineMainView : TechChartView<CandleItem>, View.OnClickListener {

    companion object {
        /**
         * Builds a new renderer for a type code; any code other than the four matched, for example
         * 5, falls back to MaIndicator.
         */
        fun createRender(type: Int): Indicator<CandleItem> {
            return when (type) {
                0 -> BollIndicator()
                190 -> MaIndicator()
                17 -> EmaIndicator()
                18 -> SarIndicator()
                else -> MaIndicator()
            }
        }
    }

    override val render: Indicator<CandleItem>
    override var mChartParent: BaseChartView<CandleItem>? = null
    var lastData: CandleItem? = null

    /**
     * Property initializers have run before this body, so mCandleStyle reads 0 here without its
     * setter running. No "KLINE_TECH_TAG" entry exists until mTechStyle is assigned.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val compositeIndicator = MainChartIndicator()
        compositeIndicator.indicators["CANDLE"] = BaseCandleRenderer.create(this.mCandleStyle)
        ThemeHolder.theme.mainTechTypes.forEach {
            compositeIndicator.indicators[it.toString()] = createRender(it).apply {
                setVisible(ThemeHolder.theme.visibleMainTechTypes().contains(it))
            }
        }
        render = compositeIndicator
    }

    /**
     * Only changes the visibility of renderers already in the map; a theme type added after
     * construction has no entry, and the null-safe call skips it.
     */
    fun refreshRender() {
        ThemeHolder.theme.mainTechTypes.forEach {
            (render as MainChartIndicator).indicators[it.toString()]?.apply {
                setVisible(ThemeHolder.theme.visibleMainTechTypes().contains(it))
            }
        }
        mChartParent?.refreshCharts()
    }

    override fun initViews() {
        mTechTitleView?.text = resources.getText(ColorResolver.getColorByType(mTechStyle))
    }

    override fun onValueChanged(index: Int, data: CandleItem?) {
        Log.d("KlineMainView", "notifyNotifiacation: $index  $data")
        // The point is kept so a style change can redraw the value text without waiting for a new
        // callback; a null point shows "--", and index is only logged.
        lastData = data
        data?.also {
            mTechValueView?.text = render.getTooltipText(it)
        } ?: also {
            mTechValueView?.text = "--"
        }
    }

    var mTechStyle: Int = 190
        set(value) {
            // The backing field is written last, so during the refresh and the onValueChanged call
            // the getter still returns the previous style.
            if (this.render is MainChartIndicator) {
                (this.render as MainChartIndicator).indicators["KLINE_TECH_TAG"] = createRender(value)
                mChartParent?.refreshCharts()
                mTechTitleView?.text = resources.getText(ColorResolver.getColorByType(value))
                // Reuses the cached point so the value text is rebuilt from the new renderer's
                // tooltip.
                onValueChanged(0, lastData)
            }
            field = value
        }
    var mCandleStyle: Int = 0
        set(value) {
            if (this.render is MainChartIndicator) {
                (this.render as MainChartIndicator).indicators["CANDLE"] = BaseCandleRenderer.create(value)
                mChartParent?.refreshCharts()
            }
            field = value
        }

    override fun onClick(v: View?) {
        if (v?.id == chartTechDeleteViewId) {
            (mChartParent as KlineView?)?.mOnTechDeleteListener?.onDelete(mTechStyle)
        }
        if (v?.id == chartTechTitleViewId) {
            (mChartParent as KlineView?)?.mOnTechTitleClickListener?.onTitleClick(mTechStyle, v)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass, so the title and delete views get this view as their listener
        // whenever they exist by then.
        mTechDeleteView?.setOnClickListener(this)
        mTechTitleView?.setOnClickListener(this)
    }
}
