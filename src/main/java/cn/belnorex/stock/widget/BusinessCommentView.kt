/*
 * Shows a stock's business review, a dated retrospection and prospect text pair, inside a state
 * layout that switches between loading, empty and failed views. The layout starts in loading. The
 * host then calls setData with a result, or reset when none arrives. The reload button goes back
 * to loading and hands control to the listener set through setReloadListener. setAssetId supplies
 * the id that the entry row puts into the address of the web page it opens.
 */
package cn.belnorex.stock.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.belnorex.base.extension.QuickClickRecorder
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.data.network.zeropocket.response.stock.OperateReviewModel
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ApiUrlBuilder
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import app.stock.listener.ReloadListener
import stock.R

class BusinessCommentView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val stateLayout: FailedLoadingEmptyLayout

    private val reviewContainer: View

    private val reviewEntry: View

    private val dateText: TextView

    private val retrospectionTitle: TextView

    private val retrospectionText: TextView

    private val prospectTitle: TextView

    private val prospectText: TextView

    /**
     * Read only when the entry is tapped, so set it through setAssetId first; a null id is written
     * into the address as the text null.
     */
    private var assetId: String? = null

    /**
     * Optional; when unset, the reload button still shows loading but nothing asks for data again.
     */
    private var reloadListener: ReloadListener? = null

    init {
        val view = View.inflate(context, R.layout.view_business_comment_layout, this)
        orientation = VERTICAL

        reviewEntry = view.findViewById(R.id.vEntry)
        stateLayout = view.findViewById(R.id.stateLayout)

        reviewContainer = view.findViewById(R.id.reviewsContainer)
        dateText = view.findViewById(R.id.dateText)

        retrospectionTitle = view.findViewById(R.id.retrospectionTitle)
        retrospectionText = view.findViewById(R.id.retrospectionText)

        prospectTitle = view.findViewById(R.id.prospectTitle)
        prospectText = view.findViewById(R.id.prospectText)

        // QuickClickRecorder keeps one hash and one time for the whole app, so a second tap here
        // within clickInterval ms returns early, while a tap on another view in between replaces
        // the hash and lets the next tap here through.
        reviewEntry.setOnClickListener {
            // ignore repeated taps on the same view within the click interval
            if (reviewEntry.hashCode() != QuickClickRecorder.lastViewHash) {
                QuickClickRecorder.lastViewHash = reviewEntry.hashCode()
                QuickClickRecorder.lastClickTime = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - QuickClickRecorder.lastClickTime > QuickClickRecorder.clickInterval) {
                QuickClickRecorder.lastClickTime = System.currentTimeMillis()
            } else {
                return@setOnClickListener
            }
            Navigator.openWebPage(context, ApiUrlBuilder.buildTertiaryUrl("/common/stock/business-review?assetId=${assetId}"), R.string.stock_info_business_comment_title.getStringValue())
        }

        stateLayout.apply {
            setEmptyView(StatusViewBuilder.buildFullView(context, R.color.colorPrimaryBackground, R.string.no_data))
            setLoadingView(StatusViewBuilder.buildLoadingView(context, R.color.colorPrimaryBackground))
            setFailedView(StatusViewBuilder.buildErrorView(context, R.color.colorPrimaryBackground, R.string.page_loading_empty))
            // The reload button shows loading before calling the listener, so the host must end
            // that state by calling setData or reset.
            bindReloadButton(R.id.reloadButton) {
                stateLayout.showLoading()

                reloadListener?.onReload()
            }

            showLoading()
        }
    }

    /**
     * Hides the review and clears the loading and empty states, leaving the failed state
     * scheduled; it is the path for a request that gives no result.
     */
    fun reset() {
        reviewContainer.visibility = View.GONE
        stateLayout.hideLoading()
        stateLayout.hideEmptyView()
        stateLayout.scheduleShowFailed()
    }

    /**
     * Returns this view so further calls can be chained on it.
     */
    fun setAssetId(assetId: String) = apply {
        this.assetId = assetId
    }

    fun setData(operateReview: OperateReviewModel?) {
        // The empty state is chosen only when the whole model is null or both texts are null. An
        // empty string still counts as present, so retrospection = "" with prospect = null takes
        // the else branch: the date is shown and the checks below hide both sections.
        if (operateReview == null || (operateReview.prospect == null && operateReview.retrospection == null)) {
            reviewContainer.visibility = View.GONE
            stateLayout.hideLoading()
            stateLayout.scheduleHideFailed()
            stateLayout.showEmpty()
        } else {
            reviewContainer.visibility = View.VISIBLE
            dateText.text = R.string.stock_item_business_modifyDate.getFormattedString(operateReview.modifyDate
                    ?: "--")
            retrospectionText.text = operateReview.retrospection ?: "--"
            prospectText.text = operateReview.prospect ?: "--"

            // Each title and its text share one check, so a section is shown or hidden as a pair,
            // and both null and empty hide it.
            retrospectionTitle.visibility = if (!TextUtils.isEmpty(operateReview.retrospection)) View.VISIBLE else View.GONE
            retrospectionText.visibility = if (!TextUtils.isEmpty(operateReview.retrospection)) View.VISIBLE else View.GONE


            prospectTitle.visibility = if (!TextUtils.isEmpty(operateReview.prospect)) View.VISIBLE else View.GONE
            prospectText.visibility = if (!TextUtils.isEmpty(operateReview.prospect)) View.VISIBLE else View.GONE

            stateLayout.hideLoading()
            stateLayout.scheduleHideFailed()
            stateLayout.hideEmptyView()
        }
    }

    fun setReloadListener(reloadListener: ReloadListener) {
        this.reloadListener = reloadListener
    }
}
