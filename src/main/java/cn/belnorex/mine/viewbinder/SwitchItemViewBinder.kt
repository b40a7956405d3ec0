/*
 * Binds a SettingOptionItem to a row with a title, a SwitchButton and a divider. Each user toggle
 * is reported to the clickAction lambda supplied at construction, as the item's key plus the
 * switch's checked state.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.mine.R
import cn.belnorex.mine.model.SettingOptionItem
import cn.belnorex.ui.core.SwitchButton
import com.drakeet.multitype.ItemViewBinder

class SwitchItemViewBinder(
    private val clickAction: (Int, Boolean) -> Unit
) : ItemViewBinder<SettingOptionItem, SwitchItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tv_title)
        val switchButton: SwitchButton = itemView.findViewById(R.id.switch_button)
        val divider: View = itemView.findViewById(R.id.v_divider)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SettingOptionItem) {
        holder.itemView.run {
            val context = this@run.context
            setBackgroundResource(item.backgroundRes)
            holder.title.text = context.getString(item.textRes)
            // The state is applied before this bind's listener is attached, so the new listener
            // cannot react to it.
            holder.switchButton.setCheckedNoEvent(item.isChecked)
            // The listener is replaced on every bind, so a recycled holder reports its current
            // item's key rather than a stale one.
            holder.switchButton.setOnCheckedChangeListener { _, isChecked ->
                Logs.wtf("on switch btn check status changed, isChecked = $isChecked")
                // This reads the switch's isChecked rather than the lambda argument. For example,
                // turning on the item whose key is 3 calls clickAction(3, true).
                clickAction(item.key, holder.switchButton.isChecked)
            }

            // Visibility is set in both cases so recycled rows don't inherit the previous item's
            // divider.
            holder.divider.visibility = if (item.showLine) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.layout_switch, parent, false)
        return ViewHolder(itemView)
    }
}
