/*
 * An Android screen that places a new trade order or modifies an existing one; it reads its route
 * extras, picks a presenter by transaction type and fills up to four fixed containers with
 * fragments. onCreate must run loadTransactionPage, then initBuySellView, then
 * bindViewModelObservers: the first assigns transactionOrderView, the second creates
 * orderBuySellViewWrapper, and the observers and broadcast receiver call into that wrapper.
 * Activity-scoped view models hold stock info, user input, assets and order properties. The
 * buy/sell wrapper reads them through callbacks to build an order model, and on success it
 * dispatches event bus reloads. While the screen is resumed, an app-context broadcast receiver
 * sends biometric and trade-password events to the wrapper.
 */
package cn.belnorex.trade.view.transaction

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.biometrics.BiometricsSettings
import cn.belnorex.middleware.component.tradedialog.VerifyTradePwdViewModel
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.QuotLevelHelper
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.model.trade.OrderParams
import cn.belnorex.middleware.model.trade.TransactionStockBasicInfoModel
import cn.belnorex.middleware.widget.adapter.RecycleViewFragmentBinder
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.trade.business.OpenNorthViewModel
import cn.belnorex.trade.business.TradeAggregateViewModel
import cn.belnorex.trade.business.TradeOrderPageStatueViewModel
import cn.belnorex.trade.business.TradeOrderQuotesViewModel
import cn.belnorex.trade.business.TradeOrderVerifyViewModel
import cn.belnorex.trade.business.TradeOrderViewModel
import cn.belnorex.trade.business.TradeTodayOrderViewModel
import cn.belnorex.trade.business.TradeUserBaseInfoViewModel
import cn.belnorex.trade.databinding.TradeActivityNewTransactionOrderBinding
import cn.belnorex.trade.view.fragment.TradeOrderClassifyHostFragment
import cn.belnorex.trade.view.transaction.fragment.NewTransactionOrderFragment
import cn.belnorex.trade.view.transaction.fragment.TransactionHandicapFragment
import cn.belnorex.trade.view.transaction.fragment.TransactionQuotesFragment
import cn.belnorex.trade.view.transaction.wrapper.OrderBuySellViewWrapper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import eventbus.EventBus
import router.ArouterManager
import events.AccountStatusEvent
import events.LoginEvent
import flow.StateProvider
import account2.AccountSummary
import account2.StockKey
import app.resources2.ColorRes2
import app.resources2.StringIds
import app.resources2.ViewIds
import app.trade.order.OrderCalculator
import kotlinx.coroutines.Job
import transaction.OrderPageDelegate
import transaction.TransactionOrderPresenter
import transaction.TransactionOrderSimplePresenter

/**
 * 交易下单页面
 */
@Route(path = "/belnorex_trade/TransactionOrderActivity")
@Skinable
class NewTransactionOrderActivity :
    BaseViewBindingTranslucentActivity<TradeActivityNewTransactionOrderBinding>() {

    /**
     * Only "0" and "B" are accepted, and null counts as any other value: setupTransactionOrderView
     * throws for anything else. "B" also leaves out the order classify fragment.
     */
    @JvmField
    // 下单类型（0:下单 B:修改）
    @Autowired(name = "key_transaction_type")
    var transactionType: String? = null

    /**
     * A null market code, stock code or stock type becomes an empty string when
     * loadTransactionPage builds TransactionStockBasicInfoModel.
     */
    @JvmField
    @Autowired(name = "market_code")
    var marketCode: String? = null

    @JvmField
    @Autowired(name = "stock_code")
    var stockCode: String? = null

    @JvmField
    @Autowired(name = "stock_type")
    var stockType: String? = null

    /**
     * 是否通过 onNewIntent 重新打开
     */
    @JvmField
    var isNewIntent = false

    /**
     * Passed unchanged, possibly null, into the TransactionStockBasicInfoModel built by
     * loadTransactionPage.
     */
    @JvmField
    @Autowired(name = "key_transaction_init_params")
    var orderParams: OrderParams? = null

    @JvmField
    @Autowired(name = "key_transaction_normal_hs_account")
    var normalHsAccount = true

    /**
     * Read only when the order classify fragment is first created through
     * TradeOrderClassifyHostFragment.newInstance. A reused fragment keeps the asset type it was
     * created with.
     */
    @JvmField
    @Autowired(name = "key_transaction_asset_type")
    var assetType = "stock"

    /**
     * loadTransactionPage sets this to true and onPause sets it to false. onResume calls
     * changeStatue only when it is false, so the resume right after onCreate or onNewIntent skips
     * a second changeStatue for the same stock.
     */
    private var isPageVisible = false

    /**
     * Assigned in initBuySellView. The observers, the broadcast receiver and onResume all use it,
     * so none of them may run before initBuySellView.
     */
    private lateinit var orderBuySellViewWrapper: OrderBuySellViewWrapper

    /**
     * Assigned by setupTransactionOrderView, which loadTransactionPage runs. Pull-to-refresh and
     * onResume call reload on it.
     */
    private lateinit var transactionOrderView: OrderPageDelegate

    /**
     * The public view models are activity-scoped, so they survive configuration changes, and code
     * outside this class can reach them through the activity.
     */
    val pageStatueViewModel by viewModels<TradeOrderPageStatueViewModel>()

    private val aggregateViewModel by viewModels<TradeAggregateViewModel>()

    val verifyViewModel by viewModels<TradeOrderVerifyViewModel>()

    val verifyTradePwdViewModel by viewModels<VerifyTradePwdViewModel>()

    val orderViewModel by viewModels<TradeOrderViewModel>()

    val openNorthViewModel by viewModels<OpenNorthViewModel>()

    private val orderQuotesViewModel by viewModels<TradeOrderQuotesViewModel>()

    private val todayOrderViewModel by viewModels<TradeTodayOrderViewModel>()

    /**
     * ViewModelProvider(this) gives the same activity-scoped instance that a viewModels delegate
     * would give. It is created lazily on first use.
     */
    val userBaseInfoViewModel: TradeUserBaseInfoViewModel by lazy {
        ViewModelProvider(this)[TradeUserBaseInfoViewModel::class.java]
    }

    /**
     * The order of this list is the order in which updateFragmentVisibility commits one fragment
     * transaction per tag.
     */
    private val allFragmentTags = arrayListOf(
        "ORDER_FRAGMENT_TAG_QUOTES_HOST",  // 报价
        "ORDER_FRAGMENT_TAG_HANDICAPS_HOST", // 盘口
        "ORDER_FRAGMENT_TRANSACTION_ORDERS", // 订单
        "ORDER_FRAGMENT_TAG_ORDERS_HOST" // 委托分类
    )

    /**
     * Modify mode uses this list. It lacks the order classify tag, so fragmentHost3 is hidden and
     * no classify fragment is added.
     */
    private val transactionFragmentTags = arrayListOf(
        "ORDER_FRAGMENT_TAG_QUOTES_HOST",  // 报价
        "ORDER_FRAGMENT_TAG_HANDICAPS_HOST", // 盘口
        "ORDER_FRAGMENT_TRANSACTION_ORDERS", // 订单
    )

    private var currentFragmentTags = allFragmentTags

    private val fragmentBinder by lazy {
        RecycleViewFragmentBinder(supportFragmentManager) {
            when (it) {
                "ORDER_FRAGMENT_TAG_QUOTES_HOST" -> TransactionQuotesFragment()
                "ORDER_FRAGMENT_TAG_ORDERS_HOST" -> TradeOrderClassifyHostFragment()
                "ORDER_FRAGMENT_TAG_HANDICAPS_HOST" -> TransactionHandicapFragment()
                "ORDER_FRAGMENT_TRANSACTION_ORDERS" -> NewTransactionOrderFragment()
                else -> Fragment()
            }
        }
    }

    /**
     * 接收生物识别与交易密码验证相关广播
     */
    private val biometricReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // A null or empty action is ignored. Each broadcast checks biometric hardware again and
        // passes the result to the trade verify dialog.
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (TextUtils.isEmpty(action)) {
                return
            }
            val enable = BiometricsSettings.isHardwareDetected(this@NewTransactionOrderActivity)
            when (action) {
                "device_need_biometric_permission" -> {
                    // For the permission and biometric-changed actions, the auto-login verify
                    // state is reset before the password dialog is shown.
                    orderBuySellViewWrapper.resetAutoLoginVerify()
                    //验证交易密码弹框
                    orderBuySellViewWrapper.showTradeVerifyDialog(enable)
                }

                "password_tryagain" -> {
                    //验证交易密码弹框
                    orderBuySellViewWrapper.showTradeVerifyDialog(enable)
                }

                "device_biometric_locked" -> {
                    //生物识别被锁定，验证交易密码
                    orderBuySellViewWrapper.showTradeVerifyDialog(enable)
                }

                "device_biometric_had_change" -> {
                    //生物识别状态已经改变
                    orderBuySellViewWrapper.resetAutoLoginVerify()
                    orderBuySellViewWrapper.showTradeVerifyDialog(enable)
                }

                "device_biometric_open" -> {
                    //生物识别已开启，开始指纹验证
                    orderBuySellViewWrapper.startFingerprintVerify()
                }
            }
        }
    }

    /**
     * All observers are tied to this activity's lifecycle. The two order-property streams carry
     * pairs whose second element sets whether buy/sell buttons show, and every branch then redraws
     * the button layout.
     */
    private fun bindViewModelObservers() {
        userBaseInfoViewModel.status.observe(this) {
            Logs.warn("user base info already update, start to check account status")
            // Any status emission, whatever its value, dispatches true so that account status is
            // checked again.
            EventBus.get(AccountStatusEvent::class.java)
                .liveEvent()
                .dispatchValue(true)
        }

        orderViewModel.getOrderPropLiveData().observe(this) {
            orderBuySellViewWrapper.showBuySellButtons(it.second)
            updateOrderBuySellView()
        }

        orderViewModel.getCondPropLiveData().observe(this) {
            orderBuySellViewWrapper.showBuySellButtons(it.second)
            updateOrderBuySellView()
        }

        orderViewModel.getPropLiveData().observe(this) {
            updateOrderBuySellView()
        }

        // Only a true login event redraws the buttons; false is ignored.
        EventBus.get(LoginEvent::class.java).liveEvent.observe(this) {
            if (it) {
                updateOrderBuySellView()
            }
        }

        // Opening north succeeds into a user reload, and failure goes to ErrorHelper with this
        // activity as context.
        openNorthViewModel.status.observe(this) {
            if (it is Status.Success) {
                MiddlewareManager.userProtocol.reloadUser()
            } else if (it is Status.Failed) {
                ErrorHelper.handleError(this, it.error)
            }
        }

        // 订阅状态更新
        EventBus.get(StateProvider::class.java).isEnabled()
            .observeSticky(this) {
                // Each emission of the enabled state refreshes assets with the default, which also
                // refreshes the order list.
                refreshAssets()
            }
    }

    /**
     * Sets up pull-to-refresh, picks the fragment set from transactionType and builds the buy/sell
     * wrapper with its callbacks.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initBuySellView() {
        // 下拉刷新
        binding.swipeRefreshLayout.apply {
            setColorSchemeResources(ColorRes2.refreshScheme)
            setProgressBackgroundColorSchemeResource(ColorRes2.refreshBackground)
            // A pull reloads user info and the order page, recomputes page state for the current
            // stock, then refreshes assets. The spinner stops only when the returned aggregate job
            // finishes.
            setOnRefreshListener {
                Logs.warn("start to pull down to refresh")

                userBaseInfoViewModel.updateUserBaseInfo()
                transactionOrderView.reload()
                Logs.debug("updatePageStatue Activity onResume " + pageStatueViewModel.stockInfoLiveData.value)
                pageStatueViewModel.changeStatue(
                    context, pageStatueViewModel.stockInfoLiveData.value
                )
                // 刷新完成后停止下拉刷新动画
                val refreshJob = refreshAssets()
                // If the job has already completed, the completion handler runs at once, so the
                // spinner still stops.
                val disposable = refreshJob.invokeOnCompletion {
                    Logs.warn("pull down to refresh end, job is completion")
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                if (disposable == null) {
                    Logs.warn("pull down to refresh end, job is null")
                    binding.swipeRefreshLayout.isRefreshing = false
                }
            }
        }

        // For example, transactionType "B" gives three tags and fragmentHost3 stays hidden, while
        // "0" gives all four.
        val fragmentTags = if (transactionType == "B") {
            transactionFragmentTags
        } else {
            allFragmentTags
        }
        currentFragmentTags = fragmentTags
        updateFragmentVisibility(fragmentTags)

        // The callbacks, in order, open north, build the order model from the current price,
        // handle order success, store a changed order property and refresh the order fragment.
        orderBuySellViewWrapper = OrderBuySellViewWrapper(
            binding.icTransactionBuySell.viewBuySell,
            verifyViewModel,
            verifyTradePwdViewModel,
            this,
            { openNorthViewModel.openNorth() },
            { price ->
                // 记录输入价格
                orderViewModel.getPriceLiveData().postValue(orderViewModel.getInputLiveData().value?.first ?: "")

                val basicInfo = orderViewModel.getStockBasicInfo()
                val stockInfo = orderViewModel.getStockInfo()
                val quoteStatus = orderQuotesViewModel.quoteLiveData.value?.status

                // The input triple holds price, volume and amount, in that order. Each missing
                // part becomes an empty string.
                val inputPrice = orderViewModel.getInputLiveData().value?.first ?: ""
                val inputVolume = orderViewModel.getInputLiveData().value?.second ?: ""
                val inputAmount = orderViewModel.getInputLiveData().value?.third ?: ""

                // lowPrice is simply the stock info's price, or empty when stock info is null.
                val lowPrice = stockInfo?.price ?: ""
                val period = orderQuotesViewModel.quoteLiveData.value?.usPeriod ?: ""

                val orderProp = orderViewModel.getCurrentProp()

                // 是否条件单
                val isCondition = orderViewModel.isCondition()

                // 有效期
                val validPeriod = orderViewModel.getValidPeriodLiveData().value

                // 可用余额
                val currentCash = orderViewModel.getCurrentMarketAsset()?.enableBalance ?: ""
                // 交易日余额
                val totalAssets = orderViewModel.getCurrentMarketAsset()?.tradedayBalance ?: ""

                // isItBlacked takes the enabled flag of the order status as it is.
                val isItBlacked = orderViewModel.getOrderStatus().enabled
                val showPop = orderViewModel.getPropLiveData().value

                // The minimum amount from crypto info may be null and is passed on as it is.
                val lotSize = orderViewModel.getCryptoInfoLiveData().value?.loLowAmount
                // The model built here is the return value of the price callback. The last two
                // arguments are null when no cash voucher is selected.
                OrderCalculator.buildOrderModel(
                    basicInfo,
                    stockInfo,
                    orderProp,
                    price,
                    inputPrice,
                    inputVolume,
                    isCondition,
                    lowPrice,
                    inputAmount,
                    validPeriod,
                    period,
                    currentCash,
                    totalAssets,
                    showPop,
                    quoteStatus,
                    isItBlacked,
                    isNewIntent,
                    lotSize,
                    orderViewModel.getSelectedCashVoucher()?.couponId,
                    orderViewModel.getSelectedCashVoucher()?.let { getString(StringIds.cashVoucherDesc, "${it.faceValue}${it.getMoneyTypeStr()}") },
                )
            },
            {
                // 下单成功回调
                Logs.warn("order succeed, update quote and bid info data")
                // After a successful order the voucher is cleared and page state recomputed.
                // Condition orders reload the account for this stock's key, with empty codes if
                // basic info is null, and other orders dispatch an empty AccountSummary to
                // loadSibling.
                orderViewModel.setCashVoucher(null)
                pageStatueViewModel.changeStatue(this, pageStatueViewModel.stockInfoLiveData.value)
                if (orderViewModel.isCondition()) {
                    val accountKey = orderViewModel.getStockBasicInfo()
                    EventBus.get(StateProvider::class.java)
                        .loadAccount()
                        .dispatchValue(
                            StockKey(
                                accountKey?.marketCode ?: "",
                                accountKey?.stockCode ?: ""
                            )
                        )
                } else {
                    EventBus.get(StateProvider::class.java)
                        .loadSibling()
                        .dispatchValue(AccountSummary())
                }
            },
            { orderProp, _ ->
                orderViewModel.setOrderProp(orderProp)
            },
            {
                // Lets the wrapper ask the current presenter to refresh its order fragment.
                transactionOrderView.refreshOrderFragment()
            }
        )
    }

    /**
     * With requestToday set, the order classify fragment is refreshed if it exists, found by the
     * same tag updateFragmentVisibility adds it under. The returned job lets callers wait for the
     * aggregate asset refresh.
     */
    fun refreshAssets(requestToday: Boolean = true): Job {
        // 需要时同时刷新委托列表
        if (requestToday) {
            val fragment =
                supportFragmentManager.findFragmentByTag("TradeOrderClassifyHostFragment")
            if (fragment != null && fragment is TradeOrderClassifyHostFragment) {
                fragment.refreshOrders()
            }
        }
        return aggregateViewModel.requestAggregate(
            Action.Refresh(), refreshAsset = true
        )
    }

    fun setupTransactionOrderView() {
        // Runs on every page load, including onNewIntent, so a voucher picked for the previous
        // stock is not carried over.
        orderViewModel.setCashVoucher(null) // 重置代金券

        // Both presenters get the same ready callback: recompute page state for the current stock,
        // then refresh assets.
        transactionOrderView = when (transactionType) {
            // 0:下单
            "0" -> {
                TransactionOrderPresenter(this) {
                    Logs.warn("create transaction order page and type is create order")
                    pageStatueViewModel.changeStatue(this, pageStatueViewModel.stockInfoLiveData.value)
                    refreshAssets()
                }
            }

            // B:修改
            "B" -> {
                TransactionOrderSimplePresenter(this) {
                    Logs.warn("create transaction order page and type is modify order")
                    pageStatueViewModel.changeStatue(this, pageStatueViewModel.stockInfoLiveData.value)
                    refreshAssets()
                }
            }

            else -> {
                // Because null also lands here, the route must supply "0" or "B", or onCreate
                // fails.
                throw IllegalArgumentException("only supports create order and modify order, please check")
            }
        }.also {
            // The toolbar is bound right after the presenter is created, on every page load.
            it.setupToolbar(binding.ctTransactionOrder, true)
        }
    }

    /**
     * Each container's visibility follows the presence of its tag. Each tag then gets its own
     * transaction: a fragment already found by tag, for example one restored after recreation, is
     * reused and attached again if detached; otherwise a new one is added, and any other attached
     * fragment in the same container is removed.
     */
    fun updateFragmentVisibility(orderFragmentTags: ArrayList<String>) {
        binding.fragmentHost0.isVisible =
            orderFragmentTags.contains("ORDER_FRAGMENT_TAG_QUOTES_HOST")
        binding.fragmentHost1.isVisible =
            orderFragmentTags.contains("ORDER_FRAGMENT_TAG_HANDICAPS_HOST")
        binding.fragmentHost2.isVisible =
            orderFragmentTags.contains("ORDER_FRAGMENT_TRANSACTION_ORDERS")
        binding.fragmentHost3.isVisible =
            orderFragmentTags.contains("ORDER_FRAGMENT_TAG_ORDERS_HOST")

        // A tag outside the four known ones matches no branch and adds nothing.
        orderFragmentTags.forEach { tag ->
            when (tag) {
                "ORDER_FRAGMENT_TAG_QUOTES_HOST" -> {
                    val viewId = ViewIds.fragmentHost0
                    supportFragmentManager.run {
                        val transaction = beginTransaction()
                        // 找到对应的 Fragment
                        val fragmentTag = "TransactionQuotesFragment"
                        var fragment = findFragmentByTag(fragmentTag)
                        if (fragment != null) {
                            // 如果是 detached 的状态则需要 attach
                            if (fragment.isDetached) {
                                transaction.attach(fragment)
                            }
                        } else {
                            fragment = TransactionQuotesFragment()
                            transaction.add(viewId, fragment, fragmentTag)
                        }
                        // 移除其他的 Fragment
                        fragments.forEach {
                            // 当前的 Fragment  如果 viewId 与 要显示的 Fragment 的 viewId 一样 且 不是我们识别的 Fragment 则移除出界面
                            if (it.id == viewId && it.tag != fragmentTag && !it.isDetached) {
                                transaction.remove(it)
                            }
                        }
                        // 提交事务
                        transaction.commitNowAllowingStateLoss()
                    }
                }
                "ORDER_FRAGMENT_TAG_ORDERS_HOST" -> {
                    val viewId = ViewIds.fragmentHost3
                    supportFragmentManager.run {
                        val transaction = beginTransaction()
                        // 找到对应的 Fragment
                        val fragmentTag = "TradeOrderClassifyHostFragment"
                        var fragment = findFragmentByTag(fragmentTag)
                        if (fragment != null) {
                            // 如果是 detached 的状态则需要 attach
                            if (fragment.isDetached) {
                                transaction.attach(fragment)
                            }
                        } else {
                            // Only this fragment is created through a factory, which receives the
                            // asset type.
                            fragment = TradeOrderClassifyHostFragment.newInstance(assetType)
                            transaction.add(viewId, fragment, fragmentTag)
                        }
                        // 移除其他的 Fragment
                        fragments.forEach {
                            // 当前的 Fragment  如果 viewId 与 要显示的 Fragment 的 viewId 一样 且 不是我们识别的 Fragment 则移除出界面
                            if (it.id == viewId && it.tag != fragmentTag && !it.isDetached) {
                                transaction.remove(it)
                            }
                        }
                        // 提交事务
                        transaction.commitNowAllowingStateLoss()
                    }
                }
                "ORDER_FRAGMENT_TAG_HANDICAPS_HOST" -> {
                    val viewId = ViewIds.fragmentHost1
                    supportFragmentManager.run {
                        val transaction = beginTransaction()
                        // 找到对应的 Fragment
                        val fragmentTag = "TransactionHandicapFragment"
                        var fragment = findFragmentByTag(fragmentTag)
                        if (fragment != null) {
                            // 如果是 detached 的状态则需要 attach
                            if (fragment.isDetached) {
                                transaction.attach(fragment)
                            }
                        } else {
                            fragment = TransactionHandicapFragment()
                            transaction.add(viewId, fragment, fragmentTag)
                        }
                        // 移除其他的 Fragment
                        fragments.forEach {
                            // 当前的 Fragment  如果 viewId 与 要显示的 Fragment 的 viewId 一样 且 不是我们识别的 Fragment 则移除出界面
                            if (it.id == viewId && it.tag != fragmentTag && !it.isDetached) {
                                transaction.remove(it)
                            }
                        }
                        // 提交事务
                        transaction.commitNowAllowingStateLoss()
                    }
                }
                "ORDER_FRAGMENT_TRANSACTION_ORDERS" -> {
                    val viewId = ViewIds.fragmentHost2
                    supportFragmentManager.run {
                        val transaction = beginTransaction()
                        // 找到对应的 Fragment
                        val fragmentTag = "NewTransactionOrderFragment"
                        var fragment = findFragmentByTag(fragmentTag)
                        if (fragment != null) {
                            // 如果是 detached 的状态则需要 attach
                            if (fragment.isDetached) {
                                transaction.attach(fragment)
                            }
                        } else {
                            fragment = NewTransactionOrderFragment()
                            transaction.add(viewId, fragment, fragmentTag)
                        }
                        // 移除其他的 Fragment
                        fragments.forEach {
                            // 当前的 Fragment  如果 viewId 与 要显示的 Fragment 的 viewId 一样 且 不是我们识别的 Fragment 则移除出界面
                            if (it.id == viewId && it.tag != fragmentTag && !it.isDetached) {
                                transaction.remove(it)
                            }
                        }
                        // 提交事务
                        transaction.commitNowAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * The margin tip uses the first element of the property pair, and false when that value is not
     * yet set.
     */
    fun updateOrderBuySellView() {
        orderBuySellViewWrapper.updateButtonLayout(
            transactionTips = orderViewModel.getCurrentProp(),
            basicInfo = orderViewModel.getStockBasicInfo(),
            stockInfo = orderViewModel.getStockInfo(),
            showMarginTips = orderViewModel.getPropLiveData().value?.first ?: false
        )
    }

    /**
     * Runs from onCreate and onNewIntent. It rebuilds the presenter, marks the page visible and
     * pushes a fresh stock model into page state.
     */
    fun loadTransactionPage() {
        setupTransactionOrderView()
        isPageVisible = true
        TransactionStockBasicInfoModel(
            marketCode = marketCode ?: "",
            stockCode = stockCode ?: "",
            stockType = stockType ?: "",
            transactionType = transactionType ?: "",
            orderParams = orderParams
        ).run {
            Logs.debug("TransactionStockBasicInfoModel : ${JsonUtils.toJson(this)}")
            pageStatueViewModel.changeStatue(this@NewTransactionOrderActivity, this)
        }
        // Posted so that the scroll to the top runs after the new content is laid out.
        binding.nsvScrollLayout.post {
            binding.nsvScrollLayout.smoothScrollTo(0, 0)
        }
    }

    /**
     * Injection must come before loadTransactionPage, which reads the injected fields.
     * initBuySellView must come before bindViewModelObservers, which use the wrapper.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ArouterManager.getInstance().inject(this)

        loadTransactionPage()

        initBuySellView()

        // 绑定 ViewModel 观察者
        bindViewModelObservers()

        QuotLevelHelper.updateQuotLevel()
    }

    /**
     * setIntent comes before inject so that the new extras are read. initBuySellView is not run
     * again, so the fragment set chosen at creation stays even if the transaction type changes.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            setIntent(intent)
            ArouterManager.getInstance().inject(this)
            // 标记由 onNewIntent 重新打开
            isNewIntent = true
            loadTransactionPage()
        }
    }

    /**
     * Unregistering here pairs with registering in onResume on the same application context, so
     * the receiver is registered only while the screen is resumed.
     */
    override fun onPause() {
        super.onPause()
        isPageVisible = false
        BaseApp.getAppContext().unregisterReceiver(biometricReceiver)
    }

    /**
     * Each resume reloads user info, the order page and assets, refreshes the trade area and
     * registers the receiver again.
     */
    override fun onResume() {
        super.onResume()

        userBaseInfoViewModel.updateUserBaseInfo()
        // 更新交易数据
        transactionOrderView.reload()
        // 重新更新委托数据
        refreshAssets()

        Logs.debug("updatePageStatue Activity onResume " + pageStatueViewModel.stockInfoLiveData.value)
        if (!isPageVisible) {
            pageStatueViewModel.changeStatue(this, pageStatueViewModel.stockInfoLiveData.value)
        }
        // 刷新交易区显示
        orderBuySellViewWrapper.refreshTradeVisibility()

        // 注册广播
        registerBiometricReceiver()
    }

    // 注册生物识别相关广播
    private fun registerBiometricReceiver() {
        // The filter lists exactly the five actions that onReceive handles.
        val intentFilter = IntentFilter()
        intentFilter.addAction("password_tryagain")
        intentFilter.addAction("device_biometric_locked")
        intentFilter.addAction("device_need_biometric_permission")
        intentFilter.addAction("device_biometric_had_change")
        intentFilter.addAction("device_biometric_open")

        // From Android 13, the not-exported flag keeps broadcasts from other apps away from the
        // receiver. Older versions register without it.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // 仅接收本应用内的广播
            BaseApp.getAppContext().registerReceiver(
                biometricReceiver,
                intentFilter,
                Context.RECEIVER_NOT_EXPORTED, // 表示跨进程不可见
            )
        } else {
            BaseApp.getAppContext().registerReceiver(biometricReceiver, intentFilter)
        }
    }

    companion object
}
