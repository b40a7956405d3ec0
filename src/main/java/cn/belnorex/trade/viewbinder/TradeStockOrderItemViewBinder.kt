/*
 * Renders one TradeOrderModel row of the order list. onBindViewHolder picks the compact or full
 * layout, fills the direction, status, name, time, price and amounts, and shows or hides a
 * per-item function-entry panel and a tag. The row click reports the row's layout position, and
 * clicking a function entry hides the panel by clearing the flag on the model. The compactMode
 * field is shared by every row this binder binds.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.asset.model.TradeOrderModel
import app.resources2.LayoutIds
import app.resources2.ViewIds

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.trade.service.TradeGlobalData
import cn.belnorex.trade.widget.FuncEntryLayout
import cn.belnorex.ui.core.roundview.RoundTextView

import com.drakeet.multitype.ItemViewBinder

import trade.status.bindStatus

/**
 * 委托列表
 */
class TradeStockOrderItemViewBinder(
    private val onOrderItemClick: (Int) -> Unit
) : ItemViewBinder<TradeOrderModel, TradeStockOrderItemViewBinder.ViewHolder>() {

    /**
     * This is read once, when the binder is constructed. Changing it later only affects rows bound
     * afterwards, so rows already on screen keep their layout until they are bound again.
     */
    var compactMode: Boolean = TradeGlobalData.isAssetsHideEnable()

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: TradeOrderModel
    ) {
        val context = holder.context

        // The collapsed and expanded layouts are alternatives. Exactly one of them is visible
        // after every bind.
        if (compactMode) {
            holder.collapsedView.visibility = View.VISIBLE
            holder.expandedView.visibility = View.GONE
        } else {
            holder.collapsedView.visibility = View.GONE
            holder.expandedView.visibility = View.VISIBLE
        }

        // orderDirection is a string resource id and orderDirectionColorRes is a style applied as
        // the text appearance.
        holder.orderTypeText.text = context.getString(item.orderDirection)
        holder.orderTypeText.setTextAppearance(context, item.orderDirectionColorRes)

        // The order status is rendered into the code view by the bindStatus extension.
        holder.stockCodeText.bindStatus(item.orderStatus)
        holder.stockNameText.text = item.orderStockName

        holder.quantityText.text = item.orderTime
        holder.priceText.text = NumberFormatUtils.formatNumberString(item.orderPrice, 2, true)

        holder.remarkText.text = item.orderAmount
        holder.timeText.text = item.orderDealAmount

        holder.itemView.setOnClickListener {
            Logs.wtf("click trade stock order item view orderStockName=${item.orderStockName}")
            // Only the position is passed, read at click time. The caller has to look the item up
            // again from its own list.
            onOrderItemClick.invoke(holder.layoutPosition)
        }

        // The item's showFuncEntryEnable flag decides visibility, so recycled rows get it right on
        // every bind.
        holder.actionLayout.also { flowLayout ->
            if (item.showFuncEntryEnable) {
                flowLayout.visibility = View.VISIBLE
                flowLayout.updateItems(item.funcEntryList)
            } else {
                flowLayout.visibility = View.GONE
            }
            // The listener is set even while the panel is hidden. Any entry click clears the flag
            // on the model, so the panel also stays hidden after a rebind.
            flowLayout.setOnItemClickListener { _, _ ->
                item.showFuncEntryEnable = false
                flowLayout.visibility = View.GONE
            }
        }

        // A resource id of 0 means the order has no tag. In that case getString is skipped and the
        // tag is hidden.
        if (item.orderMarkRes != 0) {
            holder.tagText.text = context.getString(item.orderMarkRes)
            holder.tagText.visibility = View.VISIBLE
        } else {
            holder.tagText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.item_trade_stock_order, parent, false))
    }

    /**
     * The row's views, including both alternative layouts, are looked up once per inflated row.
     */
    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val context: Context = root.context
        val orderTypeText: TextView = root.findViewById(ViewIds.tv_order_type)
        val stockCodeText: TextView = root.findViewById(ViewIds.tv_order_stock_code)
        val stockNameText: TextView = root.findViewById(ViewIds.tv_order_stock_name)
        val quantityText: TextView = root.findViewById(ViewIds.tv_order_quantity)
        val priceText: TextView = root.findViewById(ViewIds.tv_order_price)
        val remarkText: TextView = root.findViewById(ViewIds.tv_order_remark)
        val timeText: TextView = root.findViewById(ViewIds.tv_order_time)
        val tagText: RoundTextView = root.findViewById(ViewIds.tv_order_tag)
        val actionLayout: FuncEntryLayout = root.findViewById(ViewIds.layout_order_func_entry)

        val expandedView: View = root.findViewById(ViewIds.layout_order_expanded)
        val collapsedView: View = root.findViewById(ViewIds.layout_order_collapsed)
    }

}
