/*
 * Declares a ViewHolder type with a protected no-argument constructor and no fields.
 */
package cn.belnorex.trade.viewbinder

import androidx.recyclerview.widget.RecyclerView

class `ConditionOrderItemViewBinder$ViewHolder` protected constructor() : RecyclerView.ViewHolder(
    null!!
)
