/*
 * Shows one filter group as a row with a title, a four-column grid of choice entries and a toggle
 * that switches between the first DISPLAY_COUNT entries and all of them. The grid is a nested
 * MultiTypeAdapter owned by each ViewHolder, and its entries are drawn by
 * ArgumentMultipleChoiceItemViewBinder. Expanded state lives in one set for the whole binder,
 * keyed by model, so it survives view recycling. A toggle click only updates that set and the
 * toggle drawable, then calls item.onExpandAction; the grid contents are chosen again only when
 * the row is next bound.
 */
package cn.belnorex.middleware.widget.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.R
import cn.belnorex.middleware.model.ArgumentFilterContentModel
import cn.belnorex.middleware.model.ArgumentFilterItemModel
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ArgumentFilterContentItemViewBinder:
    ItemViewBinder<ArgumentFilterContentModel, ArgumentFilterContentItemViewBinder.ViewHolder>() {

    /**
     * State of the most recently toggled group; each group's own state is kept in expandedItems.
     */
    private var isExpanded = false

    /**
     * Membership uses the model's equals and hashCode, so the state follows the model rather than
     * the recycled holder; nothing here ever empties the set.
     */
    private val expandedItems = mutableSetOf<ArgumentFilterContentModel>()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.middleware_argument_filter_item_view, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ArgumentFilterContentModel) {
        // Runs on every bind against the holder's reused adapter, each time with a new child
        // binder instance.
        holder.adapter.register(ArgumentFilterItemModel::class.java, ArgumentMultipleChoiceItemViewBinder())
        holder.titleView.text = item.filterName
        // The toggle appears only when there are strictly more entries than DISPLAY_COUNT: 9
        // entries show it, exactly 8 do not.
        val isMoreValue = item.dataList.size > DISPLAY_COUNT
        // The listener is set again on every bind, so it always captures the model currently bound
        // to this holder.
        holder.toggleView.setOnClickListener {
            // The new state is worked out from the set, not from the field, so each group flips
            // its own state.
            isExpanded = item !in expandedItems
            if (isExpanded) expandedItems.add(item) else expandedItems.remove(item)
            if (isExpanded) {
                // While expanded the toggle shows the collapsed drawable and the other way round,
                // matching the drawables chosen in the bind branch below.
                holder.toggleView.setBackgroundResource(R.drawable.middleware_argument_collapsed)
            } else {
                holder.toggleView.setBackgroundResource(R.drawable.middleware_argument_expanded)
            }
            // The click does not change holder.adapter.items; the grid grows or shrinks only after
            // this row is bound again.
            item.onExpandAction.invoke()
        }
        holder.toggleView.isVisible = isMoreValue
        holder.listView.apply {
            adapter = holder.adapter
            // A new four-column GridLayoutManager is made on every bind, so 8 collapsed entries
            // fill exactly two rows.
            layoutManager = GridLayoutManager(holder.itemView.context, 4)
        }
        if (isMoreValue) {
            if (item in expandedItems) {
                holder.adapter.items = item.dataList
                holder.toggleView.setBackgroundResource(R.drawable.middleware_argument_collapsed)
            } else {
                // subList is a view over the first 8 entries of dataList; for 11 entries, indices
                // 0 to 7 are shown.
                holder.adapter.items = item.dataList.subList(0, DISPLAY_COUNT)
                holder.toggleView.setBackgroundResource(R.drawable.middleware_argument_expanded)
            }
        } else {
            holder.adapter.items = item.dataList
        }
        // The whole item list is replaced, so every child row is refreshed.
        holder.adapter.notifyDataSetChanged()
    }

    companion object {

        // Number of items shown while the list is collapsed
        private const val DISPLAY_COUNT = 8
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.middleware_tv_filter_title)
        val toggleView: View = itemView.findViewById(R.id.iv_item_argument_filter_expand)
        val listView: RecyclerView = itemView.findViewById(R.id.rv_item_argument_filter)
        val adapter: MultiTypeAdapter = MultiTypeAdapter()
    }

}
