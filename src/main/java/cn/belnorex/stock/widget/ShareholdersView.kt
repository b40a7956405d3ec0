/*
 * Shows an asset's major shareholders as a list under a publish date, and opens a web page with
 * the full list when the header is tapped. It starts in the loading state. The owner sets the
 * asset id with setAssetId, feeds rows with setData and calls resetState to schedule the failed
 * view, whose retry button shows loading again and calls the ReloadListener. Lists longer than six
 * become the first five plus an others row that holds the rest of 100.
 */
package cn.belnorex.stock.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.ClickThrottle
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.stock.DirectShareholderModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.stock.viewbinder.ShareholderViewBinder
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.drakeet.multitype.MultiTypeAdapter
import app.stock.listener.ReloadListener
import app.res.ColorIds
import res.LayoutIds
import res.StringIds
import app.res.ViewIds

class ShareholdersView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val headerView: View
    private val publDateView: TextView
    private val loadingLayout: FailedLoadingEmptyLayout
    private val recyclerView: RecyclerView
    private val adapter: MultiTypeAdapter
    private var assetId: String? = null
    private var reloadListener: ReloadListener? = null

    init {
        val root = View.inflate(context, LayoutIds.shareholdersView, this)
        orientation = LinearLayout.VERTICAL
        headerView = root.findViewById(ViewIds.headerView)
        publDateView = root.findViewById(ViewIds.publDateView)
        loadingLayout = root.findViewById(ViewIds.loadingLayout)
        recyclerView = root.findViewById(ViewIds.recyclerView)

        // ClickThrottle state is shared by every view that uses it. A click on a different view
        // records that view and passes. A repeat on the same view passes only once more than
        // clickInterval ms have gone by since the last accepted click, and a gap exactly equal to
        // the interval is still dropped.
        headerView.setOnClickListener {
            // Ignore repeated clicks on the same view within the click interval
            if (headerView.hashCode() != ClickThrottle.lastClickHash) {
                ClickThrottle.lastClickHash = headerView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= ClickThrottle.clickInterval) {
                    return@setOnClickListener
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }

            // The query carries assetId as last set through setAssetId.
            val url = ApiUrlBuilder.buildTertiaryUrl("/common/stock/major-shareholders?assetId=$assetId")
            Navigator.openWebPage(context, url,getStringValue(StringIds.majorShareholdersTitle))
        }
        // Only DirectShareholderModel is registered, which is what setData passes. The adapter is
        // attached to the list here, so later item swaps appear after notifyDataSetChanged.
        adapter =  MultiTypeAdapter().apply {
            register(DirectShareholderModel::class.java, ShareholderViewBinder())
            recyclerView.adapter= this
        }
        loadingLayout.run {
            emptyView = StatusViewBuilder.buildFullView(context, ColorIds.statusColor, StringIds.noData)
            loadingView = StatusViewBuilder.buildLoadingView(context, ColorIds.statusColor)
            failedView = StatusViewBuilder.buildErrorView(context, ColorIds.statusColor, StringIds.loadFailed)
            bindReloadButton(ViewIds.retryButton) {
                retry()
            }
        }
        // Loading stays visible until setData or resetState changes the state.
        loadingLayout.showLoading()
    }


    /**
     * Only the retry button bound above reaches this. Loading is shown again at once, and new
     * content has to come back through setData or resetState.
     */
    private fun retry() {
        loadingLayout.showLoading()
        reloadListener?.onReload()
    }

    /**
     * Rows already in the adapter are not cleared here, only the loading and empty views are
     * hidden before the failed view is scheduled.
     */
    fun resetState() {
        loadingLayout.run {
            hideLoading()
            hideEmptyView()
            scheduleShowFailed()
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    fun setAssetId(assetId: String): ShareholdersView {
        this.assetId = assetId

        return this
    }

    /**
     * A null or empty list hides the loading state and only shows the empty state when nothing is
     * displayed yet. Otherwise the rows already shown are kept.
     */
    fun setData(shareholderList: MutableList<DirectShareholderModel>?) {
        if (shareholderList.isNullOrEmpty()) {
            loadingLayout.hideLoading()
            if (adapter.items.isEmpty()) {
                loadingLayout.run {
                    hideLoading()
                    scheduleHideFailed()
                    showEmpty()
                }
            }

            return
        }

        // The date comes from the first item only, and a null publDate is shown as --.
        publDateView.text = getFormattedString(StringIds.publishDateFormat, shareholderList.first().publDate ?: "--")
        loadingLayout.run {
            hideLoading()
            scheduleHideFailed()
            hideEmptyView()
        }

        // Up to six holders are shown whole, while seven or more become five rows plus others.
        // Example: eight holders whose first five ratios are 20, 15, 10, 5 and 5 give a sum of 55
        // and an others row of 45.
        val displayList = if (shareholderList.size > 6) {
            var sum = 0.0
            // A copy of the first five, so the add below leaves shareholderList as it is.
            shareholderList.subList(0, 5).toMutableList().apply {
                forEach {
                    sum += it.holdingRatio
                }

                add(DirectShareholderModel(getStringValue(StringIds.others), 100 - sum))
            }
        } else {
            shareholderList
        }

        // All items are replaced at once, so the full notifyDataSetChanged is what makes the list
        // redraw.
        adapter.items = displayList
        adapter.notifyDataSetChanged()
    }

    fun setReloadListener(reloadListener: ReloadListener) {
        this.reloadListener = reloadListener
    }
}
