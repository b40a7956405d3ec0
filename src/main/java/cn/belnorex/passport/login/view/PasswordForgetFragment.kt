/*
 * Sets a new password in one of three flows chosen by the integer "forget_type" argument: a
 * captcha-based reset by email or phone (0), a change that sends the old password (1), or a forced
 * change (any other value). The companion builders produce those argument bundles. initExtraViews
 * reads them, connects the ViewModel's LiveData to the success dialogs and the error display, and
 * on each click debounces, validates, compares both entries and runs the matching ViewModel call
 * inside a loading dialog. Confirming either success dialog logs out and opens the main activity.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.extension.Settings2
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.passport.helper.AccountCheckHelper
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.ForgetPwdViewModel
import app.resources3.R

class PasswordForgetFragment : AbsPasswordSetFragment() {

    private lateinit var viewModel: ForgetPwdViewModel

    override fun initExtraViews() {
        //名字
        val name = arguments?.getString("name") ?: ""
        //验证码key
        val captcha_key = arguments?.getString("captcha_key") ?: ""
        //区号
        val area = arguments?.getString("area") ?: ""
        //验证码
        val captchaCode = arguments?.getString("captchaCode") ?: ""
        //原密码
        val oldPwd = arguments?.getString("old_password") ?: ""
        //忘记密码类型
        val type = arguments?.getInt("forget_type", 0)
        // The ViewModel is scoped to this fragment, so the observers below and the click handler
        // share one instance.
        viewModel = ViewModelProvider(this).get(ForgetPwdViewModel::class.java)

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed; each
        // emitted value opens a dialog and the value itself is ignored.
        viewModel.resetPasswordResult.observe(viewLifecycleOwner, {
            showResetDialog()
        })

        viewModel.updatePasswordResult.observe(viewLifecycleOwner, {
            showSaltDialog()
        })
        viewModel.requestThrowable.observe(viewLifecycleOwner, {
            showRequestError(it)
        })

        // Classified once at setup from the "name" argument; only the result "1" selects the email
        // route in flow 0.
        val loginNameType = AccountCheckHelper.classifyLoginName(name)
        val tvSettingBtn = binding.tvSettingBtn
        // The debounce state lives in Settings2 and is shared by every view that uses it; a click
        // on a different view replaces the stored hash and always passes.
        tvSettingBtn.setOnClickListener {
            // 防止重复点击: 同一按钮在间隔时间内的点击被忽略
            if (tvSettingBtn.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = tvSettingBtn.hashCode()
            } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                return@setOnClickListener
            }
            // Updated on every accepted click, so the interval is measured from the last accepted
            // click and not from the first one.
            Settings2.lastClickTime = System.currentTimeMillis()
            Logs.wtf("on password setting click")
            val newPwd = binding.etAccountPassword.text.toString()
            val pwd2 = binding.etAccountPasswordTwo.text.toString()
            // Only newPwd is passed for validation; the confirmation entry is checked just by
            // equality inside the lambda.
            AccountCheckHelper.validatePasswordThen(
                requireContext(),
                newPwd,
                {
                    if (newPwd == pwd2) {
                        //输入密码验证成功, 请求数据
                        DialogManager.createLoadingDialog(
                            requireContext(),
                            loadingActionCoroutine = {
                                when (type) {
                                    //用户未登录 - 忘记密码
                                    0 -> {
                                        // If arguments were null, type is null and matches neither
                                        // 0 nor 1, so it falls to the forced-change branch; a
                                        // missing key with arguments present gives 0.
                                        if (loginNameType == "1") {
                                            //邮箱重置密码
                                            viewModel.resetPasswordByEmail(
                                                name,
                                                newPwd,
                                                captchaCode,
                                                captcha_key
                                            )
                                        } else {
                                            //手机号重置密码
                                            viewModel.resetPasswordByPhone(
                                                area,
                                                name,
                                                newPwd,
                                                captchaCode,
                                                captcha_key
                                            )
                                        }
                                    }
                                    //用户登录后修改密码
                                    1 -> viewModel.updatePassword(oldPwd, newPwd)
                                    //强制修改密码
                                    else -> viewModel.updatePassword("", newPwd)
                                }
                            }
                        )
                    } else {
                        // Shown when the two entries differ, and no request is made.
                        CustomToast.showResource(requireContext(), R.string.passport_login_two_password_different)
                    }
                }
            )
        }
    }

    override fun initCoreViews() {
        // Shows the second entry row so the confirmation field read on click is visible.
        binding.rlPasswordSettingLayoutTwo.visibility = View.VISIBLE
    }

    /**
     * 确认密码重置弹框
     */
    private fun showResetDialog() {
        // Uses the same texts and actions as showSaltDialog; confirm logs out with an empty
        // callback and then opens the main activity, while cancel only dismisses.
        DialogManager.createTwoButtonDialog(
            requireContext(),
            title = getString(R.string.passport_login_reset_success),
            alertMsg = getString(R.string.passport_login_reset_success_tips),
            leftButton = getString(R.string.passport_cancel),
            rightButton = getString(R.string.passport_confirm),
            leftBtnAction = { _, dialog ->
                dialog.dismiss()
            },
            confirmAction = { _, _ ->
                MiddlewareManager.Logout {}
                Navigator.openMainActivity()
            }
        ).show()
    }

    /**
     * 修改密码成功弹框
     */
    private fun showSaltDialog() {
        // Shown for both the old-password change and the forced change, because both call
        // updatePassword.
        DialogManager.createTwoButtonDialog(
            requireContext(),
            title = getString(R.string.passport_login_reset_success),
            alertMsg = getString(R.string.passport_login_reset_success_tips),
            leftButton = getString(R.string.passport_cancel),
            rightButton = getString(R.string.passport_confirm),
            leftBtnAction = { _, dialog ->
                dialog.dismiss()
            },
            confirmAction = { _, _ ->
                MiddlewareManager.Logout {}
                Navigator.openMainActivity()
            }
        ).show()
    }

    /**
     * 重置密码 - 获取错误信息弹框
     */
    private fun showRequestError(throwable: Throwable) {
        // Errors from any of the three request paths end up here through requestThrowable.
        ErrorHelper.showError(requireContext(), throwable)
    }

    companion object {

        /**
         * 用户登录后修改密码
         */
        fun buildModifyArgs(oldPassword: String): Bundle {
            // No name, area or captcha values are set, so initExtraViews reads them as empty
            // strings in this flow.
            return bundleOf("old_password" to oldPassword, "forget_type" to 1)
        }

        /**
         * 用户未登录 - 忘记密码
         */
        fun buildForgetArgs(name: String, area: String, captchaKey: String, captchaCode: String): Bundle {
            // Keys must match the names read in initExtraViews, including the mixed "captcha_key"
            // and "captchaCode" spellings.
            return bundleOf(
                "name" to name,
                "area" to area,
                "captcha_key" to captchaKey,
                "captchaCode" to captchaCode,
                "forget_type" to 0
            )
        }

        /**
         * 强制修改密码
         */
        fun buildForceArgs(): Bundle {
            // Type 2 reaches the else branch, which calls updatePassword with an empty old
            // password.
            return bundleOf("forget_type" to 2)
        }
    }

}
