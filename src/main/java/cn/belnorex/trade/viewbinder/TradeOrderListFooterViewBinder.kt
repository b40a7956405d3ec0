/*
 * Turns the footer row of the trade order list into a tap target that opens the order history
 * page. onBindViewHolder attaches a click listener that captures the bound TypeHolder. The
 * companion's routeToOrderHistory then builds the history URL from the holder's type and passes it
 * through ApiUrlBuilder.buildTertiaryUrl. It hands the result to Navigator.openWebPage along with
 * the history title string.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.stock.tip.TypeHolder
import app.trade.UrlBuilder
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易订单列表底部栏 ViewBinder，点击跳转订单历史
 */
class TradeOrderListFooterViewBinder : ItemViewBinder<TypeHolder, TradeOrderListFooterViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val context: Context = itemView.context
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.itemTradeOrderListFooter, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TypeHolder) {
        // The listener is replaced on every bind, so a recycled footer always routes with the type
        // of its current item.
        holder.itemView.setOnClickListener { routeToOrderHistory(item, it) }
    }

    companion object {

        /**
         * 路由到查看订单历史记录页面
         * @param item 类型持有者
         */
        private fun routeToOrderHistory(item: TypeHolder, view: View) {
            Logs.wtf("click route to trade order history")
            // The context comes from the tapped view, so the page is opened from whichever screen
            // hosts this list.
            val context = view.context
            val uri = UrlBuilder.historyOrderUrl(item.type)

            Navigator.openWebPage(
                context,
                ApiUrlBuilder.buildTertiaryUrl(uri),
                getStringValue(StringIds.orderHistoryTitle)
            )
        }
    }
}
