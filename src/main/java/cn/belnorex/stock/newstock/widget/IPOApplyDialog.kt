/*
 * Shows a PIN-entry confirmation dialog for an IPO subscription order: a list that summarises the
 * order sits above a password grid, which an on-screen digit keyboard fills. onCreateDialog builds
 * a non-cancelable LifecycleDialog. onCreateView then looks up views inside that dialog, wires
 * their listeners and fills the list from the model through buildItems. Keyboard taps reach the
 * password field through appendDigit and deleteDigit. When the field reports a complete PIN, the
 * loading view is shown and finish gets the dialog and the PIN; the shown code never dismisses on
 * that path, so closing is left to the callback.
 */
package cn.belnorex.stock.newstock.widget

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.component.tradedialog.model.IPOApplyTradeModel
import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogHeaderAmountViewBinder
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogOrderConfirmItemBinder
import cn.belnorex.middleware.helper.NumberFormatUtils
import cn.belnorex.middleware.helper.StockUtils
import cn.belnorex.middleware.widget.DigitalKeyboardView
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.ui.core.FailedLoadingEmptyLayout
import cn.belnorex.ui.core.password.GridPasswordEditText

import com.drakeet.multitype.MultiTypeAdapter

import app.res.ColorIds
import app.res.ResourceIds
import app.res.ResourceIds2
import app.res.ViewIds

import app.resources.ResourceIds3

import app.trade.model.HeaderViewModel
import app.trade.model.OrderDetailItem

import trade.dialog.TradeDialogFactory

import password.OnPasswordChangedListener

import helper.CensorshipReplaceHelper

/**
 * A confirm dialog for an IPO subscription. finish receives the entered PIN; cancel runs only from
 * the close view. The defaults give the no-argument constructor that the system re-creates the
 * fragment with (rotation, process restore); such a dialog has lost its model and callbacks and
 * closes.
 */
class IPOApplyDialog(
    private val model: IPOApplyTradeModel? = null,
    val finish: (IPOApplyDialog, String) -> Unit = { _, _ -> },
    private val cancel: () -> Unit = {}
) : AppCompatDialogFragment() {


    // Found in setupViews. It switches to its loading view once a PIN is complete, and callers can
    // reach it through the dialog instance that finish receives.
    var stateLayout: FailedLoadingEmptyLayout? = null


    companion object {
        /**
         * The fragment is added under the tag "IPOApplyDialog".
         */
        fun show(fragmentManager: FragmentManager, model: IPOApplyTradeModel, onFinish: (IPOApplyDialog, String) -> Unit, onCancel: () -> Unit) {
            IPOApplyDialog(model, onFinish, onCancel).show(fragmentManager, "IPOApplyDialog")
        }
    }

    // The fragment flag and the dialog flag are both cleared, so neither back presses nor outside
    // touches close the dialog; only the close view does.
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return LifecycleDialog(
            requireContext(),
            ResourceIds.dialogTheme,
            -1
        ).apply {
            setCancelable(false)
        }.dialog
    }

    // A null model means a restored instance without its model and callbacks. It is dismissed
    // allowing state loss, since restore may run after state was saved. DialogFragment creates the
    // dialog before this method runs, so setupViews can find views inside it.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (model == null) {
            dismissAllowingStateLoss()
            return null
        }
        setupViews(model)
        dialog?.window?.let {
            CensorshipReplaceHelper.getInstance().setupWindow(it)
        }
        // The no-argument Fragment constructor sets no layout, so super returns null and the
        // dialog keeps the content it was built with.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    // These lazy lookups resolve on first use, inside setupViews. If the dialog were still null
    // then, the null would stay cached for the fragment's lifetime.
    private val closeView by lazy { dialog?.findViewById<ImageView>(ViewIds.closeView) }

    private val listView by lazy { dialog?.findViewById<RecyclerView>(ViewIds.listView) }

    private val confirmButton by lazy { dialog?.findViewById<TextView>(ViewIds.confirmButton) }

    private val keyboardView by lazy { dialog?.findViewById<DigitalKeyboardView>(ViewIds.keyboardView) }

    private val passwordField by lazy { dialog?.findViewById<GridPasswordEditText>(ViewIds.passwordField) }

    fun setupViews(model: IPOApplyTradeModel) {
        stateLayout = dialog?.findViewById(ViewIds.stateLayout)
        closeView?.let {
            it.setOnClickListener { v -> onCancelClick() }
        }
        confirmButton?.setOnClickListener { v ->
            onInfoClick(v)
        }

        keyboardView?.setOnInputAction { text ->
            appendDigit(text)
        }

        keyboardView?.setOnDeleteAction {
            deleteDigit()
        }

        // Only a finished PIN matters here; per-character changes are ignored.
        passwordField?.setOnPasswordChangedListener(object : OnPasswordChangedListener {
            override fun onTextChanged(page: String?) {

            }

            // The loading view is shown before finish runs, so the callback can replace it with a
            // result or dismiss the dialog.
            override fun onInputFinish(pwd: String) {
                stateLayout?.showLoading()
                finish(this@IPOApplyDialog, pwd)
            }
        })


        // Nested scrolling is off so the list does not take part in parent scrolling.
        listView?.isNestedScrollingEnabled = false
        val adapter = MultiTypeAdapter()
        listView?.layoutManager = LinearLayoutManager(context)
        adapter.register(HeaderViewModel::class.java, TradeDialogHeaderAmountViewBinder())
        adapter.register(OrderDetailItem::class.java, TradeDialogOrderConfirmItemBinder())

        listView?.adapter = adapter
        // The items are assigned after the adapter is attached; notifyDataSetChanged then redraws
        // the full list.
        adapter.items = buildItems(model)
        adapter.notifyDataSetChanged()

        // These tip views only appear when stateLayout is switched to loading or empty.
        stateLayout?.setLoadingView(
            TradeDialogFactory.createTipView(
                requireContext(),
                requireContext().getString(ResourceIds3.loadingText)
            )
        )

        stateLayout?.setEmptyView(
            TradeDialogFactory.createAltTipView(
                requireContext(),
                requireContext().getString(ResourceIds3.emptyText)
            )
        )
    }

    // Produces one HeaderViewModel followed by six OrderDetailItem rows on either branch. The
    // header total depends on the method: cash adds applyAmount and chargeFee, and margin adds
    // marginUseCash, chargeFee and marginTotalInterest. For example, applyAmount 10000 with
    // chargeFee 50 gives moneyType followed by the formatted 10050. The later rows use
    // requireContext, so calling this while detached throws.
    fun buildItems(model: IPOApplyTradeModel): List<Any> {
        val items = ArrayList<Any>()
        val isCashSubscription = model.ipoMethod == SubscriptionMethod.CashSubscription
        StockUtils.parseMarket(model.market)
        val type = context?.getString(ResourceIds2.headerTitle)
        val tailString = context?.getString(ResourceIds2.headerTitleSuffix)
        val cash = if (isCashSubscription) {
            model.moneyType + " " + NumberFormatUtils.formatNumberString((model.applyAmount + model.chargeFee).toString(), 2, true)
        } else {
            model.moneyType + " " + NumberFormatUtils.formatNumberString((model.marginUseCash + model.chargeFee + model.marginTotalInterest).toString(), 2, true)
        }

        val headerTitleColor = context?.getColor(ColorIds.headerText)
        val headerPriceColor = context?.getColor(ColorIds.headerText)
        items.add(HeaderViewModel(type + "-" + tailString, cash, 0, 0, false, headerTitleColor, headerPriceColor))

        // value is reused for each detail row in turn.
        var value = if (isCashSubscription) {
            requireContext().getString(ResourceIds2.cashSubscription)
        } else {
            requireContext().getString(ResourceIds2.marginSubscription)
        }
        items.add(OrderDetailItem(ResourceIds2.subscriptionMethodLabel, value))

        // Shows the name followed by the code in parentheses, as returned by
        // StockUtils.getAssetCode.
        value = "${model.stockName}(${StockUtils.getAssetCode(model.stockCode)})"
        items.add(OrderDetailItem(ResourceIds2.stockLabel, value))

        value = model.applyVol.toString() + requireContext().getString(ResourceIds2.volUnit)
        items.add(OrderDetailItem(ResourceIds2.applyVolLabel, value))

        // A cash order lists amount, fee and their total, then returns early, so it never gets the
        // margin rows below.
        if (isCashSubscription) {
            value = "${model.moneyType} ${NumberFormatUtils.formatNumberString(model.applyAmount.toString(), 2, true)}"
            items.add(OrderDetailItem(ResourceIds2.applyAmountLabel, value))

            value = "${model.moneyType} ${NumberFormatUtils.formatNumberString(model.chargeFee.toString(), 2, true)}"
            items.add(OrderDetailItem(ResourceIds2.chargeFeeLabel, value))

            value = "${model.moneyType} ${NumberFormatUtils.formatNumberString((model.applyAmount + model.chargeFee).toString(), 2, true)}"
            items.add(OrderDetailItem(ResourceIds2.totalAmountLabel, value))
            return items
        }

        // Margin rows list cash used, interest and fee, without a total row; the header already
        // shows their sum.
        value = "${model.moneyType} ${NumberFormatUtils.formatNumberString(model.marginUseCash.toString(), 2, true)}"
        items.add(OrderDetailItem(ResourceIds2.marginUseCashLabel, value))

        value = "${model.moneyType} ${NumberFormatUtils.formatNumberString(model.marginTotalInterest.toString(), 2, true)}"
        items.add(OrderDetailItem(ResourceIds2.marginInterestLabel, value))

        value = "${model.moneyType} ${NumberFormatUtils.formatNumberString(model.chargeFee.toString(), 2, true)}"
        items.add(OrderDetailItem(ResourceIds2.chargeFeeLabel, value))

        return items
    }

    // cancel runs before dismiss, so the callback sees the dialog still attached.
    private fun onCancelClick() {
        cancel()
        dismiss()
    }

    // Only opens the trade-password screen through Navigator; the dialog stays open and the
    // clicked view is unused.
    private fun onInfoClick(view: View) {
        Navigator.openTradePassword()
    }

    // Digits past six are dropped. For example, "12345" plus "6" gives "123456", and a seventh tap
    // changes nothing. Any exception from the field is swallowed.
    private fun appendDigit(digit: String) {
        try {
            val length = passwordField?.password?.length ?: 0
            // The password takes at most six digits
            if (length < 6) {
                passwordField?.text = passwordField?.password + digit
            }
        } catch (e: Exception) {
        }
    }

    // Removes the last character, for example "123" becomes "12". On an empty field takeIf yields
    // null, so text is set to null. Exceptions are swallowed as in appendDigit.
    private fun deleteDigit() {
        try {
            passwordField?.text = passwordField?.password?.takeIf { it.isNotEmpty() }?.let { password ->
                password.take(password.length - 1)
            }
        } catch (e: Exception) {
        }
    }

}
