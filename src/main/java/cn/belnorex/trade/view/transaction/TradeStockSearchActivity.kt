/*
 * Lets the user find a stock by keyword and hands the chosen one back to the caller as an activity
 * result. Typed text goes to TradeStockSearchViewModel on every change, and the view model's
 * LiveData drive the screen. keyword switches the flipper between its two children, while
 * searchStatus and searchResult drive the result list and its loading, empty and failed views.
 * history fills a header-topped list of earlier picks. History rows and result rows share one item
 * binder whose click goes to onResultClicked, which either blocks the pick with a dialog or
 * records it, returns RESULT_OK and finishes.
 */
package cn.belnorex.trade.view.transaction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.supery.R
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.extension.inflateFromActivity
import cn.belnorex.base.extension.requestFocusIfEnabled
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.base.utils.LayoutUtils
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.HeaderOrFooterMultiTypeAdapter
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.trade.business.TradeStockSearchViewModel
import cn.belnorex.trade.databinding.TradeActivityStockSearchBinding
import cn.belnorex.trade.viewbinder.TradeStockSearchResultItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.asset.model.StockInfo
import ui.items.BoldTextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds

@Skinable
@Route(path = "/belnorex_trade/TradeStockSearchActivity")
class TradeStockSearchActivity : BaseViewBindingTranslucentActivity<TradeActivityStockSearchBinding>() {

    /**
     * Resolved on first use rather than at field initialisation, when the activity is not yet
     * attached to its application.
     */
    private val viewModelDelegate = lazy { createViewModel() }

    private val viewModel get() = viewModelDelegate.value

    private fun createViewModel(): TradeStockSearchViewModel =
        ViewModelProvider(this)[TradeStockSearchViewModel::class.java]

    private lateinit var keywordTextWatcher: TextWatcher

    private lateinit var historyAdapter: HeaderOrFooterMultiTypeAdapter

    private lateinit var resultAdapter: MultiTypeAdapter

    lateinit var historySearchRecordGroup: Group

    lateinit var historyHeader: View

    lateinit var historyClear: View

    /**
     * Set in bindSearchInput and read when both lists register their binders, so bindSearchInput
     * must run before setupViews; reading it earlier throws because it is lateinit.
     */
    private lateinit var clickAction: ((StockInfo) -> Unit)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindSearchInput()
        setupViews()
        observeViewModel()
        observeSearchData()
    }

    private fun setupViews() {
        initToolbar()
        initHistoryList()
        initResultList()
        binding.etSearchKey.requestFocusIfEnabled(true)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch outside the search area hides both the keyboard and the cursor. A touch inside
        // the area but off the text field, such as on the clear icon, leaves both as they are. The
        // event is passed on in every case.
        if (LayoutUtils.isTouchInsideView(binding.rlSearchArea, ev).not()) {
            // Dismiss keyboard when touch outside area
            KeyboardUtils.hideKeyboard(this, binding.etSearchKey)
            binding.etSearchKey.isCursorVisible = false
        } else if (LayoutUtils.isTouchInsideView(binding.etSearchKey, ev)) {
            binding.etSearchKey.isCursorVisible = true
            KeyboardUtils.showKeyboard(this, binding.etSearchKey)
        }

        return super.dispatchTouchEvent(ev)
    }

    private fun bindSearchInput() {
        clickAction = {
            onResultClicked(it)
        }

        keywordTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text becomes "" and surrounding spaces are trimmed, so "  600 " searches
                // "600". An empty keyword is still sent to searchStock, unlike on the Enter path.
                val keyword = s?.toString()?.trim().orEmpty()
                binding.ivClear.visibility = if (keyword.isNotEmpty()) View.VISIBLE else View.GONE
                viewModel.searchStock(keyword)
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
        binding.etSearchKey.addTextChangedListener(keywordTextWatcher)

        binding.etSearchKey.setOnKeyListener { _, keyCode, event ->
            onSearchKeyAction(keyCode, event)
        }

        binding.ivClear.setOnClickListener { onClearKeywordClicked(it) }
    }

    private fun observeViewModel() {
        viewModel.loadStatus.observe(this, ::onSearchStateChanged)
        viewModel.history.observe(this, ::onHistoryChanged)
    }

    private fun onResultClicked(stockInfo: StockInfo) {
        // A stock that fails isZhtVisible stops here with an untitled one-button notice; nothing
        // is recorded or returned.
        if (!stockInfo.isZhtVisible()) {
            DialogManager.createSingleButtonDialog(
                context = this,
                title = "",
                alertMsg = getStringValue(R.string.stock_unavailable_tip),
                button = getStringValue(StringIds.confirm)
            ).show()
            return
        }
        val stockType = StockUtils.parseStockType(stockInfo.stockType)
        // Stocks for which StockUtils.isType201 holds skip the maintenance check. All others are
        // blocked while NotificationPopupHelper reports maintenance, with its time text shown, or
        // a default message when that text is null.
        if (!StockUtils.isType201(stockType) && NotificationPopupHelper.isMaintenanceActive()) {
            val message = NotificationPopupHelper.getMaintenanceTimeText(this)
                ?: getString(StringIds.defaultPopupMessage)
            DialogManager.createSingleButtonDialog(
                this,
                alertMsg = message,
                button = getString(StringIds.confirm),
                alertMsgGravity = Gravity.START
            ).show()
        } else {
            val intent = Intent()
            // Only a pick that passes both checks is written to history.
            viewModel.recordSearchResult(stockInfo)
            // Only market code, stock code and stock type are returned, wrapped in
            // TransactionStockBasicInfoModel under this key, not the whole StockInfo.
            intent.putExtra(
                "key_transaction_stock_info_params", TransactionStockBasicInfoModel(
                    stockInfo.marketCode,
                    stockInfo.stockCode,
                    stockInfo.stockType
                )
            )
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    private fun onSearchKeyAction(keyCode: Int, event: KeyEvent?): Boolean {
        // Enter and Search keys are consumed whether or not the field holds text, so the field's
        // own handling of them never runs. The key action is not checked, so both press and
        // release reach here.
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_SEARCH) {
            val keyword = binding.etSearchKey.text?.toString()?.trim()
            if (keyword?.isNotEmpty() == true) {
                viewModel.searchStock(keyword)
            }
            return true
        }
        return false
    }

    private fun onClearKeywordClicked(view: View) {
        binding.etSearchKey.setText("")
    }

    private fun onSearchStateChanged(status: Status) {
        if (status is Status.Failed) {
            CustomToast.showToastResource(this, StringIds.loadFailed)
        }
    }

    private fun onHistoryChanged(history: List<StockInfo>?) {
        // Each change is applied 300 ms later through the search field's handler. Runnables posted
        // with equal delays run in order, so the newest list wins when several arrive close
        // together.
        binding.etSearchKey.postDelayed({
            updateHistory(history)
        }, 300L)
    }

    private fun updateHistory(history: List<StockInfo>?) {
        // The header group shows only for a non-empty list. Null is treated like an empty list, so
        // the adapter is cleared.
        historySearchRecordGroup.visibility = if (history?.isNotEmpty() == true) View.VISIBLE else View.GONE
        historyAdapter.items = history.orEmpty()
        historyAdapter.notifyDataSetChanged()
    }

    private fun onHistoryClearClicked(view: View) {
        viewModel.clearSearchHistory()
    }

    private fun onKeywordChanged(keyword: String?) {
        // A null or empty keyword selects child 0 and anything else child 1; e.g. "" gives 0, "6"
        // gives 1.
        binding.vfTradeSearchContent.displayedChild = if (keyword.isNullOrEmpty()) {
            0
        } else {
            1
        }
    }

    private fun onResultStatusChanged(status: Status) {
        when (status) {
            is Status.Loading -> {
                binding.flelTradeStockResult.showLoading()
            }
            is Status.Success -> {
                with(binding.flelTradeStockResult) {
                    hideLoading()
                    hideFailed()
                    // The empty view is chosen from what the result adapter holds when the status
                    // arrives, not from the status itself.
                    if (resultAdapter.items.isEmpty()) {
                        showEmpty()
                    } else {
                        hideEmptyView()
                    }
                }
            }
            is Status.Failed -> {
                binding.flelTradeStockResult.hideLoading()
                // With no rows on screen, the full failed view with its retry button replaces the
                // list. With earlier rows still shown, they stay and the error goes to ErrorHelper
                // instead.
                if (resultAdapter.items.isEmpty()) {
                    binding.flelTradeStockResult.showFailed()
                } else {
                    ErrorHelper.handleError(this, status.error)
                }
            }
            else -> {}
        }
    }

    private fun onResultsChanged(results: List<Any>?) {
        // A null list leaves the previous rows in place.
        results?.also {
            resultAdapter.items = it
            resultAdapter.notifyDataSetChanged()
        }
    }

    private fun initHistoryList() {
        binding.rvTradeStockSearchHistory.layoutManager = LinearLayoutManager(this)

        // Inflated against the history RecyclerView; !! throws if inflation returns null. The
        // group and the clear button are looked up inside this header, not in the activity layout.
        historyHeader = inflateFromActivity(LayoutIds.searchHistoryHeader, binding.rvTradeStockSearchHistory)!!
        historySearchRecordGroup = historyHeader.findViewById(ViewIds.historyRecordGroup)
        historyClear = historyHeader.findViewById(ViewIds.historyClearButton)

        historyAdapter = HeaderOrFooterMultiTypeAdapter(historyHeader).apply {
            register(StockInfo::class.java, TradeStockSearchResultItemViewBinder(clickAction))
        }

        binding.rvTradeStockSearchHistory.adapter = historyAdapter

        // Clearing goes through the view model; the list itself only changes when the history
        // LiveData next emits.
        historyClear.setOnClickListener { onHistoryClearClicked(it) }

    }

    private fun initResultList() {
        binding.flelTradeStockResult.setLoadingView(StatusViewBuilder.buildLoadingView(this))
        binding.flelTradeStockResult.setEmptyView(
            StatusViewBuilder.buildFullView(
                this,
                desc = StringIds.emptyMessage,
                iconId = DrawableIds.emptyIcon
            )
        )
        binding.flelTradeStockResult.setFailedView(
            StatusViewBuilder.buildErrorView(
                this,
                errorText = StringIds.failedMessage
            )
        )

        // The retry button inside the failed view reruns the search for the keyword the view model
        // last held.
        binding.flelTradeStockResult.bindReloadButton(ViewIds.retryButton, ::retrySearch)

        binding.rvTradeStockSearchResult.adapter = MultiTypeAdapter().also {
            it.register(StockInfo::class.java, TradeStockSearchResultItemViewBinder(clickAction))
            resultAdapter = it
        }

    }

    private fun retrySearch() {
        // With no keyword held yet, retry searches the empty string.
        viewModel.searchStock(viewModel.keyword.value.orEmpty())
    }

    private fun observeSearchData() {
        viewModel.keyword.observe(this, ::onKeywordChanged)
        viewModel.searchStatus.observe(this, ::onResultStatusChanged)
        viewModel.searchResult.observe(this, ::onResultsChanged)
    }

    private fun initToolbar() {
        binding.ctTradeStockSearch.apply {
            addItem(BoldTextItem(this@TradeStockSearchActivity).setTextRes(StringIds.titleTradeStockSearch))
            addItem(ToolbarButtonBuilder(this@TradeStockSearchActivity, 0).withIcon(DrawableIds.iconBack))
                .setOnClickListener { onBackClicked(it) }
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }
}
