/*
 * Shows an IPO subscription page for one stock, identified by intent extras. It fills a header, a
 * tabbed pager and a grid of bottom buttons from two ViewModels. onCreate must call
 * parseIntentExtras before initViews, because the lateinit identifiers feed every request and
 * observer. Each emission of newStockData goes to bindModel. bindModel renders the header,
 * rebuilds the buttons through bindDepositRate and builds the pager once. A later StockDetail
 * updates the same model's status and deposit rate and rebuilds the buttons again. The bottom
 * buttons share bottomItems, the enabled flag set by updateStateTip, and borrowingRatio, which
 * createOrder hands to the trade page.
 */
package cn.belnorex.stock.newstock

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.widget.model.ActionItem
import app.widget.model.OptionItem
import cn.belnorex.stock.model.StockButtonModel
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.data.network.zeropocket.response.ipo.StockDetail
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.TipHelper
import cn.belnorex.middleware.helper.WatchlistRouter
import cn.belnorex.middleware.helper.LocaleNameResolver
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.SnackbarHelper
import cn.belnorex.middleware.widget.stock.viewbinder.ButtonOrderBinder
import cn.belnorex.middleware.widget.stock.viewbinder.StockButtonViewBinder
import cn.belnorex.middleware.widget.stock.viewbinder.TextViewNormalBinder
import cn.belnorex.stock.databinding.StockActivityNewStockLayoutBinding
import cn.belnorex.stock.helper.IpoNavigator
import cn.belnorex.stock.helper.StockDetailHelper2
import cn.belnorex.stock.newstock.business.NewStockViewModel
import cn.belnorex.stock.newstock.business.ReleaseInformationViewModel
import cn.belnorex.utils.android.ScreenUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import app.model.apply.IpoListItemModel
import app.login.LoginHelper
import app.util.NumberParser
import app.res.ColorIds
import app.res.DrawableIds
import res.ResourceIds
import app.res.ViewIds
import app.startup.FragmentAdapterModel
import ui.items.BoldTextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder
import java.math.BigDecimal

/**
 * Registered with ARouter under this path, so it can be opened by route as well as by an explicit
 * intent.
 */
@Route(path = "/belnorex_stock/NewStockActivity")
class NewStockActivity :
    BaseViewBindingTranslucentActivity<StockActivityNewStockLayoutBinding>() {
    /**
     * These lateinit identifiers are all assigned in parseIntentExtras, so they can be read
     * anywhere after onCreate has run it.
     */
    private lateinit var marketCode: String
    private lateinit var stockName: String
    private lateinit var stockCode: String
    private lateinit var stockType: String
    /**
     * Display text such as "50%" or "--", assigned by bindModel and bindDepositRate; createOrder
     * strips the percent sign before passing it on.
     */
    private lateinit var borrowingRatio: String
    private var marginFlag = false
    private var tab = ""
    private var screenWidth = 0
    /**
     * Becomes true after the first Status.Success and is never reset; it decides whether a failure
     * replaces the page or is only reported.
     */
    private var loaded = false
    /**
     * The same list instance is handed to the MultiTypeAdapter, so it is always mutated in place
     * and followed by notifyDataSetChanged, never reassigned.
     */
    private val bottomItems: MutableList<Any> = ArrayList()
    /**
     * The last value given to setOrderButtonsEnabled; buildBottomItems copies it into newly
     * created action buttons, so a rebuild keeps the locked state.
     */
    private var enabled = true

    /**
     * Lazy, so ViewModelProvider is only queried once the activity is created; the instance is
     * scoped to this activity and survives configuration changes.
     */
    internal val newStockViewModel by lazy { createNewStockViewModel() }

    internal val releaseInformationViewModel by lazy { createReleaseViewModel() }

    private fun initViews() {
        binding.ctNewStockPage.addItem(
            ToolbarButtonBuilder(this, 0).icon(DrawableIds.iconBack)
        ).setOnClickListener {
            this@NewStockActivity.finish()
        }
        binding.ctNewStockPage.addItem(BoldTextItem(this).setTextRes(ResourceIds.newStockTitle))
        binding.vHelpHint.setOnClickListener {
            val dialog = DialogManager.createSingleButtonDialog(
                this, getString(ResourceIds.helpDialogTitle),
                getString(ResourceIds.helpDialogContent),
                getString(ResourceIds.helpDialogButton),
                { _: Context, descriptionDialog -> descriptionDialog.dismiss() },
                alertMsgGravity = Gravity.START
            )
            dialog.show()
        }
        // Stored because it doubles as the grid's span count and as the base of every span-size
        // calculation below.
        screenWidth = ScreenUtils.getScreenWidth(this)

        run {
            val adapter = MultiTypeAdapter(bottomItems)
            adapter.register(
                ActionItem::class.java,
                ButtonOrderBinder()
            )
            adapter.register(
                OptionItem::class.java,
                TextViewNormalBinder()
            )
            adapter.register(
                StockButtonModel::class.java,
                StockButtonViewBinder()
            )

            binding.rvStockBottomBtn.adapter = adapter

            // Span count is the screen width, so spans are measured in pixels
            val manager = GridLayoutManager(this, screenWidth)
            // Action buttons take the width left after giving every other item 54dp. Without a tip
            // item, the other items split the width evenly, and the last one absorbs the rounding
            // remainder. For example, three non-action items on a 1000px screen get 333, 333 and
            // 1000 - 333*2 = 334.
            manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Recomputed on every call because bottomItems can be replaced between
                    // layouts; when true, non-action items get a fixed 54dp instead of an even
                    // share.
                    val has = StockDetailHelper2.containsTipItem(bottomItems)

                    if (bottomItems[position] is ActionItem) {
                        return screenWidth - ScreenUtils.dpToPx(54f) * (bottomItems.size - 1)
                    }

                    if (!has && position == bottomItems.size - 1) {
                        return screenWidth - (screenWidth / bottomItems.size) * (bottomItems.size - 1)
                    }

                    return if (has) {
                        ScreenUtils.dpToPx(54f)
                    } else screenWidth / bottomItems.size
                }
            }
            // Span indices are cached; the cache stays valid because every change to bottomItems
            // is followed by notifyDataSetChanged, which makes GridLayoutManager drop it.
            manager.spanSizeLookup.isSpanIndexCacheEnabled = true
            binding.rvStockBottomBtn.layoutManager = manager
        }

        newStockViewModel.observeNewStockData(this) { t: IpoListItemModel -> bindModel(t) }
        // Before the first success, loading shows the background view and failure shows the
        // full-page error with a reload button. Afterwards, refreshes such as those from onResume
        // neither cover the content nor replace it, and errors go to ErrorHelper.
        newStockViewModel.observeStatus(this) { status: Status ->
            if (status is Status.Failed) {
                if (!loaded) {
                    binding.failedLoadingEmptyLayout.scheduleShowFailed()
                } else {
                    ErrorHelper.handleError(this@NewStockActivity, status.error)
                }
            } else if (status is Status.Success) {
                loaded = true
                binding.failedLoadingEmptyLayout.scheduleHideFailed()
                binding.failedLoadingEmptyLayout.hideLoading()
            } else if (status is Status.Loading && !loaded) {
                binding.failedLoadingEmptyLayout.showLoading()
            }
        }
        // The emitted value is ignored; its arrival only triggers a re-check of the client's lock
        // and active state.
        newStockViewModel.observePurchasingPower(this) {
            updateStateTip()
        }

        binding.failedLoadingEmptyLayout.apply {
            failedView = StatusViewBuilder.buildErrorView(this@NewStockActivity)
            loadingView = StatusViewBuilder.buildBackgroundView(this@NewStockActivity)
            // Reload repeats the same requests that onResume makes.
            bindReloadButton(ViewIds.reloadButton) {
                loadData()
            }
        }

        releaseInformationViewModel.stockDetailData.observe(this) {
            onStockDetailLoaded(it)
        }
    }

    /**
     * Requests the page data for the current client and, only when logged in, the purchasing power
     * and margin status; used by the reload button.
     */
    private fun loadData() {
        newStockViewModel.assembleNewStockData(
            MiddlewareManager.userProtocol.getCurrentClientId(),
            stockCode,
            marketCode,
            stockName,
            marginFlag
        )

        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            newStockViewModel.requestPurchasingPowerAndMarginStatus()
        }
    }

    /**
     * Mutates the model already held in newStockData without re-emitting it, then rebuilds the
     * buttons. If no model has arrived yet, the detail is dropped.
     */
    private fun onStockDetailLoaded(stockDetail: StockDetail) {
        val model = newStockViewModel.newStockData.value
        model?.apply {
            // A dayLimit of 3 becomes "3"; zero or negative becomes "". status is stored as text,
            // e.g. 1 → "1", which buildBottomItems matches against "0", "1" and "-1".
            leftTime = if (stockDetail.dayLimit <= 0) "" else "" + stockDetail.dayLimit
            status = "" + stockDetail.applyStatus
            bindDepositRate(this, stockDetail)
        }
    }

    private fun createReleaseViewModel(): ReleaseInformationViewModel =
        ViewModelProvider(this).get(ReleaseInformationViewModel::class.java)

    private fun createNewStockViewModel(): NewStockViewModel =
        ViewModelProvider(this).get(NewStockViewModel::class.java)

    /**
     * With a detail, depositRate is read as a fraction and shown as a percentage, e.g. "0.125"
     * becomes "12.5%". An empty rate or a parse exception gives "--". The margin row is also shown
     * or hidden. With or without a detail, the bottom buttons are rebuilt from the model.
     */
    fun bindDepositRate(model: IpoListItemModel, stockDetail: StockDetail?) {
        if (stockDetail != null) {
            borrowingRatio = try {
                if (stockDetail.depositRate.isEmpty()) "--"
                else
                    NumberParser.parseBigDecimal(stockDetail.depositRate)?.let {
                        // stripTrailingZeros alone could give scientific form: 1.00 × 100 = 100.00
                        // strips to 1E+2, and toPlainString turns that back into "100".
                        it.multiply(BigDecimal(100)).stripTrailingZeros().toPlainString()
                    } + "%"
            } catch (e: Exception) {
                "--"
            }

            binding.tvMaxMarginSupportNumber.text = this@NewStockActivity.getString(ResourceIds.maxMarginSupportFormat, this@NewStockActivity.borrowingRatio)
            binding.llMarginSupportLayout.visibility = if (model.marginFlag) View.VISIBLE else View.GONE
        }

        // Clearing and refilling keeps the list instance the adapter was built with.
        bottomItems.clear()
        bottomItems.addAll(buildBottomItems(model, stockDetail))
        // The adapter is attached in initViews before any observer is registered, so this guards
        // only against calls made earlier.
        if (binding.rvStockBottomBtn.adapter != null) {
            binding.rvStockBottomBtn.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Extras are parsed first because initViews registers observers and a reload action that read
     * the lateinit identifiers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.parseIntentExtras()
        this.initViews()
    }

    /**
     * Requests run on every resume, not only the first, so returning from login or the trade page
     * refreshes the login-dependent buttons and the subscription status.
     */
    override fun onResume() {
        super.onResume()

        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            newStockViewModel.requestPurchasingPowerAndMarginStatus()
        }

        newStockViewModel.assembleNewStockData(
            MiddlewareManager.userProtocol.getCurrentClientId(),
            stockCode,
            marketCode,
            stockName,
            marginFlag
        )
    }

    /**
     * A missing extra becomes "" or false, so every lateinit identifier except borrowingRatio is
     * always initialised here.
     */
    fun parseIntentExtras() {
        marketCode = intent.getStringExtra("market_code") ?: ""
        stockName = intent.getStringExtra("stock_name") ?: ""
        stockCode = intent.getStringExtra("stock_code") ?: ""
        stockType = intent.getStringExtra("stock_type") ?: ""
        marginFlag = intent.getBooleanExtra("margin_flag", false)
        tab = intent.getStringExtra("tab") ?: ""
    }

    /**
     * borrowingRatio comes from the model as a plain number, e.g. "50" becomes "50%". Passing a
     * null detail to bindDepositRate rebuilds only the buttons and leaves the ratio just set.
     */
    private fun bindModel(model: IpoListItemModel) {
        borrowingRatio = if (model.borrowingRatio.isEmpty()) "--" else model.borrowingRatio + "%"
        binding.tvMaxMarginSupportNumber.text = this@NewStockActivity.getString(ResourceIds.maxMarginSupportFormat, borrowingRatio)
        binding.llMarginSupportLayout.visibility =
            if (model.marginFlag) View.VISIBLE else View.GONE

        binding.tvName.text =
            LocaleNameResolver.pickChineseOrEnglishName(
                model.stockName,
                model.englishName
            ) + " (" + StockUtils.getAssetCode(model.stockCode) + ")"

        bindDepositRate(model, null)

        // The pager is built only on the first emission. Later emissions, one per resume, keep the
        // existing fragments, so the tab set follows the first model's marginFlag.
        if (binding.vpInformation.adapter != null) {
            return
        }
        // Each tab pairs a title with an integer passed to FragmentAdapter; the margin entry (1)
        // goes in at index 1, giving tab order 0, 1, 2, 3, 4 when margin is supported.
        val items =
            mutableListOf(
                FragmentAdapterModel(
                    getString(ResourceIds.subscriptionTab),
                    0
                ),
                FragmentAdapterModel(
                    getString(ResourceIds.informationTab),
                    2
                ),
                FragmentAdapterModel(
                    getString(ResourceIds.subscriptionDetailTab),
                    3
                ),
                FragmentAdapterModel(
                    getString(ResourceIds.subscriptionFaqTab),
                    4
                )
            )

        if (model.marginFlag) {
            items.add(
                1,
                FragmentAdapterModel(
                    getString(ResourceIds.marginTab),
                    1
                )
            )
        }

        // A model without newStockConfigModel passes an empty threshold rather than null.
        val threshold = model.newStockConfigModel?.threshold ?: ""

        val fragmentAdapter =
            FragmentAdapter(
                marketCode,
                stockName,
                stockCode,
                stockType,
                model.currDate,
                model.greyMarketDate,
                threshold,
                model.financingAmountModel,
                supportFragmentManager,
                items
            )

        // The limit equals the tab count, so once created every page stays alive while switching
        // tabs.
        binding.vpInformation.offscreenPageLimit = items.size
        binding.vpInformation.adapter = fragmentAdapter
        binding.tlStockViewpagerItem.setupWithViewPager(binding.vpInformation)
    }

    private fun onOpenAccountClicked(model: IpoListItemModel, context: Context) {
        Logs.wtf("click order button to open account")
        // The completion callback is empty; checkHsAccountThen receives the model's config and
        // carries out the account step itself.
        IpoNavigator.checkHsAccountThen(
            this
            , model.newStockConfigModel
        ) { }
    }

    private fun onSubscribeClicked(model: IpoListItemModel, context: Context) {
        Logs.wtf("click order button to subscription")
        // createOrder runs only from the callback, after checkHsAccountThen has processed the
        // model's config.
        IpoNavigator.checkHsAccountThen(
            this
            , model.newStockConfigModel
        ) { this.createOrder() }
    }

    private fun onGreyMarketClicked(context: Context) {
        Logs.wtf("click order button to see grey market")
        Navigator.openStockInfo(
            this,
            this@NewStockActivity.marketCode,
            this@NewStockActivity.stockCode,
            this@NewStockActivity.stockType,
            this@NewStockActivity.stockName
        )
    }

    private fun onLoginClicked(context: Context) {
        Logs.wtf("click order button to login now")
        // The callback is empty; the login-dependent buttons refresh through the requests made in
        // onResume.
        LoginHelper.login { }
    }

    /**
     * The view's selected state is the toggle: selected means remove, unselected means add. Each
     * callback flips the selection only on success.
     */
    private fun onWatchlistClick(view: View) {
        val portfolios = arrayListOf(
            Portfolio(
                stockCode = stockCode,
                marketCode = marketCode,
                stockType = stockType
            )
        )

        if (view.isSelected) {
            MiddlewareManager.newWatchlistProvider.delStockOrFund(
                "",
                portfolios.map { it.stockCode ?: "" }
            ) { onWatchlistToggled(view, this@NewStockActivity, it) }
        } else {
            MiddlewareManager.newWatchlistProvider.addStockOrFund(
                listOf("1"),
                portfolios,
                false
            ) {
                onPortfolioPicked(
                    this@NewStockActivity,
                    view,
                    portfolios,
                    it
                )
            }
        }
    }

    fun updateStateTip() {
        // Three outcomes. A locked client gets the closed tip and disabled order buttons. An
        // unlocked but inactive client gets no tip and enabled buttons. An unlocked, active client
        // gets the open tip and enabled buttons.
        if (!MiddlewareManager.userProtocol.isClientLocked(MiddlewareManager.userProtocol.getCurrentClientId())) {
            if (!MiddlewareManager.userProtocol.isClientActive(MiddlewareManager.userProtocol.getCurrentClientId())) {
                binding.tvStateTip.visibility = View.GONE
                setOrderButtonsEnabled(true)
                return
            }

            binding.tvStateTip.setText(ResourceIds.applyOpenTip)
            binding.tvStateTip.setTextColor(
                ContextCompat.getColor(
                    this,
                    ColorIds.tipOpenTextColor
                )
            )
            binding.tvStateTip.setBackgroundColor(
                ContextCompat.getColor(
                    this, ColorIds.tipOpenBgColor
                )
            )
            binding.tvStateTip.visibility = View.VISIBLE
            setOrderButtonsEnabled(true)
        } else {
            binding.tvStateTip.setText(ResourceIds.applyClosedTip)
            binding.tvStateTip.setTextColor(
                ContextCompat.getColor(
                    this,
                    ColorIds.tipClosedTextColor
                )
            )
            binding.tvStateTip.setBackgroundColor(
                ContextCompat.getColor(
                    this, ColorIds.tipClosedBgColor
                )
            )
            binding.tvStateTip.visibility = View.VISIBLE
            setOrderButtonsEnabled(false)
        }
    }


    /**
     * Returns at most one action button, followed by the watchlist option, which is always added
     * last. A grey-market day outranks login and account state. After that the order is: not
     * logged in, no account, then the subscription status. A status other than "0", "1" or "-1"
     * leaves only the watchlist option.
     */
    fun buildBottomItems(model: IpoListItemModel, stockDetail: StockDetail?): List<Any> {
        val items = mutableListOf<Any>()

        // isNotEmpty keeps two empty dates from counting as a grey-market day.
        if (model.greyMarketDate.isNotEmpty() && model.greyMarketDate == model.currDate) {
            // 暗盘按钮
            items.add(
                ActionItem(
                    getString(ResourceIds.greyMarketButton),
                    { onGreyMarketClicked(it) },
                    extraEnable = enabled
                )
            )
        } else {
            // Action items take the current enabled flag, so a rebuild after updateStateTip keeps
            // a locked client's buttons disabled.
            if (!MiddlewareManager.userProtocol.isLoggedIn()) {
                // 立即登录按钮
                items.add(
                    ActionItem(
                        getString(ResourceIds.loginNowButton),
                        { onLoginClicked(it) },
                        extraEnable = enabled
                    )
                )
            } else if (!MiddlewareManager.userProtocol.isOpenAccount()) {
                // 开立账户按钮
                items.add(
                    ActionItem(
                        getString(ResourceIds.openAccountButton),
                        { onOpenAccountClicked(model, it) },
                        extraEnable = enabled
                    )
                )
            } else {
                when (model.status) {
                    "0" -> {
                        // 申购按钮
                        items.add(
                            ActionItem(
                                getString(ResourceIds.subscribeButton),
                                { onSubscribeClicked(model, it) },
                                extraEnable = enabled
                            )
                        )
                    }
                    "1" -> {
                        // Applied and ended states are shown as disabled buttons with the
                        // skin-dependent background and no click handler.
                        items.add(
                            ActionItem(
                                getString(ResourceIds.appliedButton),
                                extraEnable = false,
                                backgroundRes = SkinColorHelper.getDrawableResId(this)
                            )
                        )
                    }
                    "-1" -> {
                        items.add(
                            ActionItem(
                                getString(ResourceIds.applyEndedButton),
                                extraEnable = false,
                                backgroundRes = SkinColorHelper.getDrawableResId(this)
                            )
                        )
                    }
                }
            }
        }

        // 加自选
        items.add(
            OptionItem(
                MiddlewareManager.watchlistProvider.isAssetInWatchlist(stockCode),
                getString(ResourceIds.addWatchlist),
                DrawableIds.iconWatchlist,
                { v: View -> this.onWatchlistClick(v) }
            )
        )

        return items
    }

    /**
     * The local copy shadows the field, so the field keeps its "%" for display.
     */
    private fun createOrder() {
        var borrowingRatio = borrowingRatio

        // The percent sign is always the suffix added in bindModel or bindDepositRate, so dropping
        // the last character turns "50%" into "50". "--" has no "%" and passes through unchanged.
        if (!TextUtils.isEmpty(borrowingRatio) && borrowingRatio.contains("%")) {
            borrowingRatio = borrowingRatio.substring(
                0,
                borrowingRatio.length - 1
            )
        }
        Navigator.openIpoTradePage(
            this,
            marketCode,
            stockCode,
            stockName,
            stockType,
            borrowingRatio
        )
    }

    /**
     * Stores the flag for later rebuilds, updates the existing action items in place, and redraws
     * only when at least one item actually changed.
     */
    fun setOrderButtonsEnabled(enabled: Boolean) {
        this.enabled = enabled
        var refresh = false

        for (item in bottomItems) {
            if (item is ActionItem) {
                val button = item as ActionItem
                if (button.extraEnable != enabled) {
                    button.extraEnable = enabled
                    refresh = true
                }
            }
        }

        if (refresh) {
            binding.rvStockBottomBtn.adapter?.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Called after a removal attempt: success flips the toggle and shows the removal toast,
         * failure shows a generic tip and leaves the toggle unchanged.
         */
        private fun onWatchlistToggled(view: View, activity: NewStockActivity, success: Boolean) {
            if (success) {
                view.isSelected = !view.isSelected
                CustomToast.showResourceReplacing(activity, ResourceIds.watchlistRemovedTip, true)
            } else {
                TipHelper.showTip(activity)
            }
        }


        /**
         * Called after an add attempt. On success the toggle flips and a snackbar appears whose
         * action opens the group selector for the same portfolios. On failure nothing changes.
         */
        private fun onPortfolioPicked(
            activity: NewStockActivity,
            view: View,
            portfolios: ArrayList<Portfolio>,
            result: Boolean
        ) {
            if (result) {
                SnackbarHelper.showSnackbarRes(
                    activity,
                    activity.binding.rvStockBottomBtn,
                    ResourceIds.addedToWatchlistTip,
                    ResourceIds.selectGroupButton
                ) { addToPortfolio(activity, portfolios) }
                view.isSelected = !view.isSelected
            }
        }

        private fun addToPortfolio(activity: NewStockActivity, portfolios: ArrayList<Portfolio>) {
            WatchlistRouter.openGroupSelector(activity, portfolios)
        }
    }
}
