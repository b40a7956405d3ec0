/*
 * Renders a HeaderInfo item as a label and amount pair in a multitype list. Binding copies both
 * strings into the holder's TextViews and hides each one whose text is empty. A header with only a
 * title, or only an amount, therefore shows a single line.
 */
package cn.belnorex.middleware.component.tradedialog.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.trade.model.HeaderInfo
import resources.LayoutIds
import resources.ViewIds

class TradeDialogFundAmountViewBinder : ItemViewBinder<HeaderInfo, TradeDialogFundAmountViewBinder.TradeDialogFundAmountViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TradeDialogFundAmountViewHolder {
        return TradeDialogFundAmountViewHolder(
            inflater.inflate(LayoutIds.tradeDialogFundAmount, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: TradeDialogFundAmountViewHolder,
        item: HeaderInfo
    ) {
        holder.labelText.text = item.headerTitle
        holder.valueText.text = item.headerAmount
        // headerTitle is checked with isEmpty and headerAmount with isNullOrEmpty, so only the
        // amount may be null. Using GONE makes an empty field take no space instead of leaving a
        // blank gap.
        holder.labelText.visibility =
            if (item.headerTitle.isEmpty()) View.GONE else View.VISIBLE
        holder.valueText.visibility =
            if (item.headerAmount.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    inner class TradeDialogFundAmountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val labelText: TextView = itemView.findViewById(ViewIds.dialogTitle)
        val valueText: TextView = itemView.findViewById(ViewIds.dialogAmount)
    }
}
