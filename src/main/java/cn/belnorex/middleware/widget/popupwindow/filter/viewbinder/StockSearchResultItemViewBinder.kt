/*
 * Empty binder type; its nested ViewHolder only wraps an item view and adds no behavior.
 */
package cn.belnorex.middleware.widget.popupwindow.filter.viewbinder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class StockSearchResultItemViewBinder {

    class ViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)
}
