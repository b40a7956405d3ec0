/*
 * Runs an ordered list of account checks and stops at the first one that does not return Passed.
 * Each register method appends one private CheckStep and returns the same chain, so the call order
 * is the order the checks run in. evaluate walks the steps in that order, and run and
 * runWithFallback turn its result into callbacks. Steps read MiddlewareManager.userProtocol when
 * check runs, not when they are registered. A step shows its dialog, navigation or login before it
 * returns a non-Passed result, so the caller only decides what to do after that.
 */
package account.check

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import app.login.LoginHelper
import app.margin.RouteNavigator
import app.resources3.StringResourceIds
import callback.Action
import cn.belnorex.middleware.helper.AccountDialogHelper
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.middleware.helper.NotificationPopupHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import java.util.LinkedList

class AccountCheckChain {

    /**
     * Insertion order is the order steps are checked. Nothing removes duplicates, so registering
     * the same requirement twice runs it twice. Each step keeps the Context it was given for as
     * long as the chain lives.
     */
    private val steps = LinkedList<CheckStep>()

    // ── 统一入口 ───────────────────────────────────────────────────────────────────

    /**
     * 顺序执行所有检查步骤，通过且提供回调时执行回调。
     * 与 [runWithFallback] 相同，但不提供失败回调，适用于将失败完全交给链内步骤自行处理的场景。
     *
     * @param success 通过后回调
     */
    fun run(success: Action?) {
        // With a null failure callback, a non-Passed result triggers nothing here. The dialog or
        // navigation from the failing step is then the only response.
        runWithFallback(success, null)
    }

    /**
     * 顺序执行所有检查步骤，根据结果分别触发回调。
     *
     * @param success 通过后回调
     * @param failed  未通过时回调
     */
    fun runWithFallback(
        success: Action?,
        failed: Action?,
    ) {
        // evaluate runs again on every call, so user state is read fresh each time. Blocked,
        // Redirected, Interrupted, Notified and Handled all go to the failure callback and are not
        // told apart.
        when (evaluate()) {
            CheckResult2.Passed -> success?.call()
            else -> failed?.call()
        }
    }

    /**
     * 顺序执行所有检查步骤并返回最终结果。
     */
    fun evaluate(): CheckResult2 {
        // An empty chain skips the loop and returns Passed. Example: with [VerificationStep,
        // SignStatusStep] and no logged-in user, login starts, Interrupted is returned, and
        // SignStatusStep never runs.
        for (step in steps) {
            val result = step.check()
            if (result != CheckResult2.Passed) return result
        }
        return CheckResult2.Passed
    }

    // ── 链式注册（每次调用追加一个步骤，返回 this 以支持链式调用）────────────────────

    /** 检查用户协议及账户状态 */
    fun requireUserProtocol(context: Context): AccountCheckChain {
        steps += UserProtocolStep(context)
        return this
    }

    /** 检查用户是否已完善开户信息（区域字段非空） */
    fun requireOpenAccount(context: Context): AccountCheckChain {
        steps += OpenAccountGuideStep(context)
        return this
    }

    /** 检查用户是否已完成身份验证（未验证时触发登录流程） */
    fun requireVerification(context: Context): AccountCheckChain {
        steps += VerificationStep()
        return this
    }

    /** 检查系统是否处于维护期间（是则展示通知） */
    fun requireNotificationPopup(context: Context): AccountCheckChain {
        steps += NotificationPopupStep(context)
        return this
    }

    /** 检查用户状态码（1 通过，其他展示对应弹框） */
    fun requireSignStatus(context: Context): AccountCheckChain {
        steps += SignStatusStep(context)
        return this
    }

    // ── Builder ───────────────────────────────────────────────────────────────────

    /** 创建新的检查链 */
    companion object {
        /**
         * Each call returns a new chain with no steps, so chains never share registered steps.
         */
        fun create(): AccountCheckChain {
            return AccountCheckChain()
        }
    }

    // ── 各检查步骤实现（私有，通过注册方法接入）──────────────────────────────────────

    /**
     * 用户协议检查步骤。
     *
     * ① 身份验证：三项状态均不满足 → 按账户情况展示对应弹窗，返回 Blocked。
     * ② 状态码 4 / 5：→ 展示三按钮弹窗，返回 Handled。
     * ③ 客户信息：存在任一活跃交易账户 → Passed；无活跃账户 → 展示客户列表弹窗，返回 Blocked。
     */
    private class UserProtocolStep(private val context: Context) : CheckStep {
        /**
         * Order matters here: the identity check runs first, then the flag code, then the trading
         * account. An earlier branch hides the later ones.
         */
        override fun check(): CheckResult2 {
            // ① 身份验证
            val userProtocol = MiddlewareManager.userProtocol
            val isRealNameVerified = userProtocol.isRealNameVerified()
            val isRealNameRequired = userProtocol.isRealNameRequired()
            val isGuestUser = userProtocol.isGuestUser()
            // This blocks only when all three flags are false. A guest user, or one whose real
            // name is verified or required, moves on to the flag code check.
            if (!isRealNameVerified && !isRealNameRequired && !isGuestUser) {
                if (userProtocol.isHsAccountBound() || userProtocol.isLocked()) {
                    AccountDialogHelper.showSetPwdConfirmDialog(context)
                } else {
                    AccountDialogHelper.showResetPwdDialog(context)
                }
                // 直接return避免后面的流程继续走。
                return CheckResult2.Blocked
            }

            // ② 客户信息：特殊状态检查（特殊弹框4 / 5 → 三按钮弹窗）
            val flagCode = userProtocol.getClientFlagCode()
            // This runs before the account check, so flag 4 or 5 returns Handled even when an
            // active trading account exists.
            if (flagCode == 4 || flagCode == 5) {
                DialogHelper.showThreeButtonDialog(context)
                return CheckResult2.Handled
            }
            // ③ 客户信息：检查当前登录用户是否有活跃交易账户
            if (userProtocol.hasActiveFNZTradingAcct()) return CheckResult2.Passed
            // Reached only when no active account exists; the client list dialog opens and the
            // chain stops as Blocked.
            AccountDialogHelper.showClientListDialog(context)
            return CheckResult2.Blocked
        }
    }

    /**
     * 开户信息检查步骤。
     *
     * 检查用户开户所需的区域字段是否已填写：
     * - 区域非空 → [CheckResult2.Passed]
     * - 区域为空 → 跳转开户引导页 → [CheckResult2.Redirected]
     */
    private class OpenAccountGuideStep(private val context: Context) : CheckStep {
        override fun check(): CheckResult2 {
            // TextUtils.isEmpty is true for both null and "", so either value leads to the guide
            // page.
            if (!TextUtils.isEmpty(MiddlewareManager.userProtocol.getRegion())) return CheckResult2.Passed
            RouteNavigator.navigateTo("/belnorex_trade/OpenAccountGuideActivity", context)
            return CheckResult2.Redirected
        }
    }

    /**
     * 身份验证检查步骤。
     *
     * 已登录时返回 [CheckResult2.Passed]；否则触发登录流程，
     * 返回 [CheckResult2.Interrupted] 打断当前检查链路。
     */
    private class VerificationStep : CheckStep {
        override fun check(): CheckResult2 {
            // The login flow starts and the chain ends with Interrupted. The chain does not resume
            // after login, so the caller must run it again.
            return if (MiddlewareManager.userProtocol.isLoggedIn()) CheckResult2.Passed else {
                LoginHelper.login()
                return CheckResult2.Interrupted
            }
        }
    }

    /**
     * 维护期公告检查步骤。
     *
     * 系统维护期间终止检查链并展示提示信息，返回 [CheckResult2.Notified]；
     * 非维护期间返回 [CheckResult2.Passed]。
     */
    private class NotificationPopupStep(private val context: Context) : CheckStep {
        override fun check(): CheckResult2 {
            if (NotificationPopupHelper.isMaintenanceActive()) {
                // If the helper returns null, the default message string resource is used instead.
                val text = NotificationPopupHelper.getMaintenanceTimeText(context)
                    ?: context.getString(StringResourceIds.defaultNotificationMessage)
                // The dialog is shown before Notified is returned, with the message aligned to the
                // start edge.
                DialogManager.createSingleButtonDialog(
                    context,
                    alertMsg = text,
                    button = context.getString(StringResourceIds.confirm),
                    alertMsgGravity = Gravity.START,
                ).show()
                return CheckResult2.Notified
            }
            return CheckResult2.Passed
        }
    }

    /**
     * 状态码检查步骤。
     *
     * 根据当前用户的状态码（flagCode）展示对应弹框：
     * - 0 → 展示弹框，返回 Handled
     * - 1 → Passed
     * - 2 → 交易选项弹框，返回 Handled
     * - 4/5 → 三按钮弹框，返回 Handled
     * - 其他 → 设置选项弹框，返回 Handled
     */
    private class SignStatusStep(private val context: Context) : CheckStep {
        override fun check(): CheckResult2 {
            // Only code 1 passes. Example: code 3, a negative value, or any other unlisted value
            // falls to else and opens the setting option list. If UserProtocolStep is registered
            // first, codes 4 and 5 already stop there.
            when (MiddlewareManager.userProtocol.getClientFlagCode()) {
                0 -> {
                    DialogHelper.showDismissDialog(context)
                    return CheckResult2.Handled
                }

                1 -> return CheckResult2.Passed
                2 -> {
                    DialogHelper.showTradeOptionList(context)
                    return CheckResult2.Handled
                }

                4, 5 -> {
                    DialogHelper.showThreeButtonDialog(context)
                    return CheckResult2.Handled
                }

                else -> {
                    DialogHelper.showSettingOptionList(context)
                    return CheckResult2.Handled
                }
            }
        }
    }
}
