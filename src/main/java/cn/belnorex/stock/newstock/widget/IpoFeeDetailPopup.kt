/*
 * Shows one IPO fee detail model in a full-width popup whose height is set each time it is shown.
 * The constructor inflates the layout, points a RecyclerView at a MultiTypeAdapter that renders
 * IpoFeeDetailModel through IpoFeeDetailViewBinder, and makes a tap on the content view dismiss
 * the popup, which then calls onDismiss. showFeeDetail sizes the popup against the anchor,
 * replaces the list and shows it.
 */
package cn.belnorex.stock.newstock.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.stock.R
import cn.belnorex.stock.newstock.viewbinder.IpoFeeDetailViewBinder
import cn.belnorex.utils.android.StatusBarUtils
import com.drakeet.multitype.MultiTypeAdapter
import app.model.apply.IpoFeeDetailModel

class IpoFeeDetailPopup(
    private val context: Context,
    private val onDismiss: () -> Unit
) : PopupWindow(context) {

    private val recyclerView: RecyclerView
    private val adapter: MultiTypeAdapter
    /**
     * Height of the inflated layout, measured with measure(0, 0) (both MeasureSpecs UNSPECIFIED)
     * before the RecyclerView has an adapter or items.
     */
    private val contentHeight: Int

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT // 先不设置，展示的时候设置
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.C_00000033))

        val contentView = View.inflate(context, R.layout.stock_layout_ipo_fee_detail_popup, null)
        setContentView(contentView)

        // 测量内容高度
        contentView.measure(0, 0)

        recyclerView = contentView.findViewById(R.id.rvStockFeeDetail)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = MultiTypeAdapter()
        adapter.register(
            IpoFeeDetailModel::class.java, IpoFeeDetailViewBinder()
        )
        recyclerView.adapter = adapter

        // 使用 contentView 的测量高度
        contentHeight = contentView.measuredHeight

        // 点击popup背景可以关闭
        contentView.setOnClickListener {
            dismiss()
        }
        // 关闭事件
        setOnDismissListener {
            // Runs on every dismissal, whether it comes from the content tap above or from the
            // PopupWindow itself.
            onDismiss()
        }
    }

    // 展示费用详情弹窗
    fun showFeeDetail(view: View, ipoFeeDetailModel: IpoFeeDetailModel) {
        // Screen coordinates of the anchor; location[1] is its top edge in pixels.
        val location = IntArray(2)
        view.getLocationOnScreen(location)

        // With zero offsets and NO_GRAVITY the popup is placed at the window origin, and its
        // height is the anchor top minus the status bar height, e.g. an anchor at y = 900 px with
        // an 80 px status bar gives 820 px.
        val horizontalOffset = 0
        val verticalOffset = 0

        // 弹窗高度为锚点上方到状态栏之间的距离
        height = location[1] - StatusBarUtils.getStatusBarHeight(context)
        // 写入数据，刷新列表
        adapter.items = listOf(ipoFeeDetailModel)
        // Assigning a one-element list drops the model from any earlier show, and the full refresh
        // redraws the list before showAtLocation.
        @Suppress("NotifyDataSetChanged")
        adapter.notifyDataSetChanged()
        showAtLocation(view, Gravity.NO_GRAVITY, horizontalOffset, verticalOffset)
    }
}
