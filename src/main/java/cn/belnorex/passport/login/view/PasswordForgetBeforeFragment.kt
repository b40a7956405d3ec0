/*
 * Runs the first step of password recovery. The user enters either an email address, or an area
 * code, a phone number and a completed captcha. On submit, the screen asks the view models to send
 * a verification code and then navigates to the code-entry destination. The mode is held in
 * useEmailLogin and hidePhone, which onCreate reads from the arguments or from saved state and the
 * switch text flips later. onViewCreated builds the layout for that mode and wires the listeners,
 * which all funnel into updateViewState. When loginResultLiveData emits, the hosting activity
 * closes after a short delay.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.prefs.PreferenceFacade
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import app.resources3.ViewIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.DeviceInfo2
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.passport.databinding.PassportFragmentPasswordForgetBeforeBinding
import cn.belnorex.passport.helper.LoginActionHelper
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.login.business.QueryCodeViewModel
import cn.belnorex.passport.login.delegate.PhoneNumProcessDelegate
import cn.belnorex.passport.login.delegate.PhoneRegistrationStep
import cn.belnorex.passport.service.LoginBusinessData
import com.belnorex.captcha.enums.CaptchaMode
import com.belnorex.captcha.widget.OneClickCaptchaView
import ui.items.TextItem

class PasswordForgetBeforeFragment : BaseViewBindingFragment<PassportFragmentPasswordForgetBeforeBinding>(),
    PhoneRegistrationStep {
    companion object {
        /**
         * Both keys serve twice: as argument keys in buildArgs and as saved-state keys, so
         * onCreate and onSaveInstanceState use the same names.
         */
        private const val FORGET_LOGIN_TYPE = "FORGET_LOGIN_TYPE"  // 登录方式
        private const val FORGET_LOGIN_TYPE_HIDE_PHONE = "FORGET_LOGIN_TYPE_HIDE_PHONE";
        /**
         * With the defaults the screen opens in phone mode with the switch visible; hidePhone
         * changes the layout only when useEmailRestPassword is also true, as checked at the end of
         * onViewCreated.
         */
        fun buildArgs(useEmailRestPassword:Boolean = false, hidePhone:Boolean = false): Bundle {
            return bundleOf(
                FORGET_LOGIN_TYPE to useEmailRestPassword,
                FORGET_LOGIN_TYPE_HIDE_PHONE to hidePhone
            )
        }
    }

    /**
     * Assigned in onViewCreated, so touching either view model before the view exists throws for
     * an uninitialized lateinit property.
     */
    private lateinit var viewModel: LoginViewModel
    private lateinit var queryCodeViewModel: QueryCodeViewModel
    /**
     * True shows the email field; false shows the phone field and the captcha.
     */
    private var      useEmailLogin     : Boolean       = false
    private var      hidePhone         : Boolean       = false

    /**
     * Only the field of the active mode decides the button: in phone mode an empty phone field
     * disables it even if the email field holds text. A clear icon shows only while its field both
     * has text and holds focus, so the focus listener must call this too.
     */
    private fun updateViewState(){
        binding.tvLoginBtn.isEnabled = if (useEmailLogin) binding.etAccountName.text.toString().isNotEmpty()
        else binding.etPhoneNum.text.toString().isNotEmpty()
        binding.ivNameClear.isVisible = binding.etAccountName.text.isNotEmpty() && binding.etAccountName.hasFocus()
        binding.ivNumClear.isVisible = binding.etPhoneNum.text.isNotEmpty() && binding.etPhoneNum.hasFocus()
    }
    /**
     * Holds the area-code and phone-number behaviour that registPhoneNumProcess forwards to.
     */
    private val phoneNumProcessDelegate =
        PhoneNumProcessDelegate() // 处理区号/手机号部分的逻辑

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useEmailLogin = arguments?.getBoolean(FORGET_LOGIN_TYPE) ?: false
        hidePhone = arguments?.getBoolean(FORGET_LOGIN_TYPE_HIDE_PHONE) ?: false
        // Saved state overrides the arguments, so a mode the user toggled survives recreation
        // instead of reverting to what buildArgs passed; a missing key reads as false.
        if (savedInstanceState != null) {
            useEmailLogin = savedInstanceState.getBoolean(FORGET_LOGIN_TYPE)
            hidePhone = savedInstanceState.getBoolean(FORGET_LOGIN_TYPE_HIDE_PHONE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(FORGET_LOGIN_TYPE, useEmailLogin)
        outState.putBoolean(FORGET_LOGIN_TYPE_HIDE_PHONE, hidePhone)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 初始化 ViewModel
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Both view models are scoped to this fragment, so they live as long as the fragment
        // instance rather than its view.
        queryCodeViewModel = ViewModelProvider(this).get(QueryCodeViewModel::class.java)
        // 观察登录结果
        viewModel.loginResultLiveData.observe(viewLifecycleOwner) { loginResult ->
            onLoginSucceed(loginResult)
        }
        // Applies visibility for the mode read in onCreate; the following call then hooks the
        // phone field to the delegate with updateViewState as its check callback.
        updateLoginTypeLayout()

        // 初始化工具栏
        initToolbar()

        // 注册手机号相关流程
        registPhoneNumProcess(
            binding.llAreaCode,
            binding.tvAreaCode,
            binding.etPhoneNum,
            binding.ivNumClear,
            viewModel,
            { updateViewState() }
        )

        binding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // In phone mode any edit to the number resets the captcha, so a captcha completed for
            // one number has to be done again for the new one.
            override fun afterTextChanged(s: Editable?) {
                if (!useEmailLogin) {
                    binding.captchaView.reset()
                }
            }

        })
        binding.etAccountName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Deferred with post, so the state update runs on a later pass of the UI thread
                // rather than inside the text-change callback.
                binding.etAccountName.post{
                    updateViewState()
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // Needed because clear-icon visibility depends on focus, which text changes alone do not
        // report.
        binding.etAccountName.setOnFocusChangeListener { v, hasFocus ->
            Logs.wtf("on account name edit focus changed, hasFocus = $hasFocus")
            updateViewState()
        }
        binding.captchaView.setOnOneClickCaptchaListener(object : OneClickCaptchaView.CaptchaListener{
            override fun canVerify(): Boolean {
                // Falls back to area code 86 when the LiveData holds no value yet; an invalid
                // number shows a toast and stops the captcha from proceeding.
                val areaCode = viewModel.getAreaCodeLiveData().value ?: "86"
                return if (!AccountUtils.isValidPhoneNumber(
                        areaCode,
                        binding.etPhoneNum.text.toString())
                ){
                    CustomToast.showResource(requireContext(),StringResourceIds.phoneFormatErrorTip)
                    false
                }else{
                    true
                }

            }

            // Supplies the captcha view with whatever area code and number are current at the
            // moment it asks.
            override fun getAreaPhone(): Pair<String, String>? {
                val areaCode = viewModel.getAreaCodeLiveData().value ?: "86"
                return areaCode to binding.etPhoneNum.text.toString()
            }

            override fun getCaptchaMode(): CaptchaMode {
                return CaptchaMode.ONLY_SING
            }

        })
        binding.tvLoginBtn.setOnClickListener { onLoginButtonClick(it) }
        binding.textInputTypeSiwtch.setOnClickListener(::onSwitchLoginType)
        // The switch is hidden only when both flags are set, which keeps the user in email mode;
        // hidePhone alone leaves it visible.
        if (useEmailLogin){
            if (hidePhone){
                binding.textInputTypeSiwtch.isVisible = false
            }
        }
        binding.ivNameClear.setOnClickListener(::onClearAccountName)
    }

    /**
     * popBackStack returns false when nothing is left to pop, and then the activity itself is
     * finished.
     */
    private fun onBackClick(view: View) {
        if (!view.findNavController().popBackStack()) {
            // 如果 NavController 无法再回退，直接退出当前 Activity
            activity?.finish()
        }
    }

    /**
     * Clearing fires the account-name watcher, which refreshes the button and icons.
     */
    private fun onClearAccountName(view: View) {
        binding.etAccountName.text.clear()
    }


    /**
     * 登录成功回调
     */
    private fun onLoginSucceed(loginResult: LoginBusinessData) {
        // 延迟 500ms 后关闭当前页面
        binding.ctLoginPage.postDelayed({ finishActivity() }, 500L)
    }

    /**
     * 关闭当前 Activity
     */
    private fun finishActivity() {
        activity?.finish()
    }

    /**
     * removeAllViews empties the toolbar first, so repeated view creation does not stack duplicate
     * back buttons or titles.
     */
    private fun initToolbar() {
        val toolbar = binding.ctLoginPage
        with(toolbar) {
            removeAllViews()
            addItem(
                ToolbarButtonBuilder(requireContext(), 0)
                    .withColor(ColorRes2.toolbarBack)
            ).setOnClickListener {
                onBackClick(it)
            }

            val textItem = TextItem(requireContext(), 2).setTextRes(StringResourceIds.forgetPasswordTitle)
            addItem(textItem)
        }
    }

    /**
     * In email mode the method always returns inside the first branch. An invalid address only
     * shows a dialog. A valid one starts the code flow with the address passed twice, and
     * navigation happens only when the callback delivers a non-null value. Phone mode validates
     * the number, requires a captcha sign, then asks for an SMS code with the device fingerprint
     * and hands the resulting key to onPhoneCaptchaVerified.
     */
    private fun onLoginButtonClick(view: View) {

        if (useEmailLogin){
            val accountName = binding.etAccountName.text.toString()
            if (AccountUtils.isEmail(accountName)){
                viewModel.startVerifyCodeLoginProcess(accountName,accountName,
                    fetchCodeAction = {v, captchaSign ->
                        queryCodeViewModel.queryEmailCode(accountName, 2373)
                    }) { navigateAfterEmailCode(accountName, it ?: return@startVerifyCodeLoginProcess) }
            }else{
                DialogManager.createSingleButtonDialog(requireContext(),
                    "", getString(StringResourceIds.invalidEmailTip),
                    getString(StringResourceIds.dialogConfirm)).show()
            }
            return
        }

        // 1. 获取区号和手机号
        val areaCode = viewModel.getAreaCodeLiveData().value ?: "86"
        val phoneNum = binding.etPhoneNum.text.toString()

        // 2. 验证手机号合法性
        val valid = LoginActionHelper.validateLogin(
            0,
            phoneNum,
            areaCode,
            object : LoginActionHelper.LoginErrorAction {
                override fun onError(errorType: Int) {
                    if (errorType == -1) {
                        // 弹出提示：手机号不合法
                        DialogManager.createSingleButtonDialog(
                            requireContext(),
                            "",
                            getString(StringResourceIds.invalidPhoneTip),
                            getString(StringResourceIds.dialogConfirm)
                        ).show()
                    }
                }
            }
        )
        if (valid.not()) return

        // 3. 获取验证码 captchaSign
        val captchaSign = binding.captchaView.mCaptchaSign
        // A null or empty sign means the captcha was not completed, or was reset by a later edit
        // to the number.
        if (captchaSign.isNullOrEmpty()) {
            // 若没有 captcha 验证串，提示用户先完成验证
            CustomToast.showErrorText(requireContext(), getStringValue(StringResourceIds.captchaRequiredTip))
            return
        }



        // 4. 启动“短信验证码登录”流程
        viewModel.startCaptchaVerifyCodeLoginProcess(
            area = areaCode,
            phone = phoneNum,
            graphCaptchaKey = captchaSign,
            fetchCodeAction = { area, phone, captcha ->
                queryCodeViewModel.clickValidateFetchCaptcha(
                    area,
                    phone,
                    DeviceInfo2.getDeviceFingerprint(requireContext()),
                    captcha
                )
            },
            fetchCodeSuccessAction = { captchaKey ->
                // 验证码请求成功后，跳转到输入验证码界面或执行后续逻辑
                onPhoneCaptchaVerified(phoneNum, areaCode, captchaKey)
            }
        )

    }

    /**
     * The email is passed in both the phone and area-code slots of the navigation arguments.
     */
    private fun navigateAfterEmailCode(email: String, captchaSign: String) {
        navigateToVerificationCode(email, email, captchaSign)
    }

    /**
     * The captcha is reset whether or not a key arrived, so a failed request needs a fresh
     * captcha.
     */
    private fun onPhoneCaptchaVerified(phoneNum: String, areaCode: String, captchaKey: String?) {
        binding.captchaView.reset()
        // 查询验证码成功后，跳转到 VerificationCodeFragment
        if (!captchaKey.isNullOrEmpty()) {
            // Navigation and saving the last number and area code both happen only for a non-empty
            // key; a null or empty key leaves the user on this screen.
            navigateToVerificationCode(phoneNum, areaCode,captchaKey)
            PreferenceFacade.put("LAST_NAME", phoneNum)
            PreferenceFacade.put("LAST_AREA_CODE", areaCode)
        }
    }

    /**
     * Flipping the mode re-applies visibility before re-evaluating the button, because
     * updateViewState reads the new mode.
     */
    private fun onSwitchLoginType(view:View?) {
        useEmailLogin = !useEmailLogin
        updateLoginTypeLayout()
        updateViewState()
    }

    /**
     * Public and side-effect free apart from view state, so calling it again with the same mode
     * gives the same layout.
     */
    fun updateLoginTypeLayout() {
        if (useEmailLogin) {
            binding.captchaView.isVisible = false
            binding.cstlPhoneNum.isVisible = false
            binding.rlAccountNameLayout.isVisible = true
            binding.textInputTypeSiwtch.text = getStringValue(StringResourceIds.inputSwitchEmailModeText)
        } else {
            binding.captchaView.isVisible = true
            binding.cstlPhoneNum.isVisible = true
            binding.rlAccountNameLayout.isVisible = false
            binding.textInputTypeSiwtch.text = getStringValue(StringResourceIds.inputSwitchPhoneModeText)
        }
    }

    /**
     * The nav controller is looked up from the toolbar view, which belongs to this fragment's
     * hierarchy.
     */
    private fun navigateToVerificationCode(
        phoneNum: String,
        areaCode: String,
        captchaSign: String
    ) {
        val navController = binding.ctLoginPage.findNavController()
        navController.navigate(
            ViewIds.verificationCodeDestination,
            VerificationCodeFragment.forPhoneType2(phoneNum, areaCode, captchaSign)
        )
    }

    /**
     * Satisfies PhoneRegistrationStep by forwarding every argument unchanged to the delegate.
     */
    override fun BaseNormalFragment.registPhoneNumProcess(
        ll_area_code: LinearLayout,
        tv_area_code: TextView,
        et_phone_num: EditText,
        iv_num_clear: View,
        viewModel: LoginViewModel,
        checkButton: () -> Unit,
        showLastAccount: Boolean,
    ) {
        phoneNumProcessDelegate.apply {
            // Inside apply the delegate's own extension is in scope, and the labelled receiver
            // passes the fragment as its BaseNormalFragment receiver.
            this@registPhoneNumProcess.registPhoneNumProcess(
                ll_area_code, tv_area_code, et_phone_num, iv_num_clear, viewModel, checkButton, showLastAccount
            )
        }
    }
}
