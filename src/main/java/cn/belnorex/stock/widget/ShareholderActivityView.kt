/*
 * Lists shareholder holding changes under a header that opens the full holding-changes page for
 * the stored assetId. A FailedLoadingEmptyLayout covers the list and starts in loading. setData
 * replaces the rows or switches to the empty view, and reset switches to the failed view. The
 * reload button shows loading again and calls the listener given to setReloadListener, whose
 * result should come back through setData or reset. setAssetId must run before a header tap,
 * because the URL is built from the field at tap time.
 */
package cn.belnorex.stock.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorIds
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ViewIds
import app.stock.listener.ReloadListener
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.stock.ShareChangeModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.stock.viewbinder.ShareholderChangeViewBinder
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.drakeet.multitype.MultiTypeAdapter

class ShareholderActivityView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private var reloadListener: ReloadListener? = null
    private var assetId: String? = null
    private var headerView: View
    private var emptyLayout: FailedLoadingEmptyLayout
    private var recyclerView: RecyclerView
    private var adapter: MultiTypeAdapter

    init {
        // Inflating with this as the root attaches the layout's children, so the findViewById
        // calls below search this view's own subtree.
        val view = View.inflate(context, ResourceIds.stock_layout_shareholder_activity_view, this)
        orientation = VERTICAL
        headerView = view.findViewById(ViewIds.tv_shareholder_header)
        emptyLayout = view.findViewById(ViewIds.emptyLayout)
        recyclerView = view.findViewById(ViewIds.shareholderRecyclerView)

        // Repeated clicks on the same view within the shared interval are ignored
        headerView.setOnClickListener {
            if (headerView.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = headerView.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            // assetId is read when the tap happens, not when the listener is set, so it reflects
            // the latest setAssetId call.
            val url =
                ApiUrlBuilder.buildTertiaryUrl("/common/stock/holding-changes?assetId=$assetId")
            Navigator.openWebPage(
                context,
                url,
                ResourceIds2.holding_changes_title.getStringValue()
            )
        }

        adapter = MultiTypeAdapter().apply {
            register(ShareholderChangeViewBinder())
        }

        recyclerView.adapter = adapter

        emptyLayout.run {
            setEmptyView(
                StatusViewBuilder.buildFullView(
                    context,
                    ColorIds.status_background,
                    desc = ResourceIds2.empty_data_tip
                )
            )
            setLoadingView(StatusViewBuilder.buildLoadingView(context, ColorIds.status_background))
            setFailedView(
                StatusViewBuilder.buildErrorView(
                    context,
                    ColorIds.status_background,
                    ResourceIds2.load_failed_tip
                )
            )
            // A reload only shows the loading view and delegates the fetch; nothing here hides
            // loading until setData or reset runs.
            bindReloadButton(ViewIds.btn_reload) {
                emptyLayout.showLoading()
                reloadListener?.onReload()
            }
            showLoading()
        }
    }

    /**
     * Returns this so that setup calls can be chained on the same view.
     */
    fun setAssetId(assetId: String): ShareholderActivityView {
        this.assetId = assetId

        return this
    }

    /**
     * A non-empty list replaces every row and clears all status views. For an empty or null list,
     * loading is always hidden, but the failed view is cleared and the empty view shown only when
     * the adapter has no rows yet. Unlike RepurchaseView, when rows already exist the failed state
     * is left as it was, and those rows stay on screen.
     */
    fun setData(shareChangeList: List<ShareChangeModel>?) {
        shareChangeList?.let {
            if (it.isEmpty()) {
                emptyLayout.hideLoading()
                if (adapter.items.isEmpty()) {
                    emptyLayout.run {
                        hideLoading()
                        scheduleHideFailed()
                        showEmpty()
                    }
                }
            } else {
                emptyLayout.run {
                    hideLoading()
                    scheduleHideFailed()
                    hideEmptyView()
                }

                // The caller's list becomes the adapter's backing list, and the full refresh
                // redraws all rows.
                adapter.items = it
                adapter.notifyDataSetChanged()
            }
        } ?: run {
            emptyLayout.hideLoading()
            if (adapter.items.isEmpty()) {
                emptyLayout.run {
                    hideLoading()
                    scheduleHideFailed()
                    showEmpty()
                }
            }
        }
    }

    fun setReloadListener(reloadListener: ReloadListener) {
        this.reloadListener = reloadListener
    }

    /**
     * Loading and empty views are hidden before the failed view is requested, so only the failed
     * state remains over any rows.
     */
    fun reset() {
        emptyLayout.run {
            hideLoading()
            hideEmptyView()
            scheduleShowFailed()
        }
    }
}
