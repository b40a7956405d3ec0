/*
 * Shows one closed-position record in the position history list as six text fields taken from an
 * AssetCardModel's positional content slots. The first top and bottom slots fill name and code,
 * and the second fills price along with its colour. The third slot fills quantity, and the fourth
 * top and bottom slots fill cost and profit. Tapping the row runs the model's own clickAction with
 * the row's context, so the destination is decided by whoever built the model.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.AssetCardModel
import app.resources2.LayoutIds
import app.resources2.ViewIds
import com.drakeet.multitype.ItemViewBinder

/**
 * 交易持仓页面清仓详情内容 ViewBinder
 */
class TradePositionHistoryContentViewBinder : ItemViewBinder<AssetCardModel, TradePositionHistoryContentViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val nameView: TextView = itemView.findViewById(ViewIds.historyName)
        val codeView: TextView = itemView.findViewById(ViewIds.historyCode)
        val priceView: TextView = itemView.findViewById(ViewIds.historyPrice)
        val quantityView: TextView = itemView.findViewById(ViewIds.historyQuantity)
        val costView: TextView = itemView.findViewById(ViewIds.historyCost)
        val profitView: TextView = itemView.findViewById(ViewIds.historyProfit)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(LayoutIds.itemTradePositionHistoryContent, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AssetCardModel) {
        holder.nameView.text = item.firstTopContent
        holder.codeView.text = item.firstBottomContent
        holder.priceView.text = item.secondContent
        // Only the price takes a colour from the model; the other five fields keep whatever
        // colours the layout gives them.
        holder.priceView.setTextColor(item.secondContentColor)
        holder.quantityView.text = item.thirdContent
        holder.costView.text = item.fourthTopContent
        holder.profitView.text = item.fourthBottomContent
        holder.itemView.setOnClickListener {
            item.clickAction(holder.itemView.context)
        }
    }
}
