/*
 * Renders a HeaderViewModel item as a title and amount row with a loading spinner in a multitype
 * list. Binding sets both texts, then colours each TextView. The colour comes from an explicit
 * colour int, or from a text appearance style resource when that int is null. Finally the amount
 * is swapped for the progress bar while the item is loading. Each branch writes the colour and the
 * visibility, so a recycled holder carries none of this state from its previous item.
 */
package cn.belnorex.middleware.component.tradedialog.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.trade.model.HeaderViewModel
import resources.LayoutIds
import resources.ViewIds

class TradeDialogHeaderAmountViewBinder : ItemViewBinder<HeaderViewModel, TradeDialogHeaderAmountViewBinder.TradeDialogHeaderViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): TradeDialogHeaderViewHolder {
        return TradeDialogHeaderViewHolder(
            inflater.inflate(LayoutIds.tradeDialogHeaderAmount, parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: TradeDialogHeaderViewHolder,
        item: HeaderViewModel
    ) {
        holder.titleText.text = item.headerTitle
        holder.valueText.text = item.headerAmount

        // run receives the non-null colour as this and returns Unit, which is not null, so the
        // elvis fallback runs only when headerTitleColor is null.
        item.headerTitleColor?.run {
            holder.titleText.setTextColor(this)
        } ?: let {
            // A text appearance style may carry more than colour, such as size or typeface, so
            // this branch can restyle the title beyond its colour.
            holder.titleText.setTextAppearance(holder.titleText.context, item.headerTitleColorStyleRes)
        }

        item.headerAmountColor?.run {
            holder.valueText.setTextColor(this)
        } ?: let {
            holder.valueText.setTextAppearance(holder.valueText.context, item.headerAmountColorStyleRes)
        }

        if (item.loading) {
            holder.progressBar.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the amount's space in the layout while the spinner
            // shows in its place.
            holder.valueText.visibility = View.INVISIBLE
        } else {
            holder.progressBar.visibility = View.GONE
            holder.valueText.visibility = View.VISIBLE
        }
    }

    inner class TradeDialogHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleText: TextView = itemView.findViewById(ViewIds.dialogTitle)
        val valueText: TextView = itemView.findViewById(ViewIds.dialogAmount)
        val progressBar: ProgressBar = itemView.findViewById(ViewIds.dialogProgress)
    }
}
