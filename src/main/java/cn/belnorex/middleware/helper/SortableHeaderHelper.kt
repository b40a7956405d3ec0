/*
 * Builds a row of sortable column headers and tracks which single column is sorted and in which
 * direction. addHeaders inflates one SortOrderTextView per titleIds entry, using the title
 * resource ID as its view ID and a width scaled from a 375-wide layout, and attaches the caller's
 * listener. applySort stores a new order and resets the previously selected view, so at most one
 * column is sorted at a time. getSortField maps the selected view's ID back to a field name,
 * defaulting to changePct descending.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.resources.ResourceIds2
import app.resources.ResourceIds3
import cn.belnorex.middleware.widget.SortOrderTextView
import cn.belnorex.middleware.widget.SortOrderTextView.SortOrder

/**
 * 可排序列表表头 Helper
 */
class SortableHeaderHelper {

    /**
     * 记录排序信息
     */
    class SortState {
        /**
         * NONE together with a sortIndex of -1 means no column has been sorted yet.
         */
        var sortOrder: SortOrder = SortOrder.NONE
        /**
         * Holds the selected view's ID, which is a title resource ID, not a position in the
         * arrays.
         */
        var sortIndex: Int = -1
    }

    private val sortState = SortState()
    /**
     * This is null whenever no column is sorted; applySort sets it back to null when given NONE.
     */
    private var selectedView: SortOrderTextView? = null

    /**
     * Widths, titles and field names are shared by all instances. The same position in titleIds
     * and fieldNames links a header to its field.
     */
    companion object {
        /**
         * 列宽定义（以 375 的屏幕宽度为基准按比例缩放）
         */
        private val ITEM_WIDTH = intArrayOf(
            75, 85, 85, 85, 85, 95, 85, 95, 85, 95,
            95, 85, 95, 85, 85, 95, 95, 85, 85
        )

        /**
         * 列标题 ID 数组
         */
        private val titleIds =
            intArrayOf(
                ResourceIds3.titleLastPrice, ResourceIds3.titleChangePct, ResourceIds3.titleTurnover,
                ResourceIds3.titleChange, ResourceIds3.titleOverflowPce, ResourceIds3.titleExpireDate,
                ResourceIds3.titleExercisePce, ResourceIds3.titleCirculateQt, ResourceIds3.titleCirculateVol,
                ResourceIds3.titleSideAction, ResourceIds3.titleRecyclePce, ResourceIds3.titleStrikeLevelMax,
                ResourceIds3.titleStrikeLevelMin
            )

        /**
         * 列对应的字段名数组（与 titleIds 一一对应）
         */
        val fieldNames = arrayListOf(
            "lastPrice", "changePct", "turnover", "change",
            "overflowPce", "expireDate", "exercisePce",
            "circulateQt", "circulateVol", "sideAction",
            "recyclePce", "strikeLevelMax", "strikeLevelMin"
        )

        /**
         * 默认选中列的标题 ID
         */
        private val defaultIndex = titleIds[1]

        /**
         * Scales the width by screen width / 375 and adds 0.5 so that toInt rounds to the nearest
         * pixel. On a 1080 px screen, index 0 gives 1080 / 375 * 75 + 0.5 = 216.5, which becomes
         * 216 px. Indexes outside ITEM_WIDTH throw.
         */
        fun getItemWidth(context: Context, index: Int): Int {
            if (index < 0 || index >= ITEM_WIDTH.size) {
                throw IllegalArgumentException("wrong index($index), ITEM_WIDTH.size is ${ITEM_WIDTH.size}")
            }
            val displayMetrics = context.resources.displayMetrics
            val dpWidth = displayMetrics.widthPixels / 375.0f * ITEM_WIDTH[index] + 0.5f
            return dpWidth.toInt()
        }

        /**
         * 返回默认选中列的标题 ID
         */
        fun getDefaultIndex(): Int = defaultIndex
    }

    /**
     * 批量添加可排序的表头
     *
     * @param context        上下文
     * @param container      头部容器
     * @param listener       排序变化监听
     */
    fun addHeaders(
        context: Context,
        container: LinearLayout,
        listener: SortOrderTextView.OnOrderChangeListener
    ) {
        // The loop position picks both the width and the title, so ITEM_WIDTH, titleIds and
        // fieldNames must stay in the same column order.
        titleIds.forEachIndexed { index, titleId ->
            val width = getItemWidth(context, index)
            // Headers start unchecked, so no column is selected until applySort is called.
            addHeader(context, container, listener, width, false, titleId)
        }
    }

    /**
     * 添加单个可排序表头
     */
    private fun addHeader(
        context: Context,
        parent: LinearLayout,
        listener: SortOrderTextView.OnOrderChangeListener,
        widthInPx: Int,
        checked: Boolean,
        titleId: Int
    ) {
        val inflater = LayoutInflater.from(context)
        // Inflating with a null parent drops the root's XML layout params, so the width is set
        // explicitly in addView below.
        val textView =
            inflater.inflate(
                ResourceIds2.item_sort_order_textview,
                null
            ) as SortOrderTextView
        // getSortField relies on this ID to find the column's field name.
        textView.id = titleId
        textView.setOnOrderChangeListener(listener)
        textView.cycleMode = 2

        // A checked header starts in descending order and is registered through applySort as the
        // selected column.
        if (checked) {
            val order = SortOrder.DESC
            textView.setSortOrder(order, false)
            applySort(textView, order)
        }

        textView.setText(titleId)
        textView.gravity = Gravity.END
        textView.textSize = 14f
        parent.addView(textView, LinearLayout.LayoutParams(widthInPx, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /**
     * 应用排序状态
     */
    fun applySort(view: SortOrderTextView, order: SortOrder) {
        sortState.sortOrder = order
        sortState.sortIndex = view.id
        // Read before selectedView is replaced, so that the old column can be reset.
        val preView = selectedView

        // Resetting the previous view to NONE keeps only one column showing a sort order;
        // reapplying to the same view leaves it alone.
        if (preView != view && preView != null) {
            preView.setSortOrder(SortOrder.NONE, false)
        }

        // NONE deselects the column, so getSortField falls back to its default.
        selectedView = when (order) {
            SortOrder.NONE -> null
            else -> view
        }
    }

    /**
     * 获取当前排序字段信息
     *
     * @return Pair<字段名, 排序方式 1=降序 0=升序>
     */
    fun getSortField(): Pair<String, Int> {
        val currentView = selectedView
        // These defaults apply when nothing is selected: changePct, descending.
        var fieldName = fieldNames[1] // 默认 changePct
        var sort = 1 // 默认降序

        if (currentView != null) {
            // A linear search over titleIds; an ID with no match keeps the changePct default but
            // still uses the stored order.
            for (i in titleIds.indices) {
                if (currentView.id == titleIds[i]) {
                    fieldName = fieldNames[i]
                    break
                }
            }
            // Any order other than DESC, including ASC, maps to 0.
            sort = if (sortState.sortOrder == SortOrder.DESC) 1 else 0
        }

        return Pair(fieldName, sort)
    }
}
