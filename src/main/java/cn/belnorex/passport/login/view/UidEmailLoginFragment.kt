/*
 * Hosts the account-and-password login screen: two text fields, a protocol checkbox and a login
 * button, plus a toolbar with back and switch actions. Every field change funnels into one method
 * that recomputes whether the login button is enabled and which clear icons show. A login tap
 * passes through a click throttle and the protocol check, then validates the account and runs the
 * view-model request under a loading dialog. Success arrives through an observed LiveData and
 * closes the activity; failures come back through a callback that turns three error codes into
 * dialogs, a toast or navigation to the forgotten-password flow.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import app.resources3.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.util.NumberParser
import app.prefs.PreferenceFacade
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.passport.databinding.PassportFragmentUidEmailBinding
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.login.delegate.PasswordFieldBinder
import cn.belnorex.passport.login.delegate.ProtocolDelegate
import cn.belnorex.passport.service.LoginBusinessData
import cn.belnorex.user.widget.MultiLoginType
import kotlinx.coroutines.Job
import ui.items.TextItem

class UidEmailLoginFragment : BaseViewBindingFragment<PassportFragmentUidEmailBinding>() {

    private lateinit var viewModel: LoginViewModel
    private var canFinishActivity: Boolean = false
    private val protocolDelegate = ProtocolDelegate()
    private val passwordDelegate = PasswordFieldBinder()

    companion object {
        // The flag is stored under the same key that onViewCreated reads back, so fragments built
        // without this factory behave as if it were false.
        fun newInstance(canFinishActivity: Boolean): UidEmailLoginFragment {
            val fragment = UidEmailLoginFragment()
            fragment.arguments = bundleOf("CAN_FINISH_ACTIVITY" to canFinishActivity)
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from the forgotten-password screen, so the
        // stored value is rewritten each time this screen becomes visible again.
        PreferenceFacade.writeStringWithSuffix("reset_pwd_cust_type", "", "1")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the view model and its pending login survive configuration
        // changes but not removal of the fragment.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        
        canFinishActivity = arguments?.getBoolean("CAN_FINISH_ACTIVITY", false) ?: false

        // Both observers use the view lifecycle, so callbacks stop when the view is destroyed even
        // if the fragment instance lives on in the back stack.
        viewModel.loginResultLiveData.observe(viewLifecycleOwner) { handleLoginSuccess(it) }
        viewModel.accountCheckedLiveData.observe(viewLifecycleOwner) { onAccountChecked(it) }

        setupToolbar()

        val tvForgetPassword = binding.tvForgetPassword
        tvForgetPassword.setOnClickListener {
            // Ignore repeated clicks within the shared click interval
            if (tvForgetPassword.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = tvForgetPassword.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                // The time is measured from the last accepted click, because rejected clicks do
                // not refresh it: with an interval of 500 ms, taps at 0, 300 and 600 ms give the
                // first and third. A tap on any other view that uses these shared fields resets
                // the hash, so the next tap here always passes.
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            Logs.debug("on forget password click")
            navigateToForgetPassword(tvForgetPassword)
        }

        binding.ivNameClear.setOnClickListener { clearAccountName(it) }

        binding.etAccountName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateLoginButtonState()
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // The protocol checkbox, the password binder and the account watcher all call back into
        // updateLoginButtonState, so every input change refreshes the button.
        bindProtocolSwitch(binding.cbProtocol, binding.tvProtocol) {
            updateLoginButtonState()
        }

        bindPasswordField(
            binding.etAccountPassword,
            binding.cbPasswordEye,
            binding.ivPasswordClear
        ) {
            updateLoginButtonState()
        }

        val tvLoginBtn = binding.tvLoginBtn
        tvLoginBtn.setOnClickListener {
            // Ignore repeated clicks within the shared click interval
            if (tvLoginBtn.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = tvLoginBtn.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            Logs.debug("on login button click")
            checkProtocolAndLogin()
        }
    }

    private fun updateLoginButtonState() {
        // For example, account "abc" with an empty password leaves the button disabled. The
        // content checks only happen later, in startLoginWithAccount.
        binding.tvLoginBtn.isEnabled = (binding.etAccountName.text.isNotEmpty() &&
                binding.etAccountPassword.text.isNotEmpty())
        binding.ivNameClear.visibility = if (binding.etAccountName.text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The password clear icon also needs focus, so it hides when the user moves to another
        // field even if text remains.
        binding.ivPasswordClear.visibility = if (binding.etAccountPassword.text.isNotEmpty() &&
            binding.etAccountPassword.hasFocus()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun checkProtocolAndLogin() {
        // startLoginWithAccount is handed to the protocol delegate as the action to run, so the
        // account check and the request happen only when that delegate invokes it.
        bindLoginProtocol(binding.cbProtocol, binding.tvProtocol) {
            startLoginWithAccount()
        }
    }

    private fun clearAccountName(view: View) {
        // Setting empty text fires the account watcher, which disables the login button and hides
        // this clear icon.
        binding.etAccountName.setText("")
    }

    private fun startLoginWithAccount() {
        val accountName = binding.etAccountName.text.toString()
        // An account that fails the check only shows a toast; no dialog is opened and no request
        // is sent.
        if (AccountUtils.isEmailOrSevenDigits(accountName)) {
            loginWithAccount(accountName)
        } else {
            CustomToast.showResource(requireContext(), StringResourceIds.EnterAvailableAccount)
        }
    }

    private fun loginWithAccount(accountName: String) {
        val accountPwd = binding.etAccountPassword.text.toString()
        // The password is read at tap time, and the loading dialog receives the Job from
        // performLogin as its coroutine action.
        DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = {
            performLogin(accountName, accountPwd, it)
        })
    }

    private fun performLogin(accountName: String, accountPwd: String, dialog: LifecycleDialog): Job {
        // Only failures come back through this lambda; a successful login is delivered through
        // loginResultLiveData.
        return viewModel.userLoginByPassword(accountName, accountPwd) { handleLoginError(it) }
    }

    private fun handleLoginError(error: Throwable) {
        ErrorHelper.showError(requireContext(), error) { code, msg ->
            handleErrorCode(code, msg)
        }
    }

    private fun handleErrorCode(code: Int, msg: String?): Boolean {
        // A null or non-numeric msg becomes 0 here, so code 7003 is handled only when msg parses
        // to 3.
        if (code == 7003 && NumberParser.parseIntValueOrDefault(msg, 0) == 3) {
            DialogManager.createTwoButtonDialog(
                requireContext(),
                alertMsg = getString(StringResourceIds.UsEJapanPassEd2),
                leftButton = getString(StringResourceIds.Cancel),
                rightButton = getString(StringResourceIds.Continue_2),
                confirmAction = { _, _ ->
                    navigateToForgetPassword(binding.ctLoginPage)
                }).show()
            // Returning true tells the ErrorHelper.showError callback that this code was handled
            // here; any other code returns false.
            return true
        } else if (code == 7014) {
            DialogManager.createTwoButtonDialog(
                requireContext(),
                alertMsg = getString(StringResourceIds.WeHaveUpdatedOurEd2),
                leftButton = getString(StringResourceIds.Cancel),
                rightButton = getString(StringResourceIds.ResetNow),
                confirmAction = { _, _ ->
                    navigateToForgetPassword(binding.ctLoginPage)
                }).show()
            return true
        } else if (code == 6013) {
            CustomToast.showResource(requireContext(), StringResourceIds.PasswordIsWrong)
            return true
        }
        return false
    }

    private fun navigateToForgetPassword(view: View) {
        // The password is cleared before leaving, so the field is already empty if the user
        // navigates back to this screen.
        binding.etAccountPassword.setText("")
        view.findNavController().navigate(
            ViewIds.action_uidEmailLoginFragment_to_passwordForgetBeforeFragment,
            PasswordForgetBeforeFragment.buildArgs(true)
        )
    }

    private fun handleLoginSuccess(loginInfo: LoginBusinessData) {
        // The activity closes after a 500 ms delay posted on the toolbar view; activity is
        // null-checked in case the fragment has detached by then.
        binding.ctLoginPage.postDelayed({
            activity?.finish()
        }, 500)
    }

    private fun onAccountChecked(isAccountUnregistered: Boolean?) {
        // Null and false do nothing; only true opens the other screen and closes this activity,
        // unless it is already finishing or destroyed.
        if (isAccountUnregistered == true) {
            Navigator.openModifyLoginAccount(requireContext(), 4)
            activity?.run {
                if (!isDestroyed && !isFinishing) {
                    finish()
                }
            }
        }
    }

    private fun setupToolbar() {
        // Clearing first keeps the toolbar from collecting duplicate buttons when the view is
        // created again, for instance on return from the back stack.
        binding.ctLoginPage.removeAllViews()
        binding.ctLoginPage.addItem(ToolbarButtonBuilder(requireContext(), 0).setColorRes(ColorRes2.backButton))
            .setOnClickListener { view ->
                if (canFinishActivity) {
                    activity?.finish()
                } else {
                    // When the navigation stack has nothing to pop, the activity is finished so
                    // the back button never does nothing.
                    if (!view.findNavController().popBackStack()) {
                        activity?.finish()
                    }
                }
            }
        val divergentButton = binding.ctLoginPage.addItem(TextItem(requireContext(), 1).setTextRes(StringResourceIds.Switch))
        divergentButton.setOnClickListener {
            val parent = parentFragment
            // The switch button only responds when the parent is a LoginHostFragment; under any
            // other parent its clicks are ignored.
            if (parent is LoginHostFragment) {
                parent.showLoginSelector(listOf(MultiLoginType.PHONE, MultiLoginType.Company))
            }
        }
    }

    fun Fragment.bindLoginProtocol(cb_protocol: CheckBox, tv_protocol: TextView, startLogin: () -> Unit) {
        // Each helper forwards the receiver fragment and views to a delegate field held by this
        // instance, so the bindings last as long as the fragment.
        protocolDelegate.checkProtocolBeforeLogin(this, cb_protocol, tv_protocol, startLogin)
    }

    fun Fragment.bindProtocolSwitch(cb_protocol: CheckBox, tv_protocol: TextView, checkButton: () -> Unit) {
        protocolDelegate.bindProtocolCheck(this, cb_protocol, tv_protocol, checkButton)
    }

    fun BaseNormalFragment.bindPasswordField(
        et_account_password: EditText,
        cb_password_eye: CheckBox,
        iv_password_clear: View,
        checkButton: () -> Unit
    ) {
        passwordDelegate.bindPasswordViews(this, et_account_password, cb_password_eye, iv_password_clear, checkButton)
    }
}
