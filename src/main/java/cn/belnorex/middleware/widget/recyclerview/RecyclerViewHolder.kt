/*
 * Base holder for typed rows: bind records the data in item, then hands it to the subclass's
 * onBindItem.
 */
package cn.belnorex.middleware.widget.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun onBindItem(data: T, position: Int)

    /**
     * Null until bind is first called.
     */
    var item: T? = null
        private set

    fun bind(data: T, position: Int) {
        item = data
        onBindItem(data, position)
    }

    companion object
}
