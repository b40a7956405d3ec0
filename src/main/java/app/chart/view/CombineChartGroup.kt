/*
 * Container that stacks a main chart layout with a variable number of sub-chart layouts and links
 * all their ChartRenderView children to itself as parent. Construction reads the layout ids and
 * the sub-chart count from attributes. onLayout records each chart's rectangle, taps are routed to
 * the charts under the tap's y, and refreshCharts resets every indicator on attach.
 * mChartRenderViews is the shared list that inflation adds to, removal trims and the other methods
 * iterate.
 */
package app.chart.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.chart.collectChartViews
import app.chart.findFirstChartView
import app.chart.inflateLayoutInGroup
import attrs.ChartAttrs
import com.jalravex.chart.model.ChartItem
import com.jalravex.chart.view.BaseChartView

/**
 * 多方绘制联动类
 */
@SuppressLint("CustomViewStyleable")
abstract class CombineChartGroup<T : ChartItem>(context: Context, attrs: AttributeSet?) :
    BaseChartGroup(context, attrs) {

    var mSelecedRect = Rect()
    val rectP = Rect()
    /**
     * The setter calls changeSubChartSize before storing the value, because that method compares
     * against and counts from the old count.
     */
    open var subChartSize: Int = 0
        set(value) {
            if (value != field) {
                changeSubChartSize(value)
                invalidateChart()
                field = value
            }
        }
    var mainChartRect = Rect()
    var mainChartView: ChartView<*>? = null
    val mBoundChartRects = mutableListOf<Rect>() //用于储存各个图表在屏幕上的位置

    protected open val mChartRenderViews: MutableList<ChartRenderView<T>> = mutableListOf()
    var mSubChartResId: Int = -1   // 指标图布局id

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, ChartAttrs.CombineChartGroup, 0, 0)

        val chartLayoutResId = typedArray.getResourceId(ChartAttrs.CombineChartGroup_chartLayout, -1)
        mSubChartResId = typedArray.getResourceId(ChartAttrs.CombineChartGroup_subChartLayout, -1)
        // This assignment goes through the setter, so sub-chart layouts are inflated here, before
        // the main layout; that is why the main group is inserted at index 0 below.
        subChartSize = typedArray.getInt(ChartAttrs.CombineChartGroup_subChartSize, 0)
        typedArray.recycle()
        if (chartLayoutResId != -1) {
            val group = inflateLayoutInGroup(chartLayoutResId)
            addView(group, 0)
            // The cast requires the first chart view found in the main layout to be a ChartView.
            mainChartView = group.findFirstChartView<View>() as ChartView<*>
            group.collectChartViews(mChartRenderViews, ChartRenderView::class.java)
            // 分配父视图
            for (childView in mChartRenderViews) {
                childView.mChartParent = this as BaseChartView<T>
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        refreshCharts()
    }

    /**
     * Each rect is the view's hit rect shifted by its parent's hit rect, which gives this group's
     * coordinates when that parent is a direct child. mBoundChartRects follows the order of
     * mChartRenderViews. mainChartRect stays empty if the main view is not in the list.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // 配置好这个group里的所有图表尺寸
        mBoundChartRects.clear()
        mainChartRect.setEmpty()
        for (i in mChartRenderViews) {
            val v = i as View
            val r = Rect()
            v.getHitRect(r)
            (v.parent as View).getHitRect(rectP)
            r.top += rectP.top
            r.left += rectP.left
            r.bottom += rectP.top
            r.right += rectP.left
            mBoundChartRects.add(r)
            if (v == mainChartView) {
                mainChartRect.set(r)
            }
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
        e?.let {
            for (i in mChartRenderViews) {
                val v = i as View
                v.getHitRect(mSelecedRect)
                (v.parent as View).getHitRect(rectP)
                mSelecedRect.top += rectP.top
                mSelecedRect.left += rectP.left
                mSelecedRect.bottom += rectP.top
                mSelecedRect.right += rectP.left

                // Only the tap's y is really used: the test runs at x = 0, so a chart matches when
                // its rect starts at or left of the group's edge and covers that y. Several charts
                // can match, and each receives onClick.
                if (mSelecedRect.contains(0, e.y.toInt())) {
                    if (v is OnClickListener) {
                        v.onClick(v)
                    }
                }
            }
        }
        return super.onSingleTapConfirmed(e)
    }

    /**
     * Growing inflates one layout per new index, tags it with that Int index and appends it.
     * Shrinking removes tagged layouts from the highest index down and drops their chart views
     * from the list. For example, 2 → 4 adds tags 2 and 3, and 4 → 1 removes tags 3, 2 and 1.
     * Nothing happens without a sub-chart layout id.
     */
    fun changeSubChartSize(newSize: Int) {
        if (newSize == subChartSize || mSubChartResId == -1) return
        if (subChartSize > newSize) {
            for (i in subChartSize - 1 downTo newSize) {
                val indicatorLayout = findViewWithTag<View>(i) ?: continue
                removeView(indicatorLayout)
                val removed: MutableList<ChartRenderView<T>> = mutableListOf()
                indicatorLayout.collectChartViews(removed, ChartView::class.java)
                mChartRenderViews.removeAll(removed)
            }
        } else {
            for (i in subChartSize until newSize) {
                val indicatorLayout =
                    inflateLayoutInGroup(mSubChartResId)
                indicatorLayout.tag = i
                addView(indicatorLayout, childCount)
                indicatorLayout.collectChartViews(mChartRenderViews,
                    ChartRenderView::class.java
                )
                // 分配父视图
                for (childView in mChartRenderViews) {
                    // Reassigns the parent of every listed chart, not only the ones just inflated.
                    childView.mChartParent = this as BaseChartView<T>
                }
            }
        }
    }

    open fun refreshCharts() {
        // Runs on attach, so each indicator starts from its reset state before the group redraws.
        for (item in mChartRenderViews) {
            item.render.reset()
        }
        invalidateChart()
    }
}
