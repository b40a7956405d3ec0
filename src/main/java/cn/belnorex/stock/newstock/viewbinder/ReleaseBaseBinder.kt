/*
 * Renders an ActionSection as a card with a title, a subtitle and a nested vertical list of
 * KeyValue rows drawn by ReleaseBaseItemBinder. Each holder builds its own adapter once, and each
 * bind swaps in the section's list and refreshes it. An empty list reveals the empty-state text,
 * and the empty list is still assigned to the nested adapter.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.apply.ActionSection
import app.model.apply.KeyValue
import app.res.ResourceIds
import app.res.ViewIds
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ReleaseBaseBinder : ItemViewBinder<ActionSection, ReleaseBaseBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.releaseTitle)
        val subtitle: TextView = itemView.findViewById(ViewIds.releaseSubtitle)
        val emptyView: TextView = itemView.findViewById(ViewIds.emptyView)
        val recyclerView: RecyclerView = itemView.findViewById(ViewIds.releaseRecycler)
        val adapter = MultiTypeAdapter()

        /**
         * Runs once per holder, so registration and layout setup are not repeated when the holder
         * is recycled.
         */
        init {
            val ctx = itemView.context
            recyclerView.layoutManager = LinearLayoutManager(ctx)
            recyclerView.adapter = adapter
            adapter.register(KeyValue::class.java, ReleaseBaseItemBinder())
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, item: ActionSection) {
        if (item.list.isEmpty()) {
            holder.emptyView.isVisible = true
        } else {
            holder.emptyView.isVisible = false
        }

        holder.title.text = item.title
        // Tapping the title runs the section's own action callback; the tapped view is not used.
        holder.title.setOnClickListener { onActionClick(item, it) }
        holder.subtitle.text = item.subTitle
        holder.adapter.items = item.list
        // A full refresh is needed because the items list is replaced wholesale with no diffing.
        holder.adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemReleaseBase, parent, false)
        return ViewHolder(view)
    }

    companion object {
        @JvmStatic
        fun onActionClick(item: ActionSection, ignore: View) {
            item.action.invoke()
        }
    }
}
