/*
 * Runs the passport login screen in two modes picked by the view model's login step: 0 logs in by
 * phone number with a one-click captcha and an SMS code, 1 logs in by account name and password.
 * onViewCreated sets up the view models, delegates, listeners and observers, and every text or
 * checkbox change calls updateButtonStates. A tap on the login button goes through the protocol
 * check and then the loginBtnCheckAction getter, which in phone mode starts the captcha code flow
 * and moves to the verification screen. Account lists and results come back through LiveData and
 * lead to the password dialog, an error display or closing the activity.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.DeviceInfo2
import cn.belnorex.data.network.entity.login.CheckUserResponse
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.passport.databinding.PassportFragmentLoginBinding
import cn.belnorex.passport.helper.AccountCheckHelper
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.helper.LoginActionHelper
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.login.business.QueryCodeViewModel
import cn.belnorex.passport.login.delegate.PasswordFieldBinder
import cn.belnorex.passport.login.delegate.PhoneNumProcessDelegate
import cn.belnorex.passport.login.delegate.PhoneRegistrationStep
import cn.belnorex.passport.login.delegate.ProtocolDelegate
import cn.belnorex.user.widget.MultiLoginType
import com.belnorex.captcha.enums.CaptchaMode
import com.belnorex.captcha.widget.OneClickCaptchaView
import app.prefs.PreferenceFacade
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import app.resources3.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import util.parseIntOrDefault

/**
 * Also implements PhoneRegistrationStep, whose registPhoneNumProcess is handed to
 * phoneNumProcessDelegate below.
 */
class LoginFragment : BaseViewBindingFragment<PassportFragmentLoginBinding>(), PhoneRegistrationStep {
    companion object {
        /**
         * Puts channel, which may be null, under "channel" and the finish flag under
         * "CAN_FINISH_ACTIVITY" in the fragment arguments, so both survive when the fragment is
         * recreated.
         */
        fun newInstance(channel: String?, canFinishActivity: Boolean): LoginFragment =
            LoginFragment().apply {
                arguments = bundleOf(
                    "channel" to channel,
                    "CAN_FINISH_ACTIVITY" to canFinishActivity
                )
            }
    }

    /**
     * Assigned in onViewCreated; reading it earlier, even from updateButtonStates, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel : LoginViewModel
    private lateinit var queryCodeViewModel : QueryCodeViewModel

    /**
     * Each fragment instance creates its own delegates, so no delegate state is shared with other
     * login screens.
     */
    private val protocolDelegate = ProtocolDelegate()
    private val phoneNumProcessDelegate = PhoneNumProcessDelegate()

    /**
     * Called once the user has picked an account from the account list; salt, uin and loginId come
     * from the CheckUserResponse data of that account.
     */
    private fun showPasswordDialog(account: String, salt: String, uin: String, loginId: Long?) {
        // The password is read when the dialog opens, so an edit made while the loading dialog is
        // up does not reach this login call.
        val password: String = binding.etAccountPassword.text.toString()
        // The login call runs inside the loading dialog's coroutine; the lambda passed to
        // viewModel.login only handles a failure.
        DialogManager.createLoadingDialog(requireContext(), "", null, loadingActionCoroutine = { dialog: LifecycleDialog ->
            viewModel.login(account, password, salt, uin, loginId) { throwable ->
                val ctx = requireContext()
                // The lambda returns true for the codes it reacts to here and false for all
                // others; what ErrorHelper does with that value is decided inside ErrorHelper.
                ErrorHelper.showError(ctx, throwable) { errorCode: Int, errorMsg: String? ->
                    if (errorCode == 2300) {
                        // Code 2300 gets no extra UI from this lambda.
                        return@showError true
                    } else if (errorCode == 7003 && errorMsg.parseIntOrDefault(0) == 3) {
                        DialogManager.createTopBottomDialog(
                            requireContext(),
                            "",
                            getString(StringResourceIds.error7003Message),
                            getString(StringResourceIds.cancel),
                            getString(StringResourceIds.error7003Action),
                            { _, _ ->
                                binding.etAccountPassword.setText("")
                                // The password field is cleared before moving to the reset screen,
                                // so an outdated password is not kept after coming back.
                                binding.ctLoginPage.findNavController().navigate(ViewIds.actionResetPassword)
                            }
                        ).show()
                        return@showError true
                    } else if (errorCode == 7014) {
                        // Code 7014 leads to the same reset-password action as 7003 but with its
                        // own message and button text.
                        DialogManager.createTopBottomDialog(
                            requireContext(),
                            "",
                            getString(StringResourceIds.error7014Message),
                            getString(StringResourceIds.cancel),
                            getString(StringResourceIds.error7014Action),
                            { _, _ ->
                                binding.etAccountPassword.setText("")
                                binding.ctLoginPage.findNavController().navigate(ViewIds.actionResetPassword)
                            }
                        ).show()
                        return@showError true
                    } else if (errorCode == 6013) {
                        CustomToast.showToastResource(requireContext(), StringResourceIds.error6013Message)
                        return@showError true
                    }

                    // Any other code returns false.
                    return@showError false
                }

            }
        })
    }

    /**
     * A Unit property whose getter does the work: each read runs validation and may start the
     * captcha flow, which is why checkProtocolAndLogin reads it inside a lambda.
     */
    private val loginBtnCheckAction: Unit
        get() {
            // Step 0 reads the phone field and any other step reads the account name field.
            val name = if (this.viewModel.loginStepValue == 0) {
                binding.etPhoneNum.text.toString()
            } else {
                binding.etAccountName.text.toString()
            }

            // With no area code chosen yet, the LiveData value is null and "86" is used.
            val areaCode = this.viewModel.getAreaCodeLiveData().value ?: "86"
            // The callback only shows a dialog for errorType -1; other error types show nothing
            // from here.
            val oneClickCheck: Boolean =
                LoginActionHelper.validateLogin(this.viewModel.loginStepValue, name, areaCode) { errorType ->
                    if (errorType == -1) {
                        DialogManager.createSingleButtonDialog(
                            requireContext(),
                            "",
                            getString(StringResourceIds.validateErrorMessage),
                            getString(StringResourceIds.validateErrorButton)
                        ).show()
                    }
                }
            // Only step 0 goes any further once validation has passed.
            if (!oneClickCheck) return
            if (this.viewModel.loginStepValue == 0) {
                val captcha = binding.captchaView.mCaptchaSign
                // A missing or empty captcha sign stops the flow with a toast, so the user has to
                // finish the one-click captcha first.
                if (captcha == null || captcha.isEmpty()) {
                    CustomToast.showErrorText(requireContext(), getStringValue(StringResourceIds.captchaRequired))
                    return
                }

                val areaCode0 = this.viewModel.getAreaCodeLiveData().value ?: "86"

                val phone = binding.etPhoneNum.text.toString()
                // The first callback asks queryCodeViewModel to send the code with this device's
                // fingerprint and the given hid; the second gets a key string back.
                this.viewModel.startCaptchaVerifyCodeLoginProcess(areaCode0, phone, captcha,
                    { areaCode, phone0, hid ->
                        queryCodeViewModel.clickValidateFetchCaptcha(areaCode, phone0, DeviceInfo2.getDeviceFingerprint(requireContext()), hid)
                    },
                    {
                        // The captcha is reset on every result, empty or not, so the next attempt
                        // needs a fresh sign.
                        binding.captchaView.reset()
                        // A null or empty key means the code was not sent, so the screen stays and
                        // nothing is stored.
                        if (!it.isNullOrEmpty()) {
                            navigateToVerificationCode(phone, areaCode0, it)

                            // The phone and area code are saved under "LAST_NAME" and
                            // "LAST_AREA_CODE" only after a key has come back.
                            PreferenceFacade.helper.putString2("LAST_NAME", phone)
                            PreferenceFacade.helper.putString2("LAST_AREA_CODE", areaCode0)
                        }
                    }
                )
            }
        }

    /**
     * loginBtnCheckAction runs only if protocolDelegate lets the login start, and that depends on
     * the protocol checkbox.
     */
    private fun checkProtocolAndLogin() {
        bindProtocolView(
            binding.cbProtocol,
            binding.tvProtocol,
            { this.loginBtnCheckAction }
        )
    }

    /**
     * Called from each text, focus or checkbox listener; the button and clear icons depend only on
     * current field state and focus.
     */
    private fun updateButtonStates() {
        binding.tvLoginBtn.isEnabled =
            if (this.viewModel.loginStepValue == 0) {
                // Phone mode enables login for any non-empty phone text; account mode needs both
                // name and password to be non-empty.
                binding.etPhoneNum.text.toString().length > 0
            } else {
                binding.etAccountName.text.length > 0 && binding.etAccountPassword.text.length > 0
            }
        // A clear icon shows only while its field is non-empty and has focus; an empty or
        // unfocused field hides it.
        binding.ivNumClear.visibility =
            if (binding.etPhoneNum.text.length <= 0 || !binding.etPhoneNum.hasFocus()) View.GONE else View.VISIBLE
        binding.ivPasswordClear.visibility =
            if (binding.etAccountPassword.text.length <= 0 || !binding.etAccountPassword.hasFocus()) View.GONE else View.VISIBLE
    }

    /**
     * Forwards to phoneNumProcessDelegate, passing along the fragment that is the receiver of the
     * extension.
     */
    override fun BaseNormalFragment.registPhoneNumProcess(
        llAreaCode: LinearLayout,
        tvAreaCode: TextView,
        etPhoneNum: EditText,
        ivNumClear: View,
        viewModel: LoginViewModel,
        checkButton: () -> Unit,
        showLastAccount: Boolean
    ) {
        phoneNumProcessDelegate.registPhoneNumProcess(
            this,
            llAreaCode,
            tvAreaCode,
            etPhoneNum,
            ivNumClear,
            viewModel,
            checkButton,
            showLastAccount
        )
    }

    /** 校验协议然后进行登录  */
    fun Fragment.bindProtocolView(
        cbProtocol: CheckBox,
        tvProtocol: TextView, startLogin: () -> Unit
    ) {
        protocolDelegate.checkProtocolBeforeLogin(this, cbProtocol, tvProtocol, startLogin)
    }

    /**
     * Initialized when the fragment is constructed, so bindPasswordView can use it even though it
     * is declared after the methods that use it.
     */
    private val passwordDelegate=PasswordFieldBinder()

    /** 只检测协议是否勾选  */
    fun Fragment.bindProtocolCheck(
        cbProtocol: CheckBox,
        tvProtocol: TextView,
        checkButton: () -> Unit
    ) {
        protocolDelegate.bindProtocolCheck(this, cbProtocol, tvProtocol, checkButton)
    }

    /**
     * 绑定密码相关控件，支持密码可见/不可见切换和一键清空
     */
    fun BaseNormalFragment.bindPasswordView(
        etAccountPassword: EditText,
        cbPasswordEye: CheckBox,
        ivPasswordClear: View,
        checkButton: () -> Unit
    ) {
        passwordDelegate.bindPasswordViews(
            this,
            etAccountPassword,
            cbPasswordEye,
            ivPasswordClear,
            checkButton
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only when the host activity is a LoginActivity is it told it may finish; any other host
        // is left alone.
        val asLoginActivity = activity as? LoginActivity
        if (asLoginActivity != null) {
            asLoginActivity.setCanFinish(true)
        }

        val closeId = "CloseMenu"

        // The item is removed before being added, so recreating the view does not add a second
        // "CloseMenu" item to the toolbar.
        binding.ctLoginPage.removeItemById(closeId)

        binding.ctLoginPage.addItem(
            ToolbarButtonBuilder(requireContext(), 0)
                .setIcon(ColorRes2.closeIcon)
                .setOnClick { view -> activity?.finish() }
                .setItemId(closeId)
        )

        // Both view models are scoped to this fragment and must exist before the bindings below,
        // because their callbacks read viewModel.
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        queryCodeViewModel = ViewModelProvider(this).get(QueryCodeViewModel::class.java)
        // Any emitted value counts as success; the activity is finished 500 ms later, posted on
        // the toolbar view.
        viewModel.loginResultLiveData.observe(
            viewLifecycleOwner
        ) { _ ->
            binding.ctLoginPage.postDelayed(
                {
                    activity?.finish()
                },
                500
            )
        }

        // 监听协议勾选状态
        bindProtocolCheck(
            binding.cbProtocol,
            binding.tvProtocol
        ) { this.updateButtonStates() }

        // showLastAccount is not passed, so the value declared for it by PhoneRegistrationStep is
        // used.
        registPhoneNumProcess(
            binding.llAreaCode,
            binding.tvAreaCode,
            binding.etPhoneNum,
            binding.ivNumClear,
            viewModel,
            checkButton = { this@LoginFragment.updateButtonStates() }
        )

        // 密码相关：显隐切换
        bindPasswordView(
            binding.etAccountPassword,
            binding.cbPasswordEye,
            binding.ivPasswordClear
        ) { this@LoginFragment.updateButtonStates() }

        // 手机号码改变时，重置人机验证
        binding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged is needed; these two are empty because the interface requires
            // them.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit to the phone number drops the captcha sign, so a sign obtained for an
                // earlier number cannot be sent with a new one.
                binding.captchaView.reset()
            }
        })

        binding.captchaView.setOnOneClickCaptchaListener(object : OneClickCaptchaView.CaptchaListener {
            // Lets the captcha start only for a number that AccountUtils accepts for the current
            // area code, "86" if none is set, and shows a toast otherwise.
            override fun canVerify(): Boolean {
                val areaCode = viewModel.getAreaCodeLiveData().value ?: "86"
                val phone = binding.etPhoneNum.text.toString()
                val check = AccountUtils.isValidPhoneNumber(areaCode, phone)
                if (!check) {
                    CustomToast.showToastResource(requireContext(), StringResourceIds.invalidPhoneNumber)
                }
                return check
            }

            override fun getCaptchaMode(): CaptchaMode {
                return CaptchaMode.ONLY_SING
            }

            // Always returns a pair, even when the phone field is empty.
            override fun getAreaPhone(): Pair<String, String>? {
                val areaCode = viewModel.getAreaCodeLiveData().value ?: "86"
                return Pair<String, String>(areaCode, binding.etPhoneNum.text.toString())
            }

            override fun onSignReceived(sing: String) {
                super.onSignReceived(sing)
            }
        })

        // 初始化视图
        viewModel.observeLoginStep(viewLifecycleOwner) { loginStep -> this@LoginFragment.updateLoginTypeView(loginStep) }

        // 以下按钮均忽略间隔过短的重复点击
        val tvLoginBtn = binding.tvLoginBtn
        // The three click handlers share debounce state in Settings2: tapping a different view is
        // always accepted and starts new tracking, while a repeat tap on the same view within
        // clickInterval ms is dropped. If clickInterval were 500, taps at 1000 and 1300 ms would
        // run once; a third tap at 1600 ms would run, since time is counted from the last accepted
        // tap.
        tvLoginBtn.setOnClickListener {
            if (tvLoginBtn.hashCode() != Settings2.lastClickHash) {
                Settings2.lastClickHash = tvLoginBtn.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            Logs.wtf("on login button click")

            this@LoginFragment.checkProtocolAndLogin()
        }

        val ivNameClear = binding.ivNameClear
        ivNameClear.setOnClickListener {
            if (ivNameClear.hashCode() != Settings2.lastClickHash) {
                Settings2.lastClickHash = ivNameClear.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            binding.etAccountName.setText("")
        }

        val tvSwitchLoginType = binding.tvSwitchLoginType
        tvSwitchLoginType.setOnClickListener {
            if (tvSwitchLoginType.hashCode() != Settings2.lastClickHash) {
                Settings2.lastClickHash = tvSwitchLoginType.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                    return@setOnClickListener
                }
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            val parent = this@LoginFragment.parentFragment
            // Switching login type works only inside a LoginHostFragment; with any other parent,
            // or none, the tap does nothing.
            if (parent == null || parent !is LoginHostFragment) {
                return@setOnClickListener
            }

            // The selector is offered just the UidEmail and Company types.
            parent.showLoginSelector(mutableListOf(MultiLoginType.UidEmail, MultiLoginType.Company))
        }

        viewModel.getAccountListLiveData().observe(
            viewLifecycleOwner
        ) { list ->
            val context = requireContext()
            // The list is cast without a check to triples whose third item is
            // CheckUserResponse.Data; the callback receives the chosen account and its data.
            AccountCheckHelper.chooseAccountAndProceed(
                context, true, list as List<Triple<String, String, CheckUserResponse.Data>>
            ) { account, data ->
                val salt = data.salt ?: ""
                // A null salt or uin is passed on as an empty string rather than null.
                val uin = data.uin ?: ""
                showPasswordDialog(account, salt, uin, data.loginId)
            }
        }

        viewModel.getStatusLiveDataValue().observe(
            viewLifecycleOwner
        ) { result ->
            if (result is Status.Failed) {
                val context = requireContext()
                // Only Status.Failed values are shown here; other statuses are ignored by this
                // observer.
                ErrorHelper.showError(context, result.error)
            }
        }
    }

    private fun navigateToVerificationCode(phone: String, area: String, captchaKey: String) {
        // The target arguments are built from phone, area code and the captcha key that
        // startCaptchaVerifyCodeLoginProcess returned.
        val graph = VerificationCodeFragment.forPhoneType0(phone, area, captchaKey)
        binding.ctLoginPage.findNavController().navigate(ViewIds.actionVerificationCode, graph)
    }

    private fun updateLoginTypeView(loginStep: Int) {
        // Step 0 shows the phone layout and the switch link; step 1 shows the trading-account
        // layout and hides the link. Any other value leaves the views as they are.
        when (loginStep) {
            0 -> {
                binding.tvLoginTitle.setText(getString(StringResourceIds.phoneLoginTitle))
                binding.tvLoginTitleTip.setVisibility(View.GONE)

                binding.cstlPhoneNum.setVisibility(View.VISIBLE)
                binding.cstlTradingAccountLogin.setVisibility(View.GONE)

                binding.tvSwitchLoginType.setText(getString(StringResourceIds.switchLoginType))
                binding.tvSwitchLoginType.setVisibility(View.VISIBLE)
            }

            1 -> {
                binding.tvLoginTitle.setText(getString(StringResourceIds.tradingAccountLoginTitle))
                binding.tvLoginTitleTip.setVisibility(View.GONE)

                binding.cstlPhoneNum.setVisibility(View.GONE)
                binding.cstlTradingAccountLogin.setVisibility(View.VISIBLE)

                binding.tvSwitchLoginType.setVisibility(View.GONE)
            }
        }
    }

}
