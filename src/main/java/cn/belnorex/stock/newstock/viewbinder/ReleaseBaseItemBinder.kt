/*
 * Draws one KeyValue row of the nested list inside ReleaseBaseBinder, with the key as a label and
 * the value beside it.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.model.apply.KeyValue
import app.res.ResourceIds
import app.res.ViewIds
import com.drakeet.multitype.ItemViewBinder

class ReleaseBaseItemBinder : ItemViewBinder<KeyValue, ReleaseBaseItemBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(ViewIds.itemName)
        val valueView: TextView = itemView.findViewById(ViewIds.itemValue)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: KeyValue) {
        holder.nameView.text = item.key
        holder.valueView.text = item.value
        // The value text is set first and then hidden when empty, so a row whose value is an empty
        // string shows only its key.
        holder.valueView.isVisible = item.value.isNotEmpty()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemReleaseBaseItem, parent, false)
        return ViewHolder(view)
    }
}
