/*
 * Binds a toggle row whose switch mirrors the item's subItem flag. Flipping the switch writes the
 * new state back into the item and then notifies the shared OnInputChangedListener.
 */
package cn.belnorex.stock.viewbinder.remind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.stock.listener.OnInputChangedListener
import cn.belnorex.ui.core.SwitchButton
import com.drakeet.multitype.ItemViewBinder
import app.stock.remind.AttributedPlaceholder
import app.res.ResourceIds
import app.res.ViewIds

class StockRemindSwitchViewBinder(private val listener: OnInputChangedListener) : ItemViewBinder<AttributedPlaceholder, StockRemindSwitchViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(ViewIds.tvTitle)
        val switchButton: SwitchButton = itemView.findViewById(ViewIds.sbSwitch)
        val extraView: View = itemView.findViewById(ViewIds.vDividingLine)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemStockRemindSwitch, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: AttributedPlaceholder) {
        holder.titleText.text = item.content
        // The listener is detached first so that setting isChecked on a recycled holder cannot
        // reach the listener bound for an earlier item, which would write to that item and report
        // a change the user did not make.
        holder.switchButton.setOnCheckedChangeListener(null)
        holder.switchButton.isChecked = item.subItem
        holder.switchButton.setOnCheckedChangeListener { _, isChecked ->
            item.subItem = isChecked
            listener.onInputChanged()
        }
    }
}
