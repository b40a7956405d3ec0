/*
 * Draws a DigitalCurrencyGraph row and keeps its text and axis colours in step with the current
 * skin. The binder registers itself as a skin observer when it is constructed and unregisters in
 * j. Every skin update recolours the graph of the holder most recently created by
 * onCreateViewHolder. Point and time data are handed to the graph in a posted runnable rather than
 * directly inside the bind call.
 */
package cn.belnorex.market.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.graph.DigitalCurrencyGraph
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.skin.component.SkinObservable
import com.drakeet.multitype.ItemViewBinder
import model.GraphItemModel
import app.res2.LayoutIds2
import app.res2.ViewIds
import app.skin.SkinObserver

internal class DigitalCurrencyGraphViewBinder : ItemViewBinder<GraphItemModel, DigitalCurrencyGraphViewBinder.ViewHolder>(), SkinObserver {
    /**
     * Holds only the latest created graph, so graphs of earlier holders are not recoloured on skin
     * changes.
     */
    private var graph: DigitalCurrencyGraph? = null

    init {
        SkinManager.getInstance().addObserver(this)
    }

    override fun onUpdate(observable: SkinObservable, o: Any?) {
        refreshColors()
    }

    /**
     * Does nothing until a holder has been created, since graph is still null.
     */
    private fun refreshColors() {
        val current = graph
        if (current != null) {
            current.setPriceTextColor(SkinColorHelper.getTextColor(current.context))
            current.setTimeTextColor(SkinColorHelper.getTextColor(current.context))
            current.setAxisColor(SkinColorHelper.getNeutralColor(current.context))
            current.setUnitTextColor(SkinColorHelper.getTextColor(current.context))
            current.invalidate()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflater.inflate(LayoutIds2.item_digital_currency_graph, parent, false))
        this.graph = holder.graph
        // Colours are applied right away, so a new graph matches the current skin without waiting
        // for a skin change.
        this.refreshColors()
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GraphItemModel) {
        // The data is set from the view's message queue, after the bind call has returned.
        holder.graph.post {
            holder.graph.setData(item.points, item.times)
        }
    }

    override fun j(holder: ViewHolder) {
        super.j(holder)
        // Besides the superclass call, this removes the binder from the skin observers, so later
        // skin changes no longer reach the graph.
        SkinManager.getInstance().removeObserver(this)
    }

    class ViewHolder(contentView: View) : RecyclerView.ViewHolder(contentView) {
        val graph: DigitalCurrencyGraph = contentView.findViewById(ViewIds.digital_currency_graph)
    }

}
