/*
 * Binds a fixed "more" row whose only behaviour is to invoke a no-argument callback on tap; the
 * row reads nothing from its MoreSharesItem.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import model.MoreSharesItem
import app.res.ResourceIds

class SubscriptionSharesMoreItemViewBinder(private val itemClickCallback: () -> Unit) :
    ItemViewBinder<MoreSharesItem, SubscriptionSharesMoreItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(ResourceIds.itemSubscriptionSharesMore, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * The listener is reattached on every bind and ignores the item, so each instance triggers the
     * same callback.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: MoreSharesItem) {
        holder.itemView.setOnClickListener {
            itemClickCallback()
        }
    }

}
