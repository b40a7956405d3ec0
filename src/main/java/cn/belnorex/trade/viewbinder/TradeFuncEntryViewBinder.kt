/*
 * Binds a FuncEntryGroup to a titled grid of MenuEntry cells. Each holder owns one nested
 * MultiTypeAdapter, built and registered once, and later binds only swap its items and the grid's
 * span count. The divider's bottom margin depends on whether this group is the last item of the
 * outer adapter.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.asset.model.FuncEntryGroup
import app.asset.model.MenuEntry
import app.resources2.LayoutIds
import app.resources2.ViewIds
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.DensityUtils
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

/**
 * @Description 功能入口组
 */
internal class TradeFuncEntryViewBinder :
    ItemViewBinder<FuncEntryGroup, TradeFuncEntryViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val titleText: TextView = itemView.findViewById(ViewIds.func_entry_title)
        val recyclerView: RecyclerView = itemView.findViewById(ViewIds.func_entry_list)
        val divider: View = itemView.findViewById(ViewIds.func_entry_divider)
        val adapter = MultiTypeAdapter()

        /**
         * Registration and attaching the adapter happen once per holder, not on every bind. Nested
         * scrolling is turned off so the inner grid does not scroll on its own inside the outer
         * list.
         */
        init {
            adapter.register(MenuEntry::class.java, FuncEntryItemViewBinder())
            recyclerView.adapter = adapter
            recyclerView.setNestedScrollingEnabled(false)
        }
    }

    /**
     * The last group gets a 25 dp bottom margin on its divider and every other group gets 0. The
     * margin is reset each time because holders are recycled between positions. An empty
     * funcEntryTitle hides the title view.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: FuncEntryGroup) {
        if (item.funcEntryTitle.isEmpty()) {
            holder.titleText.visibility = View.GONE
        } else {
            holder.titleText.text = item.funcEntryTitle
            holder.titleText.visibility = View.VISIBLE
        }
        // A new GridLayoutManager is set on each bind, so the column count follows
        // funcEntrySpanCount of the group being shown.
        holder.recyclerView.layoutManager = GridLayoutManager(holder.context, item.funcEntrySpanCount)
        holder.adapter.items = item.funcEntryList
        // 最后一组留出底部间距
        if (adapterItems.last() == item) {
            (holder.divider.layoutParams as RecyclerView.LayoutParams).bottomMargin =
                DensityUtils.dp2px(BaseApp.getAppContext(), 25f)
        } else {
            (holder.divider.layoutParams as RecyclerView.LayoutParams).bottomMargin = 0
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(
                LayoutIds.trade_func_entry, parent, false
            )
        )
    }

}
