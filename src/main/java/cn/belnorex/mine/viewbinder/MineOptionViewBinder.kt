/*
 * Renders an OptionListModel as a nested vertical RecyclerView. Each holder builds one
 * MultiTypeAdapter, with OptionItemViewBinder registered for OptionItemModel entries. Binding
 * replaces that adapter's items with the model's list and redraws the inner list.
 */
package cn.belnorex.mine.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.mine.R
import cn.belnorex.mine.model.OptionItemModel
import cn.belnorex.mine.model.OptionListModel
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class MineOptionViewBinder : ItemViewBinder<OptionListModel, MineOptionViewBinder.MineOptionViewHolder>() {

    class MineOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recyclerView: RecyclerView
        val adapter: MultiTypeAdapter

        /**
         * Runs once per holder, so the inner adapter and layout manager are reused across rebinds
         * rather than rebuilt.
         */
        init {
            recyclerView = itemView.findViewById(R.id.rv_options)
            adapter = MultiTypeAdapter().also {
                it.register(OptionItemModel::class.java, OptionItemViewBinder())
            }

            recyclerView.run {
                layoutManager = LinearLayoutManager(itemView.context)
                // The qualified reference is needed because, inside run, a plain adapter would
                // resolve to the RecyclerView's own property.
                adapter = this@MineOptionViewHolder.adapter
            }
        }
    }

    override fun onBindViewHolder(holder: MineOptionViewHolder, item: OptionListModel) {
        holder.adapter.items = item.items
        // The list is assigned whole with no diffing, so the entire inner list refreshes. Only
        // OptionItemModel entries have a binder registered here.
        holder.adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MineOptionViewHolder {
        val itemView = inflater.inflate(R.layout.layout_option_list, parent, false)
        return MineOptionViewHolder(itemView)
    }
}
