/*
 * Binds a selectable input row that shows the item's name and current choice, and opens a bottom
 * dialog listing every entry of selectItems when the row is tapped. The item stores its choice as
 * a list index shifted by deviation. Binding subtracts deviation to pick the text to show. A
 * dialog choice adds it back, updates the row text and then calls listener.onInputChanged(), so
 * the item, the row and the listener stay in step.
 */
package cn.belnorex.stock.viewbinder.remind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.stock.listener.OnInputChangedListener
import cn.belnorex.middleware.widget.bottomselectdialog.BottomSelectDialog
import com.drakeet.multitype.ItemViewBinder
import ui.option.OptionItem
import ui.option.TitleItem
import app.stock.remind.SelectInputItem
import app.res.ResourceIds
import app.res.ViewIds

class StockRemindSelectViewBinder(private val listener: OnInputChangedListener) : ItemViewBinder<SelectInputItem, StockRemindSelectViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleText: TextView = itemView.findViewById(ViewIds.tvTitle)
        val valueText: TextView = itemView.findViewById(ViewIds.tvValue)
        val extraView: View = itemView.findViewById(ViewIds.vDividingLine)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemStockRemindSelect, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SelectInputItem) {
        holder.titleText.text = item.name
        // item.item holds the list index plus deviation: for example, item 3 with deviation 1
        // shows selectItems[2].
        holder.valueText.text = item.selectItems[item.item - item.deviation]
        holder.itemView.setOnClickListener {
            showSelectDialog(item, holder, it)
        }
        // Both branches set visibility because a recycled holder may still carry the setting from
        // an earlier row.
        if (item.showDividingLine) {
            holder.extraView.visibility = View.VISIBLE
        } else {
            holder.extraView.visibility = View.GONE
        }
    }

    private fun showSelectDialog(item: SelectInputItem, holder: ViewHolder, view: View?) {
        val options = item.selectItems
                .mapIndexed { index, data -> OptionItem(data, expandText = item.selectExplain[index], optionData = index) }
        BottomSelectDialog.Builder<Int>(holder.itemView.context)
                .setTitle(TitleItem(item.title))
                .setListener(object : BottomSelectDialog.OnItemSelectedListener<Int> {
                    override fun onSelect(optionData: Int) {
                        onItemSelected(optionData)
                    }

                    private fun onItemSelected(newItem: Int) {
                        // This reverses the shift used in binding: picking index 2 with deviation
                        // 1 stores 3. The row text is set directly here rather than by rebinding.
                        item.item = item.deviation + newItem
                        holder.valueText.text = item.selectItems[newItem]
                        listener.onInputChanged()
                    }
                })
                .setOptions(options)
                .build()
                .show()
    }
}
