/*
 * Binds a RowItemModel to a row with a title and a value, and shows the value in a plain TextView
 * or in an ExpandTextView depending on showStyle. The title gets a right arrow only when tips text
 * exists, and clicking it opens a single-button dialog showing those tips. Clicks pass through a
 * debounce that stores the last clicked view's hash and click time in Settings2, which all
 * listeners share.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.ui.core.extended.ExpandTextView
import com.drakeet.multitype.ItemViewBinder
import app.model.apply.RowItemModel
import res.R

class ListItemBinder : ItemViewBinder<RowItemModel, ListItemBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: RowItemModel) {
        holder.titleView.text = item.title
        // A resource id of 0 clears the arrow, so a recycled holder doesn't keep the arrow from an
        // item that had tips.
        val rightDrawable = if (item.tips.isNotEmpty()) R.drawable.rightArrow else 0
        holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0)
        // A new listener is created on each bind so that it captures the current item rather than
        // the one a recycled holder showed before.
        holder.titleView.setOnClickListener(ItemClickListener(holder.titleView, item))
        // Only the exact string "1" picks detailView, and any other value, including empty, uses
        // expandView; both visibilities are set on every bind because holders are reused.
        if (item.showStyle == "1") {
            holder.detailView.text = item.value.ifEmpty { "--" }
            holder.expandView.isVisible = false
            holder.detailView.isVisible = true
        } else {
            holder.expandView.text = item.value.ifEmpty { "--" }
            holder.detailView.isVisible = false
            holder.expandView.isVisible = true
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(R.layout.item_list, parent, false)
        return ViewHolder(rootView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.item_title)
        val detailView: TextView = itemView.findViewById(R.id.item_detail)
        val expandView: ExpandTextView = itemView.findViewById(R.id.item_expand)
    }

    class ItemClickListener(
        private val view: View,
        private val item: RowItemModel,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Ignores repeated clicks on the same view within the debounce interval
            if (this.view.hashCode() == Settings2.count) {
                if (System.currentTimeMillis() - Settings2.timeMillis <= Settings2.durationMillis) {
                    return
                }
            } else {
                // A different view is let through at once, whatever the time; it only becomes the
                // view that later clicks are compared against.
                Settings2.count = this.view.hashCode()
            }
            // Reached by each accepted click, so with durationMillis 500 and clicks on one view at
            // 1000, 1300 and 1600 ms, the 1300 click returns early and the 1600 click proceeds.
            Settings2.timeMillis = System.currentTimeMillis()

            // The debounce state is updated before this check, so clicks on rows without tips
            // still restart the interval.
            if (item.tips.isEmpty()) {
                return
            }
            DialogManager.createSingleButtonDialog(
                this.view.context,
                this.item.title,
                this.item.tips,
                this.view.context.getString(R.string.dialog_btn_got_it)
            ).show()
        }
    }

}
