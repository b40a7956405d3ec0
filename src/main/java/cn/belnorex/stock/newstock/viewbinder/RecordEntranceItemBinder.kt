/*
 * Binds a RecordEntranceItem row in a MultiType list by loading its icon URL and setting its
 * title. It also wires a tap that looks up the entrance's link in app config and passes it to
 * IpoNavigator. The click logic lives in a static companion method, so the listener only captures
 * the bound item and context.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.apply.RecordEntranceItem
import app.res.DrawableIds
import app.res.ResourceIds
import app.res.ViewIds
import cn.belnorex.base.extension.loadUrl
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.ServerConfigHelper
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.stock.helper.IpoNavigator
import com.drakeet.multitype.ItemViewBinder

class RecordEntranceItemBinder : ItemViewBinder<RecordEntranceItem, RecordEntranceItemBinder.ViewHolder>() {
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(ViewIds.entranceIcon)
        val title: TextView = itemView.findViewById(ViewIds.entranceTitle)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RecordEntranceItem) {
        val ctx = holder.itemView.context
        holder.icon.loadUrl(item.iconUrl, DrawableIds.iconPlaceholder)
        holder.title.text = item.title

        // The listener is replaced on every bind, so a recycled holder always acts on the item it
        // currently shows.
        holder.itemView.setOnClickListener { onEntranceClick(item, ctx, it) }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val itemView = inflater.inflate(ResourceIds.itemRecordEntrance, parent, false)
        return ViewHolder(itemView)
    }

    companion object {
        @JvmStatic
        fun onEntranceClick(item: RecordEntranceItem, ctx: Context, view: View) {
            Logs.wtf("click entrance to visit ${item.name}")
            // Picks the first ipoCenterEntrances entry whose identifier equals the item's
            // serverKey. If none matches or the list is empty, null goes to resolveBaseUrl.
            val url = ServerConfigHelper.resolveBaseUrl(AppConfig.getInstance().ipoCenterEntrances.firstOrNull { it.identifier == item.serverKey }?.linkURL)
            IpoNavigator.navigateIpo(ctx, item.stockType, item.stockCode, url)
        }
    }
}
