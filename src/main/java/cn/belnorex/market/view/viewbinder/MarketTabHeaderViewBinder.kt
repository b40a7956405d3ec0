/*
 * Declares a nested RecyclerView view holder with a protected constructor.
 */
package cn.belnorex.market.view.viewbinder

import androidx.recyclerview.widget.RecyclerView

class MarketTabHeaderViewBinder {

    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
}
