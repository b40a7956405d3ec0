/*
 * Runs a trade-verification dialog on top of BaseTradeDialog. newInstance stores a
 * CustomTradeModel under "FUND_ORDER_KEY" and getTradeModel reads it back, and createViewModel
 * turns that model into 2FA, biometric and trade-mode flags. The view model's tradePageParams then
 * decide whether security checks apply, which texts the status views show, and which service link
 * is offered. Both error paths go through ErrorHelper.handleErrorWithData with three callbacks.
 * showTradeError maps specific codes to tip dialogs, retry toasts, a password refresh or clearing
 * the user state, and any unmatched code ends in notifyTradeFailure(false, error).
 */
package cn.belnorex.trade.widget.fundtradekeyboard

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.resources2.StringIds
import cn.belnorex.middleware.component.Navigator
import app.trade.model.HeaderInfo
import app.trade.model.HeaderViewModel
import app.trade.model.KeyValueItem
import cn.belnorex.base.utils.JsonUtils
import cn.belnorex.data.network.entity.errordata.Need2FAData
import cn.belnorex.data.network.entity.errordata.TradePwdErrorPwdData
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.model.CustomTradeModel
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogFundAmountViewBinder
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogHeaderAmountViewBinder
import cn.belnorex.middleware.component.tradedialog.viewbinder.TradeDialogKeyValueViewBinder
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.TradeHelper
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.DialogManager
import com.drakeet.multitype.MultiTypeAdapter
import com.google.gson.JsonElement
import trade.dialog.TradeDialogFactory

/**
 * 基金交易键盘
 *
 */
class CustomTradeDialog : BaseTradeDialog<CustomTradeModel, CustomTradeDialogViewModel>() {

    override fun createViewModel(): CustomTradeDialogViewModel {
        val viewModel = ViewModelProvider(this).get(CustomTradeDialogViewModel::class.java)
        val tradeModel = getTradeModel()

        // This is true only for extraText "2" or "3". A missing model gives false.
        viewModel.enable2Fa =
            tradeModel?.extraText == "2" || tradeModel?.extraText == "3"

        // This defaults to true when the model or showBack is null. needPassword copies it, and
        // isVerifyCodeRequired reports needPassword.
        viewModel.enableBiometrics = tradeModel?.showBack ?: true
        needPassword = viewModel.enableBiometrics

        // If the model or maxRetry is null, tradeMode is 1.
        viewModel.tradeMode = tradeModel?.maxRetry ?: 1
        return viewModel
    }

    override fun getTradeModel(): CustomTradeModel? {
        // This key must match the one newInstance writes, or the model comes back null.
        return arguments?.getParcelable("FUND_ORDER_KEY")
    }

    override fun onTradeFailure(error: Throwable) {
        super.onTradeFailure(error)
        // The second callback offers a close dialog with a link only when serviceUrl is non-null,
        // but it reports failure with true either way. The third callback reports failure with
        // false and returns true.
        ErrorHelper.handleErrorWithData(
            requireContext(),
            error,
            { notifyTradeFailure(true, error) },
            {
                val url = viewModel.tradePageParams.serviceUrl
                url?.let {
                    val content = requireContext().getString(StringIds.serviceTip)
                    val okText = requireContext().getString(StringIds.close)
                    DialogManager.createSingleButtonDialog(
                        requireContext(),
                        alertMsg = content,
                        button = okText,
                        confirmAction = { ctx, _ -> Navigator.openWebPage(ctx, url, "") }
                    ).show()
                }
                notifyTradeFailure(true, error)
            },
            { _, _, _ ->
                notifyTradeFailure(false, error)
                true
            }
        )
    }

    override fun showTradeError(error: Throwable) {
        ErrorHelper.handleErrorWithData(
            requireContext(),
            error,
            { notifyTradeFailure(true, error) },
            { notifyTradeFailure(false, error) },
            { code, _, data ->


                when {
                    // Every branch returns true. Codes 210008 and 210009 get their own dialogs
                    // only while security checks are on. When skipSecurityCheck is true, 210008
                    // falls through to the else branch and reports notifyTradeFailure(false,
                    // error).
                    !viewModel.tradePageParams.skipSecurityCheck && code == 210008 -> {
                        DialogHelper.showTipDialog(requireContext())
                        notifyTradeFailure(true, error)
                        true
                    }
                    !viewModel.tradePageParams.skipSecurityCheck && code == 210009 -> {
                        DialogHelper.showCategoryList(requireContext())
                        notifyTradeFailure(true, error)
                        true
                    }
                    code == 2358 -> {
                        // 2fa
                        if (viewModel.enable2Fa) {
                            if (data is JsonElement) {
                                val need2FAData =
                                    JsonUtils.fromJsonOrNull<Need2FAData>(data, Need2FAData::class.java)
                            }
                        } else {
                            // 不需要2fa的场景 默认失败
                            notifyTradeFailure(false, error)
                        }

                        true
                    }
                    code == 7019 -> {
                        notifyTradeFailure(false, error)
                        true
                    }
                    // 密码输错
                    code == 7003 || code == 4087 -> {
                        // The remaining-tries toast appears only when data is a JsonElement. It
                        // shows an empty string if parsing fails or errorPwdTimes is null. The
                        // password view is refreshed in both cases.
                        if (data is JsonElement) {
                            val errorData =
                                JsonUtils.fromJsonOrNull<TradePwdErrorPwdData>(data, TradePwdErrorPwdData::class.java)
                            val remainRetryTimes = errorData?.errorPwdTimes
                            showLeftCountToast(remainRetryTimes ?: "")
                        }
                        refreshPasswordView()
                        true
                    }
                    code == 7029 -> {
                        // The user state is cleared before the dialog opens. The first action
                        // finishes verification and the second switches to digit-password entry.
                        TradeHelper.clearUserState()
                        DialogHelper.showTwoActionDialog(
                            requireContext(),
                            { _, _ ->
                                viewModel.notifyVerifyFinished()
                            },
                            { _, _ ->
                                viewModel.switchToDigitPassword(requireContext())
                            }
                        )

                        true
                    }
                    else -> {
                        notifyTradeFailure(false, error)
                        true
                    }
                }

            }
        )
    }

    /**
     * Each item class put in the dialog's list must be registered here to the binder that draws
     * it.
     */
    override fun registerViewBinders(adapter:MultiTypeAdapter){
        adapter.register(
            HeaderViewModel::class.java,
            TradeDialogHeaderAmountViewBinder()
        )
        adapter.register(
            KeyValueItem::class.java,
            TradeDialogKeyValueViewBinder()
        )
        adapter.register(
            HeaderInfo::class.java,
            TradeDialogFundAmountViewBinder()
        )
    }

    companion object{
        /**
         * This is the way to create the dialog with its model attached as the fragment arguments.
         */
        fun newInstance(customTradeModel: CustomTradeModel) = CustomTradeDialog().apply {
            arguments = Bundle().apply {
                putParcelable("FUND_ORDER_KEY", customTradeModel)
            }
        }
    }
    private var needPassword = false
    override fun isVerifyCodeRequired() = needPassword
    /**
     * Security is required unless tradePageParams asks to skip the security check.
     */
    override fun isSecurityRequired() = !viewModel.tradePageParams.skipSecurityCheck


    /**
     * The loading, empty and failed views take their text from displayInfo in tradePageParams.
     */
    override fun setupViews() {
        // The loading and failed views use the regular tip view, while the empty view uses the
        // alternate tip view with successDesc.
        tradeStatusView.loadingView = TradeDialogFactory.createTipView(
            requireContext(), viewModel.tradePageParams.displayInfo.loadingDesc
        )

        tradeStatusView.emptyView = TradeDialogFactory.createAltTipView(
            requireContext(), viewModel.tradePageParams.displayInfo.successDesc
        )

        tradeStatusView.failedView = TradeDialogFactory.createTipView(
            requireContext(), viewModel.tradePageParams.displayInfo.desc2
        )
    }

}
