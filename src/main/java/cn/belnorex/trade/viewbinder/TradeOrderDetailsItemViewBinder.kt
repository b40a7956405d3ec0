/*
 * Binds one OrderDetailItem into a row of the trade order details list as a name and value pair
 * inside a container whose vertical padding comes from the item. The multitype adapter calls
 * onCreateViewHolder to inflate the row and look up its three views once. It then calls
 * onBindViewHolder on each reuse to overwrite the text and padding from the current item.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.OrderDetailItem
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.base.extension.setBottomPadding
import cn.belnorex.base.extension.setTopPadding
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易订单详情界面 ViewBinder
 */
class TradeOrderDetailsItemViewBinder : ItemViewBinder<OrderDetailItem, TradeOrderDetailsItemViewBinder.ViewHolder>() {

    /**
     * Holds the views found once at inflation, so each bind only assigns to them instead of
     * searching the layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context
        val titleView: TextView = itemView.findViewById(ViewIds.orderDetailsName)
        val subtitleView: TextView = itemView.findViewById(ViewIds.orderDetailsValue)
        val container: ConstraintLayout = itemView.findViewById(ViewIds.orderDetailsContainer)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.itemTradeOrderDetails, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: OrderDetailItem) {
        holder.titleView.setText(item.orderItemName)
        holder.subtitleView.text = item.orderItemValue
        // Both paddings are reset on every bind, so a recycled row never keeps the spacing of the
        // item it showed before; each dp value is passed through ScreenUtils.dpToPx first.
        holder.container.setTopPadding(ScreenUtils.dpToPx(item.paddingTopDp))
        holder.container.setBottomPadding(ScreenUtils.dpToPx(item.paddingBottomDp))
    }
}
