/*
 * Drives a phone-number entry screen: the user types a number and area code, and pressing confirm
 * runs local validation, then checkOpenPhone. When that check succeeds, querySms is called, and
 * when querySms succeeds the screen navigates to the verification-code screen. onViewCreated sets
 * up in a fixed order: restoreAreaCode, then initToolbar (which also wires the input views), then
 * observeViewModels. The areaCode field is shared state. restoreAreaCode syncs it with a stored
 * preference and the back-stack saved state. The area-code LiveData observer also updates it, but
 * ignores the value "1".
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.prefs.PreferenceFacade
import app.resources3.ColorRes2
import resources.R
import ui.items.BoldTextItem
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.passport.databinding.PassportFragmentModifyOpenPhoneBinding
import cn.belnorex.passport.helper.LoginActionHelper
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.login.business.ModifyLoginAccountViewModel
import cn.belnorex.passport.login.delegate.PhoneNumProcessDelegate
import cn.belnorex.passport.login.delegate.PhoneRegistrationStep

class ModifyOpenPhoneFragment :
    BaseViewBindingFragment<PassportFragmentModifyOpenPhoneBinding>(), PhoneRegistrationStep {
    /**
     * Public so PhoneRegistrationStep's registPhoneNumProcess can forward all input wiring to this
     * delegate.
     */
    val phoneNumProcessDelegate = PhoneNumProcessDelegate()

    /**
     * ViewModelProvider(this) scopes the instance to this fragment. The lazy delegate creates it
     * on first access.
     */
    private val modifyLoginAccountViewModel by lazy {
        ViewModelProvider(this).get(ModifyLoginAccountViewModel::class.java)
    }
    private val loginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    /** 区号code，默认是：86  */
    private var areaCode = "86"

    /**
     * Implements the interface's extension method by handing every argument unchanged to the
     * delegate's version.
     */
    override fun BaseNormalFragment.registPhoneNumProcess(
        llAreaCode: LinearLayout,
        tvAreaCode: TextView,
        etPhoneNum: EditText,
        ivNumClear: View,
        viewModel: LoginViewModel,
        checkButton: () -> Unit,
        showLastAccount: Boolean,
    ) {
        phoneNumProcessDelegate.run {
            // Inside run, plain this is the delegate, so the labelled receiver keeps the fragment
            // as the extension receiver.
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

    /**
     * Passed to the delegate as checkButton. For example, text "138" without focus enables confirm
     * but hides the clear icon.
     */
    private fun refreshPhoneInputState() = binding.run {
        tvPhoneConfirm.isEnabled = etPhoneAccount.text.toString().isNotEmpty()
        ivClearPhone.isVisible = etPhoneAccount.text.isNotEmpty()
                && etPhoneAccount.hasFocus()
    }

    private fun observeViewModels() = binding.run {
        loginViewModel.getAreaCodeLiveData().observe(viewLifecycleOwner) {
            // "1" is treated as a marker, not a real code, so areaCode keeps its previous value;
            // restoreAreaCode checks the same marker.
            if ("1" != it) {
                areaCode = it
            }
        }

        // Only the status half of the emitted pair is used.
        modifyLoginAccountViewModel.phoneCheckState.observe(viewLifecycleOwner) { (status, _) ->
            when (status) {
                is Status.Failed -> {
                    // When the error carries no message, the generic request_error string is shown
                    // instead.
                    DialogManager.createSingleButtonDialog(
                        requireContext(),
                        alertMsg = status.error.message ?: getString(R.string.request_error),
                        button = getString(R.string.keypassq_confirm),
                    ).show()
                }
                is Status.Success -> {
                    // Uses the LiveData's current value rather than the areaCode field, falling
                    // back to "86" when it is null.
                    modifyLoginAccountViewModel.querySms(
                        etPhoneAccount.text.toString(),
                        loginViewModel.getAreaCodeLiveData().value ?: "86"
                    )
                }
                else -> {}
            }
        }

        // The second component, phoneNo, is forwarded to the verification screen's arguments.
        modifyLoginAccountViewModel.queryCodeState.observe(viewLifecycleOwner) { (status, phoneNo) ->
            when (status) {
                is Status.Success -> {
                    // Locates the NavController through the toolbar view, which belongs to the
                    // fragment's binding.
                    customToolBar.findNavController()
                        .navigate(
                            R.id.authenticationOtpOldFragment,
                            VerificationCodeFragment.forPhoneType4(
                                etPhoneAccount.text.toString(),
                                loginViewModel.getAreaCodeLiveData().value ?: "86",
                                phoneNo
                            )
                        )
                }
                is Status.Failed -> {
                    DialogManager.createSingleButtonDialog(
                        requireContext(),
                        alertMsg = status.error.message ?: getString(R.string.request_error),
                        button = getString(R.string.keypassq_confirm),
                    ).show()
                }
                else -> {}
            }
        }
    }

    /** 初始化输入相关View */
    private fun initInputViews() = binding.run {
        // Confirm only submits through checkAndSubmitPhone, which validates before any request.
        tvPhoneConfirm.setOnClickListener { checkAndSubmitPhone() }

        registPhoneNumProcess(
            llAreaCode,
            tvAreaCode,
            etPhoneAccount,
            ivClearPhone,
            loginViewModel,
            checkButton = { refreshPhoneInputState() },
            showLastAccount = false
        )

        // Runs after the delegate is registered, so the reset reaches views the delegate is
        // already wired to.
        loginViewModel.resetAreaCode()
        // 原手机号展示
        tvPhoneOld.text = MiddlewareManager.getUserProtocol().getCityCode()
    }

    /**
     * removeAllViews runs first so repeated calls do not stack duplicate items. Back finishes the
     * whole activity instead of popping the back stack.
     */
    private fun initToolbar() = with(binding.customToolBar) {
        removeAllViews()
        addItem(
            ToolbarButtonBuilder(requireContext(), 0).setIcon(ColorRes2.ic_back).setOnClickListener {
                activity?.finish()
            }
        )
        addItem(
            BoldTextItem(requireContext()).apply {
                text = getString(R.string.modify_open_phone)
            }
        )

        // Input setup lives here, so the confirm listener exists only once initToolbar has run.
        initInputViews()
    }

    /**
     * A stored or saved-state area code of "1" is replaced with the current areaCode and triggers
     * the login_expired dialog.
     */
    private fun restoreAreaCode() {
        var isLogin = false
        val registerAreaCode = PreferenceFacade.getStringWithSuffixOr("KEY_REGISTER_AREA_CODE", "", "86")
        // With a stored "852", areaCode becomes "852" and no dialog appears. With a stored "1",
        // the preference is overwritten with areaCode (still "86" unless changed) and isLogin is
        // set.
        if (registerAreaCode == "1") {
            PreferenceFacade.putStringWithSuffix("KEY_REGISTER_AREA_CODE", value = areaCode)
            isLogin = true
        } else {
            areaCode = registerAreaCode
        }

        // findNavController throws when no NavController is found. The exception is only printed,
        // so the dialog check below still runs.
        try {
            binding.customToolBar.findNavController().currentBackStackEntry?.savedStateHandle?.run {
                if (get<String>("area_code") == "1") {
                    isLogin = true
                    set("area_code", areaCode)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Either source can set the flag, but the dialog is shown at most once per call.
        if (isLogin) {
            DialogManager.createSingleButtonDialog(
                requireContext(),
                alertMsg = getString(R.string.login_expired),
                button = getString(R.string.keypassq_confirm),
                alertMsgGravity = Gravity.START
            ).show()
        }
    }

    /** 验证输入信息 */
    private fun checkAndSubmitPhone() {
        // Submission happens only when validateLogin returns true. Only errorType -1 produces a
        // dialog here; other error types show nothing from this callback.
        if (LoginActionHelper.validateLogin(
                0,
                binding.etPhoneAccount.text.toString(),
                loginViewModel.getAreaCodeLiveData().value ?: "86",
                object : LoginActionHelper.LoginErrorAction {
                    override fun onError(errorType: Int) {
                        if (errorType == -1) {
                            DialogManager.createSingleButtonDialog(
                                requireContext(),
                                "",
                                alertMsg = getString(R.string.area_code_error),
                                button = getString(R.string.confirm),
                            ).show()
                        }
                    }
                }
            )
        ) {
            // The area code goes first and the number second, matching checkOpenPhone's parameter
            // order.
            modifyLoginAccountViewModel.checkOpenPhone(
                loginViewModel.getAreaCodeLiveData().value ?: "86",
                binding.etPhoneAccount.text.toString()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before initToolbar, so the area-code check happens before the input views are
        // wired.
        restoreAreaCode()
        initToolbar()
        observeViewModels()
    }
}
