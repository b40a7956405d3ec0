/*
 * Binds a titled filter group whose choices are laid out in a HeatmapFlowLayout by a
 * HeatmapSelectionController. A selection from the controller is sent to that model's
 * onCheckedChangeListener with its id and true. A new controller is made on every bind and stored
 * in a single field for the whole binder, so that field refers to the controller of the row bound
 * most recently.
 */
package cn.belnorex.middleware.widget.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.heatmap3.HeatmapSelectionController
import app.resources.R
import cn.belnorex.middleware.model.ArgumentFilterItemModel
import cn.belnorex.middleware.model.HeatMapFilterContentModel
import cn.belnorex.middleware.widget.flowlayout.HeatmapFlowLayout
import com.drakeet.multitype.ItemViewBinder

class HeatMapFilterContentItemViewBinder : ItemViewBinder<HeatMapFilterContentModel, HeatMapFilterContentItemViewBinder.ViewHolder>() {

    /**
     * This single field is shared by all rows; each bind overwrites it.
     */
    private var flowAdapter: HeatmapSelectionController? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.middleware_heat_map_filter_item_view, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: HeatMapFilterContentModel) {
        holder.titleView.text = item.filterName
        // The recycled flow layout gets a fresh controller tied to the newly bound model's
        // entries.
        flowAdapter = HeatmapSelectionController(
            heatmapFlowLayout = holder.flowLayout,
            onSelectionChanged = ::onItemSelected,
        )

        flowAdapter?.setItems(item.dataList)
    }

    /**
     * A null selection leads to no call; otherwise the listener always receives true, never false.
     */
    private fun onItemSelected(argumentFilterItemModel: ArgumentFilterItemModel?) {
        argumentFilterItemModel?.onCheckedChangeListener?.invoke(argumentFilterItemModel.id, true)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.middleware_tv_filter_title)

        /**
         * The flow layout holding the choice tags, handed to the controller on every bind.
         */
        val flowLayout: HeatmapFlowLayout = itemView.findViewById(R.id.tags)
    }
}
