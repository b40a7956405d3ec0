/*
 * Screen for searching stocks and choosing one to set a price alert for. onCreate builds the
 * toolbar, result list, search box and status view, then subscribes to the view model's results,
 * loading and status LiveData, and finally calls loadWatchlist. Every text change and every
 * keyboard search action passes the trimmed keyword to searchStock. Results come back through the
 * observer into the adapter, and status decides whether the state view shows loading, empty or
 * failed. Tapping a result opens the remind screen only if the user has quote permission for that
 * market; otherwise a dialog offers to open the quotes page.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import cn.belnorex.base.extension.requestFocusIfEnabled
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.mine.business.MineStockPriceAlertSearchViewModel
import cn.belnorex.mine.databinding.MineActivityStockPriceAlertSearchBinding
import cn.belnorex.mine.view.adapter.MineStockPriceAlertSearchAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import app.res3.ColorResources
import app.res3.StringIds
import app.res3.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import app.resources.DrawableIds
import res.Drawables

@Route(path = "/belnorex_mine/StockPriceAlertSearchActivity")
class StockPriceAlertSearchActivity :
    BaseViewBindingTranslucentActivity<MineActivityStockPriceAlertSearchBinding>() {
    /**
     * The view model is scoped to this activity, so it and its LiveData outlive configuration
     * changes.
     */
    private val viewModel by viewModels<MineStockPriceAlertSearchViewModel>()
    /**
     * Created on first use in initViews; the click listener and both the results and status
     * observers share this instance.
     */
    private val adapter: MineStockPriceAlertSearchAdapter by lazy { MineStockPriceAlertSearchAdapter() }

    private fun initViews() {
        // toolbar
        val customToolBar = binding.customToolBar
        // The back button is hidden when this activity is the root of its task, because no earlier
        // screen in the task exists to return to.
        customToolBar.addItem(
            ToolbarButtonBuilder(this, 0)
                .setIcon(Drawables.backArrow)
                .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .setOnClickListener { onBackPressed() }
        )
        customToolBar.addItem(
            BoldTextItem(this).setTextRes(StringIds.stockPriceAlertTitle)
        )

        // results
        with(binding.rvSearchResult) {
            setHasFixedSize(true)
            adapter = this@StockPriceAlertSearchActivity.adapter
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                Unit

            // This runs on every edit, including the clear button's setText(""), so clearing also
            // calls searchStock with an empty keyword.
            override fun afterTextChanged(s: Editable?) {
                val keyword = s.toString().trim()
                binding.ivClear.visibility =
                    if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
                // While loading is true, the header and divider are visible (see
                // observeViewModel). This hides them and empties the list before the next search
                // is requested.
                if (viewModel.loading.value == true) {
                    binding.tvListHeader.visibility = View.GONE
                    binding.line3.visibility = View.GONE
                    adapter.setNewData(emptyList())
                }
                viewModel.searchStock(keyword)
            }
        })
        // The keyboard's search key closes the keyboard and runs the search again. Returning true
        // consumes the action; any other action returns false and is left to the default handling.
        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    hideKeyboard()
                    viewModel.searchStock(binding.etSearch.text.toString().trim())
                    true
                }
                else -> false
            }
        }
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
        }

        // getItem may return null for a stale position, and run then skips the tap.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.run {
                if (MiddlewareManager.userProtocol.hasMarketPermission(marketCode)) {
                    Navigator.openStockRemind(
                        this@StockPriceAlertSearchActivity,
                        marketCode = marketCode,
                        stockCode = stockCode,
                        stockName = stockName
                    )
                } else {
                    // The confirm button opens the quotes page. A touch outside the dialog does
                    // not dismiss it.
                    DialogManager.createTwoButtonDialog(
                        this@StockPriceAlertSearchActivity,
                        alertMsg = getString(StringIds.noQuotePermissionMessage),
                        leftButton = getString(StringIds.cancelButton),
                        rightButton = getString(StringIds.openMyQuotesButton),
                        confirmAction = { _, _ ->
                            Navigator.openMyQuotes(this@StockPriceAlertSearchActivity)
                        },
                        isCanceledOnTouchOutside = false,
                        alertMsgGravity = Gravity.START
                    ).show()
                }
            }
        }
        with(binding.stateView) {
            setLoadingView(
                StatusViewBuilder.buildBackgroundView(this@StockPriceAlertSearchActivity)
            )
            setEmptyView(
                StatusViewBuilder.buildFullView(
                    context = this@StockPriceAlertSearchActivity,
                    desc = StringIds.searchEmptyMessage,
                    bgColor = ColorResources.defaultEmptyBackground
                )
            )
            setFailedView(
                StatusViewBuilder.buildErrorView(
                    this@StockPriceAlertSearchActivity,
                    errorText = StringIds.loadFailedMessage
                )
            )
            // Retry runs searchStock again with whatever text the search box holds now.
            bindReloadButton(ViewIds.retryButton) {
                viewModel.searchStock(binding.etSearch.text.toString())
            }
        }
        // Focus is posted with a 300 ms delay instead of being requested while the views are still
        // being set up.
        binding.etSearch.postDelayed({
            binding.etSearch.requestFocusIfEnabled(true)
        }, 300L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and the adapter must exist before observers attach, because every observer writes
        // into binding and adapter.
        initViews()
        observeViewModel()
        viewModel.loadWatchlist()
    }

    private fun observeViewModel() {
        viewModel.results.observe(this, Observer { results ->
            adapter.setNewData(results)
        })
        viewModel.loading.observe(this, Observer { loading ->
            binding.tvListHeader.visibility = if (loading) View.VISIBLE else View.GONE
            binding.line3.visibility = if (loading) View.VISIBLE else View.GONE
        })
        viewModel.status.observe(this, Observer { status ->
            when (status) {
                is Status.Loading -> {
                    binding.stateView.showLoading()
                }
                is Status.Success -> {
                    binding.stateView.hideLoading()
                    binding.stateView.hideFailed()
                    // The adapter's data is whatever the results observer last set. When it is
                    // empty, the empty view is rebuilt: if loading is true it uses
                    // loadingEmptyMessage on the default background; if loading is false or not
                    // yet set, it uses searchEmptyMessage on the search background.
                    if (adapter.data.isEmpty()) {
                        val loading = viewModel.loading.value ?: false
                        binding.stateView.setEmptyView(
                            StatusViewBuilder.buildFullView(
                                context = this@StockPriceAlertSearchActivity,
                                desc = if (loading) StringIds.loadingEmptyMessage else StringIds.searchEmptyMessage,
                                bgColor = if (loading) ColorResources.defaultEmptyBackground else ColorResources.searchEmptyBackground
                            )
                        )
                        binding.stateView.showEmpty()
                    } else {
                        // Any earlier empty view is cleared whenever the success state arrives
                        // with rows.
                        binding.stateView.hideEmptyView()
                    }
                }
                is Status.Failed -> {
                    binding.stateView.showFailed()
                }
                else -> {}
            }
        })
    }

    /**
     * Passing 0 as flags closes the keyboard unconditionally; it is bound to the search box's
     * window token.
     */
    fun hideKeyboard() {
        val input =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        input.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
    }
}
