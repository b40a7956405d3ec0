/*
 * Shows a fixed loading row for a Status.Loading entry; the inflated layout carries all its
 * content, so the bind step has nothing to set and the holder keeps no view references.
 */
package cn.belnorex.watchlist.module.roottab.view.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.middleware.model.Status
import cn.belnorex.watchlist.WatchlistLayouts
import com.drakeet.multitype.ItemViewBinder

class WatchlistLoadingViewBinder :
    ItemViewBinder<Status.Loading, WatchlistLoadingViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(WatchlistLayouts.layout_loading, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, item: Status.Loading) {

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
