/*
 * Asks the signed-in user to confirm their login password and reports the result through optional
 * success and failure callbacks. The public entry opens a password dialog; on confirm, a loading
 * dialog wraps the view model's password check. A failure goes to a handler that shows its own
 * dialogs for error codes 7014 and 4087 and forwards every other error to the failure callback.
 * Those dialogs can reopen the password dialog with the same callbacks, or start the reset flow,
 * which checks the user, requests a captcha key and routes to the forget-password screen.
 */
package cn.belnorex.passport.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.middleware.component.loginverify.VerifyLoginPwdDialog
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.DialogListItemModel
import cn.belnorex.middleware.router.internal.RouteManager
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.passport.R
import cn.belnorex.passport.login.business.LoginPwdVerifyViewModel
import app.util.NumberParser

/**
 * Holds no state of its own; each call reads the current account from
 * MiddlewareManager.userProtocol when it runs.
 */
object LoginPwdVerifyHelper {

    /**
     * 验证登录密码
     * */
    @JvmStatic
    fun verifyLoginPwd(
        activity: FragmentActivity,
        verifySuccessAction: (() -> Unit)?,
        verifyFailedAction: ((Throwable) -> Unit)?
    ) {
        // Only delegates, so the same dialog flow serves the first attempt and every later retry.
        showVerifyLoginPwdDialog(activity, verifySuccessAction, verifyFailedAction)
    }

    /**
     * 前往重置登录密码页面
     * */
    private fun goToForgetPage(activity: FragmentActivity) {
        // Runs two requests in order: checkUser must succeed before queryCode runs, because the
        // route extras need both its response and the captcha key. An error in either step only
        // shows a toast, so the flow stops there.
        DialogManager.showLoadingDialog(activity, block = {
            val userAccount = MiddlewareManager.userProtocol.account

            val viewModel =
                ViewModelProvider(activity).get(LoginPwdVerifyViewModel::class.java)

            val accountType: String = PassportAccountHelper.getServerAccountType(userAccount)

            viewModel.checkUser(userAccount, accountType, { checkUserResponse ->
                DialogManager.showLoadingDialog(activity, block = {
                    viewModel.queryCode(
                        MiddlewareManager.userProtocol.account,
                        "1",
                        AccountCheckHelper.classifyLoginName(MiddlewareManager.userProtocol.account),
                        getOwnerAccount = false,
                        { loginCaptchaKey ->

                            RouteManager.routeTo("/belnorex_open_account/ForgetPasswordActivity", activity) {
                                // The captcha key from queryCode goes to the reset screen under
                                // this extra name.
                                withString("login_captcha_key", loginCaptchaKey)
                                // Comes from the earlier checkUser response, which this inner
                                // callback captures.
                                withBoolean("is_active_key", checkUserResponse.isIdActivated)
                            }

                        }, { error ->
                            PassportErrorHelper.showErrorToast(activity, error)
                        })
                })

            }, { error ->
                PassportErrorHelper.showErrorToast(activity, error)
            })
        })
    }

    /**
     * 弹出验证框
     * */
    private fun showVerifyLoginPwdDialog(
        activity: FragmentActivity,
        verifySuccessAction: (() -> Unit)?,
        verifyFailedAction: ((Throwable) -> Unit)?
    ) {
        // Each call builds a new dialog instance and shows it under the same fragment tag.
        VerifyLoginPwdDialog(object : VerifyLoginPwdDialog.OnConfirmListener {
            override fun onConfirm(pwd: String) {

                // ViewModelProvider(activity) returns the view model scoped to the activity, so
                // repeated attempts and the reset flow share one LoginPwdVerifyViewModel.
                DialogManager.showLoadingDialog(activity, block = {

                    val viewModel =
                        ViewModelProvider(activity).get(LoginPwdVerifyViewModel::class.java)

                    viewModel.verifyPwd(
                        MiddlewareManager.userProtocol.loginAccount,
                        MiddlewareManager.userProtocol.userId,
                        pwd,

                        verifySuccess = {
                            verifySuccessAction?.invoke()
                        },
                        verifyError = {
                            handleLoginPwdVerifyFailed(activity,
                                it,
                                verifySuccessAction = verifySuccessAction,
                                verifyFailedAction = verifyFailedAction)
                        }
                    )
                })
            }
        }).show(activity.supportFragmentManager, "VerifyLoginPwdDialog")
    }

    /**
     * 验证登录密码出错后的处理
     * */
    private fun handleLoginPwdVerifyFailed(
        activity: FragmentActivity,
        throwable: Throwable,
        verifySuccessAction: (() -> Unit)?,
        verifyFailedAction: ((Throwable) -> Unit)?
    ) {
        // The lambda returns true for the two codes it handles with its own dialog, and false for
        // any other code.
        PassportErrorHelper.showErrorToast(activity, throwable) { code, description ->

            when (code) {
                //密码已锁定
                7014 -> {
                    // Code 7014 offers only a cancel or reset choice, with no retry, and the
                    // failure callback is not called.
                    val desDialog =
                        DialogManager.createConfirmDialog(
                            activity,
                            message = activity.getString(R.string.passport_text_login_locked),
                            cancelStr = activity.getString(R.string.middleware_cancel),
                            confirmStr = activity.getString(R.string.passport_reset_pwd),
                            confirmListener = { _, _ ->
                                goToForgetPage(activity)
                            })

                    desDialog.show()

                    return@showErrorToast true
                }

                //输入错误
                4087 -> {
                    // The description is parsed as the remaining attempt count; text that is not a
                    // number gives 0. For example, "5" gives 5 and the retry-only dialog, while
                    // "2", or a non-numeric description, falls to the list dialog below.
                    val errTimes = NumberParser.parseLongOrDefault(description, 0L)
                    //剩余出错次数达到3次
                    if (errTimes >= 3) {
                        // With three or more attempts left, confirming reopens the password dialog
                        // with the original callbacks, so a later success still reaches the
                        // caller.
                        val desDialog =
                            DialogManager.createConfirmDialog(activity,
                                message = activity.getString(R.string.passport_login_retry_left,
                                    errTimes.toString()),
                                cancelStr = activity.getString(R.string.middleware_cancel),
                                confirmStr = activity.getString(R.string.middleware_retry),
                                confirmListener = { _, _ ->
                                    showVerifyLoginPwdDialog(activity,
                                        verifySuccessAction,
                                        verifyFailedAction)
                                })

                        desDialog.show()

                    } else {
                        // Declared before the list so the item listeners can capture it and
                        // dismiss it. It is assigned before show, so it is set by the time an item
                        // is tapped.
                        var commonListDialog: LifecycleDialog? = null

                        // With fewer than three attempts left, the user can choose between
                        // resetting the password and trying again.
                        val desList = listOf(
                            DialogListItemModel(
                                activity.getString(R.string.passport_retrieve_pwd),
                                "",
                                listener = {
                                    commonListDialog?.dismiss()

                                    //找回密码
                                    goToForgetPage(activity)
                                }
                            ),

                            DialogListItemModel(
                                activity.getString(R.string.middleware_retry),
                                "",
                                listener = {
                                    commonListDialog?.dismiss()

                                    //重新验证
                                    showVerifyLoginPwdDialog(activity,
                                        verifySuccessAction,
                                        verifyFailedAction)

                                }
                            )
                        )

                        commonListDialog = DialogManager.createListDialog(
                            activity,
                            message = activity.getString(R.string.passport_login_retry_left,
                                errTimes.toString()),
                            desList,
                            activity.getString(R.string.middleware_cancel)

                        )

                        // Cannot be null here because it was assigned just above.
                        commonListDialog!!.show()

                    }

                    return@showErrorToast true
                }

                else -> {
                    // Only codes other than 7014 and 4087 reach the caller's failure callback; the
                    // two handled codes never invoke it.
                    verifyFailedAction?.invoke(throwable)
                    return@showErrorToast false
                }
            }
        }
    }
}
