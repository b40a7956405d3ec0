/*
 * Base for account-info screens on the MineActivityPersonalInfoBinding layout. Subclasses supply
 * the view model and refreshAccountInfo. onCreate observes three view-model streams. Integer codes
 * on clientId choose which agreement dialog to show. customerStatus leads through the
 * trade-password check into a verify dialog. A true northAgreeStatus reloads the account info.
 * Dialog actions call view-model methods that return Jobs and run them under loading dialogs.
 * Every dialog, request and navigation uses the clientId field as it stands when it runs.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import account.check.AccountCheckChain
import callback.Action
import callback.DialogCallback
import callback.DialogResultCallback
import cn.belnorex.user.service.UserManager
import app.heatmap2.AgreementDialogBuilder
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.tradedialog.BaseTradeDialog
import cn.belnorex.middleware.component.tradedialog.model.VerifyTradeModel
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.helper.GreetingProvider
import cn.belnorex.middleware.helper.NorthAgreeHelper
import cn.belnorex.middleware.helper.TradePwdHelper
import cn.belnorex.middleware.helper.UserClientTypeChecker
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.NorthAgreeStatus
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.mine.business.BaseAccountInfoViewModel
import cn.belnorex.mine.databinding.MineActivityPersonalInfoBinding
import kotlinx.coroutines.Job
import app.res3.StringIds
import app.margin.RouteNavigator
import trade.dialog.TradeDialogFactory

abstract class BaseAccountInfoActivity : BaseViewBindingTranslucentActivity<MineActivityPersonalInfoBinding>() {

    /**
     * Read from the current client when the activity object is built; it is public and mutable,
     * and each dialog path reads it at the moment it runs.
     */
    var clientId: Int = MiddlewareManager.userProtocol.getCurrentClientId()

    /**
     * Read in onCreate right after super.onCreate, so the subclass must have it ready by then.
     */
    abstract val viewModel: BaseAccountInfoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are tied to this activity's lifecycle and registered once per onCreate.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.clientId.observe(this) { dialogType ->
            onDialogTypeRequested(dialogType)
        }
        viewModel.customerStatus.observe(this) { status ->
            onTradePwdStatus(status)
        }
        viewModel.northAgreeStatus.observe(this) { needRefresh ->
            onRefreshChanged(needRefresh)
        }
    }

    private fun onTradePwdStatus(status: Status?) {
        // null and any other Status value are ignored.
        when (status) {
            is Status.Success -> {
                Logs.wtf("show trade pwd status dialog")
                // showVerifyTradeDialog is passed as the action; whether it runs is up to
                // checkTradePasswordState.
                TradePwdHelper.checkTradePasswordState(this, { showVerifyTradeDialog() })
            }
            is Status.Failed -> ErrorHelper.handleError(this, status.error)
            else -> Unit
        }
    }

    private fun showVerifyTradeDialog() {
        val displayInfo = TradeDialogFactory.createVerifyDisplayInfo(
            this,
            getString(StringIds.mine_verify_trade_pwd_dialog_dialog_title)
        )
        val model = VerifyTradeModel(displayInfo, true)
        // Success goes to onTradeVerifySuccess; any other outcome goes to onTradeVerifyResult.
        BaseTradeDialog.showVerifyTradeWithRetry(
            supportFragmentManager,
            model,
            DialogCallback { dialog -> onTradeVerifySuccess(dialog) },
            null,
            DialogResultCallback { dialog, isHandled, error -> onTradeVerifyResult(dialog, isHandled, error) }
        )
    }

    /**
     * This navigates to the account profile page for clientId and leaves the dialog untouched.
     */
    private fun onTradeVerifySuccess(dialog: BaseTradeDialog<*, *>?) {
        val config = AppConfig.getInstance()
        RouteNavigator.navigate(config.getAccountProfileUrl(clientId), this)
    }

    private fun onTradeVerifyResult(dialog: BaseTradeDialog<*, *>?, isHandled: Boolean, error: Throwable?) {
        // Errors already handled by the dialog are not shown a second time.
        if (!isHandled) {
            ErrorHelper.handleError(this, error!!)
        }
    }

    private fun onRefreshChanged(needRefresh: Boolean) {
        if (needRefresh) {
            refreshAccountInfo()
        }
    }

    /**
     * null and codes other than 7, 8 and 9 show nothing.
     */
    private fun onDialogTypeRequested(typeCode: Int?) {
        when (typeCode) {
            // The user-protocol check runs first, and its Action opens a loading dialog that runs
            // updateCustomerAndCheckTradePwdStatus.
            7 -> {
                AccountCheckChain.create()
                    .requireUserProtocol(this)
                    .run(Action { showDerivativeAgreementDialog() })
            }
            9 -> {
                Logs.wtf("show derivative agreement dialog")
                DialogManager.createTwoButtonDialog(
                    this,
                    getString(StringIds.mine_common_dialog_title),
                    getString(StringIds.mine_derivative_agreement_dialog_sub_title),
                    getString(StringIds.mine_derivative_agreement_dialog_negative),
                    getString(StringIds.mine_derivative_agreement_dialog_positive),
                    { context, _ ->
                        val protocol = MiddlewareManager.userProtocol
                        // The loading dialog and the signing request start only when the
                        // derivative status differs from "1". Otherwise the positive click does
                        // nothing further here.
                        if (protocol.getDerivativeStatus(clientId) != "1") {
                            DialogManager.createLoadingDialog(
                                context,
                                loadingActionCoroutine = { onAgreementConfirmed(it) }
                            )
                        }
                    }
                ).show()
            }
            8 -> {
                // Status and special-client flag are read again each time code 8 arrives, so they
                // reflect the current clientId.
                val status = NorthAgreeHelper.getNorthAgreeStatus(clientId)
                val isSpecialUser = UserClientTypeChecker.isSpecialClientById(clientId)
                Logs.wtf("show north agreement dialog, status = $status")
                when (status) {
                    is NorthAgreeStatus.Applying -> {
                        // Special clients get an empty greeting; the others get one built from
                        // their north-agree date.
                        val greeting = if (!isSpecialUser)
                            GreetingProvider.getGreeting(this, UserManager.getNorthAgreeDate(clientId))
                        else
                            ""
                        DialogHelper.showEffectiveTimeDialog(this, greeting)
                    }
                    is NorthAgreeStatus.Unknown -> {
                        if (isSpecialUser) {
                            DialogHelper.showBottomSelectDialog(this)
                        } else {
                            // Confirming the agreement dialog sends the north-agree update through
                            // requestProtocolUpdate.
                            AgreementDialogBuilder(this).show {
                                requestProtocolUpdate()
                            }
                        }
                    }
                    is NorthAgreeStatus.Success -> {
                        // no-op
                    }
                    else -> {
                        // Any status other than Applying, Unknown or Success lands here.
                        DialogHelper.showUnitOptionList(this)
                    }
                }
            }
        }
    }

    private fun showDerivativeAgreementDialog() {
        DialogManager.createLoadingDialog(this, loadingActionCoroutine = { updateCustomerAndCheck(it) })
    }

    private fun updateCustomerAndCheck(dialog: LifecycleDialog): Job {
        return viewModel.updateCustomerAndCheckTradePwdStatus()
    }

    private fun onAgreementConfirmed(dialog: LifecycleDialog): Job {
        // Signing errors come back through this callback and go to ErrorHelper.
        return viewModel.requestSignDerivative(clientId, { error ->
            showErrorDialog(error)
        })
    }

    private fun showErrorDialog(error: Throwable) {
        ErrorHelper.handleError(this, error)
    }

    private fun requestProtocolUpdate(): Job {
        // The update is sent with the user's uin together with the current clientId.
        val tag = MiddlewareManager.userProtocol.getLoginUin()
        return viewModel.updateNorthAgreeStatus(tag, clientId)
    }

    /**
     * Called only when northAgreeStatus emits true.
     */
    abstract fun refreshAccountInfo()

}
