/*
 * Shows the full agency rating list for one stock, opened by route with market code, stock code
 * and stock name extras. onCreate reads the extras, then sets up the adapter, title, back button
 * and first load, then installs the loading, empty and failed views. Each load shows loading on
 * subscribe, hides it when the stream ends, and then shows the list, the empty state or the failed
 * state.
 */
package cn.belnorex.stock.information.analysis

import android.os.Bundle
import android.view.View
import app.analysis.rating.AnalystRatingChangeAdapter
import app.stock.analysis.StockNewsRepository
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.stock.R
import cn.belnorex.stock.databinding.StockActivityAnalystRatingChangeBinding
import com.alibaba.android.arouter.facade.annotation.Route
import app.util.NumberParser

@Skinable
@Route(path = "/belnorex_stock/AnalystRatingChangeActivity")
class AnalystRatingChangeActivity : BaseViewBindingTranslucentActivity<StockActivityAnalystRatingChangeBinding>() {

    /**
     * Filled in initParams, where a missing extra becomes an empty string.
     */
    private var marketCode: String = ""
    private var stockCode: String = ""
    private var stockName: String = ""

    private lateinit var adapter: AnalystRatingChangeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViews, which builds the title and starts the query from these
        // fields.
        initParams()
        initViews()
        initStateViews()
    }

    private fun initStateViews() {
        binding.failedLoadingEmptyLayout.setLoadingView(StatusViewBuilder.inflateLoadingLayout(this))
        binding.failedLoadingEmptyLayout.setEmptyView(StatusViewBuilder.inflateEmptyLayout(this))
        binding.failedLoadingEmptyLayout.setFailedView(StatusViewBuilder.inflateFailedLayout(this))
        // The reload button in fl_root reruns loadData, which registers another disposable through
        // addDestroyDisposable.
        binding.failedLoadingEmptyLayout.bindReloadButton(R.id.fl_root) {
            retryLoad()
        }
    }

    private fun retryLoad() {
        loadData()
    }

    private fun initParams() {
        marketCode = intent.getStringExtra(
            "market_code"
        ) ?: ""
        stockCode = intent.getStringExtra(
            "stock_code"
        ) ?: ""
        stockName =
            intent.getStringExtra("stock_name") ?: ""
        Logs.warn("analyst rating change page init params, marketCode = $marketCode, stockCode = $stockCode, stockName = $stockName")
    }

    private fun initViews() {
        adapter = AnalystRatingChangeAdapter()
        binding.lvListView.adapter = adapter
        updateTitle()
        bindClickListeners()
        loadData()
    }

    private fun loadData() {
        // doFinally hides the loading view after either success or error.
        addDestroyDisposable(
            StockNewsRepository.queryMoreAgencyRating(marketCode, stockCode)
                .doOnSubscribe { binding.failedLoadingEmptyLayout.showLoading() }
                .doFinally { hideLoadingState() }.subscribe({
                    // A non-empty result is copied into a new mutable list for the adapter and any
                    // failed view from an earlier attempt is hidden.
                    val list = it.toList()
                    Logs.warn("analyst rating change data list isEmpty = ${list.isEmpty()}")
                    if (list.isNotEmpty()) {
                        binding.failedLoadingEmptyLayout.hideFailed()
                        adapter.setItems(list.toMutableList())
                    } else {
                        binding.failedLoadingEmptyLayout.showEmpty()
                    }
                }, {
                    // A request failure with code -1 is shown as the empty state
                    if (it is NetRequestFailedException && NumberParser.parseIntValueOrDefault(it.code, 0) == -1) {
                        binding.failedLoadingEmptyLayout.showEmpty()
                    } else {
                        // Any other code, a code that does not parse as an integer (read as 0) or
                        // any other exception type shows the failed view.
                        binding.failedLoadingEmptyLayout.showFailed()
                    }
                })
        )
    }

    private fun hideLoadingState() {
        binding.failedLoadingEmptyLayout.hideLoading()
    }

    fun bindClickListeners() {
        // Looked up with findViewById rather than through the binding.
        findViewById<View>(R.id.header_back_button).setOnClickListener {
            onBackClick(it)
        }
    }

    private fun onBackClick(view: View) {
        Logs.warn("on backwards click, finish self")
        finish()
    }

    fun updateTitle() {
        // stockName "ABC" and stockCode "600000" give "ABC(600000)"; with both extras missing the
        // title is "()".
        binding.tvStockName.text = "$stockName($stockCode)"
    }
}
