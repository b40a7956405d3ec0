/*
 * Binds a section header whose text comes from a string resource and whose top margin comes from
 * the model.
 */
package cn.belnorex.search.search.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.utils.android.ScreenUtils
import com.drakeet.multitype.ItemViewBinder
import search.SectionTitleModel

class CustomSearchTitleViewBinder : ItemViewBinder<SectionTitleModel, CustomSearchTitleViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(popupres.R.layout.popupres_view_custom_search_result_header, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: SectionTitleModel) {
        val margin = ScreenUtils.dpToPx(15F)
        // Margins are reset on every bind because a recycled header may carry another item's top
        // margin: 15dp left and right, marginTop in dp on top, and 0 at the bottom. The cast to
        // ConstraintLayout.LayoutParams requires the header text to sit in a ConstraintLayout.
        holder.textView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            setMargins(margin, ScreenUtils.dpToPx(item.marginTop), margin, 0)
        }
        holder.textView.setText(item.titleRes)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(popupres.R.id.tv_header)
    }

}
