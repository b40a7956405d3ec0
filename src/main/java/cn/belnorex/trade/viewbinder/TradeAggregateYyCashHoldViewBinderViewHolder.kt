package cn.belnorex.trade.viewbinder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Has no fields or binding logic of its own beyond RecyclerView.ViewHolder.
 */
class `TradeAggregateYyCashHoldViewBinder$ViewHolder` protected constructor() : RecyclerView.ViewHolder(null as View)
