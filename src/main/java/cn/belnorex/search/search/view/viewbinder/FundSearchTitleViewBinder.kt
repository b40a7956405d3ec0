/*
 * Renders the title row of fund search results. Binding stores the item in the row view's tag,
 * shows the badge when the item is finished, and formats the title. The single click listener
 * added at creation reads the item back from the tag and passes it to clickAction.
 */
package cn.belnorex.search.search.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.chart.res.LayoutIds
import app.chart.res.ViewIds
import com.drakeet.multitype.ItemViewBinder
import search.FundSearchResponseHolder

class FundSearchTitleViewBinder(
    private val clickAction: (FundSearchResponseHolder) -> Unit
) : ItemViewBinder<FundSearchResponseHolder, FundSearchTitleViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: FundSearchResponseHolder) {
        // The click listener from onCreateViewHolder reads this tag, so it must be set before the
        // row can report the item it now shows.
        holder.itemView.tag = item

        val context = holder.itemView.context

        holder.badgeView.isVisible = item.finished
        // The string resource id comes from item.pageSize, and item.keyword fills its format
        // argument.
        holder.titleView.text = context.getString(item.pageSize, item.keyword)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(LayoutIds.item_fund_search_title, parent, false)
        val holder = ViewHolder(view)

        holder.itemLayout.setOnClickListener {
            holder.item?.let(clickAction)
        }

        return holder
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val itemLayout: ConstraintLayout = itemView.findViewById(ViewIds.fund_title_layout)
        val titleView: TextView = itemView.findViewById(ViewIds.tv_fund_title)
        val badgeView: TextView = itemView.findViewById(ViewIds.tv_fund_title_badge)

        val item
            /**
             * Null before the first bind or when the tag holds another type; a click then does
             * nothing.
             */
            inline get() = itemView.tag as? FundSearchResponseHolder

    }
}
