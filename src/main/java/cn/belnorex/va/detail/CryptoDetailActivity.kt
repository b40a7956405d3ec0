/*
 * Shows the detail screen for one virtual asset, identified by the "asset_id", "asset_name" and
 * "stock_type" intent extras. onCreate reads the extras and then builds the toolbar,
 * pull-to-refresh, a four-tab view pager, the view model observers and the bottom buttons. Only
 * after that does it hand the asset to the view model, so the observers are in place before any
 * data arrives. Title-bar state (pageTitle, colorString, compareResult, atTop) is cached in
 * fields. That lets scroll and tab callbacks redraw the header without new data. The bottom bar is
 * rebuilt whenever cryptoInfo arrives: the trade button is added only when bsFlag is non-empty,
 * and the watchlist toggle is always added.
 */
package cn.belnorex.va.detail

import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import resource.ColorPicker
import resource.Strings

import app.login.LoginHelper
import app.anim.ActivityTransition
import app.margin.RouteNavigator
import util.toDoubleOrDefault
import app.viewpager.bindFragmentAdapter
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.widget.model.ActionItem
import app.widget.model.OptionItem
import cn.belnorex.stock.model.StockButtonModel
import spread.Refreshable
import span.DrawableSpan
import ui.text.FixedWidthSpan
import crypto.detail.BaseCryptoInfo

import cn.belnorex.base.utils.DensityUtils
import cn.belnorex.data.network.entity.watchlist.Portfolio
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.component.share.ShareHelper
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.ScreenShotHelper
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.TipHelper
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.helper.UiHelper
import cn.belnorex.middleware.helper.WatchlistRouter
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.SnackbarHelper
import cn.belnorex.middleware.widget.menu.DoubleTitleMenu
import cn.belnorex.middleware.widget.stock.viewbinder.ButtonOrderBinder
import cn.belnorex.middleware.widget.stock.viewbinder.StockButtonViewBinder
import cn.belnorex.middleware.widget.stock.viewbinder.TextViewNormalBinder
import cn.belnorex.middleware.widget.viewpager.CommonFragmentAdapterV1
import cn.belnorex.utils.android.ScreenUtils
import cn.belnorex.utils.android.ViewUtil
import cn.belnorex.va.databinding.VaActivityDetailBinding
import cn.belnorex.va.detail.fragment.CryptoBriefInfoFragment
import cn.belnorex.va.detail.fragment.CryptoDataFragment
import cn.belnorex.va.detail.fragment.CryptoDetailFragment
import cn.belnorex.va.detail.fragment.CryptoNewsFragment
import cn.belnorex.va.detail.viewmodel.CryptoDetailViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout

// 虚拟资产详情页
@Route(path = "/belnorex_va/CryptoDetailActivity")
class CryptoDetailActivity : BaseViewBindingTranslucentActivity<VaActivityDetailBinding>() {

    /**
     * Falls back to an empty string when the extra is missing, so these lateinit fields are always
     * set before initViews reads them.
     */
    private lateinit var assetId: String
    private lateinit var assetName: String
    private lateinit var type: String
    /**
     * True while the chart fragment reports a scroll offset of 0 or less. Together with page 0
     * being current, this hides the subtitle.
     */
    private var atTop = true
    /**
     * Screen width in pixels, used as the grid span count so that every span size below is a pixel
     * width.
     */
    private var screenWidth: Int = 0

    /**
     * Created in initViews; updateTitleBar dereferences it, so no title update may run before
     * initViews.
     */
    private lateinit var doubleTitleMenu: DoubleTitleMenu

    // ViewModel 若实现了 LifecycleObserver，则在页面创建后注册到页面生命周期
    private val cryptoViewModel: CryptoDetailViewModel by ViewModelLazy(
        CryptoDetailViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    ).also { lazyModel ->
        lifecycleScope.launchWhenCreated {
            // Reading the lazy value here forces the view model to be created once the lifecycle
            // reaches CREATED.
            if (lazyModel.value is LifecycleObserver) {
                lifecycle.addObserver(lazyModel.value)
            }
        }
    }

    /**
     * Adapter returned by bindFragmentAdapter for the four detail pages.
     */
    private var pagerAdapter: CommonFragmentAdapterV1? = null
    /**
     * Last subtitle spannable built by updateTitleBar.
     */
    private var titleSpannable: SpannableString? = null
    /**
     * Sign of the last price change (-1, 0 or 1), cached so scroll and tab callbacks can recolour
     * the subtitle.
     */
    private var compareResult = 0
    /**
     * Last title text, reapplied when the header is redrawn from the scroll or tab listeners.
     */
    private var pageTitle = ""
    /**
     * Last raw subtitle text ("price change pct") passed to updateTitleBar; updateTitleBar splits
     * it again on each redraw.
     */
    private var colorString = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityTransition.overrideTransition(this, 7)
        super.onCreate(savedInstanceState)
        // Each missing extra becomes an empty string rather than null.
        assetId = intent.getStringExtra("asset_id") ?: ""
        assetName = intent.getStringExtra("asset_name") ?: ""
        type = intent.getStringExtra("stock_type") ?: ""

        initViews()
        // Runs after initViews, so the status and data observers are registered before the view
        // model starts its work.
        cryptoViewModel.updateBaseInfo(BaseCryptoInfo(assetId, assetName))
    }

    /**
     * Builds all views; it ends with showBottomButtons() using its default false, so only the
     * watchlist button appears until cryptoInfo reports a trade flag.
     */
    private fun initViews() {
        // Toolbar items are added in this order: back, share, search, then the double-title menu.
        binding.ctStockPage.addItem(
            ToolbarButtonBuilder(
                this,
                0
            ).setIcon(ColorPicker.ic_back)
        )
            .setOnClickListener { finish() }

        binding.ctStockPage.addItem(
            ToolbarButtonBuilder(
                this,
                1
            ).setIcon(ColorPicker.ic_share)
        )
            .setOnClickListener {
                Logs.warn("on share click, start take screen shot")
                // The capture may return null, in which case a share_failed toast is shown
                // instead. The landscape flag tells ShareHelper the current orientation.
                val bitmap = ScreenShotHelper.captureWindow(this)
                if (bitmap != null) {
                    Logs.warn("take screen shot succeed")
                    ShareHelper.shareBitmap(
                        binding.ctStockPage.context,
                        bitmap,
                        binding.ctStockPage.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE,
                    )
                } else {
                    CustomToast.toastResource(binding.ctStockPage.context, Strings.share_failed)
                }
            }

        binding.ctStockPage.addItem(
            ToolbarButtonBuilder(
                this,
                1
            ).setIcon(ColorPicker.ic_search).setClickListener {
                Logs.warn("crypto page search button click")
                RouteNavigator.navigateWithBlock("/belnorex_search/SearchActivity", this)
            }
        )

        doubleTitleMenu = DoubleTitleMenu(this)
        binding.ctStockPage.addItem(doubleTitleMenu)

        // Placeholder title from the intent extras; it is replaced once cryptoLiveData delivers
        // the asset name and code.
        doubleTitleMenu.setTitleText("$assetName($assetId)")

        setupLayoutListener()

        // Pull-to-refresh asks every attached fragment that implements Refreshable to reload. The
        // spinner is cleared by the status observer, not here.
        binding.swipeRefreshLayout.setOnRefreshListener {
            supportFragmentManager.fragments.forEach {
                if (it is Refreshable) {
                    it.refresh()
                }
            }
        }

        UiHelper.applyRefreshColors(binding.swipeRefreshLayout)

        // The pager must exist before observeViewModel, because updateTitleBar reads
        // viewPager.currentItem.
        setupViewPager()
        observeViewModel()

        //显示底部自选按钮
        showBottomButtons()
    }

    private fun setupViewPager() {
        // With four pages, a limit of 4 keeps every created page alive, so refresh reaches all of
        // them.
        binding.viewPager.offscreenPageLimit = 4
        // The factory picks a fragment by comparing the tab title with the localized strings, so
        // the four titles must differ; an unmatched title gets an empty Fragment.
        pagerAdapter = binding.viewPager.bindFragmentAdapter(
            supportFragmentManager,
            arrayOf(
                getString(Strings.chart),
                getString(Strings.cd_option),
                getString(Strings.news),
                getString(Strings.basic_info)
            ),
            { title ->
                when (title) {
                    getString(Strings.chart) ->
                        CryptoDetailFragment.newInstance(assetId, type).apply {
                            // Offset 0 or below counts as top; the header is then redrawn from the
                            // cached values.
                            setOnScrollListener {
                                this@CryptoDetailActivity.atTop = it <= 0
                                updateTitleBar(pageTitle, colorString, compareResult)
                            }
                        }

                    getString(Strings.cd_option) ->
                        CryptoDataFragment.newInstance(assetId = assetId)

                    getString(Strings.news) ->
                        CryptoNewsFragment.newInstance(assetId = assetId)

                    getString(Strings.basic_info) ->
                        CryptoBriefInfoFragment.newInstance(assetId = assetId)

                    else ->
                        Fragment()
                }
            },
        )

        // Ties tabs to pages; the listener below also redraws the header, because subtitle
        // visibility depends on the current page.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                binding.viewPager.setCurrentItem(tab?.position ?: 0, true)
                updateTitleBar(pageTitle, colorString, compareResult)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun setupLayoutListener() {
        binding.ssvLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                Logs.warn("on global layout listener is triggered, reset view page layout params height")
                // Removed on the first call, so the height is set only once. Example: a refresh
                // layout of 1800 px and tabs of 120 px give the pager 1680 px.
                binding.ssvLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                ViewUtil.setViewHeight(
                    binding.viewPager,
                    binding.swipeRefreshLayout.height - binding.tabLayout.height
                )
            }

        })
    }

    private fun observeViewModel() {
        // Every status emission stops the refresh spinner; only Failed is passed on to
        // ErrorHelper, and other statuses are ignored.
        cryptoViewModel.statusLiveData.observe(this) {
            binding.swipeRefreshLayout.isRefreshing = false
            when (it) {
                is Status.Failed -> {
                    ErrorHelper.handleError(this, it.error)
                }

                else -> {}
            }
        }

        cryptoViewModel.cryptoLiveData.observe(this) { crypto ->
            crypto?.apply {
                // An empty asset id drops the update, while a null one falls back to the intent's
                // asset id.
                if (this.getAssetid()?.isEmpty() == true) {
                    return@observe
                }
                val assetId = this.getAssetid() ?: assetId
                val assetName = this.name ?: assetName
                val title = "$assetName(${StockUtils.getAssetCode(assetId)})"
                // Builds "price change pct" joined by single spaces, which updateTitleBar splits
                // again. Missing fields become empty tokens that are filtered out, so fewer than
                // three tokens remain and the plain-text subtitle is used.
                val middleStr = "${price ?: ""} ${NumberFormatUtils.addPlusPrefix(change ?: "")} ${
                    NumberFormatUtils.formatChangeRatioStringSigned(
                        changepct ?: "",
                        true
                    )
                }"
                // Sign of the change: "1.5" gives 1, "-0.2" gives -1, and an empty or unparsable
                // value becomes 0.0 and gives 0.
                val compareResult: Int =
                    (change ?: "").toDoubleOrDefault(0.0).compareTo(0.0)
                updateTitleBar(title, middleStr, compareResult)
            }
        }

        cryptoViewModel.cryptoInfo.observe(this) {
            // A non-empty bsFlag rebuilds the bottom bar with the trade button; an empty or null
            // flag rebuilds it without one.
            val bsFlag = it?.bsFlag ?: ""
            showBottomButtons(bsFlag.isNotEmpty() && bsFlag != "")
        }
    }

    /**
     * Caches the inputs, sets the title, and then either hides the subtitle or renders it with
     * spacing and an optional change icon; the colour is applied in every case.
     */
    private fun updateTitleBar(title: String, subTitle: String, compareResult: Int) {
        pageTitle = title
        this.compareResult = compareResult
        doubleTitleMenu.setTitleText(title)

        colorString = subTitle

        // The subtitle is hidden only on the chart page while it is scrolled to the top.
        if (binding.viewPager.currentItem == 0 && atTop) {
            doubleTitleMenu.setSubTitle("")
        } else {
            val result = subTitle.split(Regex(" "))
                .filter {
                    it.isNotEmpty()
                }
            // At least three non-empty tokens are required; tokens after the third are ignored.
            if (result.size >= 3) {
                val price = result[0]
                val change = result[1]
                val changePct = result[2]

                // An icon id of 0 means no icon, which selects the plain branch below.
                val compareIcon = StockColorHelper.getChangeStatusIcon(compareResult)
                val paddingSize = DensityUtils.dpToPx(this, 5f)

                val spannable =
                    if (compareIcon != 0) {
                        // Three spaces follow the price: a 2dp gap, the icon slot, then a 5dp gap.
                        // Example: "100.5   +2.1 +2.1%" gets spans at 5..6, 6..7, 7..8 and 12..13
                        // (5 + 3 + 4).
                        val spanString = SpannableString("$price   $change $changePct")
                        val fixedWidthSpan = FixedWidthSpan(DensityUtils.dpToPx(this, 2f))
                        spanString.setSpan(
                            fixedWidthSpan,
                            price.length,
                            price.length + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        val drawable = ContextCompat.getDrawable(this, compareIcon)
                        // If the drawable cannot be loaded, the icon slot stays an ordinary space.
                        drawable?.apply {
                            setBounds(
                                0,
                                0,
                                DensityUtils.dpToPx(this@CryptoDetailActivity, 7f),
                                DensityUtils.dpToPx(this@CryptoDetailActivity, 9f)
                            )
                            val imageSpan = DrawableSpan(this)
                            spanString.setSpan(
                                imageSpan,
                                price.length + 1,
                                price.length + 2,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        spanString.setSpan(
                            FixedWidthSpan(paddingSize),
                            price.length + 2,
                            price.length + 3,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spanString.setSpan(
                            FixedWidthSpan(paddingSize),
                            price.length + 3 + change.length,
                            price.length + 4 + change.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spanString
                    } else {
                        // The two single spaces become 5dp gaps. Example: "100.5 0.0 0.00%" gets
                        // spans at 5..6 and 9..10 (5 + 1 + 3).
                        val spanString = SpannableString("$price $change $changePct")
                        spanString.setSpan(
                            FixedWidthSpan(paddingSize),
                            price.length,
                            price.length + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spanString.setSpan(
                            FixedWidthSpan(paddingSize),
                            price.length + 1 + change.length,
                            price.length + 2 + change.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        spanString
                    }
                titleSpannable = spannable
                doubleTitleMenu.setSubTitleSpannable(spannable)
            } else {
                // With fewer than three tokens the raw text is shown without spans.
                doubleTitleMenu.setSubTitle(subTitle)
            }
        }
        // Applied even when the subtitle was cleared, so the colour always matches the latest
        // compareResult.
        doubleTitleMenu.setSubTitleColor(
            StockColorHelper.getChangeColorInt(
                this,
                compareResult
            )
        )
    }

    /**
     * Rebuilds the whole bottom bar each call: a fresh list, adapter and layout manager replace
     * any previous ones.
     */
    private fun showBottomButtons(isBS: Boolean = false) {
        val buttonList: MutableList<Any> = mutableListOf()

        if (isBS) {
            //当前虚拟资产是可以交易
            buttonList.add(
                ActionItem(
                    getString(Strings.vd_transaction),
                    {
                        Logs.warn("click on crypto transaction btn to create order")
                        // A logged-in user opens trading directly, using the live stype when
                        // available and the intent type otherwise. Any other user goes through the
                        // trade-login flow, which opens the login screen.
                        val openTrade = {
                            if (MiddlewareManager.userProtocol.isLoggedIn()) {
                                val vaSType =
                                    cryptoViewModel.cryptoLiveData.value?.stype ?: type
                                TradeHelper.openTrade(
                                    this,
                                    StockUtils.getAssetSuffix(assetId),
                                    assetId,
                                    vaSType,
                                    assetName,
                                    false
                                )
                            } else {
                                MiddlewareManager.tradeProtocol.runAfterTradeLogin(this) {
                                    MiddlewareManager.getMineProtocol().openLogin(this)
                                }
                            }
                        }
                        // Trading is deferred through LoginHelper.login until the agreement has
                        // been read.
                        if (!MiddlewareManager.userProtocol.isAgreementRead()) {
                            LoginHelper.login(loginAction = {
                                openTrade()
                            })
                        } else {
                            openTrade()
                        }
                    }
                )
            )
        }

        // Watchlist membership is read once, when the list is built; after that, the view's
        // selected state tracks the toggles.
        val isInWatchList =
            MiddlewareManager.newWatchlistProvider.isAssetInWatchlist(assetId)
        buttonList.add(
            OptionItem(
                isInWatchList,
                getString(Strings.watchlist_remove),
                ColorPicker.stk_add_n,
                View.OnClickListener {
                    val stocks =
                        arrayListOf(
                            Portfolio(
                                stockCode = assetId,
                                marketCode = StockUtils.getAssetSuffix(assetId),
                                stockType = type
                            )
                        )
                    // Selected means the asset is in the watchlist, so a click removes it. The
                    // selection flips only on success; a failure shows a tip instead.
                    if (it.isSelected) {
                        //移除操作
                        MiddlewareManager.newWatchlistProvider.delStockOrFund("",
                            stocks.map { stock ->
                                stock.stockCode ?: ""
                            }) { succeeded ->
                            if (succeeded) {
                                it.isSelected = !it.isSelected
                                CustomToast.showErrorResourceReplacing(
                                    this,
                                    Strings.watchlist_delete_success,
                                    true
                                )
                            } else {
                                TipHelper.showTip(this)
                            }
                        }
                    } else {
                        //添加操作
                        MiddlewareManager.newWatchlistProvider.addStockOrFund(
                            listOf("1"),
                            stocks,
                            false
                        ) { succeeded ->
                            if (succeeded) {
                                it!!.apply {
                                    SnackbarHelper.showSnackbarRes(
                                        this@CryptoDetailActivity,
                                        this,
                                        Strings.watchlist_add_success,
                                        Strings.manage_watchlist
                                    ) {
                                        WatchlistRouter.openGroupSelector(
                                            this@CryptoDetailActivity,
                                            stocks
                                        )
                                    }
                                    it.isSelected = !it.isSelected
                                }
                            }
                        }
                    }
                }
            )
        )

        // 虚拟货币底部按钮，以编程方式设置

        screenWidth = ScreenUtils.getScreenWidth(this)
        // Forces the bar visible and binds ActionItem to the order button binder and OptionItem to
        // the text binder.
        binding.rvStockBottomBtn.run {
            visibility = View.VISIBLE
            val adapter = MultiTypeAdapter(buttonList).apply {
                register(ActionItem::class.java, ButtonOrderBinder())
                register(OptionItem::class.java, TextViewNormalBinder())
                register(StockButtonModel::class.java, StockButtonViewBinder())
            }
            this.adapter = adapter
            // A span count equal to the screen width lets each span size below be expressed in
            // pixels.
            val gridLayoutManager = GridLayoutManager(this@CryptoDetailActivity, screenWidth)
            val gridManagerLookup: GridLayoutManager.SpanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With a trade button, each option takes 54dp and the trade button takes
                        // the rest. Example at 1080 px with 54dp = 162 px and two items: 918 +
                        // 162. Without one, items split the width evenly and the last takes the
                        // remainder. Example with seven items: six of 154 px and a last of 156 px.
                        val haveActionItem = buttonList.any { it is ActionItem }
                        return if (buttonList[position] is ActionItem) {
                            screenWidth - buttonList.size.minus(1)
                                .times(ScreenUtils.dpToPx(54f))
                        } else if (!haveActionItem && position == buttonList.size.minus(1)) {
                            screenWidth - screenWidth / buttonList.size * buttonList.size.minus(1)
                        } else {
                            if (haveActionItem) {
                                ScreenUtils.dpToPx(54f)
                            } else {
                                screenWidth / buttonList.size
                            }
                        }

                    }
                }
            // Caches span indexes, since the sizes are fixed for this list.
            gridManagerLookup.isSpanIndexCacheEnabled = true
            gridLayoutManager.spanSizeLookup = gridManagerLookup

            layoutManager = gridLayoutManager
        }
    }

    companion object {
    }
}
