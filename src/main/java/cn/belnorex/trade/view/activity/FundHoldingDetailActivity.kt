/*
 * Shows one fund holding's details in a multi-type list and offers buy and redeem actions for it.
 * The product id and the client id the page was opened for come from the intent. Each onResume
 * compares that client id with the current one: if they match it requests the detail through
 * FundHoldingDetailViewModel, and if not it shows a dialog that closes the page. The view model
 * publishes list items and a load status through live data, which drive the adapter and a loading,
 * failed and empty status layout. Buy and redeem each run an account check chain first and read
 * the holding record kept from the last successful request.
 */
package cn.belnorex.trade.view.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.asset.model.FundHoldingModel
import app.asset.model.TextValueItem
import app.asset.model.TimeModel
import app.margin.RouteNavigator
import app.resources.ResourceIds
import app.resources2.ViewIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import account.check.AccountCheckChain
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.bridge.jockey.view.dialog.LineItemViewBinder
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.SinglePurchaseParams
import cn.belnorex.middleware.model.Status
import cn.belnorex.trade.business.FundHoldingDetailViewModel
import cn.belnorex.trade.databinding.TradeActivityFundHoldingDetailBinding
import cn.belnorex.trade.viewbinder.FundHoldingDetailBasicInfoItemViewBinder
import cn.belnorex.trade.viewbinder.FundHoldingDetailOtherInfoItemViewBinder
import cn.belnorex.trade.viewbinder.FundHoldingDetailTipItemViewBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import ui.items.BoldTextItem
import ui.selector.LineItem

@Route(path = "/belnorex_trade/FundHoldingDetailActivity")
class FundHoldingDetailActivity : BaseViewBindingTranslucentActivity<TradeActivityFundHoldingDetailBinding>() {

    private lateinit var adapter: MultiTypeAdapter

    /**
     * Set from the "key_fund_product_id" extra in onCreate. A missing extra becomes an empty
     * string, not null.
     */
    private lateinit var productId: String
    /**
     * Starts as the current client at construction. onCreate overrides it with the "KEY_CLIENT_ID"
     * extra, which also falls back to the current client, so without the extra the page counts as
     * opened for whichever client is active.
     */
    private var clientId = MiddlewareManager.userProtocol.getCurrentClientId()

    /**
     * Created on first access through ViewModelProvider scoped to this activity, so the same
     * instance is kept across configuration changes.
     */
    val viewModel: FundHoldingDetailViewModel by lazy {
        ViewModelProvider(this)[FundHoldingDetailViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        productId = intent.getStringExtra("key_fund_product_id").orEmpty()
        clientId = intent.getIntExtra(
            "KEY_CLIENT_ID", MiddlewareManager.userProtocol.getCurrentClientId()
        )
        Logs.warn("fund holding detail page init param, productId = $productId, init clientId = $clientId")

        // The adapter and status layout must exist before the observers that use them are
        // registered. The first data request is made in onResume, after onCreate returns, not
        // here.
        initToolbarAndList()
        initLoadingView()
        observeViewModel()
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()

        val currentClientId = MiddlewareManager.userProtocol.getCurrentClientId()
        // onResume runs on first show and on each return to the page, so this check also covers a
        // client switch made on another screen. For example, if the page opens for client 1 and
        // the user switches to client 2 and comes back, the ids differ. The dialog appears,
        // nothing is requested, and confirming finishes the page.
        if (clientId == currentClientId) {
            Logs.warn("first or back to fund holding detail page, current client id == init client id, request data")
            requestDetail()
        } else {
            Logs.warn("back to fund holding detail page, current client id != init client id, show client was switched dialog")
            // 切换账号
            DialogManager.createSingleButtonDialog(
                this,
                alertMsg = getString(StringIds.clientSwitchedMessage),
                button = getString(StringIds.confirmText),
                confirmAction = { _, _ -> finish() }
            ).show()
        }
    }

    private fun initToolbarAndList() {
        binding.customToolBar.apply {
            addItem(
                ToolbarButtonBuilder(this@FundHoldingDetailActivity, 0)
                    .setIcon(DrawableIds.backIcon)
                    .setVisibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .setOnClick {
                        this@FundHoldingDetailActivity.onBackPressed()
                    }
            )
            addItem(
                BoldTextItem(this@FundHoldingDetailActivity)
                    .setTextRes(StringIds.fundHoldingDetailTitle)
            )
        }

        // Each item type the view model puts into items must be one of these four classes, or the
        // adapter has no binder for it.
        adapter = MultiTypeAdapter().apply {
            register(FundHoldingModel::class.java, FundHoldingDetailBasicInfoItemViewBinder())
            register(TextValueItem::class.java, FundHoldingDetailOtherInfoItemViewBinder())
            register(LineItem::class.java, LineItemViewBinder())
            register(TimeModel::class.java, FundHoldingDetailTipItemViewBinder())
        }

        binding.recyclerView.adapter = adapter
    }

    private fun initLoadingView() {
        binding.failedLoadingEmptyLayout.apply {
            setFailedView(StatusViewBuilder.buildErrorView(this@FundHoldingDetailActivity))
            setLoadingView(StatusViewBuilder.buildBackgroundView(this@FundHoldingDetailActivity))
            setEmptyView(StatusViewBuilder.buildFullView(this@FundHoldingDetailActivity))
            // Retry sends the same request as onResume, with the same uin lookup and productId.
            bindReloadButton(ViewIds.failedRetryButton) {
                requestDetail()
            }
        }
    }

    private fun observeViewModel() {
        // A null list is skipped. A non-null list replaces the whole content.
        viewModel.items.observe(this) { items ->
            items?.run {
                adapter.items = this
                adapter.notifyDataSetChanged()
            }
        }

        viewModel.status.observe(this) { status ->
            status?.run {
                when (this) {
                    is Status.Loading -> {
                        // The loading view appears only while the list is empty. A refresh on
                        // resume therefore keeps the existing details visible instead of covering
                        // them.
                        if (adapter.items.isEmpty()) {
                            binding.failedLoadingEmptyLayout.showLoading()
                        }
                    }

                    is Status.Success -> {
                        // Success clears both overlays. After a Failed status, the failed view
                        // stays up until a later Success or a retry succeeds.
                        binding.failedLoadingEmptyLayout.hideLoading()
                        binding.failedLoadingEmptyLayout.hideFailed()
                    }

                    is Status.Failed -> {
                        // Shown even over an already filled list, and the error is also passed to
                        // ErrorHelper. Statuses other than these three reach the else branch and
                        // change nothing.
                        binding.failedLoadingEmptyLayout.showFailed()
                        ErrorHelper.handleError(
                            context = this@FundHoldingDetailActivity,
                            error = error
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    private fun bindClickListeners() {
        binding.tvBuy.setOnClickListener {
            Logs.warn("on holding fund purchase button click")
            // The checks run in order: verification, user protocol, then sign status. The first
            // lambda runs only if the whole chain passes; otherwise the second one runs.
            AccountCheckChain.create()
                .requireVerification(this)
                .requireUserProtocol(this)
                .requireSignStatus(this)
                .runWithFallback({
                    Logs.warn("purchase fund process exec success")

                    // This is null until a detail request has succeeded. The purchase page then
                    // gets null fields and derivate set to false.
                    val holdingRecord = viewModel.holdingRecord
                    // Opens the purchase page by route path, passing the parameters as one
                    // parcelable under "KEY_PURCHASE_PARAMS". riskLevel is passed as a string, or
                    // null when the record has none.
                    RouteNavigator.navigateWithBlock("/belnorex_fund/SingleFundPurchaseActivity", this@FundHoldingDetailActivity, null) {
                        withParcelable("KEY_PURCHASE_PARAMS", SinglePurchaseParams(
                            productId = holdingRecord?.productId,
                            name = holdingRecord?.name,
                            currency = holdingRecord?.currency,
                            minInitialInvestmentAmount = holdingRecord?.minInitialInvestmentAmount,
                            subscriptionFee = holdingRecord?.subscriptionFee,
                            defaultSubscriptionFee = holdingRecord?.defaultSubscriptionFee,
                            redemptionFee = holdingRecord?.redemptionFee,
                            defaultRedemptionFee = holdingRecord?.defaultRedemptionFee,
                            annualManagementFee = holdingRecord?.annualManagementFee,
                            performanceFee = holdingRecord?.performanceFee,
                            derivate = holdingRecord?.isDerivate() ?: false,
                            priceDate = holdingRecord?.price?.date,
                            priceValue = holdingRecord?.price?.value,
                            riskLevel = holdingRecord?.riskLevel?.toString()
                        ))
                    }
                }, {
                    Logs.info("purchase fund process exec failed")
                })

        }

        binding.tvSell.setOnClickListener {
            Logs.warn("on holding fund redeem button click")
            AccountCheckChain.create()
                .requireVerification(this)
                .requireUserProtocol(this)
                .requireSignStatus(this)
                .runWithFallback({
                    Logs.warn("redeem fund process exec success")

                    // 进入赎回页
                    viewModel.holdingRecord?.let {
                        TradeHelper.showRedeemPage(this, it)
                    }
                }, {
                    Logs.info("redeem fund failed")
                })
        }
    }

    private fun requestDetail() {
        // The uin is read at call time. Results come back only through the view model's items and
        // status live data, which the observers in observeViewModel handle.
        viewModel.request(
            uin = MiddlewareManager.userProtocol.getLoginUin(),
            productId = productId,
        )
    }
}
