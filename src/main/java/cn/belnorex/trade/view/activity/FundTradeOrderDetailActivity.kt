/*
 * Shows the detail of one fund order, whose id arrives as an intent extra, as a list of header,
 * status steps, divider lines and info cells drawn by a MultiTypeAdapter. onCreate reads the id,
 * builds the toolbar, list and status layout, subscribes to the view model, then starts the query.
 * The view model answers through four LiveData streams that drive the list, the cancel button, the
 * tip banner and the loading/failed layout. Cancelling opens a trade dialog. On success the page
 * re-queries and posts an ItemListMessenger on the ItemListSource channel of ModuleEventBus.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.jockey.view.dialog.LineItemViewBinder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.trade.business.FundOrderDetailViewModel
import cn.belnorex.trade.databinding.TradeActivityFundOrderDetailBinding
import cn.belnorex.trade.viewbinder.FundOrderHeaderViewBinder
import cn.belnorex.trade.viewbinder.FundOrderOtherInfoItemViewBinder
import cn.belnorex.trade.viewbinder.FundOrderStatusItemViewBinder
import cn.belnorex.middleware.widget.CustomToast
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.asset.model.TradeRecord
import app.asset.model.StepItem
import app.asset.model.ValueCell
import ui.selector.LineItem
import trade.dialog.CancelOrderModelFactory
import eventbus.ModuleEventBus
import app.data.source.ItemListSource
import app.messenger.ItemListMessenger
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter

@Route(path = "/belnorex_trade/FundTradeOrderDetailActivity")
class FundTradeOrderDetailActivity : BaseViewBindingTranslucentActivity<TradeActivityFundOrderDetailBinding>() {

    lateinit var orderId: String
    /**
     * Created on first access, which is in observeViewModel. ViewModelProvider scopes it to this
     * activity, so it outlives configuration changes.
     */
    val viewModel by lazy {
        createViewModel()
    }
    /**
     * Assigned in setupViews, which onCreate runs before any observer can deliver items.
     */
    lateinit var adapter: MultiTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra gives null when the extra is absent. orEmpty turns that into an empty id,
        // which is sent to the query as is.
        orderId = intent.getStringExtra(KEY_ORDER_ID).orEmpty()
        setupViews()
        observeViewModel()
        loadOrderDetail()
    }

    private fun createViewModel(): FundOrderDetailViewModel {
        return ViewModelProvider(this).get(FundOrderDetailViewModel::class.java)
    }

    private fun setupViews() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@FundTradeOrderDetailActivity, 0).leftIcon(DrawableIds.iconBack).padding(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .eventHandler { onToolbarBackClick() })
            addItem(BoldTextItem(this@FundTradeOrderDetailActivity).setTextRes(StringIds.fundOrderDetailTitle))
        }
        // Every element type in the view model's items list needs an entry here to be bound.
        adapter = MultiTypeAdapter().apply {
            register(TradeRecord::class.java, FundOrderHeaderViewBinder())
            register(StepItem::class.java, FundOrderStatusItemViewBinder())
            register(LineItem::class.java, LineItemViewBinder())
            register(ValueCell::class.java, FundOrderOtherInfoItemViewBinder())
        }
        binding.recyclerView.adapter = adapter
        // The reload button re-runs the same query through onRetryClick.
        binding.failedLoadingEmptyLayout.apply {
            failedView = StatusViewBuilder.buildErrorView(this@FundTradeOrderDetailActivity)
            loadingView = StatusViewBuilder.buildBackgroundView(this@FundTradeOrderDetailActivity)
            emptyView = StatusViewBuilder.buildFullView(this@FundTradeOrderDetailActivity)
            bindReloadButton(ViewIds.reloadButton) { onRetryClick() }
        }
    }

    private fun observeViewModel() {
        binding.tvCancelOrder.setOnClickListener {
            onCancelOrderClick()
        }
        viewModel.items.observe(this) {
            onOrderItemsChanged(it)
        }
        viewModel.cancellable.observe(this) {
            onCancelVisibilityChanged(it)
        }
        viewModel.hint.observe(this) {
            onTipChanged(it)
        }
        viewModel.status.observe(this) {
            onStatusChanged(it)
        }
    }

    private fun loadOrderDetail() {
        // Identifiers are read from the user protocol on every load, so retries and post-cancel
        // reloads use the current login. The numeric ids are turned into strings for the query.
        val fundAccount = MiddlewareManager.userProtocol.getLoginUin()
        val businessId = MiddlewareManager.userProtocol.getCurrentClientId()
        val initiatorId = MiddlewareManager.userProtocol.getHSFundAcctIdNumber(businessId)
        val capitalAccount = MiddlewareManager.userProtocol.getClientAccountId(businessId)
        viewModel.queryFundOrderDetail(orderId, fundAccount, businessId.toString(), initiatorId.toString(), capitalAccount)
    }

    /**
     * Null emissions are ignored. Otherwise the whole list is replaced and fully redrawn.
     */
    private fun onOrderItemsChanged(items: List<Any>?) {
        items?.let {
            adapter.items = items
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Null leaves the cancel button in its current state.
     */
    private fun onCancelVisibilityChanged(cancellable: Boolean?) {
        cancellable?.apply {
            binding.tvCancelOrder.visibility = if (cancellable) View.VISIBLE else View.GONE
        }
    }

    /**
     * An empty hint hides the banner. A non-empty one shows it with that text and sets the close
     * listener again on each emission.
     */
    private fun onTipChanged(hint: String?) {
        hint?.apply {
            if (hint.isEmpty()) {
                binding.clTipLayout.visibility = View.GONE
            } else {
                binding.clTipLayout.visibility = View.VISIBLE
                binding.tvTip.text = hint
                binding.vClearIcon.setOnClickListener {
                    onTipClearClick()
                }
            }
        }
    }

    /**
     * Only hides the banner locally, so the next non-empty hint shows it again.
     */
    private fun onTipClearClick() {
        binding.clTipLayout.visibility = View.GONE
    }

    /**
     * Success hides the loading view and schedules the failed view to hide. Failed schedules the
     * failed view and passes the error to ErrorHelper. Null and other Status types change nothing.
     */
    private fun onStatusChanged(status: Status?) {
        status?.apply {
            when (this) {
                is Status.Loading -> {
                    binding.failedLoadingEmptyLayout.showLoading()
                }
                is Status.Success -> {
                    binding.failedLoadingEmptyLayout.hideLoading()
                    binding.failedLoadingEmptyLayout.scheduleHideFailed()
                }
                is Status.Failed -> {
                    binding.failedLoadingEmptyLayout.scheduleShowFailed()
                    ErrorHelper.handleError(this@FundTradeOrderDetailActivity, error)
                }
                else -> {}
            }
        }
    }

    private fun onToolbarBackClick() {
        onBackPressed()
    }

    /**
     * The button is disabled while the dialog is open so repeated taps cannot open more dialogs.
     * Each of the three dialog callbacks re-enables it.
     */
    private fun onCancelOrderClick() {
        Logs.wtf("on click button for cancel order")
        binding.tvCancelOrder.setEnabled(false)
        val cancelOrderModel = CancelOrderModelFactory.createCancelOrderModel(this@FundTradeOrderDetailActivity, orderId)
        // The first callback handles a completed cancel, the second only re-enables the button,
        // and the third reports the outcome with a success flag and error.
        BaseTradeDialog.showCustomTrade(supportFragmentManager, cancelOrderModel,
            { dialog: BaseTradeDialog<*, *>? ->
                binding.tvCancelOrder.isEnabled = true
                CustomToast.showSuccess(this@FundTradeOrderDetailActivity, StringIds.cancelOrderSuccess)
                // Re-querying refreshes the order's status and cancellable state after the cancel.
                loadOrderDetail()
                ModuleEventBus.of(ItemListSource::class.java).items.post(ItemListMessenger())
            },
            { dialog: BaseTradeDialog<*, *>? ->
                binding.tvCancelOrder.isEnabled = true
            },
            { dialog: BaseTradeDialog<*, *>?, success: Boolean, error: Throwable? ->
                binding.tvCancelOrder.isEnabled = true
                // Only failures are handled. The custom handler returns true in both branches, so
                // ErrorHelper gets every code marked as handled.
                if (!success) {
                    ErrorHelper.handleError(this@FundTradeOrderDetailActivity, error!!, customHandler = { code: Int, msg: String? ->
                        // error code 30004 gets a dedicated dialog instead of a toast
                        if (code == 30004) {
                            DialogHelper.showHintDialog(this@FundTradeOrderDetailActivity)
                            return@handleError true
                        } else {
                            // Every other code shows the generic cancel-failed toast.
                            CustomToast.showError(this@FundTradeOrderDetailActivity, StringIds.cancelOrderFailed)
                            return@handleError true
                        }
                    })
                }
            }
        )
    }

    private fun onRetryClick() {
        loadOrderDetail()
    }

    companion object {

        /**
         * Name of the intent extra that onCreate reads the order id from.
         */
        private const val KEY_ORDER_ID = "key_order_id"
    }
}
