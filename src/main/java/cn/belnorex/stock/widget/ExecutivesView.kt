/*
 * Shows a company's executives as a list inside a state layout that switches between loading,
 * empty, failed and content views. It starts in the loading state. The host then either supplies
 * rows through setData or reports a failure through showError. The reload button returns the view
 * to loading and asks the ReloadListener to fetch again. A retry view opens a web page for the
 * asset given to setAssetId, and repeat clicks on it in quick succession are dropped.
 */
package cn.belnorex.stock.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.stock.CorpLeaderModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.stock.viewbinder.ExecutivesViewBinder
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.drakeet.multitype.MultiTypeAdapter
import app.stock.listener.ReloadListener
import res.R

class ExecutivesView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private lateinit var retryView: View
    private lateinit var stateLayout: FailedLoadingEmptyLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MultiTypeAdapter
    /**
     * Read only when the retry view is clicked, so setAssetId must run before that for the page
     * URL to carry the asset.
     */
    private var assetId: String? = null
    private var reloadListener: ReloadListener? = null

    init {
        val contentView = View.inflate(context, R.layout.layout_executor_view, this)
        orientation = VERTICAL
        retryView = contentView.findViewById(R.id.tvExecutorRetry)
        stateLayout = contentView.findViewById(R.id.emptyExecutorLayout)
        recyclerView = contentView.findViewById(R.id.recyclerViewExecutor)

        retryView.setOnClickListener {
            // Ignore repeated clicks on the same view within the debounce interval
            if (retryView.hashCode() != Settings2.instance.count) {
                // The debounce record lives on the shared Settings2.instance, so a click on a
                // different view than the last one clicked always passes and becomes the new
                // reference.
                Settings2.instance.count = retryView.hashCode()
                Settings2.instance.timeMillis = System.currentTimeMillis()
            } else {
                // A second click on the same view is dropped if it comes within durationMillis of
                // the last accepted one; otherwise it is accepted and the timestamp is reset.
                if (System.currentTimeMillis() - Settings2.instance.timeMillis <= Settings2.instance.durationMillis) {
                    return@setOnClickListener
                }
                Settings2.instance.timeMillis = System.currentTimeMillis()
            }
            Navigator.openWebPage(
                context,
                ApiUrlBuilder.buildTertiaryUrl("/common/stock/company-executives?assetId=$assetId"),
                getStringValue(R.string.company_executives_title)
            )
        }

        // Only CorpLeaderModel items have a registered binder, so the list given to setData must
        // hold nothing else.
        adapter = MultiTypeAdapter().apply {
            register(CorpLeaderModel::class.java, ExecutivesViewBinder())
        }
        recyclerView.adapter = adapter

        with(stateLayout) {
            setEmptyView(StatusViewBuilder.buildFullView(context, R.color.theme_attr_40_tertiary_color, R.string.empty_data_tip))
            setLoadingView(StatusViewBuilder.buildBackgroundView(context, R.color.theme_attr_40_tertiary_color))
            setFailedView(
                StatusViewBuilder.buildErrorView(
                    context,
                    R.color.theme_attr_40_tertiary_color,
                    R.string.load_failed_tip
                )
            )
            // Reload moves back to loading before asking the listener; only setData and showError
            // take the view out of that state again.
            bindReloadButton(R.id.tvEmptyReloadButton) {
                stateLayout.showLoading()
                reloadListener?.onReload()
            }
            showLoading()
        }
    }

    fun showError() {
        with(stateLayout) {
            hideLoading()
            hideEmptyView()
            scheduleShowFailed()
        }
    }

    fun setAssetId(assetId: String): ExecutivesView {
        this.assetId = assetId
        return this
    }

    fun setData(corpLeaderList: List<CorpLeaderModel>?) {
        // There are three cases. New rows replace the list. No rows while nothing is shown yet
        // gives the empty view. No rows while rows are already shown keeps those rows.
        if (!corpLeaderList.isNullOrEmpty()) {
            with(stateLayout) {
                hideLoading()
                scheduleHideFailed()
                hideEmptyView()
            }

            // The whole list is swapped, so notifyDataSetChanged redraws every row rather than
            // diffing old and new.
            adapter.items = corpLeaderList
            adapter.notifyDataSetChanged()
        } else if (adapter.items.isEmpty()) {
            with(stateLayout) {
                hideLoading()
                scheduleHideFailed()
                showEmpty()
            }
        } else {
            // A reload that brings none keeps the rows and hides the loading view the retry showed.
            stateLayout.hideLoading()
        }
    }

    fun setReloadListener(reloadListener: ReloadListener) {
        this.reloadListener = reloadListener
    }
}
