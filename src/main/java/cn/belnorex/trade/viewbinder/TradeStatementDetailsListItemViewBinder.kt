/*
 * Renders one OrderDetail row of a statement-details list. The item's name goes into the title,
 * and its direction chooses which of three status indicators is visible and which status string is
 * shown. MultiType calls onCreateViewHolder once per inflated row, which looks up the views, and
 * then calls onBindViewHolder for each item placed in that row. A row click first records the
 * row's current adapter position in the item and then hands the item to the callback.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.asset.model.OrderDetail
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.trade.AccountType2

import com.drakeet.multitype.ItemViewBinder

class TradeStatementDetailsListItemViewBinder(
    private val onItemClick: (OrderDetail) -> Unit
) : ItemViewBinder<OrderDetail, TradeStatementDetailsListItemViewBinder.ViewHolder>() {

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: OrderDetail
    ) {
        holder.titleText.text = item.name
        // This when has no else branch. A direction matched by none of the three cases leaves the
        // recycled row's previous indicator and text in place.
        when (item.direction) {
            AccountType2.Cash -> {//入账
                holder.statusIcon.visibility = View.GONE
                holder.progressBar.visibility = View.GONE
                holder.checkIcon.visibility = View.VISIBLE
                holder.statusText.text = holder.context.getString(StringIds.statement_status_credited)
            }

            // Hybrid and Credit both show the processing text. They differ only in the indicator:
            // Hybrid shows a static icon and Credit shows the spinning progress bar.
            AccountType2.Hybrid -> {//处理中
                holder.statusIcon.visibility = View.VISIBLE
                holder.progressBar.visibility = View.GONE
                holder.checkIcon.visibility = View.GONE
                holder.statusText.text = holder.context.getString(StringIds.statement_status_processing)
            }

            AccountType2.Credit -> {//处理中-动态转圈
                holder.statusIcon.visibility = View.GONE
                holder.progressBar.visibility = View.VISIBLE
                holder.checkIcon.visibility = View.GONE
                holder.statusText.text = holder.context.getString(StringIds.statement_status_processing)
            }
        }
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not at bind time, so it reflects later
            // moves. It can be RecyclerView.NO_POSITION (-1) while the row is being removed. The
            // value overwrites quantity on the model object itself.
            item.quantity = holder.adapterPosition
            onItemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.item_trade_statement_details_list, parent, false))
    }

    /**
     * The views are looked up once per inflated row and reused across every bind.
     */
    class ViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        val context: Context = root.context
        val titleText: TextView = root.findViewById(ViewIds.tv_statement_details_title)
        val progressBar: ProgressBar = root.findViewById(ViewIds.pb_statement_details_status)
        val statusIcon: ImageView = root.findViewById(ViewIds.iv_statement_details_status)
        val statusText: TextView = root.findViewById(ViewIds.tv_statement_details_status)
        val checkIcon: ImageView = root.findViewById(ViewIds.iv_statement_details_check)
    }

}
