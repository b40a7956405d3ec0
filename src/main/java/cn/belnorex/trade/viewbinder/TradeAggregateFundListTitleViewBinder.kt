package cn.belnorex.trade.viewbinder

import androidx.recyclerview.widget.RecyclerView

class TradeAggregateFundListTitleViewBinder {

    /**
     * The constructor is protected, so only subclasses can create this holder.
     */
    class ViewHolder protected constructor() : RecyclerView.ViewHolder(missingItemView())
}

// Hands a null item view to the holder's super constructor.
@Suppress("UNCHECKED_CAST")
private fun <T> missingItemView(): T = null as T
