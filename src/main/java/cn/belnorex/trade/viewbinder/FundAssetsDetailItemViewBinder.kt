/*
 * Binds one CurrencyBalanceModel to a row that shows the currency's icon and title and three
 * balance texts. The row has no click handling and keeps no state beyond its views.
 */
package cn.belnorex.trade.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.asset.model.CurrencyBalanceModel
import trade.R

class FundAssetsDetailItemViewBinder : ItemViewBinder<CurrencyBalanceModel, FundAssetsDetailItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        val titleView: TextView = itemView.findViewById(R.id.title)
        val amountView: TextView = itemView.findViewById(R.id.tv_amount)
        val subtitleView: TextView = itemView.findViewById(R.id.tv_sub_title)
        val noteView: TextView = itemView.findViewById(R.id.tv_note)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(R.layout.item_fund_assets_detail, parent, false)
        )
    }

    /**
     * The three balance strings are shown exactly as the model holds them. The trading balance
     * goes in the main amount view, the transition balance in the subtitle and the frozen balance
     * in the note.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: CurrencyBalanceModel) {
        holder.iconView.setImageResource(item.currencyIconRes)
        holder.titleView.setText(item.currencyTitle)
        holder.amountView.text = item.balanceForTrading
        holder.subtitleView.text = item.balanceOfTransition
        holder.noteView.text = item.balanceOfFreezing
    }
}
