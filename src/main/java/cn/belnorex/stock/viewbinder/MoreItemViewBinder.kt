/*
 * Declares only a nested ViewHolder type with a protected constructor and no binding code.
 */
package cn.belnorex.stock.viewbinder

import androidx.recyclerview.widget.RecyclerView

class MoreItemViewBinder {
    class ViewHolder protected constructor() : RecyclerView.ViewHolder(null!!)
}
