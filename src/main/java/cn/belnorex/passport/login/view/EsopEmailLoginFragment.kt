/*
 * Builds an account-and-password login screen. Its toolbar either closes or goes back, or offers
 * other login modes through the parent LoginHostFragment, and a link routes to a forgot-password
 * flow. Changes to the text fields, the protocol checkbox and the password field all lead to
 * updateButtonStates. A login tap is throttled through the shared Settings2 click state, then
 * passes the protocol check and the account format check. The LoginViewModel request then runs
 * inside a loading dialog. Selected server error codes get dialogs or toasts, and any value on
 * loginResultLiveData finishes the activity half a second later.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.passport.R
import cn.belnorex.passport.databinding.PassportFragmentEsopBinding
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.login.delegate.PasswordFieldBinder
import cn.belnorex.passport.login.delegate.ProtocolDelegate
import cn.belnorex.user.widget.MultiLoginType
import app.util.NumberParser
import app.prefs.PreferenceFacade
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.TextItem

/**
 * ESOP 邮箱登录页面
 */
class EsopEmailLoginFragment : BaseViewBindingFragment<PassportFragmentEsopBinding>() {

    /**
     * Assigned in onViewCreated with ViewModelProvider(this), so it is scoped to this fragment
     * rather than shared with the host; the listeners that use it are also set there.
     */
    private lateinit var viewModel: LoginViewModel
    private val protocolDelegate = ProtocolDelegate()
    /**
     * Copied from arguments in onViewCreated; when true, the back button finishes the activity
     * outright instead of popping the navigation stack.
     */
    private var canFinishActivity = false
    private val passwordEyeDelegate = PasswordFieldBinder()

    companion object {
        // Stores the flag under "CAN_FINISH_ACTIVITY", the same key onViewCreated reads with a
        // false default, so a fragment built without this factory behaves as false.
        fun newInstance(canFinishActivity: Boolean): EsopEmailLoginFragment =
            EsopEmailLoginFragment().apply {
                arguments = bundleOf("CAN_FINISH_ACTIVITY" to canFinishActivity)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)

        // 获取参数
        canFinishActivity = arguments?.getBoolean("CAN_FINISH_ACTIVITY", false) ?: false

        // 登录成功后延迟关闭页面
        viewModel.loginResultLiveData.observe(viewLifecycleOwner) {
            // Any emitted login result, whatever its value, schedules finish after 500 ms on the
            // toolbar view's handler; activity may be null by then, which the safe call tolerates.
            binding.ctLoginPage.postDelayed({
                activity?.finish()
            }, 500)
        }

        // 返回按钮
        binding.ctLoginPage.addItem(ToolbarButtonBuilder(requireContext(), 0).setColorRes(R.color.passport_color_333333))
            .setOnClickListener { clickedView ->
                if (canFinishActivity) {
                    activity?.finish()
                } else {
                    // popBackStack returns false when nothing can be popped, so the activity is
                    // finished instead of leaving the back button with no effect.
                    if (!clickedView.findNavController().popBackStack()) {
                        activity?.finish()
                    }
                }
            }

        // 切换登录方式
        binding.ctLoginPage.addItem(
            TextItem(requireContext(), 1)
                .setTextRes(R.string.passport_login_page_switch_login_mode)
        ).setOnClickListener {
            (parentFragment as? LoginHostFragment)?.showLoginSelector(
                listOf(
                    MultiLoginType.PHONE,
                    MultiLoginType.UidEmail,
                    MultiLoginType.Company
                )
            )
        }

        // 忘记密码（忽略间隔过短的重复点击）
        val tvForgetPassword = binding.tvForgetPassword
        tvForgetPassword.setOnClickListener {
            // Settings2 is one shared object, so a click on a different view than the last
            // one is never dropped; it only records this view and starts its interval.
            if (tvForgetPassword.hashCode() != Settings2.lastViewHashCode) {
                Settings2.lastViewHashCode = tvForgetPassword.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                // A repeat tap on the same view is dropped when no more than clickInterval ms have
                // passed since the last accepted tap; with an interval of 500, taps at 0, 300 and
                // 600 ms run, drop and run, since lastClickTime moves only on accepted taps.
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            Logs.i("on forget password click")
            // The clicked view is passed so findNavController can resolve the controller from the
            // view hierarchy.
            goToForgetPassword(tvForgetPassword)
        }

        // 协议勾选
        bindProtocolCheck(binding.cbProtocol, binding.tvProtocol) {
            // The protocol, account-text and password callbacks all recompute the full button
            // state rather than only their own part.
            updateButtonStates()
        }

        // 账号输入变化时刷新按钮状态
        binding.etAccountName.doAfterTextChanged {
            updateButtonStates()
        }

        // 密码眼睛控件
        bindPasswordViews(binding.etAccountPassword, binding.cbPasswordEye, binding.ivPasswordClear) {
            updateButtonStates()
        }

        // 登录按钮（忽略间隔过短的重复点击）
        val tvLoginBtn = binding.tvLoginBtn
        tvLoginBtn.setOnClickListener {
            // Same throttle as the forgot-password link, and since both share Settings2, tapping
            // the link and then login in quick succession is never throttled.
            if (tvLoginBtn.hashCode() != Settings2.lastViewHashCode) {
                Settings2.lastViewHashCode = tvLoginBtn.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            Logs.i("on login button click")
            checkProtocolAndLogin()
        }
    }

    override fun onResume() {
        super.onResume()
        // 设置 reset_pwd_cust_type 为 5
        PreferenceFacade.helper.writeStringWithSuffix(
            "reset_pwd_cust_type",
            "",
            "5"
        )
    }

    private fun updateButtonStates() {
        // Only emptiness is checked here; for example, account "a" with an empty password leaves
        // login disabled, and the account format is checked later in startLogin.
        binding.tvLoginBtn.isEnabled = binding.etAccountName.text.isNotEmpty() &&
            binding.etAccountPassword.text.isNotEmpty()
        // Each clear icon shows only while its field is both non-empty and focused.
        binding.ivNameClear.isVisible =
            binding.etAccountName.text.isNotEmpty() && binding.etAccountName.hasFocus()
        binding.ivPasswordClear.isVisible =
            binding.etAccountPassword.text.isNotEmpty() && binding.etAccountPassword.hasFocus()
    }

    private fun checkProtocolAndLogin() {
        // startLogin is handed to the protocol delegate as a callback, so the delegate decides
        // whether the request starts.
        checkProtocolBeforeLogin(binding.cbProtocol, binding.tvProtocol) {
            startLogin()
        }
    }

    private fun startLogin() {
        val account = binding.etAccountName.text.toString()
        // 校验账号格式
        if (!AccountUtils.isEmailOrSevenDigits(account)) {
            // An account failing the format check only shows a toast, and no request is sent.
            CustomToast.showResource(requireContext(), R.string.passport_input_right_email)
            return
        }

        loginWithAccount(account)
    }

    private fun loginWithAccount(account: String) {
        val password = binding.etAccountPassword.text.toString()
        // The request runs as the loading dialog's coroutine action. The password is read at tap
        // time.
        DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = {
            viewModel.userLoginByPassword(
                username = account,
                password = password,
                grant_type = "esop_acct",
                errorAction = { throwable ->
                    ErrorHelper.showError(requireContext(), throwable) { errorCode, errorMessage ->
                        when {
                            // Code 7003 is handled only when the message parses to the integer 3;
                            // a non-numeric message falls back to 0, so "3" matches and "abc"
                            // falls through to false.
                            errorCode == 7003 && NumberParser.parseInt(errorMessage, 0) == 3 -> {
                                DialogManager.createTwoButtonDialog(
                                    context = requireContext(),
                                    title = getString(R.string.passport_account_locked),
                                    alertMsg = "",
                                    leftButton = getString(R.string.passport_cancel),
                                    rightButton = getString(R.string.passport_retrieve_password),
                                    confirmAction = { _, _ ->
                                        // 跳转忘记密码页面
                                        goToForgetPassword(binding.ctLoginPage)
                                    }
                                ).show()
                                true
                            }
                            // Offers the same forgot-password navigation as 7003, with a different
                            // title and confirm text.
                            errorCode == 7014 -> {
                                DialogManager.createTwoButtonDialog(
                                    context = requireContext(),
                                    title = getString(R.string.passport_please_set_new_pwd),
                                    alertMsg = "",
                                    leftButton = getString(R.string.passport_cancel),
                                    rightButton = getString(R.string.passport_contine),
                                    confirmAction = { _, _ ->
                                        // 跳转忘记密码页面
                                        goToForgetPassword(binding.ctLoginPage)
                                    }
                                ).show()
                                true
                            }
                            errorCode == 6013 -> {
                                // Code 6013 only shows a toast, with no dialog or navigation.
                                CustomToast.showResource(requireContext(), R.string.passport_login_not_match)
                                true
                            }
                            else -> false
                        }
                    }
                }
            )
        })
    }

    private fun goToForgetPassword(view: View) {
        // Clears the typed password before leaving, so it is not still in the field if the user
        // comes back.
        binding.etAccountPassword.setText("")
        view.findNavController().navigate(
            R.id.action_to_password_forget_before,
            PasswordForgetBeforeFragment.buildArgs(true, true)
        )
    }

    /**
     * Member extensions forward to the single protocolDelegate, passing this fragment as the first
     * argument; being members, they can only be called inside this class.
     */
    fun Fragment.checkProtocolBeforeLogin(cb_protocol: CheckBox, tv_protocol: TextView, startLogin: () -> Unit) {
        protocolDelegate.checkProtocolBeforeLogin(this, cb_protocol, tv_protocol, startLogin)
    }

    fun Fragment.bindProtocolCheck(cb_protocol: CheckBox, tv_protocol: TextView, checkButton: () -> Unit) {
        protocolDelegate.bindProtocolCheck(this, cb_protocol, tv_protocol, checkButton)
    }

    /**
     * Unlike the two protocol wrappers, which accept any Fragment, this wrapper needs a
     * BaseNormalFragment receiver and forwards to passwordEyeDelegate.
     */
    fun BaseNormalFragment.bindPasswordViews(
        et_account_password: EditText,
        cb_password_eye: CheckBox,
        iv_password_clear: View,
        checkButton: () -> Unit
    ) {
        passwordEyeDelegate.bindPasswordViews(this, et_account_password, cb_password_eye, iv_password_clear, checkButton)
    }
}
