/*
 * Holds just a nested ViewHolder type with a protected no-argument constructor.
 */
package cn.belnorex.trade.viewbinder

import androidx.recyclerview.widget.RecyclerView

class FundHoldingsTitleViewBinder  {
    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
}
