/*
 * Binds the hot fund section: a fixed title, a hidden icon, and a vertical nested list whose rows
 * are drawn by HotFundItemViewBinder. The nested MultiTypeAdapter is created on the first bind of
 * a holder. Later binds reuse it and swap its items in place.
 */
package cn.belnorex.trade.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import model.HotFund
import model.HotFundItem
import res.R

class HotFundViewBinder :
    ItemViewBinder<HotFund, HotFundViewBinder.ViewHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, item: HotFund) {
        holder.titleView.text = holder.itemView.context.getString(R.string.hot_fund_title)
        // The icon view from the shared container layout is hidden for this section.
        holder.iconView.visibility = View.GONE

        // Only the first bind of a holder registers the HotFundItem binder. Later binds rely on
        // that registration and cast the existing adapter back to MultiTypeAdapter.
        if (holder.listView.adapter == null) {
            // A null item list is shown as an empty list, both here and on later binds.
            holder.listView.adapter = MultiTypeAdapter(item.items ?: emptyList()).apply {
                register(HotFundItem::class.java, HotFundItemViewBinder())
            }
        } else {
            (holder.listView.adapter as MultiTypeAdapter).apply {
                items = item.items ?: emptyList()
                // The whole nested list is redrawn, because no per-row change set is computed.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(
            inflater.inflate(R.layout.view_binder_container, parent, false)
        ).apply {
            // A vertical LinearLayoutManager is set once per holder, so rows stack one per line.
            listView.layoutManager = LinearLayoutManager(parent.context)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView = itemView.findViewById<ImageView>(R.id.iconView)
        val titleView = itemView.findViewById<TextView>(R.id.titleView)
        val listView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
    }
}
