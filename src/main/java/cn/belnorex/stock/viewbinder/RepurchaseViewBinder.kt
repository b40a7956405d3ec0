/*
 * Binds share repurchase records to the shared three-column row, showing the price range, the
 * buyback amount and the publication date.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import stockres.ResourceIds
import app.res.ViewIds
import cn.belnorex.data.network.zeropocket.response.stock.ShareRepoModel
import com.drakeet.multitype.ItemViewBinder

class RepurchaseViewBinder : ItemViewBinder<ShareRepoModel, RepurchaseViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder,
                           item: ShareRepoModel) {
        // Unlike the other two columns, this one has no "--" fallback. lowPrice 1.2 and highPrice
        // 3.4 show as "1.2-3.4".
        holder.priceRangeView.text = "${item.lowPrice}-${item.highPrice}"
        holder.buybackMoneyView.text = item.buybackMoney ?: "--"
        holder.publDateView.text = item.publDate ?: "--"
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // Reuses the same three-column layout as DividendViewBinder.
        return ViewHolder(inflater.inflate(ResourceIds.threeColumnItem, parent, false))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceRangeView = itemView.findViewById<TextView>(ViewIds.firstColumnText)
        val buybackMoneyView = itemView.findViewById<TextView>(ViewIds.secondColumnText)
        val publDateView = itemView.findViewById<TextView>(ViewIds.thirdColumnText)
    }
}
