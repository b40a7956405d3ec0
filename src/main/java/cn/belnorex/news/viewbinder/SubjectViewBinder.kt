/*
 * Binds a SubjectData section that holds its own vertical RecyclerView of SubjectCategoryItem
 * rows, drawn by SubjectItemViewBinder, plus a "more" link that navigates to the featured news tab
 * route. Each ViewHolder creates and owns one MultiTypeAdapter in init. onBindViewHolder replaces
 * that adapter's items with the section's categories.
 */
package cn.belnorex.news.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.news.SubjectData
import app.news.SubjectData.SubjectCategoryItem
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import res.strings.IdRes2
import res.strings.LayoutIdConstants
import app.margin.RouteNavigator

class SubjectViewBinder : ItemViewBinder<SubjectData, SubjectViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: SubjectData) {
        // An empty categories list leaves the holder untouched, so its nested list and "more" link
        // keep whatever it last showed.
        if (!item.categories.isEmpty()) {
            holder.adapter.items = item.categories
            // The "more" link shows only when item.loaded is true.
            holder.moreView.setVisibility(if (item.loaded) View.VISIBLE else View.GONE)
            // The whole item list is replaced, so a full data-set refresh is needed for the nested
            // list to redraw.
            holder.adapter.notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view: View = inflater.inflate(LayoutIdConstants.item_subject_list, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        val titleView: TextView

        val moreView: TextView

        val recyclerView: RecyclerView

        val adapter: MultiTypeAdapter

        init {
            adapter = MultiTypeAdapter()
            titleView = itemView.findViewById(IdRes2.section_title)
            moreView = itemView.findViewById(IdRes2.more)
            recyclerView = itemView.findViewById(IdRes2.list)
            // The row type is registered before the adapter is attached and before any
            // SubjectCategoryItem is bound into it.
            adapter.register(SubjectCategoryItem::class.java, SubjectItemViewBinder())
            recyclerView.setAdapter(adapter)
            recyclerView.setLayoutManager(LinearLayoutManager(view.getContext()))
            moreView.setOnClickListener(View.OnClickListener({ view -> RouteNavigator.navigateWithBlock("/belnorex_news/FeaturedNewsTabActivity", view.getContext()) }))
        }
    }
}
