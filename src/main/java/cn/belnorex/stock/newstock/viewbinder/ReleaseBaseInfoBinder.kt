/*
 * Shows a ProspectusInfo block made of a nested list of RowItemModel rows drawn by ListItemBinder,
 * an empty-state text and a link to the prospectus file. Tapping the link checks connectivity
 * first. When online it opens the file link in a web page at once; when offline it first asks for
 * confirmation in a two-button dialog naming the file. Both paths share one open action, so the
 * page URL and title come from openProspectus alone.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.apply.ProspectusInfo
import app.model.apply.RowItemModel
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ViewIds
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.utils.android.NetworkUtils
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class ReleaseBaseInfoBinder(
    val currentDate: String,
    val greyMarketDate: String
) : ItemViewBinder<ProspectusInfo, ReleaseBaseInfoBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val linkView: TextView = itemView.findViewById(ViewIds.infoLink)
        val emptyView: TextView = itemView.findViewById(ViewIds.emptyView)
        val recyclerView: RecyclerView = itemView.findViewById(ViewIds.infoRecycler)
        val adapter = MultiTypeAdapter()

        /**
         * Adapter setup runs once per holder and is kept across rebinds.
         */
        init {
            val ctx = itemView.context
            recyclerView.layoutManager = LinearLayoutManager(ctx)
            recyclerView.adapter = adapter
            adapter.register(RowItemModel::class.java, ListItemBinder())
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ProspectusInfo) {
        val ctx = holder.itemView.context
        if (item.list.isEmpty()) {
            holder.emptyView.isVisible = true
        } else {
            holder.emptyView.isVisible = false
        }
        // The link is hidden when fileLink is empty, but the listener below is still set on every
        // bind.
        holder.linkView.isVisible = item.prospectus.fileLink.isNotEmpty()
        holder.linkView.setOnClickListener { onProspectusClick(ctx, item, it) }
        holder.adapter.items = item.list
        // The list is replaced wholesale, so the whole nested list is refreshed.
        holder.adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        val view = inflater.inflate(ResourceIds.itemReleaseBaseInfo, parent, false)
        return ViewHolder(view)
    }

    companion object {
        @JvmStatic
        fun onProspectusClick(ctx: Context, item: ProspectusInfo, view: View) {
            Logs.wtf("click for view prospectus")
            // Capturing ctx and item here lets both branches open the same prospectus.
            val openPdfAction = {
                openProspectus(ctx, item)
            }
            if (NetworkUtils.isNetworkAvailable(ctx)) {
                openPdfAction.invoke()
            } else {
                // Without a network, confirm before opening the prospectus
                val content = ctx.getString(ResourceIds2.prospectusDialogContent, item.prospectus.fileName)
                val ok = ctx.getString(ResourceIds2.dialogOk)
                val cancel = ctx.getString(ResourceIds2.dialogCancel)
                // Only the confirm button is given an action, and it runs the same open action as
                // the online path.
                DialogManager.createTwoButtonDialog(
                    context = ctx,
                    alertMsg = content,
                    rightButton = ok,
                    leftButton = cancel,
                    confirmAction = { _, _ -> openPdfAction.invoke() }
                ).show()
            }
        }

        @JvmStatic
        fun openProspectus(ctx: Context, item: ProspectusInfo) {
            val url = item.prospectus.fileLink
            // The page title is a fixed string resource, not the file name.
            val title = ctx.getString(ResourceIds2.prospectusTitle)
            Navigator.openWebPage(ctx, url, title)
        }
    }
}
