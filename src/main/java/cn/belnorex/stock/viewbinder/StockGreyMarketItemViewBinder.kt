/*
 * Renders one grey-market quote as a selectable card in a MultiType list. onCreateViewHolder
 * inflates the card, and the ViewHolder looks up its container and three text views once.
 * onBindViewHolder then fills them from a GreyMarketModel on every bind, and styles the card from
 * the item's selected flag. Taps go to the constructor's callback as the item's type code, not as
 * the adapter position.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.stock.data.GreyMarketModel
import res.R
import cn.belnorex.base.extension.setTextAppearanceCompat
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.ui.core.roundview.RoundLinearLayout
import com.drakeet.multitype.ItemViewBinder

class StockGreyMarketItemViewBinder(private val clickListener: (Int) -> Unit) :
    ItemViewBinder<GreyMarketModel, StockGreyMarketItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        // Inflated with attachToRoot false because RecyclerView attaches the row itself, while
        // parent still supplies the layout params.
        return ViewHolder(inflater.inflate(R.layout.mdk_stock_bll_layout_grey_market_item, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GreyMarketModel) {

        val context = holder.itemView.context

        // Both branches set the fill, the stroke and the name style, so a recycled card never
        // keeps the previous item's selected look. A selected card gets a white fill, a red border
        // and a bold name.
        if (item.selected) {
            holder.container.delegate.fillColor = ContextCompat.getColor(
                context,
                R.color.mdk_stock_comm_white
            )
            holder.nameView.setTextAppearanceCompat(R.style.mdk_stock_TextAppearance_Bold_Caption)
            holder.container.delegate.strokeColor = ContextCompat.getColor(
                context,
                R.color.mdk_stock_core_red
            )
        } else {
            // Unselected cards use the same flat skin color for fill and stroke, so no visible
            // outline remains.
            holder.container.delegate.fillColor = SkinColorHelper.getFlatColor(context)
            holder.nameView.setTextAppearanceCompat(R.style.mdk_stock_TextAppearance_Caption)
            holder.container.delegate.strokeColor = SkinColorHelper.getFlatColor(context)
        }

        holder.nameView.text = item.greyMarketName
        holder.valueView.text = item.price
        holder.changeView.text = item.changeValue

        // Price and change share one text appearance chosen from colorType, so both always show
        // the same color for the move.
        holder.valueView.setTextAppearanceCompat(StockColorHelper.getChangeStyleRes(item.colorType))
        holder.changeView.setTextAppearanceCompat(StockColorHelper.getChangeStyleRes(item.colorType))

        // The listener is replaced on each bind, so a reused view reports the type of the item it
        // currently shows.
        holder.itemView.setOnClickListener {
            clickListener(item.type)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val container = itemView.findViewById<RoundLinearLayout>(R.id.mdk_stock_container)
        val nameView = itemView.findViewById<TextView>(R.id.mdk_stock_name)
        val valueView = itemView.findViewById<TextView>(R.id.mdk_stock_yield_value)
        val changeView = itemView.findViewById<TextView>(R.id.mdk_stock_change_value)
    }
}
