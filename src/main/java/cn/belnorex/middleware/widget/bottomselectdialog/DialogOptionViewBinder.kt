/*
 * Binds each option row: it sets the row's text and text style, shows the description only when it
 * is non-empty, and hides the divider on the last row. It also reports taps to the listener with
 * the option's data. The click handler is set once per holder, and the current item is read back
 * from the row's tag at tap time.
 */
package cn.belnorex.middleware.widget.bottomselectdialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import com.drakeet.multitype.ItemViewBinder
import ui.option.OptionItem
import app.resources.ResourceIds
import app.resources.ResourceIds2

class DialogOptionViewBinder<T>(
    onItemSelectedListener: BottomSelectDialog.OnItemSelectedListener<T>
) : ItemViewBinder<OptionItem<T>, DialogOptionViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(ResourceIds.optionTitle)
        val descriptionView: TextView = itemView.findViewById(ResourceIds.optionDescription)
        val divider: View = itemView.findViewById(ResourceIds.itemDivider)
    }

    var listener: BottomSelectDialog.OnItemSelectedListener<T>

    init {
        listener = onItemSelectedListener
    }

    private fun onOptionClick(
        holder: ViewHolder,
        dialogOptionViewBinder: DialogOptionViewBinder<T>,
        view: View
    ) {
        // The item comes from the tag set in onBindViewHolder, so a recycled holder reports the
        // item it shows now. If the tag is not an OptionItem, nothing is reported.
        Logs.wtf("on dialog option item click")
        (holder.itemView.tag as? OptionItem<T>)?.let {
            dialogOptionViewBinder.listener.onSelect(it.optionData)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val inflate = inflater.inflate(ResourceIds2.itemDialogOption, parent, false)
        return ViewHolder(inflate).apply {
            itemView.setOnClickListener(
                fun (view: View) {
                    onOptionClick(this, this@DialogOptionViewBinder, view);
                }
            )
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: OptionItem<T>) {
        holder.itemView.tag = item
        holder.titleView.text = item.optionText
        holder.titleView.setTextAppearance(
            holder.itemView.context,
            item.optionTextColorStyleRes
        )
        // Visibility is set in both branches because holders are reused. An empty description is
        // GONE and takes no space.
        if (item.expandText.isEmpty()) {
            holder.descriptionView.visibility = View.GONE
        } else {
            holder.descriptionView.visibility = View.VISIBLE
            holder.descriptionView.text = item.expandText
        }

        // The last item has no divider
        if (holder.adapterPosition == adapter.itemCount - 1) {
            // With three rows, position 2 equals itemCount - 1 and hides its divider, while
            // positions 0 and 1 show theirs.
            holder.divider.visibility = View.GONE
        } else {
            holder.divider.visibility = View.VISIBLE
        }
    }
}
