/*
 * Holds only a nested RecyclerView.ViewHolder subclass whose no-argument constructor is protected.
 */
package cn.belnorex.market.model

import androidx.recyclerview.widget.RecyclerView

class MarketRankListItemViewBinder {

    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
}
