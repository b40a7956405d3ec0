/*
 * Binds a search record row. Its text is the company name, the upper-cased market code and the
 * stock code, put into the same format resource as the company title but without highlighting. The
 * click listener is set once per holder and reads the current item from the view tag that each
 * bind sets.
 */
package cn.belnorex.search.search.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import java.util.Locale
import search.BrandSearchRecordItemModel

class BrandSearchRecordItemViewBinder(
    private val onClickAction: (BrandSearchRecordItemModel) -> Unit
) : ItemViewBinder<BrandSearchRecordItemModel, BrandSearchRecordItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(
            popupres.R.layout.popupres_view_brand_search_record_item,
            parent,
            false
        )
        val holder = ViewHolder(view)
        val itemView = holder.itemView
        itemView.setOnClickListener {
            // Clicks on a holder whose tag isn't a record item are ignored.
            val item = itemView.tag as? BrandSearchRecordItemModel ?: return@setOnClickListener
            onClickAction(item)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: BrandSearchRecordItemModel) {
        holder.itemView.tag = item
        holder.textView.apply {
            // Locale.ROOT keeps the upper-casing independent of the device locale.
            text = context.getString(
                popupres.R.string.popupres_brand_search_company_item_title,
                item.companyName,
                item.marketCode.uppercase(Locale.ROOT),
                item.stockCode,
            )
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(popupres.R.id.txtTitle)
    }

}
