/*
 * Binds an OptionItem to an option cell. The title and the top drawable come from the item, the
 * item's selected flag is copied onto the view, and the item's own listener handles clicks.
 */
package cn.belnorex.middleware.widget.stock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.DrawableTextView
import com.drakeet.multitype.ItemViewBinder
import app.widget.model.OptionItem
import res.R

class TextViewNormalBinder : ItemViewBinder<OptionItem, TextViewNormalBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: OptionItem) {
        holder.textView.text = item.title
        holder.textView.setDrawableTop(item.bgRes)
        // Selection is set on every bind because holders are recycled; otherwise a reused cell
        // would keep the previous item's selected state.
        holder.textView.isSelected = item.isSelected
        holder.textView.setOnClickListener(item.clickListener);
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                R.layout.item_text_view_normal,
                parent,
                false
            )
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: DrawableTextView = itemView.findViewById(R.id.tv_option)
    }
}
