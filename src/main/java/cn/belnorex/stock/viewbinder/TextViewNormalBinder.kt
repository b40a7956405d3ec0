/*
 * Binds a TextViewNormalModel to a single TextView. The model supplies the text, an icon drawn
 * above it, a selected state and its own click listener.
 */
package cn.belnorex.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.stock.model.TextViewNormalModel
import com.drakeet.multitype.ItemViewBinder
import res.R

class TextViewNormalBinder : ItemViewBinder<TextViewNormalModel, TextViewNormalBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: TextViewNormalModel) {
        holder.bottomText.text = item.text
        // The arguments are left, top, right and bottom, so iconRes sits above the text. A 0 means
        // no drawable on that side.
        holder.bottomText.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0)
        // Drives the view's selected state, so selector drawables and colors can style the chosen
        // entry.
        holder.bottomText.isSelected = item.selected
        // Set on every bind so a recycled view always carries the current item's listener.
        holder.bottomText.setOnClickListener(item.clickListener)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_text_view_normal, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bottomText: TextView = itemView.findViewById(R.id.tv_stock_bottom)
    }
}
