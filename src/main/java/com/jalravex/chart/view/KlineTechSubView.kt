/*
 * Shows one sub-chart indicator under the main K-line pane, with the renderer chosen from
 * mTechStyle through createSubRender. Assigning mTechStyle replaces the renderer at once and uses
 * post to defer the parent refresh and the text updates. onValueChanged caches the latest point so
 * those deferred updates can redraw the value text. Clicks on the title or delete view send the
 * current style to listeners on the parent KlineView.
 */
package com.jalravex.chart.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.chart.view.TechChartView
import chart.indicator2.ColorResolver
import com.jalravex.chart.model.CandleItem
import base.Indicator
import indicator.AmountIndicator
import indicator.BrarIndicator
import indicator.CrIndicator
import indicator.DmaIndicator
import indicator.DmiIndicator
import indicator.KdjIndicator
import indicator.MacdIndicator
import indicator.ObvIndicator
import indicator.RsiIndicator
import indicator.VolumeIndicator
import indicator.VrIndicator
import indicator.WrIndicator

class KlineTechSubView : TechChartView<CandleItem>, View.OnClickListener {
    /**
     * No constructor sets render, so mTechStyle must be assigned before onValueChanged or anything
     * else reads it; otherwise Kotlin throws UninitializedPropertyAccessException. The default of
     * 12 fills the field without running the setter.
     */
    override lateinit var render: Indicator<CandleItem>
    override var mChartParent: BaseChartView<CandleItem>? = null
    var lastData : CandleItem? = null
    var mTechStyle: Int = 12
        set(value) {
            // The parent's isReplaceVol is read at each assignment and counts as false when there
            // is no parent.
            render = createSubRender((mChartParent as KlineView?)?.isReplaceVol ?: false, value, context)
            // The renderer swaps at once, while the refresh, title and value text updates wait for
            // the next message-loop pass.
            post {
                mChartParent?.refreshCharts()
                mTechTitleView?.text = resources.getText(ColorResolver.getColorByType(value))
                // The posted block reads render when it runs, not when it is queued. If the style
                // is set twice before the loop runs, both blocks show the newer renderer's
                // tooltip, and the later title wins; nothing is shown if no point is cached.
                lastData?.let {
                    mTechValueView?.setText(render.getTooltipText(it), TextView.BufferType.SPANNABLE)
                }
            }
            field = value
        }

    companion object {
        fun createSubRender(replaceVol: Boolean, type: Int, context: Context): Indicator<CandleItem> {
            return when (type) {
                1 -> DmiIndicator()
                2 -> MacdIndicator()
                3 -> DmaIndicator()
                4 -> ObvIndicator()
                5 -> KdjIndicator()
                6 -> RsiIndicator()
                7 -> VrIndicator()
                8 -> WrIndicator()
                11 -> BrarIndicator()
                // Example: createSubRender(true, 12, ctx) gives AmountIndicator, the same as code
                // 13, while createSubRender(false, 12, ctx) gives VolumeIndicator. Unmatched codes
                // such as 9 fall back to MacdIndicator.
                12 -> if (replaceVol) {
                    AmountIndicator(context)
                } else {
                    VolumeIndicator(context)
                }
                13 -> AmountIndicator(context)
                14 -> CrIndicator()
                else -> MacdIndicator()
            }
        }
    }

    override fun initViews() {
        mTechTitleView?.text = resources.getText(ColorResolver.getColorByType(mTechStyle))
    }

    override fun onValueChanged(index: Int, data: CandleItem?) {
        lastData = data
        data?.also {
            mTechValueView?.setText(render.getTooltipText(it), TextView.BufferType.SPANNABLE)
        } ?: also {
            mTechValueView?.setText("--")
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == chartTechDeleteViewId) {
            (mChartParent as KlineView?)?.mOnTechDeleteListener?.onDelete(mTechStyle)
        }
        if (v?.id == chartTechTitleViewId) {
            (mChartParent as KlineView?)?.mOnTechTitleClickListener?.onTitleClick(mTechStyle, v)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mTechDeleteView?.setOnClickListener(this)
        mTechTitleView?.setOnClickListener(this)
    }
}
