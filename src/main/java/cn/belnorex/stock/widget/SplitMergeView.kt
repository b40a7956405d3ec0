/*
 * Shows an asset's split or consolidation details as name and value rows, with a header that opens
 * a web page for the asset. It starts in the loading state. setData rebuilds the rows from one
 * SplitCombinationModel, or shows the empty view when there is none. resetState hides the rows and
 * schedules the failed view, whose retry button shows loading again and calls the ReloadListener.
 */
package cn.belnorex.stock.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import cn.belnorex.base.extension.ClickThrottle
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.stock.SplitCombinationModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import cn.belnorex.utils.android.ScreenUtils
import app.stock.listener.ReloadListener
import app.res.ColorIds
import res.LayoutIds
import res.StringIds
import app.res.ViewIds

class SplitMergeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Holds the rows built by addRow, and is emptied and hidden whenever there is nothing to show.
     */
    private val container: LinearLayout
    private val headerView: View
    private val loadingLayout: FailedLoadingEmptyLayout
    private var assetId: String? = null
    private var reloadListener: ReloadListener? = null

    init {
        val root = View.inflate(context, LayoutIds.splitMergeView, this)
        container = root.findViewById(ViewIds.container)
        headerView = root.findViewById(ViewIds.splitMergeHeader)
        loadingLayout = root.findViewById(ViewIds.loadingLayout)

        orientation = LinearLayout.VERTICAL

        // The throttle works as in ShareholdersView: ClickThrottle keeps one shared last view and
        // time, so only a repeat tap on this header within clickInterval ms is dropped.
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

            // assetId is the value last set through setAssetId.
            val url = ApiUrlBuilder.buildTertiaryUrl("/common/stock/split-and-consolidation?assetId=$assetId")
            Navigator.openWebPage(context, url,getStringValue(StringIds.splitAndConsolidationTitle))
        }

        loadingLayout.run {
            emptyView = StatusViewBuilder.buildFullView(context, ColorIds.statusColor, StringIds.noData)
            loadingView = StatusViewBuilder.buildLoadingView(context, ColorIds.statusColor)
            failedView = StatusViewBuilder.buildErrorView(context, ColorIds.statusColor, StringIds.loadFailed)
            bindReloadButton(ViewIds.retryButton) {
                retry()
            }
        }
        loadingLayout.showLoading()
    }


    private fun retry() {
        loadingLayout.showLoading()
        reloadListener?.onReload()
    }


    /**
     * Picks a format by reformType and fills it with the X and Y values in the order shown. A null
     * model, a null type or any other code gives --. Example: type 20 formats combinationX,
     * combinationY, splitX and splitY in that order, while type 25 puts the split pair first.
     */
    fun formatReformType(splitCombination: SplitCombinationModel?) = when (splitCombination?.reformType) {
        10 -> {
            getFormattedString(StringIds.combinationFormat, splitCombination.combinationX, splitCombination.combinationY)
        }

        15 -> {
            getFormattedString(StringIds.splitFormat, splitCombination.splitX, splitCombination.splitY)
        }

        20 -> {
            getFormattedString(
                StringIds.combinationSplitFormat, splitCombination.combinationX, splitCombination.combinationY,
                splitCombination.splitX, splitCombination.splitY
            )
        }

        25 -> {
            getFormattedString(
                StringIds.splitCombinationFormat, splitCombination.splitX, splitCombination.splitY,
                splitCombination.combinationX, splitCombination.combinationY
            )
        }
        else -> {
            "--"
        }
    }

    /**
     * Unlike the shareholder list, the rows are hidden here too, so the failed view does not
     * appear beside stale rows.
     */
    fun resetState() {
        container.visibility = View.GONE
        loadingLayout.run {
            hideLoading()
            hideEmptyView()
            scheduleShowFailed()
        }

    }

    fun setAssetId(assetId: String): SplitMergeView {
        this.assetId = assetId

        return this
    }

    /**
     * The row is inflated with no parent, so it gets its layout params here: wrap content both
     * ways and a 5 dp top margin converted to pixels. Rows appear in the order of the calls.
     */
    fun addRow(nameResId: Int, info: String?) {
        // Add Row
        val row = View.inflate(context, LayoutIds.splitMergeRow, null)
        val nameView = row.findViewById<TextView>(ViewIds.nameView)
        val valueView = row.findViewById<TextView>(ViewIds.valueView)
        // Name
        nameView.text = getStringValue(nameResId)
        // Value
        valueView.text = info ?: "--"

        // Row layout params
        val rowParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            this.topMargin = (ScreenUtils.dpToPx(5f))
        }

        row.layoutParams = rowParams

        container.addView(row)
    }

    fun setData(splitCombination: SplitCombinationModel?) {
        // The container is cleared first, so repeated calls replace the rows instead of adding to
        // them.
        container.removeAllViews()
        // A model with no id counts as no data, the same as null.
        if (splitCombination == null || splitCombination.id == null) {
            container.visibility = View.GONE
            loadingLayout.run {
                hideLoading()
                scheduleHideFailed()
                showEmpty()
            }

            return
        }

        container.visibility = View.VISIBLE
        // Date
        addRow(StringIds.publishDate, splitCombination.publDate)
        addRow(StringIds.effectiveDate, splitCombination.effectDate)
        // Type
        addRow(StringIds.reformType, formatReformType(splitCombination))
        loadingLayout.run {
            hideLoading()
            scheduleHideFailed()
            hideEmptyView()
        }


    }

    fun setReloadListener(reloadListener: ReloadListener) {
        this.reloadListener = reloadListener
    }
}
