/*
 * Renders the hot stock list's footer, which has no item data and a collapsible disclaimer:
 * tapping the title flips the checkbox, and the checkbox state alone decides whether the detail
 * text shows.
 */
package cn.belnorex.search.hotstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import search.R

class HotStockBottomBinder : ItemViewBinder<Unit, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup):
        RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.search_hot_stock_footer, parent, false)).apply {
            // Flipping isChecked, instead of setting visibility here, routes title taps through
            // the same listener as direct checkbox taps.
            disclaimerTitle.setOnClickListener {
                foldView.isChecked = !foldView.isChecked
            }
            // Checked means folded, so the detail is hidden; the listener fires only on changes,
            // so the starting visibility comes from the layout.
            foldView.setOnCheckedChangeListener { _, isChecked ->
                disclaimerDetail.isVisible = !isChecked
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Unit) {
        // The footer has no item data to bind.
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val foldView = itemView.findViewById<CheckBox>(R.id.fold_view)
        val disclaimerDetail: View = itemView.findViewById(R.id.disclaimer_detail)
        val disclaimerTitle: View = itemView.findViewById(R.id.disclaimer_title)
    }
}
