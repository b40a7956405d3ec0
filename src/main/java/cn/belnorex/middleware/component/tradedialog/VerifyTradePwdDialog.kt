/*
 * Shows a trade-password verification dialog on top of BaseTradeDialog. The factory methods store
 * a VerifyTradeModel in the dialog's arguments, and getTradeModel reads it back. A dialog-scoped
 * view model carries the page params and the enable2Fa flag. Errors go through
 * ErrorHelper.handleErrorWithData, whose code branches refresh the password input, offer a switch
 * to a digit password, pass verified data on, or report failure. setupViews fills the status
 * view's loading and empty states from the page's display text.
 */
package cn.belnorex.middleware.component.tradedialog

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.data.network.zeropocket.response.security.VerifyPwdData
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.widget.CustomToast
import com.drakeet.multitype.MultiTypeAdapter
import trade.dialog.TradeDialogFactory

class VerifyTradePwdDialog : BaseTradeDialog<VerifyTradeModel, VerifyTradePwdViewModel>() {

    companion object {
        /**
         * Stores the model under the same key that getTradeModel reads, so the two strings must
         * match.
         */
        fun create(verifyTradeModel: VerifyTradeModel): VerifyTradePwdDialog {
            val dialog = VerifyTradePwdDialog()
            val arguments = Bundle()
            arguments.putParcelable("VERIFY_TRADE_KEY", verifyTradeModel)
            dialog.arguments = arguments
            return dialog
        }

        /**
         * Builds the same dialog as create, and calls enableForceVerify only when isShowFingerTip
         * is true.
         */
        fun createWithFingerTip(verifyTradeModel: VerifyTradeModel, isShowFingerTip: Boolean): VerifyTradePwdDialog {
            val dialog = VerifyTradePwdDialog()
            val arguments = Bundle()
            arguments.putParcelable("VERIFY_TRADE_KEY", verifyTradeModel)
            dialog.arguments = arguments

            if (isShowFingerTip) {
                dialog.enableForceVerify()
            }

            return dialog
        }
    }

    override fun onContentReady() {
        super.onContentReady()

        // Copies need2faVerify into enable2Fa, which the 2358 branch in showTradeError reads to
        // decide between forwarding the payload and reporting failure.
        viewModel.enable2Fa = viewModel.tradePageParams.need2faVerify
    }

    override fun registerViewBinders(adapter: MultiTypeAdapter) {
    }

    override fun getTradeModel(): VerifyTradeModel? {
        // Returns null when the dialog was built without arguments, for example when it was
        // constructed directly instead of through the factory methods.
        return arguments?.getParcelable("VERIFY_TRADE_KEY")
    }

    override fun createViewModel(): VerifyTradePwdViewModel {
        // The provider returns the same view model instance for this dialog on repeated calls.
        return ViewModelProvider(this@VerifyTradePwdDialog)
            .get(VerifyTradePwdViewModel::class.java)
    }

    override fun showTradeError(error: Throwable) {
        ErrorHelper.handleErrorWithData(
            requireContext(),
            error,
            { notifyTradeFailure(false, error) },
            { notifyTradeFailure(false, error) },
            { code, errorMessage, payload ->
                when (code) {
                    7029 -> {
                        // Clears user state, then offers two actions: the first finishes
                        // verification and the second switches to a digit password.
                        TradeHelper.clearUserState()
                        DialogHelper.showTwoActionDialog(
                            requireContext(),
                            { _, _ ->
                                viewModel.notifyVerifyFinished()
                            },
                            { _, _ ->
                                viewModel.switchToDigitPassword(requireContext())
                            })
                        true
                    }
                    2401, 4087, 7003 -> {
                        // A null message becomes an empty toast; the password view is then reset
                        // so the user can enter it again.
                        CustomToast.showErrorText(requireContext(), errorMessage ?: "")
                        refreshPasswordView()
                        true
                    }
                    2358 -> {
                        // Only pass the verified password data on when 2FA is enabled
                        if (viewModel.enable2Fa) {
                            (payload as? VerifyPwdData)?.let {
                                // A payload that is not VerifyPwdData is skipped, but the branch
                                // still returns true.
                                viewModel.onPwdVerified(it)
                            }
                            true
                        } else {
                            notifyTradeFailure(false, error)
                            true
                        }
                    }
                    else -> {
                        notifyTradeFailure(false, error)
                        true
                    }
                }
            }
        ) { code ->
            when (code) {
                // Only code 2406 is acted on here, and nothing happens when onRetry is null.
                2406 -> onRetry?.call(this)
            }
        }
    }

    override fun setupViews() {
        // Both tip views take their text from displayInfo in the view model's page params.
        tradeStatusView.setLoadingView(
            TradeDialogFactory.createTipView(
                requireContext(),
                viewModel.tradePageParams.displayInfo.loadingDesc
            )
        )
        tradeStatusView.setEmptyView(
            TradeDialogFactory.createAltTipView(
                requireContext(),
                viewModel.tradePageParams.displayInfo.successDesc
            )
        )
    }
}
