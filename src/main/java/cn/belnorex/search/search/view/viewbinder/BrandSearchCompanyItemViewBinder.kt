/*
 * Binds a company search result. The row has a highlighted title built from the name, market code
 * and stock code, and an optional highlighted line listing related brands. The click listener is
 * attached once per holder and reads the item from the view tag that onBindViewHolder sets, so a
 * recycled holder reports the item it currently shows.
 */
package cn.belnorex.search.search.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.widget.HighlightTextView
import com.drakeet.multitype.ItemViewBinder
import java.util.Locale
import search.BrandSearchCompanyItemModel

class BrandSearchCompanyItemViewBinder(
    private val onClickAction: (BrandSearchCompanyItemModel) -> Unit
) : ItemViewBinder<BrandSearchCompanyItemModel, BrandSearchCompanyItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(
            popupres.R.layout.popupres_view_brand_search_company_item,
            parent,
            false
        )
        val holder = ViewHolder(view)
        val itemView = holder.itemView
        itemView.setOnClickListener {
            // A tag that is missing or of another type makes the click do nothing.
            val item = itemView.tag as? BrandSearchCompanyItemModel ?: return@setOnClickListener
            onClickAction(item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BrandSearchCompanyItemModel) {
        holder.itemView.tag = item
        holder.container.isGone = item.selected
        holder.titleView.apply {
            // The market code is upper-cased with Locale.ROOT, so the result doesn't depend on the
            // device locale.
            setHighlightedText(
                context.getString(
                    popupres.R.string.popupres_brand_search_company_item_title,
                    item.name,
                    item.marketCode.uppercase(Locale.ROOT),
                    item.stockCode,
                ),
                popupres.R.color.popupres_search_highlight,
                item.highlightWord
            )
        }
        holder.subtitleView.apply {
            // The text is also cleared, so a recycled row can't keep an earlier item's related
            // list.
            if (item.relatedItems.isEmpty()) {
                isGone = true
                text = ""
            } else {
                isVisible = true
                // Brand names are joined with single spaces after the label, as in "label: A B C",
                // and the highlight is applied across this whole string.
                val relatedString =
                    "${context.getString(popupres.R.string.popupres_brand_search_company_item_related)}: ${item.relatedItems.joinToString(" ") { it.brandName }}"
                setHighlightedText(relatedString, popupres.R.color.popupres_search_highlight, item.highlightWord)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: HighlightTextView = itemView.findViewById(popupres.R.id.txtCompanyTitle)
        val subtitleView: HighlightTextView = itemView.findViewById(popupres.R.id.txtSubtitle)
        val container: View = itemView.findViewById(popupres.R.id.view_divider)
    }

}
