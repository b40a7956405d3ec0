/*
 * Binds an EmptyViewState to a status area that shows a failure view, an empty-data view or
 * nothing, chosen by item.status. The holder installs its failed, loading and empty views once
 * when it is created, and wires the retry button to the requestAction passed into the binder. A
 * status other than Failed or Success leaves the view as it already was.
 */
package cn.belnorex.stock.newstock.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Status
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.drakeet.multitype.ItemViewBinder
import app.model.apply.EmptyViewState
import res.R

class MarginBrokerageStatisticsTitleBinder(
    private val requestAction: () -> Unit
) : ItemViewBinder<EmptyViewState, MarginBrokerageStatisticsTitleBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: EmptyViewState) {
        when (item.status) {
            is Status.Failed -> {
                holder.statusView.visibility = View.VISIBLE
                holder.statusView.scheduleShowFailed()
            }

            is Status.Success -> {
                // The failure view is hidden first, so a row that failed earlier doesn't keep
                // showing the error once data arrives.
                holder.statusView.scheduleHideFailed()
                if (item.showEmptyView) {
                    holder.statusView.visibility = View.VISIBLE
                    holder.statusView.showEmpty()
                } else {
                    holder.statusView.hideEmptyView()
                    // GONE, not INVISIBLE, so the row takes no space when there is data to show.
                    holder.statusView.visibility = View.GONE
                }
            }

            else -> Unit
        }

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val rootView = inflater.inflate(R.layout.item_margin_brokerage_statistics_title, parent, false)
        return ViewHolder(rootView)
    }

    /**
     * An inner class, so the retry handler can reach the binder's requestAction.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statusView: FailedLoadingEmptyLayout = itemView.findViewById(R.id.status_view)

        init {
            statusView.setFailedView(StatusViewBuilder.buildErrorView(itemView.context))
            statusView.setLoadingView(StatusViewBuilder.buildLoadingView(itemView.context))
            statusView.setEmptyView(
                StatusViewBuilder.buildFullView(
                    context = itemView.context,
                    desc = R.string.no_data
                )
            )
            // Each tap on the retry button calls requestAction.
            statusView.bindReloadButton(R.id.retry_button) { onRetryClicked() }
        }

        private fun onRetryClicked() {
            Logs.wtf("on click button retry for request")
            requestAction.invoke()
        }
    }
}
