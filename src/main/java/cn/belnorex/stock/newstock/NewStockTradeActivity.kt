/*
 * Drives the subscription page of one new-stock offer. onCreate reads the extras into the lateinit
 * fields, builds the toolbar, list and status layout, then loads the offer detail and picks its
 * first quantity. The loaded detail and the chosen quantity are the shared state: choose rebuilds
 * the list and the totals from them, and subscribe reads them. choose enables the subscribe button
 * whenever a quantity is chosen, subscribe disables it while its request runs, and onRefused
 * enables it again after a failure of either the subscription or the withdraw dialog.
 */
package cn.belnorex.stock.newstock

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.ResourceIds2
import app.res.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubParams
import cn.belnorex.data.network.zeropocket.request.ipo.ApplySubRequest
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubParams
import cn.belnorex.data.network.zeropocket.request.ipo.GotoApplySubRequest
import cn.belnorex.data.network.zeropocket.response.ipo.GotoApplyDetail
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.tradedialog.model.IPOApplyTradeModel
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StatusViewBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.stock.databinding.StockActivityIpoTradeBinding
import cn.belnorex.stock.model.TextViewNormalModel
import cn.belnorex.stock.newstock.widget.IPOOrderConfirmDialog
import cn.belnorex.stock.viewbinder.TextViewNormalBinder
import com.alibaba.android.arouter.facade.annotation.Route
import com.drakeet.multitype.MultiTypeAdapter
import icons.IconIds
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import res.R
import trade.dialog.TradeDialogFactory
import ui.items.BoldTextItem
import java.math.BigDecimal

/**
 * 新股申购-申购页面。Reads the extras that Navigator.openIpoTradePage and IpoTradeRouteHandler put
 * (camelCase keys); a missing extra becomes "". It asks the offer's subscribe data
 * (TradeRepository.gotoApplySub: price, the quantities one may apply for, the fee and the cash left),
 * lists the quantities, and subscribes the one chosen in cash (TradeRepository.applySub); a refusal
 * shows the server's reason. With an action it withdraws the subscription of applyVol (IPOOrderConfirmDialog).
 */
@Route(path = "/belnorex_stock/IPOTradeActivity")
class NewStockTradeActivity : BaseViewBindingTranslucentActivity<StockActivityIpoTradeBinding>() {

    /**
     * Set in readIntentExtras before anything reads them; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var marketCode: String
    lateinit var stockCode: String
    lateinit var stockName: String
    lateinit var stockType: String
    lateinit var depositRate: String
    lateinit var orderId: String
    lateinit var action: String
    lateinit var applyVol: String
    lateinit var applyAmount: String

    /**
     * Null until gotoApplySub returns; choose and subscribe do nothing while it is null.
     */
    private var detail: GotoApplyDetail? = null
    /**
     * One of detail's levels; choose marks rows by identity against it.
     */
    private var chosen: GotoApplyDetail.Levels? = null
    /**
     * The adapter holds this same list, so choose clears and refills it in place and then notifies
     * the adapter.
     */
    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items).apply {
        register(TextViewNormalModel::class.java, TextViewNormalBinder())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras must be read first, because setupViews shows stockName and stockCode and
        // loadApplyDetail sends stockCode.
        readIntentExtras()
        setupViews()
        loadApplyDetail()
        // Asked with an action (the subscription records' link to this page): the subscription of applyVol is
        // withdrawn once the trade password and the order are confirmed.
        if (action.isNotEmpty()) confirmCancel()
    }

    private fun confirmCancel() {
        // An unparsable applyVol or applyAmount becomes 0 and 0.0, and a non-numeric action
        // becomes 0.
        val model = IPOApplyTradeModel(marketCode, stockCode, stockName, stockType, StockUtils.getCurrencyCode(marketCode), 0.0, 0.0,
            SubscriptionMethod.CashSubscription.instance, applyVol.toLongOrNull() ?: 0L, applyAmount.toDoubleOrNull() ?: 0.0,
            action.toIntOrNull() ?: 0, orderId, 0.0, null, null, "0", true, TradeDialogFactory.createBaseDisplayInfo(this), null)
        // On success the page closes with a toast. The empty callback does nothing. An error goes
        // to onRefused, which also enables the subscribe button.
        IPOOrderConfirmDialog.showOrderConfirm(supportFragmentManager, model, 0, {
            CustomToast.toastText(this, getString(R.string.cancelOrderSuccess))
            finish()
        }, {}) { error -> onRefused(error) }
    }

    private fun readIntentExtras() {
        // Every extra falls back to "", so each lateinit field is set even when the caller omits
        // it.
        marketCode = intent.getStringExtra("marketCode") ?: ""
        stockCode = intent.getStringExtra("stockCode") ?: ""
        stockName = intent.getStringExtra("stockName") ?: ""
        stockType = intent.getStringExtra("stockType") ?: ""
        depositRate = intent.getStringExtra("depositRate") ?: ""
        orderId = intent.getStringExtra("orderId") ?: ""
        action = intent.getStringExtra("action") ?: ""
        applyVol = intent.getStringExtra("applyVol") ?: ""
        applyAmount = intent.getStringExtra("applyAmount") ?: ""
    }

    private fun setupViews() {
        binding.ctIpoApplySubscription.run {
            // The back button is hidden when this activity is the root of its task.
            addItem(
                ToolbarButtonBuilder(this@NewStockTradeActivity, 0)
                    .icon(IconIds.backIcon)
                    .visibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                    .onClick { onBackPressed() }
            )
            addItem(
                BoldTextItem(this@NewStockTradeActivity)
                    .setText(stockName)
            )
        }
        binding.tvStateTip.text = "$stockName $stockCode"
        binding.rvIpoTrade.layoutManager = LinearLayoutManager(this)
        binding.rvIpoTrade.adapter = adapter
        binding.flelIpoApplySubscription.apply {
            setFailedView(StatusViewBuilder.buildFailedView(this@NewStockTradeActivity))
            setLoadingView(StatusViewBuilder.buildLoadingView(this@NewStockTradeActivity))
            bindReloadButton(ViewIds.reloadButton) { loadApplyDetail() }
        }
        // The button stays disabled until choose receives a non-null quantity.
        binding.tvApplySubscription.setText(ResourceIds2.subscribeButton)
        binding.tvApplySubscription.isEnabled = false
        binding.tvApplySubscription.setOnClickListener { subscribe() }
    }

    private fun loadApplyDetail() {
        // Failures are logged and switch to the failed view, whose reload button runs this method
        // again.
        binding.flelIpoApplySubscription.showLoading()
        lifecycleScope.launch(CoroutineExceptionHandler { _, e ->
            Logs.e(e)
            binding.flelIpoApplySubscription.showFailed()
        }) {
            val request = GotoApplySubRequest().apply {
                params = GotoApplySubParams(stockCode, MiddlewareManager.userProtocol.getUserId(), MiddlewareManager.userProtocol.getAccount())
            }
            // If the request throws, the lines below are skipped and the exception handler takes
            // over.
            detail = TradeRepository.gotoApplySub(request)
            binding.flelIpoApplySubscription.hideLoading()
            binding.flelIpoApplySubscription.hideFailed()
            // The first quantity is preselected. Null or empty levels pass null, which leaves the
            // button disabled and counts the amount as 0.
            choose(detail?.levels?.firstOrNull())
        }
    }

    /**
     * The currency is prefixed with a space; a null currency leaves just a leading space before
     * the number.
     */
    private fun money(value: BigDecimal) = "${detail?.currency.orEmpty()} ${NumberFormatUtils.formatNumberString(value.toPlainString(), 2, true)}"

    /** Marks the quantity chosen and shows its amount, the fee, the total and the cash left. */
    private fun choose(level: GotoApplyDetail.Levels?) {
        // A tap cannot reach this before the detail loads, because the rows come from the detail.
        val data = detail ?: return
        chosen = level
        items.clear()
        // Every row is rebuilt on each call, and each row's click calls choose again with its own
        // level.
        data.levels.orEmpty().mapTo(items) { option ->
            TextViewNormalModel(option === level, "${option.quantity} ${getString(ResourceIds2.volUnit)}  ${money(BigDecimal(option.amount))}", 0) {
                choose(option)
            }
        }
        adapter.notifyDataSetChanged()
        // A missing or unparsable fee counts as zero.
        val fee = data.handlingCharge?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val amount = level?.let { BigDecimal(it.amount) } ?: BigDecimal.ZERO
        binding.tvChargeFee.text = "${getString(ResourceIds2.chargeFeeLabel)} ${money(fee)}"
        // The total is amount plus fee. For example, an amount of 5050.40 and a fee of 100 give
        // 5150.40.
        binding.tvTotalAmount.text = "${getString(ResourceIds2.totalAmountLabel)} ${money(amount.add(fee))}"
        binding.tvApplySubscriptionTips.text = "${getString(R.string.stock_available_cash_deposit_hint)} ${money(data.enableBalance?.toBigDecimalOrNull() ?: BigDecimal.ZERO)}"
        binding.tvApplySubscription.isEnabled = level != null
    }

    /** Subscribes the chosen quantity in cash: the amount and the fee are frozen from the cash left. */
    private fun subscribe() {
        val data = detail ?: return
        val level = chosen ?: return
        // Disabling the button blocks a second request while this one runs. On success the page
        // closes; on failure onRefused enables the button again.
        binding.tvApplySubscription.isEnabled = false
        lifecycleScope.launch(CoroutineExceptionHandler { _, e -> onRefused(e) }) {
            val user = MiddlewareManager.userProtocol
            val request = ApplySubRequest().apply {
                // The amount is sent via toPlainString, so a value such as 1E+3 goes out as
                // "1000". A null handling charge is sent as "".
                params = ApplySubParams(stockCode, user.getHSFundAcctIdNumber(user.getCurrentClientId()).toString(), user.getAccount(),
                    level.quantity.toLong(), "0", depositRate, "", data.handlingCharge.orEmpty(), BigDecimal(level.amount).toPlainString(), "0", "")
            }
            TradeRepository.applySub(request)
            // These lines run only when applySub returns without throwing.
            CustomToast.toastText(this@NewStockTradeActivity, getString(ResourceIds2.subscribedStatus))
            finish()
        }
    }

    private fun onRefused(error: Throwable) {
        Logs.e(error)
        binding.tvApplySubscription.isEnabled = true
        // An error without a message shows an empty toast.
        CustomToast.toastText(this, error.message.orEmpty())
    }
}
