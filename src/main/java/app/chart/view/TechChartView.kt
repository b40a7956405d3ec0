/*
 * Base for sub-chart panes that also own a title, a value and a delete view placed elsewhere in
 * the hierarchy. The three ids come from attributes and default to -1 when missing or when context
 * is null. The views are looked up through the parents on the first layout that still lacks them.
 */
package app.chart.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.chart.findViewInParents
import attrs.ChartAttrs
import com.jalravex.chart.model.ChartItem
import com.jalravex.chart.view.BaseChartView
import base.Indicator

/**
 * 副图
 */
abstract class TechChartView<T : ChartItem>(
    context: Context?,
    attrs: AttributeSet?
) :
    ChartView<T>(context, attrs) {

    var mTechTitleView: TextView? = null
    var mTechValueView: TextView? = null
    var mTechDeleteView: View? = null
    var chartTechTitleViewId: Int = -1
    var chartTechValueViewId: Int = -1
        private set
    var chartTechDeleteViewId: Int = -1

    init {
        val array: TypedArray? =
            context?.obtainStyledAttributes(attrs, ChartAttrs.TechChartView, 0, 0)
        chartTechTitleViewId = array?.getResourceId(ChartAttrs.TechChartView_titleViewId, -1) ?: -1
        chartTechValueViewId = array?.getResourceId(ChartAttrs.TechChartView_valueViewId, -1) ?: -1
        chartTechDeleteViewId = array?.getResourceId(ChartAttrs.TechChartView_deleteViewId, -1) ?: -1
        array?.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 首次布局时查找标题、数值和删除视图
        if (chartTechTitleViewId != -1 && mTechTitleView == null) {
            // The cast requires the id to resolve to a TextView. initViews runs right after the
            // title is found and before the value and delete lookups, so on that first layout it
            // cannot rely on mTechValueView or mTechDeleteView.
            mTechTitleView = findViewInParents(this, chartTechTitleViewId) as TextView
            initViews()
        }
        if (chartTechValueViewId != -1 && mTechValueView == null) {
            mTechValueView = findViewInParents(this, chartTechValueViewId) as TextView
        }
        if (chartTechDeleteViewId != -1 && mTechDeleteView == null) {
            mTechDeleteView = findViewInParents(this, chartTechDeleteViewId)
        }
    }

    abstract fun initViews()

    abstract override var mChartParent: BaseChartView<T>?

    abstract override val render: Indicator<T>

}
