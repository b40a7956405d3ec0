/*
 * Shows the confirmation dialog for an IPO application trade on top of BaseTradeDialog. The trade
 * model comes from the fragment arguments. The list adapter gets binders for a header amount row
 * and for key-value rows. The status view gets loading and empty views built from the view model's
 * page params. A failed trade goes to ErrorHelper, whose code callback lands in handleErrorCode.
 * That method turns server codes into dialogs, a toast or a password refresh, and most branches
 * then report the failure through notifyTradeFailure.
 */
package cn.belnorex.stock.newstock.widget.ipotradekeyboard

import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.errordata.Need2FAData
import cn.belnorex.data.network.entity.errordata.TradePwdErrorPwdData
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.model.IPOApplyTradeModel
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogHeaderAmountViewBinder
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogKeyValueViewBinder
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.ErrorHelper
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonElement
import app.ipo.subscription.TradeDialogs
import app.trade.model.HeaderViewModel
import app.trade.model.KeyValueItem
import trade.dialog.TradeDialogFactory

class IPOApplyTradeDialog : BaseTradeDialog<IPOApplyTradeModel, IPOApplyTradeDialogViewModel>() {
    /**
     * The view model is scoped to this dialog through ViewModelProvider, so it lasts as long as
     * the dialog and survives configuration changes.
     */
    override fun createViewModel(): IPOApplyTradeDialogViewModel =
        ViewModelProvider(this)[IPOApplyTradeDialogViewModel::class.java]

    /**
     * Each row class maps to one binder, and MultiTypeAdapter cannot bind an item whose class was
     * not registered here.
     */
    override fun registerViewBinders(adapter: MultiTypeAdapter) {
        adapter.register(HeaderViewModel::class.java, TradeDialogHeaderAmountViewBinder())
        adapter.register(KeyValueItem::class.java, TradeDialogKeyValueViewBinder())
    }

    override fun isSecurityRequired(): Boolean = true
    /**
     * This is null when the arguments are missing or hold nothing under this key.
     */
    override val tradeModel: IPOApplyTradeModel?
        get() = arguments?.getParcelable("IPO_APPLY_TRADE_KEY")

    override fun onTradeError(error: Throwable) {
        // The first two callbacks both report a failure with false, and only the third passes the
        // code, message and payload on to handleErrorCode.
        ErrorHelper.handleError(
            requireContext(),
            error,
            { notifyTradeFailure(false, error) },
            { notifyTradeFailure(false, error) },
            { code, msg, data -> handleErrorCode(error, code, msg, data) }
        )
    }

    /**
     * Every path returns true, so ErrorHelper is always told the code was handled. Codes without a
     * branch fall through to the plain failure report after the when.
     */
    private fun handleErrorCode(error: Throwable, code: Int, msg: String?, data: Any?): Boolean {
        when (code) {
            30004 -> {
                DialogHelper.showAlertDialog(requireContext())
                notifyTradeFailure(true, error)
                return true
            }

            210008 -> {
                DialogHelper.showTipDialog(requireContext())
                notifyTradeFailure(true, error)
                return true
            }

            210009 -> {
                DialogHelper.showCategoryList(requireContext())
                notifyTradeFailure(true, error)
                return true
            }

            7019 -> {
                notifyTradeFailure(false, error)
                return true
            }

            2358 -> {
                // The outcome depends on the view model's enable2Fa flag. When the flag is off,
                // this code is treated like an unlisted one.
                if (viewModel.enable2Fa) {
                    if (data is JsonElement) {
                        JsonUtils.fromJsonOrNull(data, Need2FAData::class.java)
                    }
                    return true
                } else {
                    notifyTradeFailure(false, error)
                    return true
                }
            }

            4087, 7003 -> {
                if (data is JsonElement) {
                    // The JSON payload is parsed to read errorPwdTimes, and a null count becomes
                    // an empty string before it reaches the toast.
                    val errorPwdTimes =
                        JsonUtils.fromJsonOrNull(data, TradePwdErrorPwdData::class.java)
                            .errorPwdTimes
                            ?: ""
                    showLeftCountToast(errorPwdTimes)
                }

                // The password view is refreshed for both codes, even when the payload is not
                // JSON. No failure is reported on this path.
                refreshPasswordView()
                return true
            }

            -3006 -> {
                TradeDialogs.showErrorDialog(requireContext())
                notifyTradeFailure(true, error)
                return true
            }

            -1108 -> {
                TradeDialogs.showConfirmDialog(requireContext())
                notifyTradeFailure(true, error)
                return true
            }

            610685 -> {
                TradeDialogs.showFailureDialog(requireContext())
                notifyTradeFailure(true, error)
                return true
            }

            610163 -> {
                // tradeMode 0 and 1 each get their own dialog. Any other mode only reports a
                // failure with false.
                if (viewModel.tradePageParams.tradeMode == 0) {
                    TradeDialogs.showDialogWithAction(requireContext())
                    notifyTradeFailure(true, error)
                    return true
                } else if (viewModel.tradePageParams.tradeMode == 1) {
                    TradeDialogs.showInfoDialog(requireContext())
                    notifyTradeFailure(true, error)
                    return true
                } else {
                    notifyTradeFailure(false, error)
                    return true
                }
            }

            -103 -> {
                // One of three dialogs is picked by subscriptionMethodCode. For example, a code of
                // 2 or -1 gets the notice dialog. The failure is then reported with true in every
                // case.
                if (viewModel.subscriptionMethodCode == 0) {
                    TradeDialogs.showTipDialog(requireContext())
                } else if (viewModel.subscriptionMethodCode == 1) {
                    TradeDialogs.showHintDialog(requireContext())
                } else {
                    TradeDialogs.showNoticeDialog(requireContext())
                }
                notifyTradeFailure(true, error)
                return true
            }

            -754 -> {
                TradeDialogs.showWarningDialog(requireContext())
                notifyTradeFailure(true, error)
                return true
            }
        }
        // This line is reached by every code that has no branch of its own.
        notifyTradeFailure(false, error)
        return true
    }

    /**
     * Both views are built from statusViewConfig in the view model's tradePageParams, so those
     * params must be readable by the time this runs.
     */
    override fun setupViews() {
        tradeStatusView.setLoadingView(
            TradeDialogFactory.createTipView(
                requireContext(),
                viewModel.tradePageParams.statusViewConfig.loadingConfig
            )
        )
        tradeStatusView.setEmptyView(
            TradeDialogFactory.createAltTipView(
                requireContext(),
                viewModel.tradePageParams.statusViewConfig.emptyConfig
            )
        )
    }

    companion object
}
