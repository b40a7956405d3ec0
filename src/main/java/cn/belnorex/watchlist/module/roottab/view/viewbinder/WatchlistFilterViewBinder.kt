/*
 * Binds the sort and filter header row, whose content arrives through an Observer rather than
 * through the bind call. Creation installs the click listeners and one observer on each holder,
 * and binding hands the lifecycle owner and that observer to the model's bindAction. Each value
 * the observer later receives is stored as the view tag and drawn. Clicks read the model back from
 * the tag, and recycling returns the observer through the model's observerAction.
 */
package cn.belnorex.watchlist.module.roottab.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.watchlist.WatchlistDrawables
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import cn.belnorex.watchlist.WatchlistStrings
import cn.belnorex.watchlist.module.roottab.model.FilterModel
import com.drakeet.multitype.ItemViewBinder

class WatchlistFilterViewBinder(private val lifecycleOwner: LifecycleOwner) :
    ItemViewBinder<FilterModel, WatchlistFilterViewBinder.ViewHolder>() {

    /**
     * The model is read from the tag; until the observer has delivered a value the tag holds no
     * FilterModel, so the tap does nothing, and a null action likewise skips the call.
     */
    private fun onCurrentPriceClicked(holder: ViewHolder, view: View) {
        (holder.itemView.tag as? FilterModel)?.currentPriceClickAction()?.invoke()
    }

    private fun onChangeRatioClicked(holder: ViewHolder, view: View) {
        (holder.itemView.tag as? FilterModel)?.changeRatioClickAction()?.invoke()
    }

    private fun onKlineClicked(holder: ViewHolder, view: View) {
        (holder.itemView.tag as? FilterModel)?.klineClickAction()?.invoke()
    }

    private fun bindFilterItem(
        holder: ViewHolder,
        parent: ViewGroup,
        binder: WatchlistFilterViewBinder,
        item: FilterModel?
    ) {
        item?.let {
            // Stored on the row so the click handlers and onViewRecycled can find the latest
            // model.
            holder.itemView.tag = it
            val context = parent.context
            // Only states 0, 1 and 2 set text; any other value leaves whatever text the row showed
            // before.
            when (it.filterState()) {
                0 -> {
                    holder.ratioText.text = context.getString(WatchlistStrings.filter_state_default)
                }
                1 -> {
                    holder.ratioText.text = context.getString(WatchlistStrings.filter_state_asc)
                }
                2 -> {
                    holder.ratioText.text = context.getString(WatchlistStrings.filter_state_desc)
                }
            }

            binder.setOrderIcon(it.priceOrder(), holder.priceOrderIcon)
            binder.setOrderIcon(it.valueOrder(), holder.valueOrderIcon)
            if (it.klineState() == 0) {
                holder.klineIcon.setImageResource(WatchlistDrawables.ic_kline_primary)
            } else {
                holder.klineIcon.setImageResource(WatchlistDrawables.ic_kline_secondary)
            }
        }
    }

    /**
     * Maps an order code to an icon: 1 gives the descending icon, 2 the ascending one, and any
     * other value, such as 0, the neutral one.
     */
    fun setOrderIcon(order: Int, view: ImageView) {
        view.setImageResource(
            when (order) {
                1 -> {
                    WatchlistDrawables.ic_order_desc
                }
                2 -> {
                    WatchlistDrawables.ic_order_asc
                }
                else -> {
                    WatchlistDrawables.ic_order_none
                }
            }
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FilterModel) {
        // Nothing is drawn here; the row changes only when dataObserver receives a model, so what
        // reaches it depends on bindAction.
        item.bindAction().invoke(lifecycleOwner, holder.dataObserver)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflater.inflate(WatchlistLayouts.layout_filter, parent, false))
        holder.currentPriceLayout.setOnClickListener { view ->
            onCurrentPriceClicked(holder, view)
        }

        holder.changeRatioLayout.setOnClickListener { view ->
            onChangeRatioClicked(holder, view)
        }

        holder.klineIcon.setOnClickListener { view ->
            onKlineClicked(holder, view)
        }

        // Created once per holder, and it must be set before any bind or recycle reads the
        // lateinit field; it captures parent, so string lookups use that context.
        holder.dataObserver = Observer { filterItem ->
            bindFilterItem(holder, parent, this, filterItem)
        }
        return holder
    }

    // Hands the holder's data observer back to the bound model
    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        (holder.itemView.tag as? FilterModel)?.observerAction()?.invoke(holder.dataObserver)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val currentPriceLayout: LinearLayout = itemView.findViewById(WatchlistIds.ll_current_price)
        val priceOrderIcon: ImageView = itemView.findViewById(WatchlistIds.iv_price_order)
        val changeRatioLayout: LinearLayout = itemView.findViewById(WatchlistIds.ll_change_ratio)
        val ratioText: TextView = itemView.findViewById(WatchlistIds.tv_ratio)
        val valueOrderIcon: ImageView = itemView.findViewById(WatchlistIds.iv_value_order)
        val klineIcon: ImageView = itemView.findViewById(WatchlistIds.iv_kline)
        lateinit var dataObserver: Observer<FilterModel>
    }
}
