/*
 * Shows the details of one trade order as a list, with buttons to modify or cancel it. onCreate
 * reads the intent extras, builds the toolbar and views, then creates and observes the two view
 * models; the order matters because later steps use the extras, and the click listeners use the
 * view models once the user taps. Every load goes through dispatchAction to
 * TradeOrderDetailsViewModel: its resultLiveData fills the list, and its stateLiveData, read as
 * OrderInfo, drives the buttons and feeds them. A cancel runs through a confirm dialog, then
 * TradeOrderVerifyViewModel, then a trade dialog, and refreshes the page when it succeeds.
 */
package cn.belnorex.trade.view.activity

import cn.belnorex.supery.R
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Action
import cn.belnorex.middleware.model.Result
import cn.belnorex.middleware.model.trade.OrderParams
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.skin.annotation.Skinable
import cn.belnorex.trade.business.TradeOrderDetailsViewModel
import cn.belnorex.trade.business.TradeOrderVerifyViewModel
import cn.belnorex.trade.databinding.TradeActivityOrderDetailsBinding
import cn.belnorex.trade.viewbinder.TradeCommonListTitleViewBinder
import cn.belnorex.trade.viewbinder.TradeLayoutOrderDetailsBottomViewBinder
import cn.belnorex.trade.viewbinder.TradeOrderDetailsHeaderViewBinder
import cn.belnorex.trade.viewbinder.TradeOrderDetailsItemViewBinder
import cn.belnorex.trade.viewbinder.TradeOrderDetailsTipViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import singleton.DebugSwitch
import eventbus.EventBus
import flow.StateProvider
import app.asset.model.HeaderTitles
import app.asset.model.OrderDetailItem
import app.asset.model.OrderInfo
import app.asset.model.StockDirectionItem
import app.asset.model.TradeRecord2
import app.trade.model.OrderInputState
import app.resources2.ColorRes2
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.stock.tip.TipItem
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import app.trade.order.HsAccountChecker
import app.trade.order.OrderDialogs
import app.trade.order.OrderFormatter
import app.trade.order.OrderInterceptors

/**
 * 订单详情
 */
@Skinable
@Route(path = "/belnorex_trade/TradeOrderDetailsActivity")
class TradeOrderDetailsActivity : BaseViewBindingTranslucentActivity<TradeActivityOrderDetailsBinding>() {

    /**
     * Assigned only after initViews passes the account check, so onResume tests whether it is
     * initialized before loading.
     */
    private lateinit var mAdapter: MultiTypeAdapter
    /**
     * Assigned in observeViewModels, after initViews has set the click listeners that read it;
     * this works because those listeners only run on a later tap.
     */
    private lateinit var mViewModel: TradeOrderDetailsViewModel
    private lateinit var verifyViewModel: TradeOrderVerifyViewModel

    /**
     * Market code and order id fall back to empty strings when the extras are missing; the other
     * three fields stay null.
     */
    private var marketCode: String = ""
    private var orderId: String = ""
    private var orderDate: String? = null
    private var hsAccount: String? = null

    /**
     * True only when no order date extra was given; the modify and cancel bar is shown only in
     * that case.
     */
    val isNewOrder: Boolean
        get() = orderDate == null

    /**
     * Passed unchanged to every queryOrderDetails call.
     */
    private var orderFailedReason: String? = null


    private fun initToolbar() {
        binding.ctTradeOrderDetails.apply {
            addItem(BoldTextItem(this@TradeOrderDetailsActivity).setTextRes(StringIds.orderDetailsTitle))
            addItem(ToolbarButtonBuilder(this@TradeOrderDetailsActivity, 0)
                .setIconRes(DrawableIds.toolbarBack)).setOnClickListener {
                // The back button closes the screen.
                finish()
            }
        }
    }

    private fun initViews() {

        // Copied to a local val so the null and empty check smart-casts it for the calls below.
        val account = hsAccount
        if (!account.isNullOrEmpty()) {
            val isBound = HsAccountChecker.isHsAccountBound(account)
            val currentAccount = MiddlewareManager.userProtocol.getAccount()
            // If the order's account is bound but differs from the signed-in account, a confirm
            // dialog is shown instead of the page, and closing it finishes the activity.
            if (isBound && account != currentAccount) {
                OrderDialogs.showConfirmDialog(this, account) {
                    finish()
                }
                // Returning early skips all view setup and leaves mAdapter uninitialized, so
                // onResume then loads nothing.
                return
            }
        }

        // SwipeRefreshLayout
        binding.srlTradeOrderDetails.apply {
            setColorSchemeResources(ColorRes2.refreshScheme)
            setProgressBackgroundColorSchemeResource(ColorRes2.refreshProgressBackground)
            // A pull gesture reloads with Refresh, which keeps the current list and relies on the
            // swipe spinner instead of the loading view.
            setOnRefreshListener { dispatchAction(Action.Refresh()) }
        }

        // FailedLoadingEmptyLayout
        binding.flelTradeOrderDetails.apply {
            loadingView = StatusViewBuilder.buildBackgroundView(this@TradeOrderDetailsActivity)
            failedView = StatusViewBuilder.buildErrorView(this@TradeOrderDetailsActivity)
            // The reload button on the failed view starts a full InitLoading again.
            bindReloadButton(ViewIds.reloadButton) { dispatchAction(Action.InitLoading()) }
        }

        // RecyclerView
        mAdapter = MultiTypeAdapter().apply {
            register(StockDirectionItem::class.java, TradeOrderDetailsHeaderViewBinder())
            register(OrderDetailItem::class.java, TradeOrderDetailsItemViewBinder())
            register(HeaderTitles::class.java, TradeCommonListTitleViewBinder())
            register(TradeRecord2::class.java, TradeLayoutOrderDetailsBottomViewBinder())
            register(TipItem::class.java, TradeOrderDetailsTipViewBinder())
        }
        binding.rvTradeOrderDetailsList.apply {
            layoutManager = LinearLayoutManager(this@TradeOrderDetailsActivity)
            adapter = mAdapter
        }
        binding.llTradeOrderModify.setOnClickListener {
            // Does nothing while the order state has not loaded yet.
            val orderInfo = mViewModel.stateLiveData.value as OrderInfo?
            orderInfo?.let {
                // Reuses the order's current values and its orderId as the starting values of the
                // order page, so that page edits this order.
                val orderParams = OrderParams(it.bidAsk, it.orderProp, it.orderPrice, it.orderVol, it.businessVol, orderId, validPeriod = it.validPeriod)
                TradeHelper.openOrderPage(this@TradeOrderDetailsActivity, it.marketCode, it.stockCode, it.stockType, orderParams)
            }

        }
        binding.llTradeOrderCancel.setOnClickListener {
            // 取消订单
            val orderInfo = mViewModel.stateLiveData.value as OrderInfo?
            orderInfo?.let {
                Logs.wtf("click order details cancel order button, show cancel order dialog")
                // The cancel request is only built after the user confirms; the left button keeps
                // the order.
                DialogManager.createTwoButtonDialog(
                    this@TradeOrderDetailsActivity,
                    alertMsg = getString(R.string.cancel_order_confirm_message),
                    leftButton = getString(R.string.cancel_order_confirm_keep),
                    rightButton = getString(R.string.cancel_order_confirm_ok),
                    confirmAction = { _, _ ->
                    val inputState = OrderInputState.create(
                        it.bidAsk, it.moneyType, it.marketCode, it.stockCode, it.stockName,
                        it.orderPrice, it.orderVol, it.orderProp, it.sessionType, false, orderId)
                    val orderCancelInterceptors = OrderInterceptors.getOrderCancelInterceptorList()
                    verifyViewModel.verify(inputState, orderCancelInterceptors)
                }).show()
            }
        }
    }

    private fun observeViewModels() {
        // Scoped to this activity, so both view models keep their state across configuration
        // changes.
        mViewModel = ViewModelProvider(this)[TradeOrderDetailsViewModel::class.java]
        verifyViewModel = ViewModelProvider(this)[TradeOrderVerifyViewModel::class.java]

        mViewModel.resultLiveData.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    binding.srlTradeOrderDetails.isRefreshing = false
                    binding.srlTradeOrderDetails.isEnabled = true
                    binding.flelTradeOrderDetails.hideLoading()
                    binding.flelTradeOrderDetails.scheduleHideFailed()
                    // A success with null data keeps the current list.
                    it.data?.let { data ->
                        mAdapter.items = data
                        mAdapter.notifyDataSetChanged()
                    }
                }
                is Result.Failed -> {
                    binding.srlTradeOrderDetails.isRefreshing = false
                    ErrorHelper.handleError(this, it.error)
                    // Only a failed first load swaps in the failed view and disables
                    // pull-to-refresh; a failed Refresh keeps the list on screen and only reports
                    // the error.
                    if (it.action is Action.InitLoading) {
                        binding.srlTradeOrderDetails.isEnabled = false
                        binding.flelTradeOrderDetails.scheduleShowFailed()
                    }
                }
            }
        })
        mViewModel.stateLiveData.observe(this, Observer {
            // 切换"修改订单"按钮
            it?.let { orderInfo ->
                if (!isNewOrder) {
                    binding.llTradeOrderModifyCancelLayout.visibility = View.GONE
                } else {
                    binding.llTradeOrderModifyCancelLayout.visibility = View.VISIBLE
                    // Hides modify completely when the market, order property and session do not
                    // allow edits at all.
                    binding.llTradeOrderModify.visibility = if (OrderFormatter.canEditOrder(orderInfo.marketCode, orderInfo.orderProp, orderInfo.sessionType)) View.VISIBLE else View.GONE
                    val stateViews = OrderFormatter.isActiveStatus(orderInfo.orderStatus)
                    val stateModify = OrderFormatter.canModifyOrder(orderInfo.orderProp, orderInfo.orderStatus)

                    // Modify needs both an active status and a modifiable property; cancel below
                    // needs only the active status. For example, an active order whose property
                    // cannot be modified shows modify dimmed at 0.5 alpha and cancel fully
                    // enabled.
                    binding.llTradeOrderModify.isEnabled = stateViews && stateModify
                    binding.llTradeOrderModify.alpha = if (stateViews && stateModify) 1f else 0.5f

                    binding.llTradeOrderCancel.isEnabled = stateViews
                    binding.llTradeOrderCancel.alpha = if (stateViews) 1f else 0.5f

                }
            }

        })

        // verifyResult carries the checked input state on success, or the error from an
        // interceptor on failure.
        verifyViewModel.verifyResult.observe(this, Observer { result ->
            val inputState = result.getOrNull()
            val error = result.exceptionOrNull()

            if (result.isSuccess && inputState != null) {
                // The three callbacks handle success, user cancel, and failure of the cancel trade
                // dialog.
                BaseTradeDialog.showStockOrderTrade(supportFragmentManager, inputState, {
                    // 撤单成功
                    Logs.wtf("cancel order is succeed")
                    // A successful cancel reloads the details so that the status and buttons
                    // update.
                    dispatchAction(Action.Refresh())
                    EventBus.get(StateProvider::class.java).isEnabled().post(true)
                }, {
                    // 撤单取消
                    Logs.wtf("cancel order is canceled")
                }, { _, handled, failure ->
                    // 撤单失败
                    Logs.error("cancel order is failed, error = $failure")
                    // Failures that the dialog has already handled are not reported a second time.
                    if (!handled) {
                        ErrorHelper.handleError(this@TradeOrderDetailsActivity, failure!!)
                    }
                })
            } else if (result.isFailure && error != null) {
                // In debug builds the handler shows the message and code as a toast and returns
                // true; otherwise it returns false and leaves the report to ErrorHelper.
                ErrorHelper.handleError(this, error, { code, _ ->
                    if (DebugSwitch.isDebugEnabled()) {
                        CustomToast.toastText(this, "${error.message ?: ""}($code)")
                        true
                    } else {
                        false
                    }
                })
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readIntentExtras()
        initToolbar()
        initViews()
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        // Skips the load when initViews returned early for an account mismatch.
        if (this::mAdapter.isInitialized.not()) {
            return
        }
        val result = mViewModel.resultLiveData.value
        // No result yet (first resume) or a failed InitLoading gives InitLoading; any success or a
        // failed Refresh gives Refresh, which keeps the list visible while reloading.
        val shouldRefresh = result?.run { this !is Result.Failed || action !is Action.InitLoading }
                ?: false
        dispatchAction(if (shouldRefresh) Action.Refresh() else Action.InitLoading())
    }

    fun dispatchAction(actionType: Action) {
        // Only InitLoading shows the full loading view and blocks pull-to-refresh until a result
        // arrives.
        if (actionType is Action.InitLoading) {
            binding.srlTradeOrderDetails.isEnabled = false
            binding.flelTradeOrderDetails.showLoading()
        }
        // isNewOrder is passed along with the order date.
        mViewModel.queryOrderDetails(actionType, marketCode, orderId, orderDate, isNewOrder, orderFailedReason)
    }

    fun readIntentExtras() {
        // Key strings must match those the caller puts in the intent; a missing extra is not
        // reported here.
        marketCode = intent.getStringExtra("key_market_code") ?: ""
        orderId = intent.getStringExtra("key_order_id") ?: ""
        orderDate = intent.getStringExtra("key_order_date")
        hsAccount = intent.getStringExtra("key_hs_account")
        orderFailedReason = intent.getStringExtra("key_order_failed_reason")
    }
}
