/*
 * Shows a non-cancelable confirmation dialog for a new-stock subscription order and reports the
 * result through success, cancel and failure callbacks. showOrderConfirm first stores the shared
 * showType. It then opens the dialog either directly or after a trade-password dialog succeeds.
 * When the view is created, buildConfirmInfo turns the IPOApplyTradeModel into an OrderSection,
 * and bindConfirmInfo fills the layout and wires the buttons. Confirming either reports success at
 * once or asks the view model to place the order, whose observed Status closes the dialog.
 */
package cn.belnorex.stock.newstock.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.component.tradedialog.VerifyTradePwdDialog
import cn.belnorex.middleware.component.tradedialog.model.IPOApplyTradeModel
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogOrderConfirmItemBinder
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.stock.R
import cn.belnorex.stock.newstock.business.IPOOrderConfirmDialogViewModel
import cn.belnorex.ui.core.roundview.RoundTextView
import com.drakeet.multitype.MultiTypeAdapter
import callback.DialogCallback
import callback.DialogResultCallback
import dialog.DialogView
import systembar.WindowStyler
import app.trade.model.OrderDetailItem
import app.trade.model.OrderSection
import trade.dialog.TradeDialogFactory

/**
 * The fragment instance holds the callbacks. The cancel button runs cancel, and the confirm flow
 * runs success or failed; each is followed by dismiss.
 */
class IPOOrderConfirmDialog(
    private val model: IPOApplyTradeModel,
    private val success: () -> Unit,
    private val cancel: () -> Unit,
    private val failed: (Throwable) -> Unit
) : AppCompatDialogFragment() {

    /**
     * Scoped to this fragment, so the order status lives only as long as the dialog.
     */
    val viewModel by viewModels<IPOOrderConfirmDialogViewModel>()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Both the fragment and the dialog are non-cancelable, so back presses and outside touches
        // do not close it. Only the buttons or an order result do.
        isCancelable = false
        return DialogView(requireContext(), R.layout.layout_ipo_order_confirm_dialog, 0)
            .apply { setCancelable(false) }
            .dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog built in onCreateDialog already exists at this point, so bindConfirmInfo can
        // look up its views. Without a dialog, every lookup gives null and nothing is bound.
        bindConfirmInfo(buildConfirmInfo(model))
        // Only Success and Failed end the dialog; any other status leaves it open.
        viewModel.mutableStatus.observe(this) { status ->
            when (status) {
                is Status.Success -> {
                    success()
                    dismiss()
                }
                is Status.Failed -> {
                    failed(status.error)
                    dismiss()
                }
                else -> {
                }
            }
        }
        dialog?.window?.apply {
            WindowStyler.getInstance().applyTo(this)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }



    /**
     * The header value is the apply amount, formatted with the market's price scale and followed
     * by the money type. The rows are the subscription method, the stock name with its asset code,
     * and the volume with the share unit. For example, applyVol 500 gives "500" followed by the
     * unit string.
     */
    fun buildConfirmInfo(model: IPOApplyTradeModel): OrderSection {
        //构建交易确认信息
        val title = StockUtils.getPriceScale(model.marketCode).let { NumberFormatUtils.priceToString(model.applyAmount.toFloat(), it) + model.moneyType }
        val orderTitle = requireContext().getString(R.string.trade_dialog_verify_hint_title)

        val item = ArrayList<OrderDetailItem>().also {
            // Any method other than the cash-subscription instance is shown as margin financing.
            val subString = if (model.ipoMethod == SubscriptionMethod.CashSubscription.instance) {
                requireContext().getString(R.string.res_new_stock_cash_subscription)
            } else {
                requireContext().getString(R.string.res_new_stock_margin_financing_subscription)
            }
            it.add(OrderDetailItem(R.string.res_new_stock_subscription_method, subString))
            it.add(OrderDetailItem(R.string.res_new_stock_stock, model.stockName + "(" + StockUtils.getAssetCode(model.stockCode) + ")"))
            val amount =  model.applyVol.toString() + requireContext().getString(R.string.res_new_stock_gu)
            it.add(OrderDetailItem(R.string.res_new_stock_order_amount_title, amount))
        }
        return OrderSection(R.string.res_new_stock_order_confirm_title, orderTitle, title, item)
    }


    fun bindConfirmInfo(item: OrderSection) {
        // Each lazy looks up its view on the dialog once, on first use, and stays null when there
        // is no dialog.
        val amountContainer by lazy { dialog?.findViewById<TextView>(R.id.tv_confirm_title) }
        val priceContainer by lazy { dialog?.findViewById<TextView>(R.id.tv_confirm_value_title) }
        val feeContainer by lazy { dialog?.findViewById<TextView>(R.id.tv_confirm_value) }
        val listContainer by lazy { dialog?.findViewById<RecyclerView>(R.id.rv_confirm_items) }
        val cancelContainer by lazy { dialog?.findViewById<RoundTextView>(R.id.rtv_cancel) }
        val confirmContainer by lazy { dialog?.findViewById<RoundTextView>(R.id.rtv_confirm) }
        amountContainer?.text = item.orderTitle.getStringValue()
        priceContainer?.text = item.orderValueTitle
        feeContainer?.text = item.orderValue
        listContainer?.isNestedScrollingEnabled = false

        val adapter = MultiTypeAdapter()
        adapter.register(OrderDetailItem::class.java, TradeDialogOrderConfirmItemBinder())
        listContainer?.adapter = adapter

        // When items is null, the list stays empty.
        item.items?.let {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }

        cancelContainer?.setOnClickListener {
            cancel()
            dismiss()
        }

        confirmContainer?.setOnClickListener {
            // With showType 1, no order request is sent and success is reported directly. Any
            // other value sends the order through the view model, and its result reaches the
            // observer set in onCreateView.
            if (showType == 1) {
                this.success()
                dismiss()
            } else {
                viewModel.stockOrder(model)
            }
        }
    }

    companion object{
        /**
         * Because it lives in the companion, one value is shared by every instance, and each
         * showOrderConfirm call overwrites it before any dialog is shown.
         */
        private var showType: Int = 0

        fun applyShowType(showType: Int) {
            this.showType = showType
        }

        /**
         * 显示订单确认弹窗
         */
        fun showOrderConfirm(
            fragmentManager: FragmentManager,
            model: IPOApplyTradeModel,
            showType: Int,
            onSuccess: () -> Unit,
            onCancel: () -> Unit,
            onFailed: (Throwable) -> Unit
        ) {
            applyShowType(showType)
            // In developer mode the password dialog is skipped. Otherwise the confirm dialog is
            // created only when the password dialog succeeds.
            if (MiddlewareManager.userProtocol.isDeveloperMode()) {
                // 交易密码已经验证，直接显示订单确认弹窗
                IPOOrderConfirmDialog(model, onSuccess, onCancel, onFailed).show(
                    fragmentManager,
                    "TradeOrderConfirmDialog"
                )
            } else {
                // 需要校验交易密码
                VerifyTradePwdDialog.create(VerifyTradeModel(TradeDialogFactory.createVerifyDisplayInfoBare(BaseApp.getContext()), true)).also { dialog ->
                    dialog.onSuccess = DialogCallback {
                        IPOOrderConfirmDialog(model, onSuccess, onCancel, onFailed)
                            .show(fragmentManager, "TradeOrderConfirmDialog")
                    }
                    // Cancelling or failing the password check goes straight to onCancel or
                    // onFailed, so the confirm dialog never opens in those cases.
                    dialog.onCancel = DialogCallback { onCancel() }
                    dialog.onFailed = DialogResultCallback { _, _, error -> onFailed(error!!) }
                }.show(fragmentManager, "verifyTradePwdDialog")
            }
        }

    }
}
