/*
 * Shows a company-authorization login screen with two tabs, account name and phone number, and
 * sends the credentials through the activity-scoped LoginViewModel. The active tab is held in
 * selectedType, where 0 means account and 1 means phone. It is restored from saved state first and
 * from the view model otherwise. It decides which input row is visible, which field is sent as the
 * user name, and which area code and check type reach companyLogin. Field watchers and three
 * delegates call updateLoginButtonState, the protocol delegate gates each submission, and any
 * value from loginResultLiveData finishes the host activity.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.prefs.PreferenceFacade
import app.resources3.ColorRes2
import app.resources3.IntResources
import app.resources3.StringResourceIds
import app.resources3.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import app.util.NumberParser
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.passport.databinding.PassportFragmentCompanyAuthBinding
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.login.delegate.PasswordFieldBinder
import cn.belnorex.passport.login.delegate.PhoneNumProcessDelegate
import cn.belnorex.passport.login.delegate.PhoneRegistrationStep
import cn.belnorex.passport.login.delegate.ProtocolDelegate
import cn.belnorex.passport.service.LoginBusinessData
import cn.belnorex.user.widget.MultiLoginType
import com.google.android.material.tabs.TabLayout
import ui.items.TextItem

/**
 * Meets PhoneRegistrationStep by forwarding to PhoneNumProcessDelegate. The other setup helpers
 * are extension functions that forward to their delegates in the same way, passing the receiver
 * fragment along.
 */
class CompanyAuthLoginFragment : BaseViewBindingFragment<PassportFragmentCompanyAuthBinding>(), PhoneRegistrationStep {
    companion object {
        /**
         * Stores the flag under "CAN_FINISH_ACTIVITY", and onViewCreated reads it back with the
         * same key, so the two strings must stay equal.
         */
        fun newInstance(canFinishActivity: Boolean): CompanyAuthLoginFragment {
            val companyAuthLoginFragment = CompanyAuthLoginFragment()
            companyAuthLoginFragment.arguments = bundleOf("CAN_FINISH_ACTIVITY" to canFinishActivity)
            return companyAuthLoginFragment
        }
    }

    private lateinit var viewModel: LoginViewModel
    /**
     * When true, the toolbar back button finishes the activity directly instead of first trying to
     * pop the navigation back stack.
     */
    private var canFinishActivity = false

    /**
     * Only 0 is treated as account mode; applyLoginType maps every other value to 1, and the tab
     * listener writes the tab position, which is 0 or 1 with the two tabs added here.
     */
    private var selectedType = 0
    /**
     * Each delegate is created once per fragment instance and is reused each time the view is
     * recreated.
     */
    private val protocolDelegate = ProtocolDelegate()
    private val phoneNumProcessDelegate = PhoneNumProcessDelegate()
    private val passwordEyeDelegate = PasswordFieldBinder()

    /**
     * The button only needs the active identifier field and the password to be non-empty. The
     * protocol checkbox is checked later, on click, by setupProtocolCheck. For example, in phone
     * mode a filled account-name field is ignored.
     */
    private fun updateLoginButtonState() {
        binding.tvLoginBtn.isEnabled = when (selectedType) {
            0 -> binding.etAccountName.text.toString().isNotEmpty() && binding.etAccountPassword.text.isNotEmpty()
            else -> binding.etPhoneNum.text.isNotEmpty() && binding.etAccountPassword.text.isNotEmpty()
        }

        // The clear icons appear only while their field both has text and holds focus.
        binding.ivPasswordClear.visibility = if (binding.etAccountPassword.text.isNotEmpty() && binding.etAccountPassword.hasFocus()) View.VISIBLE else View.GONE
        binding.ivNumClear.visibility = if (binding.etPhoneNum.text.isNotEmpty() && binding.etPhoneNum.hasFocus()) View.VISIBLE else View.GONE
    }

    /**
     * Runs companyLogin inside a loading dialog. Failures go to ErrorHelper with a handler that
     * returns true after showing its own dialog or toast, and false for any other code.
     */
    fun login(username: String, password: String, openCode: String, grant_type: String, areaCode: String, checkType: String) {
        DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = {
            viewModel.companyLogin(context, username, password, openCode, grant_type, areaCode, checkType, errorAction = { throwable ->
                ErrorHelper.showError(requireContext(), throwable) { code, message ->
                    if (code == 7003 && NumberParser.parseIntValueOrDefault(message, 0) == 3) {
                        // The top button of this dialog and of the 7014 dialog leads to the
                        // forget-password flow from the toolbar view.
                        DialogManager.createTopBottomDialog(requireContext(), alertMsg = getString(StringResourceIds.passwordErrorLimitMessage),
                                topButton = getString(StringResourceIds.forgetPasswordAction),
                                bottomButton = getString(StringResourceIds.passwordErrorDismiss), topAction = { _, _ ->
                            navigateToForgetPassword(binding.ctLoginPage)
                        }).show()
                        true
                    } else if (code == 7014) {
                        DialogManager.createTopBottomDialog(requireContext(), alertMsg = getString(StringResourceIds.accountLockedMessage),
                                topButton = getString(StringResourceIds.forgetPasswordAction),
                                bottomButton = getString(StringResourceIds.accountLockedDismiss), topAction = { _, _ ->
                            navigateToForgetPassword(binding.ctLoginPage)
                        }).show()
                        true
                    } else if (code == 6013) {
                        CustomToast.showToastResource(requireContext(), StringResourceIds.companyLoginErrorMessage)
                        true
                    } else {
                        false
                    }
                }
            })
        })
    }

    /**
     * Clears the typed password before leaving the screen. It tells the next screen to use the
     * email flow only in account mode (selectedType 0).
     */
    private fun navigateToForgetPassword(view: View) {
        binding.etAccountPassword.setText("")
        view.findNavController().navigate(ViewIds.toPasswordForgetBefore, PasswordForgetBeforeFragment.buildArgs(useEmailRestPassword = selectedType == 0))
    }

    private fun setupToolbar() {
        // Removing existing items first keeps the toolbar from collecting duplicate buttons each
        // time onViewCreated runs again.
        binding.ctLoginPage.removeAllViews()
        binding.ctLoginPage.addItem(ToolbarButtonBuilder(requireContext(), type = 0).switchButtonGetter(ColorRes2.backButton)).setOnClickListener {
            if (canFinishActivity) {
                activity?.finish()
            } else {
                // popBackStack returns false when there is nothing to pop, and in that case the
                // activity is closed instead.
                if (!it.findNavController().popBackStack()) {
                    activity?.finish()
                }
            }
        }
        val topTip = binding.ctLoginPage.addItem(TextItem(requireContext(), 1).setTextRes(StringResourceIds.switchLoginType)) as TextView
        topTip.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 防止短时间内重复点击
                if (topTip.hashCode() != Settings2.lastClickViewHash) {
                    Settings2.lastClickViewHash = topTip.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) return
                    Settings2.lastClickTime = System.currentTimeMillis()
                }

                val self = this@CompanyAuthLoginFragment
                val parent = self.parentFragment
                // The selector is offered only when this fragment is nested inside a
                // LoginHostFragment; otherwise the click does nothing more.
                if (parent != null && parent is LoginHostFragment) {
                    parent.showLoginSelector(listOf(MultiLoginType.PHONE, MultiLoginType.UidEmail))
                }
            }
        })
    }

    fun addLoginTab(title: String) {
        // Inflates without attaching so the tab, through setCustomView, becomes the view's only
        // parent. Tabs are appended in call order, so the first call is index 0 and matches
        // selectedType 0.
        val customView = LayoutInflater.from(context).inflate(IntResources.loginTabItem, binding.loginIndicator, false)
        customView.findViewById<TextView>(ViewIds.tabTitle).text = title
        binding.loginIndicator.addTab(binding.loginIndicator.newTab().setCustomView(customView))
    }

    override fun BaseNormalFragment.registPhoneNumProcess(ll_area_code: LinearLayout, tv_area_code: TextView, et_phone_num: EditText, iv_num_clear: View, viewModel: LoginViewModel, checkButton: () -> Unit, showLastAccount: Boolean) {
        phoneNumProcessDelegate.registPhoneNumProcess(this, ll_area_code, tv_area_code, et_phone_num, iv_num_clear, viewModel, checkButton, showLastAccount)
    }

    /**
     * The lambda runs only through the protocol delegate's check. enterAccount is the phone field
     * in phone mode and the account-name field otherwise.
     */
    fun checkProtocolAndLogin(enterAccount: EditText) {
        setupProtocolCheck(binding.cbProtocol, binding.tvProtocol) {
            val enteredName = enterAccount.text.toString()
            // Only phone mode validates the entry. An invalid number shows a toast and returns
            // before any request starts.
            if (selectedType == 1 && !AccountUtils.isValidAccount(enteredName)) {
                CustomToast.showToastResource(requireContext(), StringResourceIds.invalidPhoneNumber)
                return@setupProtocolCheck
            }

            if (selectedType == 1) {
                // Phone mode sends the shown area code with check type "2". Account mode sends an
                // empty area code with "3". Both send an empty openCode and the grant type
                // "corp_author".
                login(enteredName, binding.etAccountPassword.text.toString(), "", "corp_author", binding.tvAreaCode.text.toString(), "2")
            } else {
                login(enteredName, binding.etAccountPassword.text.toString(), "", "corp_author", "", "3")
            }
        }
    }

    fun Fragment.setupProtocolCheck(cb_protocol: CheckBox, tv_protocol: TextView, startLogin: () -> Unit) {
        protocolDelegate.checkProtocolBeforeLogin(this, cb_protocol, tv_protocol, startLogin)
    }

    fun Fragment.setupProtocolListener(cb_protocol: CheckBox, tv_protocol: TextView, checkButton: () -> Unit) {
        protocolDelegate.bindProtocolCheck(this, cb_protocol, tv_protocol, checkButton)
    }

    fun BaseNormalFragment.setupPasswordInput(et_account_password: EditText, cb_password_eye: CheckBox, iv_password_clear: View, checkButton: () -> Unit) {
        passwordEyeDelegate.bindPasswordViews(this, et_account_password, cb_password_eye, iv_password_clear, checkButton)
    }

    /**
     * Sets only field visibility and selectedType. It neither selects a tab nor writes to the view
     * model, so callers keep those in step themselves.
     */
    fun applyLoginType(type: Int) {
        when(type) {
            0 -> {
                selectedType = 0
                binding.rlAccountNameLayout.visibility = View.VISIBLE
                binding.cstlPhoneNum.visibility = View.GONE
            }
            else -> {
                selectedType = 1
                binding.rlAccountNameLayout.visibility = View.GONE
                binding.cstlPhoneNum.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Writes "4" under this key, with an empty suffix, every time the fragment resumes.
        PreferenceFacade.helper.writeStringWithSuffix("reset_pwd_cust_type", "", "4")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated, where a saved value takes precedence over the view model's
        // remembered tab.
        outState.putInt("SLECTED_TYPE_RESTORY", selectedType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the view model and its companyAuthSelectedTab outlive this
        // fragment's view and are shared with other fragments in the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        if (savedInstanceState != null) {
            selectedType = savedInstanceState.getInt("SLECTED_TYPE_RESTORY")
        } else {
            selectedType = viewModel.companyAuthSelectedTab
        }
        canFinishActivity = arguments?.getBoolean("CAN_FINISH_ACTIVITY", false) ?: false
        setupToolbar()

        // Listeners and tabs are cleared before being rebuilt so a recreated view does not get
        // duplicate tabs or callbacks.
        binding.loginIndicator.clearOnTabSelectedListeners()
        binding.loginIndicator.removeAllTabs()
        addLoginTab(getStringValue(StringResourceIds.accountTabTitle))
        addLoginTab(getStringValue(StringResourceIds.phoneTabTitle))

        // The tab is selected before the listener is added, so restoring the selection does not
        // clear the password or write to the view model. applyLoginType then sets the visible row
        // by hand.
        binding.loginIndicator.getTabAt(selectedType)?.select()
        applyLoginType(selectedType)
        binding.loginIndicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching tabs always discards the typed password, and saving the position lets
                // the same tab open again when the view is recreated.
                binding.etAccountPassword.setText("")
                selectedType = tab.position
                viewModel.companyAuthSelectedTab = selectedType
                if (tab.position == 0) {
                    binding.rlAccountNameLayout.visibility = View.VISIBLE
                    binding.cstlPhoneNum.visibility = View.GONE
                } else {
                    binding.rlAccountNameLayout.visibility = View.GONE
                    binding.cstlPhoneNum.visibility = View.VISIBLE
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })

        binding.etAccountName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This icon tracks text only, with no focus condition, unlike the icons set in
                // updateLoginButtonState.
                if (s.toString().isNotEmpty()) {
                    binding.ivNameClear.visibility = View.VISIBLE
                } else {
                    binding.ivNameClear.visibility = View.GONE
                }
            }
        })

        binding.etAccountPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty()) {
                    binding.ivPasswordClear.visibility = View.VISIBLE
                } else {
                    binding.ivPasswordClear.visibility = View.GONE
                }
            }
        })

        // The field handed over follows the current tab, so the name that is checked and sent
        // always comes from the visible input.
        binding.tvLoginBtn.setOnClickListener {
            if (selectedType == 1) {
                checkProtocolAndLogin(binding.etPhoneNum)
            } else {
                checkProtocolAndLogin(binding.etAccountName)
            }
        }

        binding.ivNameClear.setOnClickListener {
            binding.etAccountName.text.clear()
        }

        binding.cbPasswordEye.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                binding.etAccountPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etAccountPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        binding.ivPasswordClear.setOnClickListener {
            binding.etAccountPassword.text.clear()
        }

        // Bound to the view lifecycle, so the observer stops when the view is destroyed. Because
        // LiveData delivers its latest value to a new observer, a result that already exists also
        // triggers this when the view is recreated.
        viewModel.loginResultLiveData.observe(viewLifecycleOwner, { _: LoginBusinessData ->
            binding.ctLoginPage.postDelayed({
                activity?.finish()
            }, 500L)
        })

        setupProtocolListener(binding.cbProtocol, binding.tvProtocol) {
            // 检测登录按钮状态
            updateLoginButtonState()
        }

        // The showLastAccount argument is left out here, so its value comes from the interface
        // declaration.
        registPhoneNumProcess(binding.llAreaCode, binding.tvAreaCode, binding.etPhoneNum, binding.ivNumClear, viewModel, {
            updateLoginButtonState()
        })

        setupPasswordInput(binding.etAccountPassword, binding.cbPasswordEye, binding.ivPasswordClear) {
            updateLoginButtonState()
        }

        binding.tvForgetPassword.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // 防止短时间内重复点击
                if (binding.tvForgetPassword.hashCode() != Settings2.lastClickViewHash) {
                    Settings2.lastClickViewHash = binding.tvForgetPassword.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) return
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                Logs.wtf("on forget password click")
                navigateToForgetPassword(binding.tvForgetPassword)
            }
        })
    }

}
