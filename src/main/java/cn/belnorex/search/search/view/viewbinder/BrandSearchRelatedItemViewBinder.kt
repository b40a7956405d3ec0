/*
 * Binds a related-brand row that shows the brand name with the search word highlighted, with the
 * divider hidden for selected items. The click listener is set once in onCreateViewHolder and
 * reads the item from the tag written on each bind, so recycled holders report their current item.
 */
package cn.belnorex.search.search.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.HighlightTextView
import com.drakeet.multitype.ItemViewBinder
import search.BrandSearchRelatedItemModel

class BrandSearchRelatedItemViewBinder(
    private val onClickAction: (BrandSearchRelatedItemModel) -> Unit
) : ItemViewBinder<BrandSearchRelatedItemModel, BrandSearchRelatedItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(
            popupres.R.layout.popupres_view_brand_search_related_item,
            parent,
            false
        )
        val holder = ViewHolder(view)
        holder.itemView.setOnClickListener {
            // A missing or foreign tag ends the click without calling onClickAction.
            val item = holder.itemView.tag as? BrandSearchRelatedItemModel ?: return@setOnClickListener
            onClickAction(item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BrandSearchRelatedItemModel) {
        holder.itemView.tag = item
        holder.titleView.setHighlightedText(item.brandName, popupres.R.color.popupres_search_highlight, item.highlightWord)
        // Set on every bind, so a recycled row shows or hides the divider for its new item.
        holder.container.isGone = item.selected
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: HighlightTextView = itemView.findViewById(popupres.R.id.txtTitle)
        val container: View = itemView.findViewById(popupres.R.id.view_divider)
    }

}
