/*
 * Holds only a nested ViewHolder with a protected no-argument constructor, and no binding logic.
 */
package cn.belnorex.trade.viewbinder

import androidx.recyclerview.widget.RecyclerView

class TradeStockListTitleViewBinder {

    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null)

}
