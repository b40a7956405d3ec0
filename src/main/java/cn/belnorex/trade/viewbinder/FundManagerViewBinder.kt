/*
 * Renders a fund-manager section in a multitype list. It shows a clickable title that opens the
 * fund manager route, and below it either an empty view or a three-column grid of managers.
 * onCreateViewHolder sets up the grid layout manager and the empty view once per holder, and
 * onBindViewHolder then chooses between them from the item's manager list. Each grid cell is bound
 * by the nested ManagerItemAdapter. It shows a locale-dependent name and a logo with a
 * placeholder, and a tap routes to that manager's detail page by id.
 */
package cn.belnorex.trade.viewbinder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.loadImage
import cn.belnorex.base.utils.LanguageUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.EmptyViewHelper
import cn.belnorex.ui.core.FailedOrEmptyFrameLayout
import com.drakeet.multitype.ItemViewBinder
import common.RoutePaths
import model.FundManager
import model.FundManagerItem
import res.R
import router.Router
import util.StringUtils

class FundManagerViewBinder :
    ItemViewBinder<FundManagerItem, FundManagerViewBinder.InternalViewHolder>() {

    override fun onBindViewHolder(holder: InternalViewHolder, item: FundManagerItem) {
        val context = holder.itemView.context

        holder.titleView.setText(R.string.fund_manager_title)
        holder.titleContainer.setOnClickListener { navigateToFundManager(it) }

        // An empty manager list shows the empty view prepared in onCreateViewHolder; the grid's
        // adapter is not touched in this branch.
        if (item.managers.isEmpty()) {
            holder.contentLayout.showEmpty()
        } else {
            holder.contentLayout.removeAllViews()
            // A new adapter is attached on every non-empty bind, so a recycled holder never keeps
            // showing the managers of the item it was bound to before.
            holder.recyclerView.adapter = ManagerItemAdapter(context, item.managers)
        }
    }

    /**
     * Takes the context from the clicked view, so a null view passes a null context to
     * Router.open.
     */
    private fun navigateToFundManager(view: View?) {
        Logs.info("click fun manager title container, route to fund manager")
        Router.open(RoutePaths.fundManager(), view?.context)
    }

    /**
     * The grid layout manager with three columns and the empty view are set here, once per holder,
     * so onBindViewHolder only has to pick between them and supply data.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): InternalViewHolder {
        return InternalViewHolder(
            inflater.inflate(R.layout.view_binder_container, parent, false)
        ).apply {
            recyclerView.layoutManager = GridLayoutManager(parent.context, 3)
            contentLayout.setEmptyView(
                EmptyViewHelper.createEmptyView(parent.context, R.color.empty_view)
            )
        }
    }

    class InternalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleContainer = itemView.findViewById<View>(R.id.titleContainer)
        val titleView = itemView.findViewById<TextView>(R.id.titleView)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)
        val contentLayout = itemView.findViewById<FailedOrEmptyFrameLayout>(R.id.contentLayout)
    }

    /**
     * Adapter for the manager grid. It holds the list given at construction and is replaced rather
     * than updated when the section is rebound.
     */
    class ManagerItemAdapter(
        context: Context,
        private val items: List<FundManager>
    ) : RecyclerView.Adapter<ManagerItemAdapter.ManagerItemViewHolder>() {

        private val inflater = LayoutInflater.from(context)

        override fun onBindViewHolder(holder: ManagerItemViewHolder, position: Int) {
            val item = items[position]
            // Chinese locales show the raw name. Other locales show the StringUtils.normalize
            // result, and fall back to the raw name when that result is empty.
            holder.nameView.text = if (LanguageUtils.isChinese()) {
                item.name
            } else {
                StringUtils.normalize(item.name, "")
                    .takeIf { !TextUtils.isEmpty(it) }
                    ?: item.name
            }

            // Logos without a valid URL get the placeholder directly, with no load attempt.
            // loadImage is also given the placeholder for the loading case.
            if (StringUtils.isValidUrl(item.logoUrl)) {
                holder.logoView.loadImage(item.logoUrl, R.drawable.ic_fund_placeholder)
            } else {
                holder.logoView.setImageResource(R.drawable.ic_fund_placeholder)
            }

            // The listener captures this position's item, so rebinding a recycled cell replaces it
            // and a tap always opens the manager currently shown.
            holder.itemView.setOnClickListener { openManagerPage(item, it) }
        }

        /**
         * Routes by the manager's id and opens from the clicked view's context.
         */
        private fun openManagerPage(item: FundManager, view: View?) {
            Logs.info("click fund manager item, route to fund manager page with id, managerId = %s", item.id)
            Router.open(RoutePaths.fundManagerDetail(item.id), view?.context)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManagerItemViewHolder {
            return ManagerItemViewHolder(
                inflater.inflate(R.layout.item_fund_manager, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return items.size
        }

        class ManagerItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameView = itemView.findViewById<TextView>(R.id.nameView)
            val logoView = itemView.findViewById<ImageView>(R.id.logoView)
        }
    }

    companion object
}
