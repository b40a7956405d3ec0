/*
 * Base activity for the stock brief screens. In onCreate it first sets up the shared status
 * layout's loading, empty and failed views. It then reads the title, subtitle and market and stock
 * codes from the intent, and inflates an optional subclass layout into the common container. Last,
 * it calls setupContent and then refreshData. Subclasses supply the title and the data loading,
 * and the failed view's reload button calls refreshData again.
 */
package cn.belnorex.stock.information.brief.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.stock.R
import cn.belnorex.stock.databinding.StockActivityBriefCompanyCommonBinding
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import cn.belnorex.utils.android.ScreenUtils

internal abstract class AbsStockBriefActivity :
    BaseViewBindingTranslucentActivity<StockActivityBriefCompanyCommonBinding>() {

    /**
     * Filled from the "market_code" and "stock_code" intent extras in initViews before
     * setupContent and refreshData run, so subclasses can read them there; null when an extra is
     * absent.
     */
    protected var marketCode: String? = null
    protected var stockCode: String? = null
    /**
     * Bound to rv_content in initViews; subclasses fill it in setupContent.
     */
    protected var recyclerView: RecyclerView? = null

    private var failedLoadingEmptyLayout: FailedLoadingEmptyLayout? = null

    @StringRes
    protected abstract fun getTitleRes(): Int

    @LayoutRes
    protected open fun getContentLayoutRes(): Int = 0

    protected abstract fun setupContent()

    protected abstract fun refreshData()

    /**
     * No-op click handler passed to the empty view.
     */
    private fun ignoreView(view: View) {}

    private fun retryLoad() {
        refreshData()
    }

    private fun initLoadingViews() {
        failedLoadingEmptyLayout = findViewById(R.id.layout_failed_or_empty)
        val backgroundColor = R.color.color0F0F0F
        val textColor = R.color.white60
        val loadingView: View = StatusViewBuilder.buildBackgroundView(this, backgroundColor, textColor)
        val emptyView: View = StatusViewBuilder.buildFullView(this, backgroundColor, R.string.empty_desc, null, null,
            R.drawable.ic_empty, null, null, { ignoreView(it) })
        val failedView: View = StatusViewBuilder.buildErrorView(this, backgroundColor, R.string.loading_failed_desc)
        failedLoadingEmptyLayout?.setLoadingView(loadingView)
        failedLoadingEmptyLayout?.setEmptyView(emptyView)
        failedLoadingEmptyLayout?.setFailedView(failedView)
        // A tap on the failed view's reload button runs the subclass's refreshData again.
        failedLoadingEmptyLayout?.bindReloadButton(R.id.btn_error_reload) { retryLoad() }
    }

    private fun initViews() {
        val contentContainer = findViewById<LinearLayout>(R.id.layout_content)
        recyclerView = findViewById(R.id.rv_content)
        val subtitleLayout = findViewById<SubtitleLayout>(R.id.layout_subtitle)

        subtitleLayout.setMainTitle(getTitleRes())
        subtitleLayout.setSubtitle(intent.getStringExtra("subTitle"))

        marketCode = intent.getStringExtra("market_code")
        stockCode = intent.getStringExtra("stock_code")

        Logs.warn("on abs stock brief activity create with params: marketCode = %s, stockCode = %s", marketCode, stockCode)

        // The extra layout is inserted at index 2, after the container's first two children, with
        // 15dp padding on the left, top and right and none at the bottom.
        if (getContentLayoutRes() != 0) {
            val contentView = View.inflate(this, getContentLayoutRes(), null)
            val padding = ScreenUtils.dpToPx(15f)
            contentView.setPadding(padding, padding, padding, 0)
            contentContainer.addView(contentView, 2)
        }

        // setupContent runs before refreshData, so content views exist when data arrives.
        setupContent()
        refreshData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status views are set up first because initViews ends by calling refreshData.
        initLoadingViews()
        initViews()
    }
}
