/*
 * Runs a phone-and-password login screen. onViewCreated reads the phone and area code from the
 * arguments, creates both view models, and sets up the toolbar, the password field binder and a
 * debounced login button. The view models must exist before any click handler runs. A login tap
 * starts userLoginByPassword inside a loading dialog. A success value on loginResultLiveData
 * finishes the activity shortly after, while failures pass through ErrorHelper, and
 * handleServerError turns some codes into dialogs or a toast. The toolbar's text item instead asks
 * the view model to start verification-code login and navigates once a captcha key arrives.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.prefs.PreferenceFacade
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import app.resources3.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.passport.databinding.PassportFragmentPhonePasswordLoginBinding
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.login.business.QueryCodeViewModel
import cn.belnorex.passport.login.delegate.PasswordFieldBinder
import cn.belnorex.passport.service.LoginBusinessData
import kotlinx.coroutines.Job
import ui.items.TextItem
import app.util.NumberParser

class PhonePasswordLoginFragment :
    BaseViewBindingFragment<PassportFragmentPhonePasswordLoginBinding>() {

    /**
     * Assigned in onViewCreated; any handler reaching it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: LoginViewModel
    private lateinit var queryCodeViewModel: QueryCodeViewModel
    private val delegate = PasswordFieldBinder()

    /**
     * Filled from the "LOGIN_PHONE" argument in onViewCreated, and stays empty when that argument
     * is missing.
     */
    private var phone: String = ""

    private var phoneArea: String = ""

    private fun initToolBar() {
        // Clears existing items so calling this again does not stack duplicate toolbar buttons.
        binding.ctLoginPage.removeAllViews()

        val toolbar = binding.ctLoginPage
        toolbar.addItem(ToolbarButtonBuilder(requireContext(), 0).setTextColor(ColorRes2.toolbar_icon_color))
            .setOnClickListener { onBackClick(it) }
        toolbar.addItem(TextItem(requireContext(), 1).setTextRes(StringResourceIds.verification_code_login))
            .setOnClickListener { onSendCodeClick(it) }
    }

    private fun onBackClick(view: View) {
        // popBackStack returns false when there is nothing to pop, so the activity is finished
        // instead and back still leaves the screen.
        if (!view.findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    private fun onSendCodeClick(view: View) {
        // Does nothing unless this fragment is hosted inside a parent fragment.
        if (parentFragment == null) return

        // The view model receives the phone, a lambda that runs the code query, and a callback for
        // the resulting captcha key.
        viewModel.startVerifyCodeLoginProcess(
            phoneArea,
            phone,
            { areaCode, number ->
                queryCodeViewModel.queryCode(areaCode, number)
            },
            {
                // A null key returns from this callback without navigating or saving anything.
                onCaptchaKeyReceived(it ?: return@startVerifyCodeLoginProcess)
            }
        )
    }

    private fun onCaptchaKeyReceived(captchaKey: String) {
        // Navigation happens first, then the phone and area are stored under "LAST_NAME" and
        // "LAST_AREA_CODE".
        navigateToVerification(phone, phoneArea, captchaKey)
        PreferenceFacade.putString("LAST_NAME", phone)
        PreferenceFacade.putString("LAST_AREA_CODE", phoneArea)
    }

    private fun navigateToVerification(phone: String, area: String, captchaKey: String) {
        binding.ctLoginPage.findNavController().navigate(
            ViewIds.action_to_verification_code,
            VerificationCodeFragment.forPhoneType0(phone, area, captchaKey)
        )
    }

    private fun onLoginClick() {
        login()
    }

    private fun onLoginSuccess(data: LoginBusinessData) {
        // The login data is not read; the activity finishes 500 ms after a success value arrives.
        binding.ctLoginPage.postDelayed({ finishActivity() }, 500)
    }

    private fun onForgetPasswordClick(view: View) {
        Logs.wtf("on forget password click")
        resetPassword(view)
    }

    private fun finishActivity() {
        activity?.finish()
    }

    private fun onPasswordChanged() {
        updateLoginButtonState()
    }

    private fun updateLoginButtonState() {
        // The button is enabled only for a non-empty password, while the clear icon also needs
        // focus. For example, typing "a" in an unfocused field enables the button but keeps the
        // icon gone.
        binding.tvLoginBtn.isEnabled = binding.etAccountPassword.text.isNotEmpty()
        binding.ivPasswordClear.visibility =
            if (binding.etAccountPassword.text.isNotEmpty() && binding.etAccountPassword.hasFocus()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Declared as a member extension so it can reach delegate; the receiver fragment is passed
     * through as the first argument.
     */
    fun BaseNormalFragment.bindPasswordViews(
        et_account_password: EditText,
        cb_password_eye: CheckBox,
        iv_password_clear: View,
        checkButton: () -> Unit
    ) = delegate.bindPasswordViews(this, et_account_password, cb_password_eye, iv_password_clear, checkButton)

    fun login() {
        // The password is read now, so the login uses the text present when the button was tapped,
        // not any edit made while the loading dialog is open.
        val password = binding.etAccountPassword.text.toString()
        // The dialog runs loginWithPassword with itself as the argument and receives the returned
        // Job.
        DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = { loginWithPassword(password, it) })
    }

    private fun loginWithPassword(password: String, dialog: LifecycleDialog): Job {
        // Only failures come back through this lambda; success is delivered through
        // loginResultLiveData instead.
        return viewModel.userLoginByPassword(phone, password, areaCode = phoneArea, useCheckType = "2") {
            handleLoginError(it)
        }
    }

    private fun handleLoginError(throwable: Throwable) {
        ErrorHelper.showError(requireContext(), throwable) { code, message ->
            handleServerError(code, message)
        }
    }

    // Returns true when the error has been handled here with a dialog or toast.
    private fun handleServerError(code: Int, message: String?): Boolean {
        return when {
            // Message "3" shows the dialog, while "2", null or non-numeric text parses to 0 or 2,
            // returns false and is left to ErrorHelper.
            code == 7003 &&
                    NumberParser.parseIntValueOrDefault(message, 0) == 3 -> {
                DialogManager.createTwoButtonDialog(
                    context = requireContext(),
                    alertMsg = getString(StringResourceIds.login_password_error_message),
                    leftButton = getString(StringResourceIds.cancel),
                    rightButton = getString(StringResourceIds.forget_password),
                    confirmAction = { _, _ -> resetPassword(binding.ctLoginPage) }
                ).show()
                true
            }
            // Matches on the code alone, whatever the message.
            code == 7014 -> {
                DialogManager.createTwoButtonDialog(
                    context = requireContext(),
                    alertMsg = getString(StringResourceIds.login_password_blocked_message),
                    leftButton = getString(StringResourceIds.cancel),
                    rightButton = getString(StringResourceIds.reset_password),
                    confirmAction = { _, _ -> resetPassword(binding.ctLoginPage) }
                ).show()
                true
            }
            code == 6013 -> {
                CustomToast.showToastResource(requireContext(), StringResourceIds.login_failed_message)
                true
            }
            else -> false
        }
    }

    private fun resetPassword(view: View) {
        // Clears the typed password before leaving, so it is gone when the user navigates back.
        binding.etAccountPassword.setText("")
        view.findNavController().navigate(ViewIds.action_to_forget_password)
    }

    companion object {
        /**
         * These keys must match the ones read in onViewCreated, or the fragment starts with empty
         * phone and area values.
         */
        fun createArguments(phone: String, area: String) = bundleOf(
            "LOGIN_PHONE" to phone,
            "LOGIN_PHONE_AREA" to area
        )
    }

    // Ignores repeated clicks on the same view within the shared click interval.
    private class DebounceClickListener(
        private val target: View,
        private val fragment: PhonePasswordLoginFragment
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // The hash and time live in shared Settings2 state, so any click on a different view
            // always passes and resets the window. With a clickInterval of 500, taps on the same
            // view at 0 and 300 ms drop the second one, and a tap at 600 ms passes.
            if (target.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = target.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
                Logs.wtf("on login button click")
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return
                }
                // The time is updated only on accepted clicks, so ignored taps do not extend the
                // blocking window.
                Settings2.lastClickTime = System.currentTimeMillis()
                Logs.wtf("on login button click")
            }
            fragment.onLoginClick()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        phone = arguments?.getString("LOGIN_PHONE") ?: ""
        phoneArea = arguments?.getString("LOGIN_PHONE_AREA") ?: ""
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        queryCodeViewModel = ViewModelProvider(this).get(QueryCodeViewModel::class.java)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.loginResultLiveData.observe(viewLifecycleOwner) { onLoginSuccess(it) }
        initToolBar()

        binding.tvForgetPassword.setOnClickListener(this::onForgetPasswordClick)
        this.bindPasswordViews(
            et_account_password = binding.etAccountPassword,
            cb_password_eye = binding.cbPasswordEye,
            iv_password_clear = binding.ivPasswordClear,
            checkButton = ::onPasswordChanged
        )
        // Only the login button is debounced; forget-password and toolbar clicks go straight to
        // their handlers.
        binding.tvLoginBtn.setOnClickListener(DebounceClickListener(binding.tvLoginBtn, this))
    }
}
