/*
 * Shows a stock's dividend records in a RecyclerView inside a state layout that switches between
 * loading, empty and failed views. The layout starts in loading. The host calls setData with each
 * result, or reset when a request fails. The reload button returns to loading and calls the
 * listener set through setReloadListener. Tapping the entry row opens a dividend web page for the
 * id given through setAssetId.
 */
package cn.belnorex.stock.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.QuickClickRecorder
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.stock.DividendModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.stock.viewbinder.DividendViewBinder
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import com.drakeet.multitype.MultiTypeAdapter
import app.stock.listener.ReloadListener
import stock.R

class DividendView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val stateLayout: FailedLoadingEmptyLayout

    private val dividendEntry: View

    private val adapter: MultiTypeAdapter

    private val recyclerView: RecyclerView

    /**
     * Set this through setAssetId before the entry can be tapped; a null id is written into the
     * address as the text null.
     */
    private var assetId: String? = null

    private var reloadListener: ReloadListener? = null


    init {
        val view = View.inflate(context, R.layout.view_dividend_layout, this)
        orientation = VERTICAL

        dividendEntry = view.findViewById(R.id.vDividendEntry)
        stateLayout = view.findViewById(R.id.stateLayout)
        recyclerView = view.findViewById(R.id.recyclerView)

        // Shares the app-wide QuickClickRecorder hash and time with every other guarded view, so
        // only a repeat tap on this entry within clickInterval ms is dropped.
        dividendEntry.setOnClickListener {
            // ignore repeated taps on the same view within the click interval
            if (dividendEntry.hashCode() != QuickClickRecorder.lastViewHash) {
                QuickClickRecorder.lastViewHash = dividendEntry.hashCode()
                QuickClickRecorder.lastClickTime = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - QuickClickRecorder.lastClickTime > QuickClickRecorder.clickInterval) {
                QuickClickRecorder.lastClickTime = System.currentTimeMillis()
            } else {
                return@setOnClickListener
            }
            Navigator.openWebPage(context, ApiUrlBuilder.buildTertiaryUrl("/common/stock/dividends-distributed?assetId=${assetId}"), R.string.trade_trade_divide.getStringValue())
        }


        // DividendModel is the only registered type, so every item must be a DividendModel for the
        // adapter to bind it.
        adapter = MultiTypeAdapter().also {
            it.register(DividendModel::class.java, DividendViewBinder())
        }

        recyclerView.adapter = adapter

        stateLayout.apply {
            setEmptyView(StatusViewBuilder.buildFullView(context, R.color.colorPrimaryBackground, R.string.no_data))
            setLoadingView(StatusViewBuilder.buildLoadingView(context, R.color.colorPrimaryBackground))
            setFailedView(StatusViewBuilder.buildErrorView(context, R.color.colorPrimaryBackground, R.string.page_loading_empty))
            // Showing loading here leaves it to the host to call setData or reset after the
            // listener has run.
            bindReloadButton(R.id.reloadButton) {
                stateLayout.showLoading()

                reloadListener?.onReload()
            }

            showLoading()
        }
    }

    /**
     * Items already in the adapter are kept, so after reset a later empty setData still finds them
     * and does not show the empty view.
     */
    fun reset() {
        stateLayout.hideLoading()
        stateLayout.hideEmptyView()
        stateLayout.scheduleShowFailed()
    }

    fun setAssetId(assetId: String) = apply {
        this.assetId = assetId
    }

    fun setData(dividendList: List<DividendModel>?) {

        // A null or empty result hides the loading view and shows the empty view only if nothing
        // is listed yet. A list already shown is kept.
        if (dividendList.isNullOrEmpty()) {
            stateLayout.hideLoading()
            if (adapter.items.isEmpty()) {
                stateLayout.hideLoading()
                stateLayout.scheduleHideFailed()
                stateLayout.showEmpty()
            }

        } else {
            stateLayout.hideLoading()
            stateLayout.scheduleHideFailed()
            stateLayout.hideEmptyView()
            // The new list replaces the old one outright and the whole list is redrawn; rows are
            // not merged.
            adapter.items = dividendList
            adapter.notifyDataSetChanged()
        }
    }

    fun setReloadListener(reloadListener: ReloadListener) {
        this.reloadListener = reloadListener
    }

}
