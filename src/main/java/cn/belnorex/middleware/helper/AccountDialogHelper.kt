/*
 * Shows trade-password dialogs for the signed-in customer and records, per customer and client id,
 * that a prompt was shown so it is not repeated. The two check methods read the current client,
 * the client list and the customer id from MiddlewareManager. They return early on missing data or
 * an earlier prompt, and set the PwdPromptManager flag only after showing their dialog.
 * checkShowPwdSameWithAnotherTypeClientDialog also reports the prompt to the server in the
 * activity's lifecycle scope. The confirm and reset dialogs send their first button to the account
 * URL from AppConfig.
 */
package cn.belnorex.middleware.helper

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.resources.R
import cn.belnorex.data.network.entity.user.UpdateTradePwdPromptRequest
import cn.belnorex.data.network.repository.UserRepository
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.base.MiddlewareBaseActivity
import cn.belnorex.middleware.manager.AppConfig
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.PwdPromptManager
import cn.belnorex.middleware.model.SwitchClientType
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import app.margin.RouteNavigator

object AccountDialogHelper {

    /**
     * As a context element keyed by CoroutineExceptionHandler, an instance passed to launch
     * becomes that coroutine's handler, so a failing report request is logged at info level by
     * this class.
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.infoThrowable(exception)
        }
    }

    /**
     * 展示弹窗-已授权交易可设密
     */
    fun showAuthorizedSetPwdDialog(context: Context) {
        val clientId = MiddlewareManager.userProtocol.getCurrentClientId()
        val clients = MiddlewareManager.userClientProtocol.getClientsByType(SwitchClientType.All)
        val customerId = MiddlewareManager.userProtocol.getCustomerId()

        // Zero is treated as an unknown id. Any missing piece skips the dialog without recording a
        // prompt, so the dialog can still appear on a later call once the data is present.
        if (clients.isEmpty() || clientId == 0 || customerId == 0) {
            Logs.warn(
                "check client info fail, do not show authorized can set pwd dialog, clients is empty = ${clients.isEmpty()}, or " +
                        "clientId is zero = ${clientId == 0}, or customerId is zero = ${customerId == 0}"
            )
            return
        }
        // The flag is kept per customer and client pair, so a prompt recorded for one client does
        // not block the dialog for another client of the same customer.
        if (PwdPromptManager.getInstance().isPwdBeforeSetPrompt(customerId, clientId)) {
            Logs.warn("the local client has prompted, do not show authorized can set pwd dialog")
            return
        }
        // The dialog is shown only when a trade account exists and its password still needs to be
        // initiated or set.
        if (!MiddlewareManager.userProtocol.hasTradeAccount() || !MiddlewareManager.isTradePwdNeedInitiateOrSet()) {
            return
        }
        val message = context.getString(R.string.authorized_can_set_pwd_message)
        val subMessage = context.getString(R.string.authorized_can_set_pwd_sub_message)
        DialogManager.createSingleButtonDialog(
            context, alertMsg = message, button = subMessage
        ).show()
        // The prompt is recorded right after show, before the user responds, so this method shows
        // the dialog at most once per pair even if it is dismissed.
        PwdPromptManager.getInstance().setPwdBeforeSetPrompt(customerId, clientId, true)
    }

    /**
     * 展示弹窗-已授权交易后其他主体客户端已设置交易密码
     */
    fun checkShowPwdSameWithAnotherTypeClientDialog(context: Context) {
        val clients = MiddlewareManager.userClientProtocol.getClientsByType(SwitchClientType.All)
        val customerId = MiddlewareManager.userProtocol.getCustomerId()
        val currentClientModel = MiddlewareManager.userClientProtocol.getCurrentClient()
        // Unlike the other check, an empty client list is not rejected here; it just leaves the
        // type flags incomplete further down, and the method returns there.
        if (customerId == 0 || currentClientModel == null) {
            return
        }
        // This check uses the "already set" prompt flag, which is kept separately from the "before
        // set" flag used by showAuthorizedSetPwdDialog.
        if (PwdPromptManager.getInstance().isPwdAlreadySetPrompt(customerId, currentClientModel.clientId)) {
            Logs.warn("the local client has prompted, do not show authorized can set pwd dialog")
            return
        }
        if (!MiddlewareManager.isTradePwdNormal()) {
            Logs.warn("client pwd status is abnormal, do not show authorized can set pwd dialog")
            return
        }
        if (UserClientTypeChecker.isTradePwdPromptSet(currentClientModel)) {
            Logs.warn("current client has prompted, do not show authorized can set pwd dialog")
            return
        }
        MiddlewareManager.isTradePwdNeedInitiateOrSet()
        // These are bit flags. flag marks a type-one client with a non-zero id, flag2 marks a
        // special client, and both together give 3.
        val flag = 0x0001
        val flag2 = 0x0002
        var typeFlag = 0
        var isPerson = false
        // The current client seeds the flags and picks the wording: isPerson selects the personal
        // message, otherwise the corporate one is used. A current client of neither kind ends the
        // method here.
        if (currentClientModel.clientId != 0 && UserClientTypeChecker.isTypeOne(currentClientModel)) {
            typeFlag = typeFlag or flag
            isPerson = true
        } else if (UserClientTypeChecker.isSpecialClient(currentClientModel)) {
            typeFlag = typeFlag or flag2
        } else {
            Logs.wtf("current nonnull client is neither personal nor corporate")
            return
        }
        // Show only when both client types are present
        for (loopClient in clients) {
            if (loopClient.clientId != 0 && UserClientTypeChecker.isTypeOne(loopClient)) {
                typeFlag = typeFlag or flag
            } else if (UserClientTypeChecker.isSpecialClient(loopClient)) {
                typeFlag = typeFlag or flag2
            } else {
                // Clients of neither type are skipped without changing the flags.
                continue
            }
            if (typeFlag == flag or flag2) {
                break
            }
        }
        if (typeFlag != flag or flag2) {
            return
        }
        val message = context.getString(
            if (isPerson) {
                R.string.pwd_same_personal_message
            } else {
                R.string.pwd_same_corporate_message
            }
        )
        val title = context.getString(R.string.pwd_same_title)
        val subMessage = context.getString(R.string.pwd_same_sub_message)
        DialogManager.createSingleButtonDialog(
            context, title, message, subMessage
        ).show()
        // The local flag is set before the server call, whether or not that call runs or succeeds.
        PwdPromptManager.getInstance().setPwdAlreadySetPrompt(customerId, currentClientModel.clientId, true)

        // 调用回传接口
        val uin = MiddlewareManager.userProtocol.getToken()
        // The report needs a lifecycle scope, so from a non-activity context the dialog is still
        // shown and recorded locally, but the server is not told.
        val activity = context as? MiddlewareBaseActivity ?: return
        // The request is launched in the activity's lifecycle scope, so it is cancelled if the
        // activity is destroyed; failures go to CoroutineErrorHandler.
        activity.lifecycleScope?.launch(CoroutineErrorHandler()) {
            val clientIds = arrayOf(UpdateTradePwdPromptRequest.ClientId(currentClientModel.clientId))
            val request = UpdateTradePwdPromptRequest(customerId, clientIds)
            UserRepository.updateTradePwdPrompt(uin, request)
        }

    }

    /**
     * 展示客户状态列表弹窗
     */
    fun showClientListDialog(context: Context) {
        val title = context.getString(R.string.trade_pwd_title)
        // The items come from TradePwdHelper. This dialog has a single button, and no action is
        // passed for it here.
        val dataList = TradePwdHelper.buildContactDialogItems(context)
        val buttonText = context.getString(R.string.client_list_button)
        DialogManager.createListDialog(
            context, title, dataList, buttonText
        ).show()
    }

    /**
     * 弹窗：是否确认去设置密码
     */
    fun showSetPwdConfirmDialog(context: Context) {
        val title = context.getString(R.string.trade_pwd_title)
        val subTitle = context.getString(R.string.trade_pwd_confirm_content)
        val leftButtonText = context.getString(R.string.go_set_trade_pwd)
        // The left button navigates to the account URL using the context handed to the action; the
        // cancel button is given no action here.
        DialogManager.createTwoButtonDialog(
            context = context,
            title = title,
            alertMsg = subTitle,
            leftButton = leftButtonText,
            rightButton = context.getString(R.string.middleware_cancel),
            leftBtnAction = { ctx, _ ->
                RouteNavigator.navigate(AppConfig.getInstance().openAccountUrl, ctx)
            }
        ).show()
    }

    /**
     * 弹窗：确认去重置交易密码
     */
    fun showResetPwdDialog(context: Context) {
        val header = context.getString(R.string.reset_trade_pwd_title)
        val title = context.getString(R.string.reset_trade_pwd_message)
        val content = context.getString(R.string.trade_pwd_confirm_content)
        val buttonText = context.getString(R.string.go_reset_trade_pwd)
        // The reset message and the confirm text are joined with a newline into one alert body.
        // The confirm button leads to the same account URL as the set-password dialog.
        DialogManager.createTwoButtonDialog(
            context = context,
            title = header,
            alertMsg = title + "\n" + content,
            leftButton = buttonText,
            rightButton = context.getString(R.string.middleware_cancel),
            leftBtnAction = { ctx, _ ->
                RouteNavigator.navigate(AppConfig.getInstance().openAccountUrl, ctx)
            }
        ).show()
    }

}
