/*
 * Shows a card of curated funds with a title that routes to the selection fund page. Below the
 * title is a nested list of FundItem rows rendered by FundItemViewBinder with showDivider set to
 * true. The nested adapter is created on the first bind of a holder and reused on later binds,
 * where it only has its items swapped and refreshed.
 */
package cn.belnorex.trade.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import model.ChoiceFundsItem
import model.FundItem
import resource.R
import router.Router
import util.RouteUrls

class ChoiceFundsItemViewBinder : ItemViewBinder<ChoiceFundsItem, ChoiceFundsItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // 标题容器，用于承接点击事件
        val itemContainer: View = itemView.findViewById(R.id.title_container)

        // 卡片的标题文本
        val titleView: TextView = itemView.findViewById(R.id.choice_title)

        // 承载所有基金列表的 RecyclerView
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_choice_funds, parent, false)
        val viewHolder = ViewHolder(itemView)
        val ctx = parent.context
        viewHolder.recyclerView.layoutManager = LinearLayoutManager(ctx)
        return viewHolder
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, item: ChoiceFundsItem) {
        holder.titleView.text = item.title

        // 点击标题容器跳转到精选基金页面
        holder.itemContainer.setOnClickListener {
            openSelectionFund(it)
        }

        // A recycled holder keeps its adapter, so only the first bind of a holder creates and
        // registers one.
        if (holder.recyclerView.adapter == null) {
            val multiTypeAdapter = MultiTypeAdapter(item.funds).apply {
                // true makes every fund row show both of its dividers.
                register(FundItem::class.java, FundItemViewBinder(true))
            }
            holder.recyclerView.adapter = multiTypeAdapter
        } else {
            // This cast relies on the adapter having been set by the branch above, since nothing
            // else in this binder sets one.
            val baseAdapter = holder.recyclerView.adapter as MultiTypeAdapter
            baseAdapter.items = item.funds
            // The whole funds list is swapped, so every row is refreshed.
            baseAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 精选基金标题容器的点击事件。
     */
    private fun openSelectionFund(view: View) {
        Logs.info("click choice funds item title container, route to selection fund")
        Router.route(RouteUrls.selectionFund(), view.context)
    }
}
