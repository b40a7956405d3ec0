/*
 * Shows one technical indicator below the intraday chart, chosen by the numeric code in
 * mTechStyle. Assigning mTechStyle builds a new render through createRender. It asks the parent
 * MinuteView whether volume should be replaced by amount, and it posts a refresh of all charts
 * plus a title update. Crosshair moves arrive in onValueChanged, which shows the render's tooltip,
 * and clicks on the title or delete view go to the parent MinuteView's listeners.
 */
package com.jalravex.chart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.chart.view.TechChartView
import base.Indicator
import chart.indicator2.ColorResolver
import com.jalravex.chart.model.CandleItem
import indicator.AmountIndicator
import indicator.KdjIndicator
import indicator.MacdIndicator
import indicator.RsiIndicator
import indicator.VolumeIndicator

class MinuteTechSubView(context: Context, attrs: AttributeSet?) : TechChartView<CandleItem>(context, attrs), View.OnClickListener {
    override lateinit var render: Indicator<CandleItem>
    private var chartParent: BaseChartView<CandleItem>? = null
    private var item: CandleItem? = null
    override var mChartParent: BaseChartView<CandleItem>?
        get() = chartParent
        set(mChartParent) {chartParent = mChartParent}
    /**
     * The initial 12 is stored without calling the setter, so the lateinit render stays
     * uninitialized until the first assignment.
     */
    var mTechStyle: Int = 12
        set(techStyle) {
            render = createRender((mChartParent as MinuteView?)?.isReplaceVol() ?: false, techStyle, context)
            // The refresh and the title update are posted, so they run after this setter returns,
            // when field already holds the new style.
            post { applyTechTitle(this@MinuteTechSubView, techStyle) }
            field = techStyle
        }

    override fun initViews() {
        mTechTitleView?.text = resources.getText(ColorResolver.getColorByType(mTechStyle))
    }

    override fun onValueChanged(index: Int, item: CandleItem?) {
        this.item = item
        val valueView = mTechValueView
        if (item == null || !::render.isInitialized) {
            // A null item, or a render not yet chosen, clears the value text to "--".
            valueView?.text = "--"
            return
        }
        // The tooltip is set as spannable text, so any styled spans from the render are kept.
        valueView?.setText(render.getTooltipText(item), TextView.BufferType.SPANNABLE)
    }

    override fun onClick(v: View?) {
        if ((v != null) && (v.id == chartTechDeleteViewId)) {
            (mChartParent as MinuteView?)?.mOnTechDeleteListener?.onDelete(mTechStyle)
        }
        if ((v != null) && (v.id == chartTechTitleViewId)) {
            (mChartParent as MinuteView?)?.mOnTechTitleClickListener?.onTitleClick(mTechStyle, v)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Listeners are set again on each layout; setOnClickListener replaces the previous
        // listener, so repeated calls leave one listener per view.
        mTechDeleteView?.setOnClickListener(this)
        mTechTitleView?.setOnClickListener(this)
    }

    companion object {
        /**
         * 是否替换成量
         * @param isReplaceVol
         */
        fun createRender(isReplaceVol: Boolean, mType: Int, context: Context): Indicator<CandleItem> {
            // Maps a style code to an indicator: 1 gives KDJ, 2 gives MACD and 4 gives RSI. Code
            // 12 gives volume, or amount when isReplaceVol is true, both without MA, and 13 gives
            // amount with its default MA setting. Any other code, such as 3, falls back to MACD.
            return when (mType) {
                1 -> KdjIndicator()
                2 -> MacdIndicator()
                4 -> RsiIndicator()
                12 -> if (isReplaceVol) AmountIndicator(context, showMa = false) else VolumeIndicator(context, showMa = false)
                13 -> AmountIndicator(context)
                else -> MacdIndicator()
            }
        }

        private fun applyTechTitle(techView: MinuteTechSubView, techStyle: Int) {
            // Refreshes every chart of the parent, then sets the title from the resource that
            // ColorResolver.getColorByType returns for the style.
            techView.mChartParent?.refreshCharts()
            techView.mTechTitleView?.text = techView.resources.getText(ColorResolver.getColorByType(techStyle))
        }
    }
}
