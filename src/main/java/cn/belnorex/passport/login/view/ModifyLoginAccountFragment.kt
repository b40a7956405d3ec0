/*
 * Screen where the user enters a new login account, either a phone number or an email address,
 * chosen by an integer type read from the arguments. onViewCreated runs initViews, then
 * observeViewModels, then restoreAreaCode. initViews sets accountType, which the later steps and
 * every status handler read. A confirm tap validates the input locally and asks
 * ModifyLoginAccountViewModel to check the account; a successful check triggers sending a code; a
 * successful send navigates to VerificationCodeFragment with arguments built for the type.
 * LoginViewModel's area-code LiveData is shared with PhoneNumProcessDelegate and is read whenever
 * a phone request is built.
 */
package cn.belnorex.passport.login.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.passport.R
import cn.belnorex.passport.databinding.PassportFragmentModifyAccountBinding
import cn.belnorex.passport.helper.LoginActionHelper
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.login.business.ModifyLoginAccountViewModel
import cn.belnorex.passport.login.delegate.PhoneNumProcessDelegate
import cn.belnorex.passport.login.delegate.PhoneRegistrationStep
import dialog.DialogView
import app.prefs.PreferenceFacade
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.TextItem

/**
 * 用户-修改登录账号输入页面
 */

class ModifyLoginAccountFragment :
    BaseViewBindingFragment<PassportFragmentModifyAccountBinding>(),
    PhoneRegistrationStep {

    companion object {
        private const val KEY_MODIFY_ACCOUNT_TYPE = "key_modify_account_type"

        /**
         * Builds the arguments bundle for this fragment; initViews reads the type from it only
         * when the nav graph gives no Bundle default under "modify_account_key".
         */
        fun createArguments(type: Int) = bundleOf(
            KEY_MODIFY_ACCOUNT_TYPE to type
        )
    }

    /**
     * Both view models are scoped to this fragment through ViewModelProvider(this) and created
     * lazily on first use, which happens in initViews or observeViewModels.
     */
    private val accountViewModel by lazy { createAccountViewModel() }
    private val loginViewModel by lazy { createLoginViewModel() }
    private val phoneNumProcessDelegate = PhoneNumProcessDelegate()

    /**
     * Starts at "86" and follows area-code LiveData updates except "1"; restoreAreaCode writes it
     * back over a stored or saved-state "1".
     */
    private var areaCode = "86"

    /**
     * Stays 0 until initViews reads the arguments; it decides which container is shown, which
     * controls updateClearButtonState touches, and which verification arguments are built.
     */
    private var accountType: Int = 0

    private fun initViews() {
        // 获取导航图中的默认参数（仅当使用modify_account_key时）
        val navGraph = NavHostFragment.findNavController(this).graph
        // The cast yields null when the graph has no such argument or its default is not a Bundle,
        // so the fragment arguments are used instead.
        val navGraphDefaultArgs = navGraph.arguments["modify_account_key"]?.defaultValue as? Bundle

        // 优先使用导航图中的默认参数，其次使用传入的arguments
        val finalArguments = navGraphDefaultArgs ?: arguments
        // With no arguments or no type key the type falls back to 0, the phone screen with its own
        // title texts.
        accountType = finalArguments?.getInt(KEY_MODIFY_ACCOUNT_TYPE, 0) ?: 0
        // Types 0, 1 and 4 show the phone container and 2 and 3 show the email container; any
        // other value leaves both hidden.
        when (accountType) {
            0 -> { // 手机号
                binding.tvTypeTitle.text = getString(R.string.passport_modify_register_phone)
                binding.tvTypeTitleHint.text = getString(R.string.passport_modify_register_phone_tip)
                binding.tvPhoneConfirm.text = getString(R.string.passport_confirm)
                binding.clPhoneContainer.visibility = VISIBLE
            }

            1 -> { //手机号
                binding.clPhoneContainer.visibility = VISIBLE
            }

            2 -> { //修改邮箱
                binding.tvTypeEmailTitle.text = getString(R.string.passport_modify_register_email_tip)
                binding.tvEmailConfirm.text = getString(R.string.passport_confirm)
                binding.clEmailContainer.visibility = VISIBLE
            }

            3 -> { //邮箱
                binding.clEmailContainer.visibility = VISIBLE
            }

            4 -> { //手机号
                binding.clPhoneContainer.visibility = VISIBLE
            }
        }

        binding.customToolBar.apply {
            // Clears the toolbar first so it holds only the items added below.
            removeAllViews()
            addItem(ToolbarButtonBuilder(requireContext(), 0).apply {
                setIconRes(R.drawable.passport_ic_back)
                setOnClickListener(::onBackClick)
            })
            // Only type 4 gets the extra exit text item next to the back button.
            if (accountType == 4){
                addItem(TextItem(requireContext(), 1).apply {
                    setTextRes(R.string.passport_modify_exit)
                    setOnClickListener(::showExitDialog)
                })
            }
        }

        // Both inputs are wired for every type, even though only one container is visible.
        bindEmailInput()
        bindPhoneInput()
    }

    private fun onBackClick(view: View) {
        // Back finishes the whole activity rather than popping the navigation back stack.
        activity?.finish()
    }

    private fun showExitDialog(view: View) {
        // Single-button dialog with an empty title; its button finishes the activity through
        // onExitConfirmed.
        DialogManager.createSingleButtonDialog(
            requireContext(),
            "",
            getStringValue(R.string.passport_modify_exit_tip),
            getStringValue(R.string.passport_modify_exit_confirm),
            { context, dialogView ->
                onExitConfirmed(context, dialogView)
            }
        ).show()
    }

    private fun onExitConfirmed(context: Context, dialogView: DialogView) {
        activity?.finish()
    }

    private fun createLoginViewModel(): LoginViewModel {
        return ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    private fun createAccountViewModel(): ModifyLoginAccountViewModel {
        return ViewModelProvider(this).get(ModifyLoginAccountViewModel::class.java)
    }

    private fun bindEmailInput() {
        binding.tvEmailConfirm.setOnClickListener(::onEmailConfirmClick)
        binding.ivClearEmail.setOnClickListener(::onClearEmailClick)
        binding.etEmailAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Posting defers the update until the EditText has finished applying the edit, so
                // the text length and focus are read after the change.
                binding.etEmailAccount.post { onAccountTextChanged() }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onAccountTextChanged() {
        updateClearButtonState()
    }

    private fun onEmailConfirmClick(view: View) {
        checkEmailAccount()
    }

    private fun onClearEmailClick(view: View) {
        // Clearing the text fires the watcher, which then disables confirm and hides the clear
        // icon.
        binding.etEmailAccount.setText("")
    }


    private fun checkEmailAccount() {
        var account = binding.etEmailAccount.text.toString()
        // Input that is not an email shows an error dialog and makes no request; valid input
        // starts the check whose result reaches handleEmailStatus.
        if (AccountUtils.isEmail(account)) {
            accountViewModel.checkEmail(account)
        } else {
            DialogManager.createSingleButtonDialog(
                requireContext(),
                "",
                getString(R.string.passport_modify_incorrect_email),
                getString(R.string.passport_mine_confirm)
            ).show()
        }
    }

    private fun bindPhoneInput() {
        // Phone confirm goes through the debounce listener, which calls onPhoneConfirmClick only
        // for accepted taps.
        binding.tvPhoneConfirm.setOnClickListener(ClickDebounceListener(binding.tvPhoneConfirm, this))
        // Hands the area-code picker, phone field and clear icon to the delegate with
        // showLastAccount false; the delegate is given onPhoneTextChanged as its change callback.
        registPhoneNumProcess(
            binding.llAreaCode,
            binding.tvAreaCode,
            binding.etPhoneAccount,
            binding.ivClearPhone,
            loginViewModel,
            ::onPhoneTextChanged,
            false
        )
    }

    private fun onPhoneTextChanged() {
        updateClearButtonState()
    }

    private fun onPhoneConfirmClick() {
        checkPhoneAccount()
    }

    private fun checkPhoneAccount() {
        // Validates as login type 0 with the LiveData area code, or "86" when it has no value.
        // Only error type -1 shows a dialog, so other errors fail silently; on success the phone
        // check starts and its result reaches handlePhoneStatus.
        if (LoginActionHelper.validateLogin(
                loginType = 0,
                account = binding.etPhoneAccount.text.toString(),
                areaCode = loginViewModel.getAreaCodeLiveData().value ?: "86",
                object : LoginActionHelper.LoginErrorAction {
                    override fun onError(errorType: Int) {
                        if (errorType == -1) {
                            DialogManager.createSingleButtonDialog(
                                requireContext(),
                                "",
                                getString(R.string.passport_phone_number_input_error),
                                getString(R.string.passport_mine_confirm)
                            ).show()
                        }
                    }
                }
            )
        ) {
            accountViewModel.checkPhone(
                loginViewModel.getAreaCodeLiveData().value ?: "86", binding.etPhoneAccount.text.toString()
            )
        }
    }

    private fun updateClearButtonState() {
        // Types 0, 1 and 4 drive the phone controls; every other type updates the email
        // controls.
        when (accountType) {
            0, 1, 4 -> {
                // Confirm is enabled for any non-empty text, and the clear icon shows only when
                // there is text and the field has focus; focus is read only when this runs.
                binding.tvPhoneConfirm.isEnabled = binding.etPhoneAccount.text.toString().length > 0
                binding.ivClearPhone.visibility = if (binding.etPhoneAccount.text.length > 0 && binding.etPhoneAccount.hasFocus()) VISIBLE else GONE
            }

            else -> {
                binding.tvEmailConfirm.isEnabled = binding.etEmailAccount.text.toString().length > 0
                binding.ivClearEmail.visibility = if (binding.etEmailAccount.text.length > 0 && binding.etEmailAccount.hasFocus()) VISIBLE else GONE
            }
        }
    }

    // 避免重复触发点击事件
    private class ClickDebounceListener(
        private val view: View,
        private val fragment: ModifyLoginAccountFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Settings2 holds process-wide click state. A tap on a different view (by hashCode) is
            // accepted and restarts the window. A repeat on the same view is accepted only after
            // durationMillis has passed since the last accepted tap. If durationMillis were 500,
            // taps at 1000, 1300 and 1600 ms give accept, ignore, accept, because ignored taps
            // leave timeMillis unchanged.
            if (view.hashCode() != Settings2.count) {
                Settings2.count = view.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
            } else if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                Settings2.timeMillis = System.currentTimeMillis()
            } else {
                return
            }
            fragment.onPhoneConfirmClick()
        }
    }

    /**
     * Implements the PhoneRegistrationStep extension by forwarding every parameter to the
     * delegate's version of the same function.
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
        with(phoneNumProcessDelegate) {
            // The labelled this is the BaseNormalFragment receiver, so the delegate's extension
            // runs on that receiver inside with(delegate).
            this@registPhoneNumProcess.registPhoneNumProcess(
                llAreaCode,
                tvAreaCode,
                etPhoneNum,
                ivNumClear,
                viewModel,
                checkButton,
                showLastAccount
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must come first because restoreAreaCode and the observers' handlers depend on
        // the accountType it sets.
        initViews()
        observeViewModels()
        restoreAreaCode()
    }

    private fun observeViewModels() {
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // and re-added on the next onViewCreated.
        loginViewModel.getAreaCodeLiveData().observe(viewLifecycleOwner, ::onAreaCodeChanged)
        accountViewModel.phoneCheckState.observe(viewLifecycleOwner, ::handlePhoneStatus)
        accountViewModel.emailCheckState.observe(viewLifecycleOwner, ::handleEmailStatus)
        accountViewModel.queryCodeState.observe(viewLifecycleOwner, ::handleCodeSentStatus)
    }

    private fun onAreaCodeChanged(code: String) {
        // "1" is never stored in areaCode; restoreAreaCode treats a stored "1" as the case that
        // needs the country error dialog.
        if (code != "1") {
            areaCode = code
        }
    }

    private fun handlePhoneStatus(pair: Pair<Status, String>) {
        // Failed shows the error message, or the unknown-error string when the message is null;
        // Success requests the SMS; other statuses are ignored.
        when (pair.first) {
            is Status.Failed -> {
                DialogManager.createSingleButtonDialog(
                    requireContext(),
                    alertMsg = (pair.first as Status.Failed).error.message ?: getString(R.string.passport_core_unknow_error),
                    button = getString(R.string.passport_confirm)
                ).show()
            }

            is Status.Success -> {
                // Reads the phone text when the success arrives, so edits made while the check was
                // running go into the SMS request.
                accountViewModel.querySms(
                    binding.etPhoneAccount.text.toString(),
                    loginViewModel.getAreaCodeLiveData().value ?: "86"
                )
            }
            else -> {}
        }
    }

    private fun handleEmailStatus(pair: Pair<Status, String>) {
        when (pair.first) {
            is Status.Failed -> {
                DialogManager.createSingleButtonDialog(
                    requireContext(),
                    alertMsg = (pair.first as Status.Failed).error.message ?: getString(R.string.passport_core_unknow_error),
                    button = getString(R.string.passport_confirm)
                ).show()
            }

            is Status.Success -> {
                // The email and the constant 3006 are passed as they are; the result arrives in
                // handleCodeSentStatus.
                accountViewModel.queryEmailCode(
                    binding.etEmailAccount.text.toString(),
                    3006
                )
            }
            else -> {}
        }
    }

    private fun handleCodeSentStatus(pair: Pair<Status, String>) {
        when (pair.first) {
            is Status.Success -> {
                // Types 0 and 1 use forPhoneType4 and type 4 uses forPhoneType7. Every other type,
                // including unknown values, takes the email branch, and pair.second is passed on
                // in every case.
                when (accountType) {
                    0, 1 -> {
                        // 导航到验证码页面
                        binding.customToolBar.findNavController().navigate(
                            R.id.action_modify_account_to_code_key,
                            VerificationCodeFragment.forPhoneType4(
                                binding.etPhoneAccount.text.toString(),
                                loginViewModel.getAreaCodeLiveData().value ?: "86",
                                pair.second
                            )
                        )
                    }

                    4 -> {
                        binding.customToolBar.findNavController().navigate(
                            R.id.action_modify_account_to_code_key,
                            VerificationCodeFragment.forPhoneType7(
                                binding.etPhoneAccount.text.toString(),
                                loginViewModel.getAreaCodeLiveData().value ?: "86",
                                pair.second
                            )
                        )
                    }

                    else -> {
                        binding.customToolBar.findNavController().navigate(
                            R.id.action_modify_account_to_code_key,
                            VerificationCodeFragment.forEmailType5(
                                binding.etEmailAccount.text.toString(),
                                pair.second
                            )
                        )
                    }
                }

            }

            is Status.Failed -> {
                // A failed send only shows a dialog and leaves the user on this screen.
                DialogManager.createSingleButtonDialog(
                    requireContext(),
                    alertMsg = (pair.first as Status.Failed).error.message ?: getString(R.string.passport_core_unknow_error),
                    button = getString(R.string.passport_confirm)
                ).show()
            }
            else -> {}
        }

    }

    private fun restoreAreaCode() {
        // Only restore area code when accountType equals 0
        if (accountType == 0) {
            // Reads the stored registration area code; this whole method runs only for type 0.
            val saveAreaCode = PreferenceFacade.getStringWithSuffix("KEY_REGISTER_AREA_CODE", "", "86")
            var showCountryError = false
            // A stored "1" is replaced with the current areaCode ("86" unless the observer already
            // changed it) and marks the error; any other value becomes areaCode. Only the field is
            // set here, not the LiveData.
            if (saveAreaCode == "1") {
                PreferenceFacade.putStringWithSuffix("KEY_REGISTER_AREA_CODE", value = areaCode)
                showCountryError = true
            } else {
                areaCode = saveAreaCode
            }
            try {
                // get saved state
                val backStackEntry = binding.customToolBar.findNavController().currentBackStackEntry
                val savedStateHandle = backStackEntry?.savedStateHandle
                val currentAreaCode = savedStateHandle?.get<String>("area_code")
                if (currentAreaCode == "1") {
                    showCountryError = true
                    try {
                        // If this write throws, the flag stays set and the dialog still appears.
                        savedStateHandle?.set("area_code", areaCode)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                // Navigation or saved-state errors are printed and swallowed, so the dialog check
                // below still runs.
                e.printStackTrace()
            }
            // At most one dialog is shown, even when both the preference and the saved state held
            // "1".
            if (showCountryError) {
                DialogManager.createSingleButtonDialog(
                    requireContext(),
                    alertMsg = getString(R.string.passport_country_error),
                    button = getString(R.string.passport_confirm),
                    alertMsgGravity = Gravity.START
                ).show()
            }
        }
    }
}
