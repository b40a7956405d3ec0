/*
 * Shows a list of warrants for one underlying stock, with a filter dialog, sortable column
 * headers, pull-to-refresh and paged loading. Every user action ends in requestData, which reads
 * the current sort column, filter and page number and asks WarrantsViewModel for data. Results
 * come back through the warrants LiveData, whose observer updates the status layout and hands the
 * rows to every frame. The stockQuote LiveData fills the selected-stock header. The filter is
 * saved as JSON under a key suffixed with the current environment and is restored in onCreate and
 * onNewIntent, and each of those ends with a fresh first-page request.
 */
package cn.belnorex.market.view.warrants

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.heatmap2.WarrantsFilterDialog
import app.prefs.PreferenceFacade
import app.res2.ColorRes2
import res.Drawables
import app.res2.StringIds
import app.res2.ViewIds
import cn.belnorex.base.extension.applyTextAppearance
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.data.commonentity.StockBasicEntity
import cn.belnorex.data.network.entity.market.WarrantsFilterModel
import cn.belnorex.data.network.exception.NetRequestFailedException
import cn.belnorex.logger.Logs
import cn.belnorex.market.business.WarrantsViewModel
import cn.belnorex.market.databinding.MarketActivityWarrantsBinding
import cn.belnorex.market.view.MarketRouter
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.SortableHeaderHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.model.WarrantsItemModel
import cn.belnorex.middleware.model.WarrantsStockQuoteModel
import cn.belnorex.middleware.widget.SortOrderTextView
import cn.belnorex.middleware.widget.frame.FramePagerAdapter
import cn.belnorex.skin.annotation.Skinable
import com.alibaba.android.arouter.facade.annotation.Route
import config.EnvConfig
import frame.ColorPicker
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

/**
 * Reached through its route path, and reads an optional StockBasicEntity from the extra
 * "key_stock_param".
 */
@Skinable
@Route(path = "/belnorex_market/WarrantsActivity")
class WarrantsActivity :
    BaseViewBindingTranslucentActivity<MarketActivityWarrantsBinding>() {

    /**
     * Holds a single frame, but row updates and load-more failures are sent to every entry.
     */
    private lateinit var frameList: List<ColorPicker>

    private lateinit var argumentFilterDialog: WarrantsFilterDialog

    /**
     * One instance is changed in place by the dialog callback, the cache loader and the clear
     * button, and requestData reads it.
     */
    private val filterModel = WarrantsFilterModel()

    private lateinit var pagerAdapter: FramePagerAdapter

    private lateinit var orderChangeListener: SortOrderTextView.OnOrderChangeListener

    private val sortHelper = SortableHeaderHelper()

    /**
     * Null means no stock is chosen; requestData then puts in a fixed HK index entity, so it stays
     * non-null after a request until showSearchContent clears it.
     */
    private var stockEntity: StockBasicEntity? = null

    /**
     * Page numbers start at 1: any non-pull action resets it, a pull-load adds one, and a failed
     * pull-load steps it back.
     */
    private var pageIndex = 1

    /**
     * Scoped to this activity, and only created on first use in onCreate after the views are set
     * up.
     */
    private val viewModelLazy = lazy<WarrantsViewModel> {
        ViewModelProvider(this).get(WarrantsViewModel::class.java)
    }

    private val viewModel by viewModelLazy

    private fun initViews() {
        binding.ctbWarrants.addItem(
            ToolbarButtonBuilder(this, 0).setIcon(Drawables.backArrow).setClickListener {
                onBackPressed()
            }
        )
        binding.ctbWarrants.addItem(
            BoldTextItem(this).setText(getString(StringIds.warrantsTitle))
        )
        binding.srlArgumentCenter.setColorSchemeResources(ColorRes2.refreshIndicator)
        binding.srlArgumentCenter.setProgressBackgroundColorSchemeResource(
            ColorRes2.refreshBackground
        )
        // A swipe refresh keeps the current filter and sort but goes back to page 1.
        binding.srlArgumentCenter.setOnRefreshListener {
            requestData(Action.Refresh(), filterModel)
        }

        // The callback given to the frame is how the next page gets requested.
        frameList = (listOf(
            ColorPicker(this, binding.lhsvHeaderScrollView) {
                requestData(Action.PullLoading(), filterModel)
            }
        ))

        pagerAdapter = FramePagerAdapter(frameList)
        binding.viewPager.adapter = pagerAdapter
        // There is only one frame, so paging by swipe is turned off.
        binding.viewPager.setScrollable(false)

        // The helper records the tapped column and order first, so the Refresh request below reads
        // them through getSortField.
        orderChangeListener = SortOrderTextView.OnOrderChangeListener { textView, order ->
            sortHelper.applySort(textView, order)
            requestData(Action.Refresh(), filterModel)
        }

        sortHelper.addHeaders(
            this,
            binding.llRightTitle,
            orderChangeListener
        )
        //筛选
        argumentFilterDialog = WarrantsFilterDialog(this) {
            // Copies the confirmed values into the shared model and saves them, so the next
            // loadFilterFromCache restores this filter.
            filterModel.setTo(it)

            PreferenceFacade.putStringWithSuffix(
                "ARGUMENT_FILTER_CONDITION",
                EnvConfig.currentEnv(),
                JsonUtils.toJson(it)
            )
            // Passes the dialog's model, which holds the same values as filterModel after setTo.
            requestData(Action.InitLoading(), it)
        }
        // Runs on every dismiss, confirmed or not, so the filter indicator always matches
        // filterModel.
        argumentFilterDialog.setOnDismissListener {
            updateFilterState()
        }
    }

    private fun updateFilterState() {
        // A non-default filter both highlights the filter label and shows the clear button.
        val defaultModel = filterModel.isDefault()
        //过滤条件是否选择了
        binding.tvArgumentFilter.isActivated = !defaultModel
        //过滤条件清除按钮
        binding.ivClearOption.isVisible = !defaultModel
    }

    private fun initStatusLayout() {
        binding.failedLoadingEmptyLayout.setLoadingView(StatusViewBuilder.createLoadingView(this))
        binding.failedLoadingEmptyLayout.setEmptyView(StatusViewBuilder.createEmptyView(this))
        binding.failedLoadingEmptyLayout.setFailedView(StatusViewBuilder.createFailedView(this))
        // failed layout重试按钮
        binding.failedLoadingEmptyLayout.bindReloadButton(ViewIds.retryButton) {
            requestData(Action.InitLoading(), filterModel)
        }
    }

    private fun navigateToStockDetail() {
        // Missing fields become empty strings, so a null stockEntity gives an empty name and a
        // code string of just ".".
        val chinese = stockEntity?.chineseName ?: ""
        val english = stockEntity?.englishName ?: ""
        val stockName = LocaleNameResolver.pickChineseOrEnglishName(chinese, english)
        val marketCode = stockEntity?.marketCode ?: ""
        val stockCode = stockEntity?.stockCode ?: ""
        // Joins code and market with a dot, e.g. stockCode "00700" and marketCode "HK" give
        // "00700.HK".
        val stockCodeStr = "$stockCode.${stockEntity?.marketCode ?: ""}"
        val stockType = stockEntity?.stockType ?: ""
        Navigator.openStockInfo(
            this, marketCode,
            stockCodeStr, stockType, stockName
        )
    }

    private fun openStockByName() {
        val chinese = stockEntity?.chineseName ?: ""
        val english = stockEntity?.englishName ?: ""
        val stockName = LocaleNameResolver.pickChineseOrEnglishName(chinese, english)
        // Opens the warrants search with the current stock's name.
        MarketRouter.openWarrantsSearch(this, stockName)
    }

    private fun resetSortOrder() {
        // Children that are not SortOrderTextView are skipped, and only the one whose id equals
        // the default index is changed.
        for (i in 0 until binding.llRightTitle.childCount) {

            val currentChild = binding.llRightTitle.getChildAt(i) as? SortOrderTextView ?: continue

            if (currentChild.id == SortableHeaderHelper.getDefaultIndex()) {
                val targetOrder = SortOrderTextView.SortOrder.DESC
                currentChild.setSortOrder(targetOrder, false)
                // 默认排序列手动设为降序
                sortHelper.applySort(currentChild, targetOrder)
            }
        }
    }

    private fun requestData(action: Action, model: WarrantsFilterModel) {
        // While the first load runs, swipe refresh is disabled; only a successful result turns it
        // on again.
        if (action is Action.InitLoading) {
            binding.srlArgumentCenter.isEnabled = false
            binding.failedLoadingEmptyLayout.showLoading()
        }
        val (sortName, sortType) = sortHelper.getSortField()
        // With no stock chosen, the request falls back to this fixed index entity.
        if (stockEntity == null) {
            stockEntity = StockBasicEntity(
                "HK",
                "HSI.IDX",
                "70",
                "恒生指数",
                "恒生指数",
                "恒生指数",
                ""
            )
        }
        // E.g. after two pull-loads the page goes 1, 2, 3, and a refresh then brings it back to 1.
        pageIndex = if (action is Action.PullLoading) {
            pageIndex + 1
        } else {
            1
        }
        viewModel.getWarrants(
            action = action,
            marketCode = stockEntity?.marketCode ?: "",
            stockCode = stockEntity?.stockCode ?: "",
            sortType = sortType,
            sortField = sortName,
            warrantsFilterModel = model,
            page = pageIndex
        )
    }

    private fun loadFilterFromCache() {
        val json = PreferenceFacade.getStringWithSuffix(
            "ARGUMENT_FILTER_CONDITION",
            EnvConfig.currentEnv()
        )
        // Any exception while parsing the saved JSON is logged and the filter falls back to its
        // defaults.
        try {
            filterModel.setTo(JsonUtils.fromJson(json, WarrantsFilterModel::class.java))
        } catch (e: Exception) {
            Logs.error("argument center from argument filter condition json fail, error = $e")
            filterModel.setToDefault()
        }
    }

    private fun updateFrames(dataList: List<WarrantsItemModel>, needLoadLess: Boolean) {
        for (i in frameList.indices) {
            val frame = frameList[i]
            frame.updateData(dataList, needLoadLess)
        }
    }

    private fun updateStockQuote(model: WarrantsStockQuoteModel) {
        // Price and change are shown with 3 decimals and the ratio with a sign, separated by two
        // spaces.
        binding.tvCurrentPrice.text =
            "${NumberFormatUtils.priceStringOrEmpty(model.stockPrice, 3)}" +
                    "  ${NumberFormatUtils.priceStringOrEmpty(model.stockProfit, 3)}" +
                    "  ${NumberFormatUtils.formatChangeRatioStringSigned(model.profitRatio, true)}"
        // The text style follows the quote's colorType, as chosen by StockColorHelper.
        binding.tvCurrentPrice.applyTextAppearance(
            StockColorHelper.getChangeStyleRes(model.colorType)
        )
        binding.tvStockName.text = LocaleNameResolver.pickChineseOrEnglishName(
            model.stockName,
            model.englishName
        )
        // The code is wrapped in parentheses with a leading space, after the name.
        binding.tvStockCode.text = " (${StockUtils.getAssetCode(model.stockCode)})"

        // A received quote switches the header from the search box to the selected-stock panel.
        binding.flSearchContent.isGone = true
        binding.clSelectStockContent.isGone = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved filter must load before updateFilterState so the indicator matches it.
        loadFilterFromCache()
        updateFilterState()
        // initViews must run before resetSortOrder, because the sort headers are only added there.
        initStatusLayout()
        initViews()

        viewModel.stockQuote.observe(this, Observer {
            Logs.wtf("receive warrants simple quote data")

            // A null quote is ignored and the header keeps its text.
            if (it != null) {
                updateStockQuote(it)
            }
        })

        viewModel.warrants.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    binding.srlArgumentCenter.isRefreshing = false
                    binding.srlArgumentCenter.isEnabled = true
                    binding.failedLoadingEmptyLayout.hideLoading()
                    binding.failedLoadingEmptyLayout.hideFailed()
                    // A null data list leaves the frames as they were; more pages are allowed only
                    // when the action's noMore is false.
                    it.data?.let { dataList ->
                        updateFrames(dataList, it.action.noMore == false)
                    }
                }
                is Result.Failed -> {
                    binding.srlArgumentCenter.isRefreshing = false
                    // An error with code "200" is handled as an empty result, so the frames get an
                    // empty list rather than an error.
                    if ((it.error as? NetRequestFailedException)?.code == "200") {
                        binding.failedLoadingEmptyLayout.hideLoading()
                        binding.failedLoadingEmptyLayout.hideFailed()
                        updateFrames(listOf(), it.action.noMore == false)
                    } else if (it.action is Action.InitLoading) {
                        binding.srlArgumentCenter.isEnabled = false
                        binding.failedLoadingEmptyLayout.showFailed()
                    } else if (it.action is Action.PullLoading) {
                        // A failed page load is reported to the frames. pageIndex is stepped back,
                        // so the next pull-load asks for the failed page again.
                        pageIndex = (pageIndex - 1).coerceAtLeast(1)
                        for (i in frameList.indices) {
                            val frame = frameList[i]
                            frame.onLoadMoreFailed()
                        }
                    } else {
                        //首刷失败显示失败页,其他情况交给ErrorHelper处理
                        ErrorHelper.handleError(
                            context = this,
                            error = it.error
                        )
                    }
                }
            }
        })
        bindClickListeners()

        // handleIntent runs before the first request so that the stock from the intent is used.
        handleIntent(intent)
        resetSortOrder()
        requestData(Action.InitLoading(), filterModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The frames are released when the activity is destroyed.
        pagerAdapter.destroyFrames()
    }

    /**
     * The activity is reused for a new stock: the filter is reloaded, the sort is reset, the
     * header is scrolled back and page 1 is requested.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)  // 重新处理数据
        loadFilterFromCache()
        resetSortOrder()
        updateFilterState()
        binding.lhsvHeaderScrollView.scrollX = 0
        requestData(Action.InitLoading(), filterModel)
    }

    override fun onPause() {
        super.onPause()
        // Pausing also drops the keyboard and the text field's focus.
        pagerAdapter.pauseCurrentFrame()
        clearEditFocus()
    }

    override fun onResume() {
        super.onResume()
        pagerAdapter.resumeCurrentFrame()
    }

    private fun bindClickListeners() {
        binding.clArgumentSearch.setOnClickListener {
            openStockByName()
        }
        binding.clStockInfoContainer.setOnClickListener {
            Logs.wtf("on stock info container click, navigate to stock detail")
            navigateToStockDetail()
        }
        binding.ivClear.setOnClickListener {
            // The clear icon removes the chosen stock and reloads the list for the default index.
            showSearchContent()
        }
        //进行搜索
        binding.ivSearch.setOnClickListener {
            openStockByName()
        }
        binding.tvArgumentFilter.setOnClickListener {
            argumentFilterDialog.show(filterModel)
        }
        binding.ivClearOption.setOnClickListener {
            // The defaults are saved too, so a later loadFilterFromCache does not bring back the
            // cleared filter.
            filterModel.setToDefault()
            PreferenceFacade.putStringWithSuffix(
                "ARGUMENT_FILTER_CONDITION",
                EnvConfig.currentEnv(),
                JsonUtils.toJson(filterModel)
            )
            updateFilterState()
            requestData(Action.InitLoading(), filterModel)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, and the event is always passed on to super.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocusedView = currentFocus
            if (currentFocusedView is EditText) {
                val outRect = Rect()
                currentFocusedView.getGlobalVisibleRect(outRect)
                // Uses the field's own centerX as x, so only the vertical position counts; e.g.
                // for a field from y 100 to 180, a touch at y 250 is outside and hides the
                // keyboard.
                outRect.contains(outRect.centerX(), ev.rawY.toInt()).takeIf {
                    !it
                }?.let {
                    KeyboardUtils.hideKeyboard(this, currentFocusedView)
                    currentFocusedView.clearFocus()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun clearEditFocus() {
        val currentFocusedView = currentFocus
        if (currentFocusedView is EditText) {
            KeyboardUtils.hideKeyboard(this, currentFocusedView)
            currentFocusedView.clearFocus()
        }
    }

    private fun showSearchContent() {
        // Clearing the stock makes requestData fall back to the default index and makes the search
        // box visible.
        stockEntity = null
        binding.clSelectStockContent.isGone = true
        binding.flSearchContent.isVisible = true
        resetSortOrder()
        binding.lhsvHeaderScrollView.scrollX = 0
        requestData(Action.InitLoading(), filterModel)
    }

    /**
     * A missing extra, or one of another type, sets stockEntity to null and shows the search box;
     * otherwise the name is picked from the Chinese, traditional and English names.
     */
    private fun handleIntent(intent: Intent) {
        (intent.getSerializableExtra("key_stock_param") as? StockBasicEntity).let {
            stockEntity = it
            if (it != null) {
                binding.tvStockName.text = LocaleNameResolver.pickLocalizedName(
                    it.chineseName ?: "",
                    it.traditionalName ?: "",
                    it.englishName ?: ""
                )
                binding.tvStockCode.text = " (${it.stockCode?.let { code -> StockUtils.getAssetCode(code) }})"
                binding.flSearchContent.isGone = true
                binding.clSelectStockContent.isVisible = true
            } else {
                binding.clSelectStockContent.isGone = true
                binding.flSearchContent.isVisible = true
            }
        }
    }
}
