/*
 * Binds a SettingItem to a row with a title, a switch, an optional subtitle and a tip view. When
 * the user flips the switch, the change is logged, and the item's key and new state are passed to
 * the clickAction given to the binder.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.ui.core.SwitchButton
import com.drakeet.multitype.ItemViewBinder
import app.model.apply.SettingItem
import res.R

class NewStockRemindSwitchViewBinder(
    private val clickAction: (Int, Boolean) -> Unit
) : ItemViewBinder<SettingItem, NewStockRemindSwitchViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: SettingItem) {
        val context = holder.itemView.context
        holder.titleView.text = context.getString(item.textNameRes)
        // The checked state comes from the model and is applied before this bind's listener is
        // attached, so binding alone doesn't report a change for this item.
        holder.switchButton.setCheckedNoEvent(item.isChecked)
        // A new listener is attached on each bind, so a reused holder reports the key of the item
        // it shows now.
        holder.switchButton.setOnCheckedChangeListener { button, isChecked ->
            onSwitchChecked(button, isChecked, item)
        }
        // Only enables or disables the switch; a disabled switch keeps the checked state taken
        // from the model.
        holder.switchButton.isEnabled = item.isEnable
        val subTitle = item.textHintGetter(context)
        holder.subtitleView.text = subTitle
        // An empty hint hides the subtitle rather than leaving an empty line.
        holder.subtitleView.isVisible = subTitle.isNotEmpty()
        // tipView visibility follows showLine.
        holder.tipView.isVisible = item.showLine
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(R.layout.item_new_stock_remind_switch, parent, false)
        return ViewHolder(rootView)
    }

    /**
     * button is not used; only the new state and the item's key are forwarded.
     */
    private fun onSwitchChecked(button: CompoundButton, isChecked: Boolean, item: SettingItem) {
        Logs.wtf("on switch btn check status changed, isChecked = $isChecked")
        clickAction.invoke(item.key, isChecked)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.switch_title)
        val switchButton: SwitchButton = itemView.findViewById(R.id.switch_button)
        val subtitleView: TextView = itemView.findViewById(R.id.switch_subtitle)
        val tipView: View = itemView.findViewById(R.id.switch_tip)
    }

}
