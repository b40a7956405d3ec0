/*
 * Shows the confirmation dialog for a stock order and reacts to trade errors by their server code.
 * createDialog stores the order model in the fragment arguments, and getTradeModel reads it back
 * under the same key. The dialog registers renderers for header, key-value and text-tip items,
 * gets its view model from ViewModelProvider, and builds its loading and success tip views from
 * that view model's page parameters. showTradeError passes failures to
 * ErrorHelper.handleErrorWithData, and a when on the error code chooses what happens next: a
 * retry, a toast, a dialog, a password refresh or a failure report.
 */
package cn.belnorex.trade.widget.stocktradekeyboard

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.errordata.Need2FAData
import cn.belnorex.data.network.entity.errordata.TradePwdErrorPwdData
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.model.StockOrderTradeModel
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogHeaderAmountViewBinder
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogKeyValueViewBinder
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogTextTipViewBinder
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonElement
import singleton.DebugSwitch
import app.resources2.StringIds
import app.trade.model.HeaderViewModel
import app.trade.model.KeyValueItem
import app.trade.model.TextValue
import trade.dialog.TradeDialogFactory

class StockOrderTradeDialog : BaseTradeDialog<StockOrderTradeModel, StockOrderTradeDialogViewModel>() {

    /**
     * Both requirement flags are fixed to true and do not depend on the order model.
     */
    override fun isSecurityRequired(): Boolean = true

    override fun isVerifyCodeRequired(): Boolean = true

    /**
     * The key must match the one written in createDialog. The result is null if the dialog was
     * created without arguments or the key is missing.
     */
    override fun getTradeModel(): StockOrderTradeModel? =
        arguments?.getParcelable("STOCK_ORDER_KEY")

    /**
     * MultiTypeAdapter picks a binder by the item's class, so each item type shown in the list
     * needs a registration here.
     */
    override fun registerViewBinders(adapter: MultiTypeAdapter) {
        adapter.register(HeaderViewModel::class.java, TradeDialogHeaderAmountViewBinder())
        adapter.register(KeyValueItem::class.java, TradeDialogKeyValueViewBinder())
        adapter.register(TextValue::class.java, TradeDialogTextTipViewBinder())
    }

    /**
     * ViewModelProvider(this) scopes the view model to this dialog, so repeated calls during the
     * dialog's lifetime return the same instance.
     */
    override fun createViewModel(): StockOrderTradeDialogViewModel {
        return ViewModelProvider(this).get(StockOrderTradeDialogViewModel::class.java)
    }

    /**
     * In the code callback, the first argument to notifyTradeFailure is true in exactly the
     * branches that have already shown their own toast or dialog, and false otherwise. Every
     * branch of the when returns true to mark the code as handled.
     */
    override fun showTradeError(error: Throwable) {
        ErrorHelper.handleErrorWithData(requireContext(), error,
            {
                notifyTradeFailure(false, error)
            }, {
                notifyTradeFailure(false, error)
            }, { code, msg, data ->
                when (code) {

                    // User state is cleared before retryTrade runs, so the retry starts from the
                    // cleared state. No failure is reported, so the dialog stays in the trade
                    // flow.
                    7019 -> {
                        TradeHelper.clearUserState()

                        viewModel.retryTrade(requireContext())

                        true
                    }
                    -702 -> {
                        // Codes -702 and -703 are handled the same way: a generic error toast,
                        // then a failure report flagged as already shown.
                        CustomToast.toastText(
                            this.requireContext(),
                            this@StockOrderTradeDialog.requireContext().getString(StringIds.errorToastText)
                        )
                        notifyTradeFailure(true, error)

                        true
                    }
                    -703 -> {
                        CustomToast.toastText(
                            this.requireContext(),
                            this@StockOrderTradeDialog.requireContext().getString(StringIds.errorToastText)
                        )
                        notifyTradeFailure(true, error)
                        true
                    }

                    2358 -> {
                        // 2FA decision
                        if (viewModel.enable2Fa) {
                            data?.let {
                                if (it is JsonElement) {
                                    val need2FAData: Need2FAData? =
                                        JsonUtils.fromJsonOrNull<Need2FAData>(it, Need2FAData::class.java)
                                }

                            }

                        } else {
                            // When 2FA is disabled, code 2358 is reported as an ordinary failure
                            // with no UI of its own.
                            notifyTradeFailure(false, error)
                        }
                        true
                    }
                    210008 -> {
                        DialogHelper.showTipDialog(requireContext())
                        notifyTradeFailure(true, error)
                        true
                    }

                    210009 -> {
                        DialogHelper.showCategoryList(requireContext())
                        notifyTradeFailure(true, error)
                        true
                    }

                    30004 -> {
                        DialogHelper.showAlertDialog(requireContext())
                        notifyTradeFailure(true, error)
                        true
                    }

                    7003 -> {
                        // Trade password incorrect
                        if (data is JsonElement) {
                            val errorPwdData =
                                JsonUtils.fromJsonOrNull<TradePwdErrorPwdData>(data, TradePwdErrorPwdData::class.java)
                            showLeftCountToast(errorPwdData?.errorPwdTimes ?: "")
                        }

                        // 密码错误, 刷新密码键盘
                        refreshPasswordView()
                        true
                    }
                    7029 -> {

                        // User state is cleared before the dialog opens. The first callback ends
                        // verification through the view model, and the trailing lambda switches to
                        // the digit password.
                        TradeHelper.clearUserState()

                        DialogHelper.showTwoActionDialog(requireContext(), { _, _ ->
                            viewModel.notifyVerifyFinished()
                        }) { _, _ ->
                            viewModel.switchToDigitPassword(requireContext())
                        }

                        true
                    }

                    else -> {
                        // With DebugSwitch enabled, the message has the code appended. For
                        // example, message "Timeout" with code 500 gives "Timeout(500)", and a
                        // null message gives just "(500)".
                        if (DebugSwitch.isEnabled()) {
                            val destTitle = "${error.message ?: ""}($code)"
                            val msgDialog = DialogManager.createSingleButtonDialog(
                                requireContext(),
                                alertMsg = destTitle,
                                button = requireContext().getString(StringIds.errorDialogButton)
                            )
                            msgDialog.show()
                            notifyTradeFailure(true, error)
                        } else {
                            notifyTradeFailure(false, error)
                        }


                        true
                    }
                }
            }
            )
    }

    /**
     * The loading and success texts come from tradePageParams.displayInfo. When displayInfo is
     * null, both tip views get blank text.
     */
    override fun setupViews() {
        tradeStatusView.setLoadingView(
            TradeDialogFactory.createTipView(
                requireContext(),
                viewModel.tradePageParams.displayInfo?.loadingDesc ?: ""
            )
        )
        tradeStatusView.setEmptyView(
            TradeDialogFactory.createAltTipView(
                requireContext(),
                viewModel.tradePageParams.displayInfo?.successDesc ?: ""
            )
        )
    }

    companion object {
        /**
         * Passing the model through arguments rather than a constructor lets the framework restore
         * it when the fragment is recreated. The key must match the one in getTradeModel.
         */
        fun createDialog(stockOrderTradeModel: StockOrderTradeModel): StockOrderTradeDialog {
            val container = StockOrderTradeDialog()
            container.arguments = Bundle().apply {
                putParcelable("STOCK_ORDER_KEY", stockOrderTradeModel)
            }
            return container
        }
    }

}
