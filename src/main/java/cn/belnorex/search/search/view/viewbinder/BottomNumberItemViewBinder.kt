/*
 * Renders an Int as one row whose text is the number formatted into a string resource; the holder
 * only wraps the inflated view.
 */
package cn.belnorex.search.search.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

class BottomNumberItemViewBinder : ItemViewBinder<Int, BottomNumberItemViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(
            popupres.R.layout.popupres_item_bottom_number,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Int) {
        // If the inflated root isn't a TextView, the cast yields null and no text is set.
        val itemView = holder.itemView
        (itemView as? TextView)?.text =
            itemView.context.getString(popupres.R.string.popupres_brand_search_result_bottom_number, item)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
