/*
 * Binds one checkbox row for a filter choice. Checking or unchecking any row first sets checked to
 * false on every ArgumentFilterItemModel in the same adapter, then applies the new state to this
 * row's model. As a result, at most one model is checked after any change, and none are checked
 * after an uncheck. All rows are then refreshed, and the change is reported through the model's
 * onCheckedChangeListener.
 */
package cn.belnorex.middleware.widget.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import cn.belnorex.middleware.model.ArgumentFilterItemModel
import com.drakeet.multitype.ItemViewBinder

class ArgumentMultipleChoiceItemViewBinder:
    ItemViewBinder<ArgumentFilterItemModel, ArgumentMultipleChoiceItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.middleware_item_argument_multiple_choice_view, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ArgumentFilterItemModel) {
        holder.checkBox.text = item.filterItemName
        // The listener is removed before isChecked is set from the model, so restoring a recycled
        // row's state does not fire the previous model's listener.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.isChecked = item.checked
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            adapterItems.forEach {
                if (it is ArgumentFilterItemModel) {
                    it.checked = false
                }
            }
            // This is set after the loop so the loop does not wipe out this row's new state.
            item.checked = isChecked
            // The models of other rows are cleared, then the rows are rebound so their checkbox
            // widgets show the new state.
            holder.checkBox.isChecked = isChecked
            // Rebinding runs onBindViewHolder for every row, which detaches the listener before
            // setting isChecked, so the refresh does not re-enter this listener.
            adapter.notifyDataSetChanged()
            // The callback runs last, once models and rows already show the new state.
            item.onCheckedChangeListener.invoke(item.id, isChecked)
        }
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val checkBox: CheckBox = itemView.findViewById(R.id.rb_item_multiple_choice_check)
    }
}
