/*
 * Shows a non-cancelable dialog that summarizes an OrderInputState as labelled rows and submits
 * the order when the user confirms. The companion show either opens the dialog at once in
 * developer mode or first runs trade verification and opens it only when verification succeeds.
 * When the fragment creates its view, buildOrderInfo turns the state into an OrderSection,
 * initView binds it to the dialog's widgets, and the view model's status is observed. The confirm
 * button runs viewModel.stockOrder inside a loading dialog. A Success or Failed status calls the
 * matching callback and dismisses, and the cancel button calls cancle and dismisses.
 */
package cn.belnorex.trade.widget.stocktradekeyboard

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getFormattedString
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.VerifyTradePwdDialog
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogOrderConfirmItemBinder
import cn.belnorex.middleware.helper.FareTextFormatter
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.StockColorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.trade.R
import cn.belnorex.trade.model.OrderValidPeriodModel
import cn.belnorex.ui.core.roundview.RoundTextView

import com.drakeet.multitype.MultiTypeAdapter

import dialog.DialogView

import trade.dialog.TradeDialogFactory

import app.trade.model.OrderDetailItem
import app.trade.model.OrderInputState
import app.trade.model.OrderSection

import app.trade.order.OrderFormatter

import platform.WindowInsetsHelper

/**
 * tradeModel is read both by buildOrderInfo and by the confirm click. The three callbacks report
 * the outcome to the caller: success and failed come from the status observer, and cancle comes
 * from the cancel button. The verification step in show can also call cancle or failed.
 */
class TradeOrderConfirmDialog(
    val tradeModel: OrderInputState,
    private val success: () -> Unit,
    private val cancle: () -> Unit,
    private val failed: (Throwable) -> Unit
) : AppCompatDialogFragment() {

    /**
     * Scoped to this fragment through viewModels(), so the status observed in initViewModel
     * belongs to this dialog instance.
     */
    private val viewModel by viewModels<TradeOrderConfirmDialogViewModel>()

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            stockOrderTradeModel: OrderInputState,
            success: () -> Unit,
            cancle: () -> Unit,
            failed: (Throwable) -> Unit
        ) {
            // Developer mode skips verification. Otherwise the confirm dialog is only constructed
            // inside the verification success callback, so it never appears before verification
            // passes.
            if (MiddlewareManager.userProtocol.isDeveloperMode()) {
                TradeOrderConfirmDialog(stockOrderTradeModel, success, cancle, failed)
                    .show(fragmentManager, "TradeOrderConfirmDialog")
            } else {
                val verifyTradeModel = VerifyTradeModel(
                    TradeDialogFactory.createVerifyDisplayInfoBare(BaseApp.getContext()),
                    true
                ).apply {
                    type = "1"
                }
                // Cancelling verification calls cancle without ever creating the confirm dialog. A
                // failure forwards the third callback argument to failed.
                BaseTradeDialog.showVerifyTrade(
                    fragmentManager,
                    verifyTradeModel,
                    onSuccess = {
                        TradeOrderConfirmDialog(stockOrderTradeModel, success, cancle, failed)
                            .show(fragmentManager, "TradeOrderConfirmDialog")
                    },
                    onCancel = {
                        cancle.invoke()
                    },
                    onFailed = { _, _, it ->
                        failed.invoke(it!!)
                    }
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Content comes from R.layout.dialog_trade_order_confirm through DialogView. initView
        // looks its widgets up on this dialog, not on a fragment view.
        return DialogView(requireContext(), R.layout.dialog_trade_order_confirm, 0).apply {
            setCancelable(false)
        }.dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // DialogFragment creates its dialog before onCreateView, so dialog is already set when
        // initView looks up widgets. buildOrderInfo also needs the attached context for getString.
        initView(buildOrderInfo(tradeModel))
        initViewModel()
        dialog?.window?.let { window ->
            WindowInsetsHelper.applyNavigationInsets(window)
        }
        // The widgets live in the dialog's own layout, so the superclass result is returned
        // unchanged.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initViewModel() {
        // The fragment is the lifecycle owner here. Any status other than Success or Failed leaves
        // the dialog open. In both handled cases the callback runs before dismiss.
        viewModel.status.observe(this) { status ->
            when (status) {
                is Status.Success -> {
                    success.invoke()
                    dismiss()
                }
                is Status.Failed -> {
                    failed.invoke(status.error)
                    dismiss()
                }
                else -> {
                }
            }
        }
    }

    private fun initView(item: OrderSection) {
        // Each lazy delegate is read a few lines below, so the lookups happen right away. A
        // missing id yields null, and the safe calls skip that widget.
        val titleTv by lazy { dialog?.findViewById<TextView>(R.id.tv_title) }
        val subTitleTv by lazy { dialog?.findViewById<TextView>(R.id.tv_sub_title) }
        val descriptionTv by lazy { dialog?.findViewById<TextView>(R.id.tv_description) }
        val recyclerView by lazy { dialog?.findViewById<RecyclerView>(R.id.rv_order_info) }
        val cancelButton by lazy { dialog?.findViewById<RoundTextView>(R.id.btn_cancel) }
        val confirmButton by lazy { dialog?.findViewById<RoundTextView>(R.id.btn_confirm) }
        titleTv?.text = item.orderTitle.getStringValue()
        subTitleTv?.text = item.orderValueTitle
        descriptionTv?.text = item.orderValue
        recyclerView?.isNestedScrollingEnabled = false
        val adapter = MultiTypeAdapter()
        // Only OrderDetailItem is registered, which matches the element type of the list that
        // buildOrderInfo produces.
        adapter.register(OrderDetailItem::class.java, TradeDialogOrderConfirmItemBinder())
        recyclerView?.adapter = adapter
        // When items is null, the adapter keeps its empty list and no rows are shown.
        item.items?.let { items ->
            adapter.items = items
            adapter.notifyDataSetChanged()
        }

        cancelButton?.setOnClickListener {
            cancelCallbackAndDismiss()
        }
        confirmButton?.setOnClickListener {
            // Ignore repeated clicks on the same view within the debounce interval
            DialogManager.createLoadingDialog((if (it.hashCode() != Settings2.count) {
                Settings2.count = it.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                it
            } else {
                // For the same view, the elapsed time must strictly exceed durationMillis. A click
                // that passes resets the timestamp, so the window restarts from that click.
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                    it
                } else {
                    return@setOnClickListener
                }
            }).context, loadingActionCoroutine = {
                viewModel.stockOrder(tradeModel)
            })
        }
    }

    private fun cancelCallbackAndDismiss() {
        cancle.invoke()
        dismiss()
    }

    /**
     * Builds every row from tradeModel, with account text taken from
     * MiddlewareManager.userProtocol. titleValue and the coupon row call getString, so the
     * fragment must be attached.
     */
    fun buildOrderInfo(tradeModel: OrderInputState): OrderSection {
        // Picks the direction label and its color. Example: transactionType "0" with bidAsk "1"
        // gives the buy label and getChangeStyleRes(1); any other bidAsk gives sell with -1. Type
        // "B" keeps one label and only varies the color, and every other type uses the ETF label
        // in black.
        val (bs, bs_color_res) =
            if (tradeModel.transactionType == "0") {
                if ("1" == tradeModel.bidAsk) { // 买
                    R.string.buy.getStringValue() to StockColorHelper.getChangeStyleRes(1)
                } else {
                    R.string.sell.getStringValue() to StockColorHelper.getChangeStyleRes(-1)
                }
            } else if (tradeModel.transactionType == "B") {
                R.string.bond_ticket.getStringValue() to
                    if ("1" == tradeModel.bidAsk) {
                        StockColorHelper.getChangeStyleRes(1)
                    } else {
                        StockColorHelper.getChangeStyleRes(-1)
                    }
            } else {
                R.string.etf_subscribe_boarding_ticket.getStringValue() to R.color.black
            }

        // The fee is shown only for props that OrderFormatter.isAmendableProp rejects. A null or
        // empty fee also falls back to "--".
        val fee = if (!OrderFormatter.isAmendableProp(tradeModel.orderProp)) {
                tradeModel.feeData?.fee?.takeIf { it.isNotEmpty() } ?: "--"
            } else {
                "--"
            }

        val feeDesc =  FareTextFormatter.formatFeeText(
            BaseApp.getContext(), tradeModel.marketCode, tradeModel.feeData?.feeRatio, tradeModel.feeData?.feeType
        ).let { fareRatio ->
            val fareMin = tradeModel.feeData?.minFare ?: "--"
            // Both parts must be present for the formatted text. If formatFeeText returned "--" or
            // minFare is null, the row value is "--".
            if (fareRatio != "--" && fareMin != "--") {
                R.string.trade_dialog_common_fee_desc_format_msg.getFormattedString(fareRatio, fareMin)
            } else {
                "--"
            }
        }

        val platformFareMin = tradeModel.feeData?.fareMinByPlatform ?: "--"
        // The platform ratio is formatted with fee type "0" rather than feeData.feeType.
        val fareRatioByPlatform = FareTextFormatter.formatFeeText(
            BaseApp.getContext(), tradeModel.marketCode, tradeModel.feeData?.feeRatioByPlatform, "0"
        )

        val platformFeeDesc = if (fareRatioByPlatform != "--" && platformFareMin != "--") {
            R.string.trade_dialog_common_fee_desc_format_msg.getFormattedString(fareRatioByPlatform, platformFareMin)
        } else {
            "--"
        }

        // LO orders show the code after StockUtils.getAssetCode; other props show stockCode as is.
        // Example: name "Alpha" and code "X1" give "Alpha(X1)".
        val stockInfo = if ("LO" == tradeModel.orderProp) {
            "${tradeModel.stockName}(${StockUtils.getAssetCode(tradeModel.stockCode)})"
        } else {
            "${tradeModel.stockName}(${tradeModel.stockCode})"
        }

        val title = R.string.order_confirm_detail
        val titleVlueTitle = R.string.realistic_count_text.getStringValue()
        // Example: a non-amendable order with moneyType "CNH", netBalance null and orderAmount
        // "500" gives the RMB label, a space, then "500". Unknown currencies use the
        // R.string.other label.
        val titleValue = if(OrderFormatter.isAmendableProp(tradeModel.orderProp)){
            R.string.tradeModel_realistic_other.getStringValue()
        }else{
            "${
                getString(
                    when (tradeModel.moneyType) {
                        "CNY", "CNH" -> R.string.rmb
                        "USD" -> R.string.usd
                        else -> R.string.other
                    }
                )
            } ${tradeModel.feeData?.netBalance ?: tradeModel.orderAmount}"
        }

        val orderInfoList = arrayListOf<OrderDetailItem>().apply {
            add(
                OrderDetailItem(
                    R.string.trade_deal_account,
                    if (tradeModel.orderProp == "LO") {
                        // LO orders use the account, while margin and other orders use the phone.
                        // take(4) keeps at most the first four characters, so a shorter value
                        // appears whole.
                        R.string.trade_account_bank.getFormattedString(
                            MiddlewareManager.userProtocol.getAccount()
                                .take(4)
                        )
                    } else if (tradeModel.isMarginAccount) {
                        // 信用账户这里的资金账户需要把信用账户后面的带上
                        "${R.string.ctid_credit_account.getStringValue()}(${
                            MiddlewareManager.userProtocol.getUserPhone().take(4)
                        })"
                    } else {
                        "${R.string.account_type_capital.getStringValue()}(${
                            MiddlewareManager.userProtocol.getUserPhone().take(4)
                        })"
                    }
                )
            )
            // Conditional orders get a fixed type label. Otherwise the label comes from the order
            // prop, and grey market trades with prop "0" override it. A prop missing from
            // getOrderPropLabels adds no row.
            if (tradeModel.isCondition) {
                add(
                    OrderDetailItem(
                        R.string.order_confirm_trade_type,
                        R.string.conditional_order.getStringValue()
                    )
                )
            } else {
                (if (tradeModel.orderProp == "0" && tradeModel.isGreyMarketTrade) {
                    R.string.trade_after_market
                } else {
                    OrderFormatter.getOrderPropLabels()[tradeModel.orderProp]
                })?.let {
                    add(
                        OrderDetailItem(
                            R.string.order_confirm_trade_type,
                            it.getStringValue()
                        )
                    )
                }
            }
            add(OrderDetailItem(R.string.transaction_direction, bs, valueColorRes = bs_color_res))
            add(OrderDetailItem(R.string.product_info, stockInfo))
            // Condition orders get two extra rows. The effective time uses strategyPrice in the
            // history wording when strategyAction is 1, and the permanent wording otherwise. The
            // source order type uses the same lookup as the type row above.
            if (tradeModel.isCondition) {
                add(
                    OrderDetailItem(
                        R.string.effective_time,
                        if (tradeModel.conditionParams.strategyAction == 1L) {
                            R.string.condition_order_effective_time_history.getFormattedString(tradeModel.conditionParams.strategyPrice)
                        } else {
                            R.string.condition_order_effective_time_permanent.getFormattedString(tradeModel.conditionParams.strategyPrice)
                        }
                    )
                )

                (if (tradeModel.orderProp == "0" && tradeModel.isGreyMarketTrade) {
                    R.string.trade_after_market
                } else {
                    OrderFormatter.getOrderPropLabels()[tradeModel.orderProp]
                })?.let {
                    add(
                        OrderDetailItem(
                            R.string.condition_order_from,
                            it.getStringValue()
                        )
                    )
                }
            }
            // Amendable props show a fixed message instead of tradeModel.price, consistent with
            // the fee and titleValue rules.
            add(
                OrderDetailItem(
                    R.string.price,
                    if (OrderFormatter.isAmendableProp(tradeModel.orderProp)) {
                        R.string.trade_price_dialog_sub_message.getStringValue()
                    }else{
                        tradeModel.price
                    }
                )
            )
            add(OrderDetailItem(R.string.volume, tradeModel.count))
            add(OrderDetailItem(R.string.fee, fee))
            add(OrderDetailItem(R.string.str_min_fee_desc, feeDesc))

            // The platform fee row appears only for LO orders.
            if ("LO" == tradeModel.orderProp) {
                add(OrderDetailItem(R.string.earning_transaction_fee, platformFeeDesc))
            }

            // validPeriodType must match some OrderValidPeriodModel type, because first throws
            // NoSuchElementException when nothing matches.
            val validPeriodModel = OrderValidPeriodModel.values()
                .first { it.type == tradeModel.validPeriodType }

            // The tip text is attached only when isValidUntilClose returns true; otherwise tips is
            // null.
            add(OrderDetailItem(
                R.string.order_confirm_period_of_validity, validPeriodModel.string.getStringValue(),
                tips = if(isValidUntilClose()) R.string.pre_entry_valid_until_close.getStringValue() else null
            ))

            // This row appears only when showMargin is non-null and its first component is true.
            // The value is its second component or "--", and the label depends on isCondition.
            tradeModel.showMargin?.let { (isShow) ->
                if (isShow) {
                    add(
                        OrderDetailItem(
                            if (tradeModel.isCondition) R.string.condition_order_margin else R.string.order_transaction_margin,
                            tradeModel.showMargin?.second ?: "--", valueColorRes = R.color.text_main
                        )
                    )
                }
            }

            // US orders add a session row: the day trading label when useUsMarketTimeStatus is
            // true, and the night trading label when it is false.
            if (StockUtils.isUSMarket(tradeModel.marketCode)) {
                add(
                    OrderDetailItem(
                        R.string.orderList_name_subTitle, if (!tradeModel.useUsMarketTimeStatus) R.string.night_trading.getStringValue() else R.string.day_trading.getStringValue()
                    )
                )
            }

            // The coupon row needs a non-empty couponId. Buy orders (bidAsk "1") show the face
            // value, or the no-selection text when it is null. Sell orders always show no
            // selection.
            if (!tradeModel.couponId.isNullOrEmpty()) {
                val couponValue =
                    if ("1" == tradeModel.bidAsk) {
                        tradeModel.couponFaceValue ?: getString(R.string.no_selection)
                    } else {
                        getString(R.string.no_selection)
                    }
                add(
                    OrderDetailItem(
                        R.string.transaction_support_coupon,
                        couponValue
                    )
                )
            }
        }
        // The title stays a string resource id, while the value title and value are already
        // resolved strings. initView resolves the title with getStringValue.
        return OrderSection(title, titleVlueTitle, titleValue, orderInfoList)
    }

    /**
     * True only for ONLY_TODAY orders whose stockStatue parses to 8; a non-numeric or null
     * stockStatue gives false. US markets also need usStatue "2" when useUsMarketTimeStatus is set,
     * otherwise "1" or "0".
     */
    fun isValidUntilClose(): Boolean {
        return if (StockUtils.isUSMarket(tradeModel.marketCode)) {
            tradeModel.validPeriodType == OrderValidPeriodModel.ONLY_TODAY.type
                && if (tradeModel.useUsMarketTimeStatus) {
                // Only usStatue "2" qualifies on this branch. Example: stockStatue "8" with
                // usStatue "1" gives false here, but true in the branch below.
                tradeModel.stockStatue?.toIntOrNull() == 8 && TextUtils.equals(
                    "2",
                    tradeModel.usStatue
                )
            } else {
                tradeModel.stockStatue?.toIntOrNull() == 8 && (
                    TextUtils.equals(
                        "1",
                        tradeModel.usStatue
                    ) || TextUtils.equals("0", tradeModel.usStatue)
                )
            }
        } else {
            // Example: a non-US ONLY_TODAY order with stockStatue "08" parses to 8 and returns
            // true, while stockStatue "x" parses to null and returns false.
            tradeModel.validPeriodType == OrderValidPeriodModel.ONLY_TODAY.type
                && tradeModel.stockStatue?.toIntOrNull() == 8
        }
    }
}
