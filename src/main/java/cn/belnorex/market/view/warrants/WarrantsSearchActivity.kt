/*
 * Runs a warrant search screen. Text typed into the search field goes to the view model as an
 * exact stock search, and an empty field asks it to repost search history instead. Results come
 * back through searchResult as a pair of a from-cache flag and a list. The flag chooses between
 * the history and no-result empty views and shows or hides the adapter's header. Request status
 * drives the loading and failed layout, and a cleared-history event reruns the last keyword.
 */
package cn.belnorex.market.view.warrants

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModelProvider
import res.IconIds
import app.res2.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.base.extension.requestFocusIfEnabled
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.WarrantSearchViewModel
import cn.belnorex.market.databinding.MarketActivityWarrantsSearchBinding
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.model.Status
import cn.belnorex.skin.annotation.Skinable
import com.alibaba.android.arouter.facade.annotation.Route
import ui.items.BoldTextItem

@Skinable
@Route(path = "/belnorex_market/WarrantsSearchActivity")
class WarrantsSearchActivity :
    BaseViewBindingTranslucentActivity<MarketActivityWarrantsSearchBinding>() {

    /**
     * Lazy, so the provider is first queried in setupViews, when the adapter is built with this
     * view model.
     */
    private val viewModel by lazy { createViewModel() }
    private lateinit var stockAdapter: WarrantsSearchAdapter
    /**
     * Comes from the "stock_name" extra. A missing extra becomes empty, which skips the initial
     * search in observeViewModel.
     */
    private lateinit var stockName: String

    /**
     * Holds the last text passed to search. The failed-reload listener and refreshSearch reuse it,
     * so a retry repeats the same query.
     */
    private var keyword = ""
    /**
     * Reused on every touch in dispatchTouchEvent to hold the search field's visible bounds.
     */
    private val searchRect = Rect()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stockName = intent.getStringExtra("stock_name") ?: ""
        initLoadingLayout()
        // Must come before observeViewModel. The observers and the initial search reach
        // stockAdapter, and that lateinit field is only assigned here.
        setupViews()
        observeViewModel()
    }

    private fun initLoadingLayout() {
        binding.failedLoadingEmptyLayout.setLoadingView(
            StatusViewBuilder.buildLoadingView(this)
        )
        binding.failedLoadingEmptyLayout.setEmptyView(
            StatusViewBuilder.buildEmptyView(this, textRes = StringIds.noSearchHistory)
        )
        // Retrying after a failure reruns whatever keyword was current, including an empty one,
        // which reposts history.
        binding.failedLoadingEmptyLayout.setOnFailedReloadListener {
            search(keyword)
        }
    }

    private fun observeViewModel() {
        viewModel.searchResult.observe(this) { onStockInfoChanged(it) }
        viewModel.status.observe(this) { onRequestStatusChanged(it) }
        viewModel.historyCleared.observe(this) { onClearHistoryChanged(it) }

        // History is shown first. A prefilled stock name then replaces it with a real search.
        viewModel.postHistoryResult()

        if (stockName.isNotEmpty()) {
            binding.etSearch.setText(stockName)
            // Places the cursor after the prefilled name so further typing appends to it.
            binding.etSearch.setSelection(stockName.length)
            search(stockName)
        }
    }

    private fun setupViews() {
        binding.warrantsSearchToolbar.addItem(ToolbarButtonBuilder(this, 0).setIcon(IconIds.icBack).setClickListener { this.onBackPressed() })
        binding.warrantsSearchToolbar.addItem(BoldTextItem(this).setText(getString(StringIds.warrantsSearchTitle)))

        binding.ivDelete.setOnClickListener {
            Logs.wtf("delete on click, delete search text")
            // Clearing the text fires the watcher with an empty string, which hides this button
            // and brings history back.
            binding.etSearch.text.clear()
        }

        binding.etSearch.requestFocusIfEnabled(true)
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Every text change runs search with the whole current text.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                search(s?.toString().orEmpty())
            }
        })

        stockAdapter = WarrantsSearchAdapter(viewModel, binding.recyclerView)
        binding.recyclerView.adapter = stockAdapter
    }

    /**
     * first is the from-cache flag and second the stocks. A null pair is ignored.
     */
    private fun onStockInfoChanged(pair: Pair<Boolean, List<StockBasicEntity>>?) {
        Logs.wtf("receive stock basic info data")
        pair?.let {
            showStocks(it.first, it.second)
        }
    }

    /**
     * Empty list from cache gives the no-history view; empty list from a search gives the
     * no-result view. A non-empty list shows the header with its clear-history button only for
     * cached history.
     */
    private fun showStocks(fromCache: Boolean, list: List<StockBasicEntity>) {
        if (list.isEmpty()) {
            if (fromCache) {
                showEmptyView(StringIds.noSearchHistory, IconIds.icEmptyHistory)
                binding.failedLoadingEmptyLayout.showEmpty()
            } else {
                showEmptyView(StringIds.noSearchResult, IconIds.icEmptyResult)
                binding.failedLoadingEmptyLayout.showEmpty()
            }
        } else {
            binding.failedLoadingEmptyLayout.hideEmptyView()
            stockAdapter.setHeaderVisible(fromCache)
            stockAdapter.setItems(list)
        }
    }

    /**
     * Replaces the empty view set in initLoadingLayout, so the next showEmpty uses this text and
     * icon.
     */
    private fun showEmptyView(@StringRes tipRes: Int, @DrawableRes iconRes: Int) {
        binding.failedLoadingEmptyLayout.setEmptyView(
            StatusViewBuilder.buildEmptyView(this, textRes = tipRes, iconRes = iconRes)
        )
    }

    private fun onRequestStatusChanged(status: Status?) {
        Logs.wtf("receive request status data")
        status?.let {
            when (it) {
                is Status.Success -> {
                    binding.failedLoadingEmptyLayout.hideLoading()
                    binding.failedLoadingEmptyLayout.hideFailed()
                }
                is Status.Loading -> {
                    binding.failedLoadingEmptyLayout.showLoading()
                }
                is Status.Failed -> {
                    // The full failure view appears only when nothing is listed, so earlier
                    // results stay on screen. The error is handed to ErrorHelper either way.
                    if (stockAdapter.items.isEmpty()) {
                        binding.failedLoadingEmptyLayout.showFailed()
                    }
                    ErrorHelper.handleError(this@WarrantsSearchActivity, it.error)
                }
                else -> {}
            }
        }
    }

    // Keep the keyboard open while touching the search field's row, hide it elsewhere
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the vertical range is compared, with exclusive edges. A touch anywhere across the
        // field's row keeps the keyboard; anything above or below hides it.
        binding.etSearch.getGlobalVisibleRect(searchRect)
        if (searchRect.top < ev.y && ev.y < searchRect.bottom) {
            KeyboardUtils.showKeyboard(this, binding.etSearch)
        } else {
            KeyboardUtils.hideKeyboard(this, binding.etSearch)
        }
        // The event is still dispatched normally after the keyboard change.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Example: "" hides the delete button and reposts history; "ABC" shows it and runs an exact
     * search for "ABC".
     */
    private fun search(text: String) {
        keyword = text
        binding.ivDelete.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        if (text.isEmpty()) {
            viewModel.postHistoryResult()
            return
        }
        viewModel.searchStockExactly(keyword)
    }

    /**
     * Reruns the current keyword. Here it is called after history is cleared.
     */
    fun refreshSearch() {
        search(keyword)
    }

    private fun createViewModel(): WarrantSearchViewModel {
        return ViewModelProvider(this).get(WarrantSearchViewModel::class.java)
    }

    private fun onClearHistoryChanged(cleared: Boolean?) {
        Logs.wtf("receive clear search history data")
        // Any non-null value, true or false, triggers the refresh.
        cleared?.let { refreshSearch() }
    }
}
