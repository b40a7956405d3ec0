/*
 * Shows the failed-load row for a Status.Failed entry and forwards taps on its retry text to the
 * callback given to the constructor.
 */
package cn.belnorex.watchlist.module.roottab.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.model.Status
import cn.belnorex.watchlist.WatchlistIds
import cn.belnorex.watchlist.WatchlistLayouts
import com.drakeet.multitype.ItemViewBinder

class WatchlistFailedViewBinder(
    private val failedRetryAction: () -> Unit
) :
    ItemViewBinder<Status.Failed, WatchlistFailedViewBinder.ViewHolder>() {

    private fun onRetryClicked(view: View) {
        failedRetryAction.invoke()
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(inflater.inflate(WatchlistLayouts.layout_failed, parent, false))
        // Wired once at creation, since retry needs nothing from the bound item; this is why the
        // bind step below has no work.
        holder.retryView.setOnClickListener { view -> onRetryClicked(view) }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Status.Failed) {

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val retryView: TextView = itemView.findViewById(WatchlistIds.rtv_retry)
    }
}
