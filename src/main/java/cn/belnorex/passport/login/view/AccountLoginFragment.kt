/*
 * Runs the account-and-password login screen: two text fields, a protocol checkbox, a toolbar, and
 * a login button that is debounced, gated by the protocol check, and then starts the login under a
 * loading dialog. Both delegates report changes back through updateButtonState, which decides
 * whether the button is enabled and whether the clear icons show. A tap follows the path
 * bindProtocolLogin, then validateAndLogin, then login, then doLogin, and ends in
 * LoginViewModel.tradeUserLogin. Results come back through the view model's LiveData. Some errors
 * are handled here by showing dialogs or toasts that can lead to the password-reset destination.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.passport.databinding.PassportFragmentAccountLoginBinding
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.login.delegate.PasswordFieldBinder
import cn.belnorex.passport.login.delegate.ProtocolDelegate
import cn.belnorex.user.widget.MultiLoginType
import util.toIntValueOrDefault
import ui.items.TextItem
import kotlinx.coroutines.Job
import app.prefs.PreferenceFacade
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import app.resources3.ViewIds

class AccountLoginFragment : BaseViewBindingFragment<PassportFragmentAccountLoginBinding>() {

    /**
     * Set in onViewCreated; doLogin reads it, so it must not run before the view exists.
     */
    private lateinit var viewModel: LoginViewModel
    /**
     * Read from the "CAN_FINISH_ACTIVITY" argument; decides whether toolbar back closes the
     * activity or pops navigation.
     */
    private var canFinishActivity: Boolean = false
    private val protocolDelegate = ProtocolDelegate()
    private val passwordDelegate = PasswordFieldBinder()

    companion object {
        // Stores the flag under the same key that onViewCreated reads, defaulting to false when
        // absent.
        fun newInstance(canFinishActivity: Boolean) = AccountLoginFragment().apply {
            arguments = bundleOf(
                "CAN_FINISH_ACTIVITY" to canFinishActivity
            )
        }

    }

    private fun updateButtonState(){
        binding.run {
            // Example: with name "a" and an empty password, the button stays disabled; each clear
            // icon shows only while its own field is focused and non-empty.
            tvLoginBtn.isEnabled = etAccountName.text.isNotEmpty() && etAccountPassword.text.isNotEmpty()
            ivNameClear.isVisible = etAccountName.text.isNotEmpty() && etAccountName.hasFocus()
            ivPasswordClear.isVisible = etAccountPassword.text.isNotEmpty() && etAccountPassword.hasFocus()
        }
    }

    fun login(accountName: String) {
        // The password is read when the tap happens, not when the coroutine later runs.
        val password = binding.etAccountPassword.text.toString()
        // The lambda's it is the LifecycleDialog; the Job returned by doLogin becomes the dialog's
        // loading action, and the user may cancel the dialog.
        DialogManager.createLoadingDialog(context = requireContext(),
            loadingActionCoroutine = {
                doLogin(this, accountName, password, it)
            }, cancelable = true)
    }

    fun navigateToPasswordReset(view: View) {
        // Clears the password first so it is empty when the user comes back from the reset screen.
        binding.etAccountPassword.setText("")
        view.findNavController().navigate(ViewIds.reset_password_destination)
    }

    /**
     * 初始化 Toolbar
     */
    private fun setupToolbar() {
        // Items are given ids 0 (back) and 1 (more); each click is forwarded with the clicked
        // view.
        binding.ctLoginPage.run {
            // 返回按钮
            addItem(
                ToolbarButtonBuilder(requireContext(), 0)
                    .setResource(ColorRes2.toolbar_back_res)
            ).setOnClickListener { onToolbarBackClick(it) }

            // 更多按钮
            addItem(TextItem(requireContext(), 1)
                .setTextRes(StringResourceIds.toolbar_more_text)
            ).setOnClickListener { onToolbarMoreClick(it) }
        }
    }

    /**
     * Uses validateAndLogin as the success callback for the protocol delegate's pre-login check.
     */
    fun bindProtocolLogin() = bindProtocolClick(
        fragment = this, cbProtocol = binding.cbProtocol, tvProtocol = binding.tvProtocol
    ) {
        validateAndLogin(this)
    }

    /**
     * 点击登录按钮前的协议校验
     */
    fun bindProtocolClick(
        fragment: Fragment,
        cbProtocol: CheckBox,
        tvProtocol: TextView,
        onSuccess: () -> Unit
    ) = protocolDelegate.checkProtocolBeforeLogin(
        fragment,
        cbProtocol,
        tvProtocol,
        onSuccess
    )

    /**
     * 绑定协议勾选框与协议文案
     */
    fun bindProtocolCheckButton(
        fragment: Fragment,
        cbProtocol: CheckBox,
        tvProtocol: TextView,
        checkButton: () -> Unit
    ) = protocolDelegate.bindProtocolCheck(
        fragment,
        cbProtocol,
        tvProtocol,
        checkButton
    )

    /**
     * 绑定密码输入框、明文切换按钮与清空按钮
     */
    fun bindPasswordField(
        fragment: BaseNormalFragment,
        etPassword: EditText,
        cbEye: CheckBox,
        btnClear: View,
        checkEnable: () -> Unit
    ) = passwordDelegate.bindPasswordViews(fragment, etPassword, cbEye, btnClear, checkEnable)

    override fun onResume() {
        super.onResume()
        // Rewrites this preference entry on every resume, including returns from the
        // reset-password destination.
        PreferenceFacade.writeStringWithSuffix("reset_pwd_cust_type", "", "1")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same instance survives configuration changes while the
        // fragment lives.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]

        // 从参数获取是否可以关闭 Activity
        canFinishActivity =
            arguments?.getBoolean("CAN_FINISH_ACTIVITY", false) ?: false

        // Any emitted value counts as success; the 500 ms post on the page view delays closing,
        // and the safe call skips it if the fragment is detached.
        viewModel.loginResultLiveData.observe(viewLifecycleOwner) { businessData ->
            // 登录成功后延迟关闭 Activity
            binding.ctLoginPage.postDelayed({
                activity?.finish()
            }, 500)
        }

        viewModel.accountCheckedLiveData.observe(viewLifecycleOwner) {
            // Comparing with true also treats a null value as false.
            if (it == true) {
                //需修改账号弹屏
                Navigator.openModifyLoginAccount(
                    requireContext(),
                    4
                )
                activity?.run {
                    // Avoids calling finish on an activity that is already closing.
                    if (!isDestroyed && !isFinishing) {
                        finish()
                    }
                }
            }
        }

        setupToolbar()

        bindProtocolCheckButton(this,
            binding.cbProtocol,
            binding.tvProtocol) {
            // Re-evaluates the button state whenever the protocol delegate reports a change.
            updateButtonState()
        }

        bindPasswordField(this,
            etPassword = binding.etAccountPassword,
            cbEye = binding.cbPasswordEye,
            btnClear = binding.ivPasswordClear) {
            updateButtonState()
        }

        // 登录按钮（忽略间隔内对同一按钮的重复点击）
        binding.tvLoginBtn.run {
            setOnClickListener {
                // Inside run, hashCode() belongs to the login button. Settings2 holds one shared
                // last-clicked view, so the first tap after a different view always passes. Repeat
                // taps within clickInterval are dropped; with an interval of 500, a tap 300 ms
                // after the previous one is ignored.
                if (hashCode() != Settings2.lastClickViewHash) {
                    Settings2.lastClickViewHash = hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                    Logs.info("on login button click")
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                        return@setOnClickListener
                    }
                    Settings2.lastClickTime = System.currentTimeMillis()
                    Logs.info("on login button click")
                }
                bindProtocolLogin()
            }
        }
    }

    /**
     * 使用账号密码发起登录
     */
    private fun doLogin(fragment: AccountLoginFragment, accountName: String, password: String, dialog: LifecycleDialog): Job {
        // Failures go to handleLoginError; the dialog parameter is passed in but not used here.
        return fragment.viewModel.tradeUserLogin(
            tradeAccount = accountName,
            password = password,
            errorAction =  { handleLoginError(fragment, it) }
        )
    }


    /**
     * 处理登录错误
     */
    private fun handleLoginError(fragment: AccountLoginFragment, error: Throwable) {
        // ErrorHelper calls back with a code and info string, and uses the Boolean from
        // handleErrorCode.
        ErrorHelper.showError(fragment.requireContext(), error) { code, errorInfo ->
            handleErrorCode(fragment, code, errorInfo)
        }
    }


    /**
     * 处理错误码
     */
    private fun handleErrorCode(fragment: AccountLoginFragment, code: Int, errorInfo: String): Boolean {
        // Returns true for the three cases handled here and false otherwise. Code 7003 counts only
        // when errorInfo converts to 3, so 7003 with "1" returns false.
        return when {
            code == 7003 && errorInfo.toIntValueOrDefault(0) == 3 -> {
                fragment.showUserFrozenDialog()
                true
            }

            code == 7014 -> {
                fragment.showFirstLoginDialog()
                true
            }

            code == 6013 -> {
                CustomToast.showResource(fragment.requireContext(), StringResourceIds.login_error_6013_tip)
                true
            }
            else -> false
        }
    }

    /**
     * Confirming moves to password reset, using the page view as the navigation anchor.
     */
    private fun showUserFrozenDialog() {
        DialogManager.createTwoButtonDialog(requireContext(),
            title = getString(StringResourceIds.login_error_7003_title),
            alertMsg = "",
            leftButton = getString(StringResourceIds.dialog_negative_text),
            rightButton = getString(StringResourceIds.login_error_7003_action),
            confirmAction = { _, _ ->
                navigateToPasswordReset(binding.ctLoginPage)
            }).show()
    }

    /**
     * Built the same way as the frozen-user dialog, but with the 7014 title and action text.
     */
    private fun showFirstLoginDialog() {
        DialogManager.createTwoButtonDialog(requireContext(),
            title = getString(StringResourceIds.login_error_7014_title),
            alertMsg = "",
            leftButton = getString(StringResourceIds.dialog_negative_text),
            rightButton = getString(StringResourceIds.login_error_7014_action),
            confirmAction = { _, _ ->
                navigateToPasswordReset(binding.ctLoginPage)
            }).show()
    }

    private fun onToolbarBackClick(view: View) {
        // 返回按钮
        if (canFinishActivity) {
            // 关闭 Activity
            activity?.finish()
        } else {
            // 返回上一个 Fragment
            view.findNavController().run {
                // popBackStack returns false when nothing could be popped. takeUnless then passes
                // that false on, and the activity is finished instead of leaving a blank host.
                popBackStack()
            }.takeUnless { it }?.let {
                activity?.finish()
            }
        }
    }

    private fun onToolbarMoreClick(view: View) {
        val parent = parentFragment
        // The login-type picker is shown only inside LoginHostFragment; anywhere else the tap does
        // nothing.
        if (parent is LoginHostFragment) {
            parent.showLoginSelector(
                listOf(
                    MultiLoginType.PHONE,
                    MultiLoginType.UidEmail,
                    MultiLoginType.Company,
                )
            )
        }
    }

    private fun validateAndLogin(fragment: AccountLoginFragment) {
        val binding = fragment.binding
        // Only the account name is checked here; an empty password already keeps the button
        // disabled through updateButtonState.
        binding.etAccountName.text.toString().takeIf { it.isNotEmpty() }?.let { accountName ->
            fragment.login(accountName)
        } ?: run {
            CustomToast.showResource(fragment.requireContext(), StringResourceIds.account_name_empty_tip)
        }
    }

}
