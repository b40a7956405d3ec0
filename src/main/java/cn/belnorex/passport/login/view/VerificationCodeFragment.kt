/*
 * A screen that collects a one-time code for several flows, chosen by the integer verificationType
 * read from its arguments: code login, password reset, 2FA, binding a phone or email, and changing
 * an open phone. onViewCreated reads the arguments, builds the toolbar and tip text, and registers
 * LiveData observers on QueryCodeViewModel. It also wires the captcha view and resend control.
 * When code input finishes, a ViewModel call is chosen by verificationType, and its result comes
 * back through the observers, which navigate onward or finish the activity. A countdown driven by
 * an RxJava interval keeps an absolute end time in countdownEndTime, so onResume can restart it
 * with the seconds still left. When the countdown ends, the resend area shows either the captcha
 * view or an enabled resend text, as isCaptchaRequired decides.
 */
package cn.belnorex.passport.login.view

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.base.utils.AppInfoUtils
import cn.belnorex.base.utils.DeviceInfo2
import cn.belnorex.data.network.entity.trade.Verify2FAInfo
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.SkinColorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.openaccount.view.TradePasswordActivity
import cn.belnorex.passport.R
import cn.belnorex.passport.databinding.PassportFragmentVerificationCodeBinding
import cn.belnorex.passport.helper.AccountCheckHelper
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.QueryCodeViewModel
import com.alibaba.android.arouter.facade.Postcard
import com.belnorex.captcha.enums.CaptchaMode
import com.belnorex.captcha.widget.OneClickCaptchaView
import password.OnPasswordChangedListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.margin.RouteNavigator
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.TextItem
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit

class VerificationCodeFragment : BaseViewBindingFragment<PassportFragmentVerificationCodeBinding>() {

    /**
     * Set to true when a verify result moves the flow forward (types 1 and 2) or a forget token
     * arrives. At the end of onViewCreated it selects resumeCountdown instead of a fresh
     * countdown, and it is then cleared again.
     */
    private var codeRequested: Boolean = false
    private lateinit var viewModel: QueryCodeViewModel
    /**
     * Epoch seconds at which the current countdown ends. While it is still 0, resumeCountdown
     * computes a negative remainder and shows the resend control.
     */
    private var countdownEndTime = 0L
    /**
     * Flow selector, 0 to 7, read from the arguments with 0 as the default. It drives the tip
     * text, what a finished input does, and which result handlers react.
     */
    private var verificationType = 0
    /**
     * Starts as the captcha_key argument and is replaced by each successful code query. Every
     * verify, bind and change call sends it along with the typed code.
     */
    private var codeToken = ""
    private var areaCode = ""
    /**
     * Classification of the login name. The UI treats "0" as the area-code form, rendered as
     * +area-name, and "1" as the email form, which gets the email titles and a 120 s first
     * countdown.
     */
    private var loginMode = ""

    /**
     * Success path of the 2FA code query: the new token replaces the old one and a 60 second
     * countdown starts.
     */
    private fun onCodeQuerySucceeded(token: String) {
        codeToken = token
        startCountdown(60)
        Logs.wtf("query code in VerificationCodeFragment succeed")
    }

    /**
     * On failure the resend control is shown at once, so the user can retry without waiting for a
     * countdown.
     */
    private fun onCodeQueryFailed(throwable: Throwable) {
        ErrorHelper.showError(requireContext(), throwable)
        showResendButton()
    }

    /**
     * registerType is the loginMode passed in from the captcha listener, so mode "1" gets a 120 s
     * countdown and every other mode gets 60 s. The one-second delay keeps the captcha success
     * state visible before the view is hidden and the countdown starts.
     */
    private fun onCaptchaCodeQuerySucceeded(registerType: String, token: String) {
        Logs.wtf("query code in VerificationCodeFragment succeed")
        codeToken = token
        binding.captchaView.showSuccessState()
        binding.captchaView.postDelayed({
            binding.captchaView.visibility = View.GONE
            val duration = if (registerType == "1") 120L else 60L
            startCountdown(duration)
        }, 1000)
    }

    /**
     * The captcha view is told whether the failure was a socket timeout, so it can show a
     * different error state for that case.
     */
    private fun onCaptchaCodeQueryFailed(throwable: Throwable) {
        ErrorHelper.showError(requireContext(), throwable)
        binding.captchaView.showErrorState(throwable is SocketTimeoutException)
    }

    /**
     * Email resend success also uses 60 s, even though the first email countdown in onViewCreated
     * is 120 s.
     */
    private fun onEmailCodeSucceeded(token: String) {
        codeToken = token
        startCountdown(60)
        Logs.wtf("query code in VerificationCodeFragment succeed")
    }

    private fun onEmailCodeFailed(throwable: Throwable) {
        ErrorHelper.showError(requireContext(), throwable)
        showResendButton()
    }

    /**
     * Example with seconds = 60: the end time is now + 60, the interval emits 0 to 60 (61 ticks,
     * the first one at once), and the label counts 60 down to 0. On tick 60 the resend control
     * appears. clearUntilPause drops any earlier countdown first, so two timers never write the
     * label. The reset text stays disabled until showResendButton enables it.
     */
    private fun startCountdown(seconds: Long) {
        countdownEndTime = System.currentTimeMillis() / 1000 + seconds
        clearUntilPause()
        binding.tvReset.isEnabled = false
        addUntilPause(Observable.interval(0, 1, TimeUnit.SECONDS)
                .takeWhile { it <= seconds }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ timePass ->
                    binding.tvReset.visibility = View.VISIBLE
                    binding.tvReset.text = getString(R.string.passport_resend_countdown, (seconds - timePass).toString())
                    binding.tvReset.setTextColor(requireContext().getColor(R.color.passport_countdown_text))
                    if (timePass == seconds) {
                        showResendButton()
                    }
                }, { Logs.error("start count down, error = ${it.message}") }))
    }

    /**
     * Returns early when the activity is finishing or the fragment is detached, and swallows any
     * exception the view updates throw. When a captcha is required, the text is hidden and a reset
     * captcha view is shown instead; otherwise the text is re-enabled with resend styling.
     */
    private fun showResendButton() {
        try {
            if (activity?.isFinishing == true || isDetached) return
            
            if (isCaptchaRequired()) {
                binding.tvReset.visibility = View.GONE
                binding.captchaView.reset().visibility = View.VISIBLE
            } else {
                binding.tvReset.visibility = View.VISIBLE
                binding.tvReset.setText(R.string.passport_resend)
                binding.tvReset.setTextColor(requireContext().getColor(R.color.passport_resend_text))
                binding.tvReset.isEnabled = true
            }
        } catch (e: Exception) { }
    }

    /**
     * Example: countdownEndTime 1000 and now 970 restarts the countdown with 30 seconds. Now 1000
     * or later shows the resend control instead.
     */
    private fun resumeCountdown() {
        val remaining = countdownEndTime - System.currentTimeMillis() / 1000
        if (remaining > 0) {
            startCountdown(remaining)
        } else {
            showResendButton()
        }
    }

    /**
     * The two clauses reduce to: type is not 3 and loginMode is anything other than "1". So the
     * 2FA flow and the email form never use the captcha.
     */
    private fun isCaptchaRequired(): Boolean {
        return (loginMode == "0" && verificationType != 3) ||
                (loginMode != "0" && loginMode != "1" && verificationType != 3)
    }

    private fun onLoginError(throwable: Throwable) {
        binding.editPwd.hideKeyboard()
        ErrorHelper.showError(requireContext(), throwable)
    }

    private fun navigateToIdentityVerification(uin: String, loginName: String, text: String) {
        binding.ctSmsOtpPage.findNavController().navigate(R.id.action_to_verification_identity, VerificationIdentityFragment.newArguments(uin, loginName, text))
    }

    /**
     * The success flag is not read. Type 7 shows the bind-phone tip as an error toast, while other
     * types open the bound-account page. In both cases the activity is finished if it is still
     * alive.
     */
    private fun onBindPhoneSuccess(success: Boolean) {
        if (verificationType == 7) {
            CustomToast.showErrorText(requireContext(), getStringValue(R.string.passport_bind_phone_tip))
        } else {
            Navigator.openAccountBinded(requireContext())
        }
        activity?.let {
            if (!it.isDestroyed && !it.isFinishing) it.finish()
        }
    }

    /**
     * Opens the bound-account page with 1 as its second argument, then finishes the activity if it
     * is still alive.
     */
    private fun onBindEmailSuccess(success: Boolean) {
        Navigator.openAccountBinded(requireContext(), 1)
        activity?.let {
            if (!it.isDestroyed && !it.isFinishing) it.finish()
        }
    }

    /**
     * Opens the success-state page with 2 as its second argument, then finishes the activity if it
     * is still alive.
     */
    private fun onChangeOpenPhoneSuccess(success: Boolean) {
        Navigator.openSuccessState(requireContext(), 2)
        activity?.let {
            if (!it.isDestroyed && !it.isFinishing) it.finish()
        }
    }

    /**
     * Pops this screen from the navigation stack. When there is nothing to pop, the whole activity
     * is closed.
     */
    private fun onBackClick(view: View) {
        val navController = view.findNavController()
        if (!navController.popBackStack()) {
            activity?.finish()
        }
    }

    /**
     * A dialog appears only for true. Confirming goes to trade password verification; the left
     * button just presses back.
     */
    private fun onNeedVerifyTradePassword(loginName: String, needVerify: Boolean) {
        if (needVerify) {
            DialogManager.createTwoButtonDialog(context = requireContext(),
                alertMsg = getStringValue(R.string.passport_verify_trade_password_tip),
                leftButton = getStringValue(R.string.passport_cancel),
                rightButton = getStringValue(R.string.passport_to_verify),
                confirmAction = { context, dialog ->
                    navigateToTradePasswordVerify(loginName, context, dialog)
                },
                leftBtnAction = { context, dialog ->
                    goBackOnDismiss(context, dialog)
                }
            ).show()
        }
    }

    /**
     * The back press is scheduled 200 ms after the route call below, so this screen is left while
     * the verification activity opens. The context and dialog parameters are not used.
     */
    private fun navigateToTradePasswordVerify(loginName: String, context: Context, e: Any) {
        binding.tvForget.postDelayed({
            goBackFromTradeVerify()
        }, 200)
        RouteNavigator.navigateWithBlock("/belnorex_passport/VerificationTradePasswordActivity") {
            fillTradePasswordPostcard(loginName, this)
        }
    }

    private fun goBackFromTradeVerify() {
        activity?.onBackPressed()
    }

    /**
     * The area code comes from the field set in onViewCreated, and both values go to the target
     * activity as extras.
     */
    private fun fillTradePasswordPostcard(loginName: String, postcard: Postcard) {
        val bundle = Bundle()
        bundle.putString("KEY_PHONE_AREA_CODE", areaCode)
        bundle.putString("KEY_ACCOUNT_NAME", loginName)
        postcard.with(bundle)
    }

    private fun goBackOnDismiss(context: Context, e: Any) {
        activity?.onBackPressed()
    }

    /**
     * A false result is ignored. Type 1 marks codeRequested and passes the text of
     * etAccountVerificationCode to PasswordSetFragment. Type 2 only sets the flag, and type 3 goes
     * to identity verification. Any other type does nothing here.
     */
    private fun onLoginVerifyResult(loginName: String, channel: String?, utmSource: String, utmMedium: String, uin: String, success: Boolean) {
        if (!success) return
        when (verificationType) {
            1 -> {
                codeRequested = true
                binding.ctSmsOtpPage.findNavController().navigate(R.id.action_verification_code_next, PasswordSetFragment.newInstance(loginName, binding.etAccountVerificationCode.text.toString(), channel, utmSource, utmMedium))
            }
            2 -> codeRequested = true
            3 -> navigateToIdentityVerification(uin, loginName, binding.etAccountVerificationCode.text.toString())
        }
    }

    private fun onRequestError(throwable: Throwable) {
        ErrorHelper.showError(requireContext(), throwable)
    }

    /**
     * The token value is not kept; receiving it only sets codeRequested.
     */
    private fun onForgetTokenReceived(ignored: String) {
        codeRequested = true
    }

    private fun onForgetTokenError(throwable: Throwable) {
        ErrorHelper.showError(requireContext(), throwable)
    }

    /**
     * Finishing is posted to the page view, so it runs after the work already queued on the main
     * thread. The flag is not checked.
     */
    private fun onLoginSuccess(success: Boolean) {
        binding.ctSmsOtpPage.post {
            activity?.let {
                if (!it.isDestroyed && !it.isFinishing) it.finish()
            }
        }
    }

    /**
     * Returns the Job of the 2FA code request. Its callbacks store the token and start a
     * countdown, or show the resend control on failure.
     */
    private fun startQueryCode2fa(): Job {
        return viewModel.queryCode2faWithoutSuspend({ token ->
            onCodeQuerySucceeded(token)
        }, { e ->
            onCodeQueryFailed(e)
        })
    }

    /**
     * Sends a code request signed by the captcha and the device fingerprint. registerType only
     * picks the countdown length on success.
     */
    private fun sendVerificationCode(loginName: String, areaCode: String, registerType: String, captchaSign: String) {
        viewModel.queryCodeWithoutSuspend(areaCode, loginName, DeviceInfo2.getDeviceFingerprint(requireContext()), captchaSign,
                { token -> onCaptchaCodeQuerySucceeded(registerType, token) },
                { e -> onCaptchaCodeQueryFailed(e) })
    }

    /**
     * Email code request; the login name is the address and 3006 is passed through unchanged.
     */
    private fun startEmailCodeQuery(loginName: String): Job {
        return viewModel.queryEmailCodeWithoutSuspend(loginName, 3006,
                { token -> onEmailCodeSucceeded(token) },
                { e -> onEmailCodeFailed(e) })
    }

    /**
     * Recomputes the countdown from the absolute end time, so time spent paused is counted. On
     * first display it runs after onViewCreated and restarts the countdown begun there with its
     * remaining seconds.
     */
    override fun onResume() {
        super.onResume()
        resumeCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A Bundle default on the graph's forget-password argument replaces the fragment arguments
        // for most keys. channel and the utm values are still read from the fragment arguments.
        val graphArguments = NavHostFragment.findNavController(this).graph.arguments
        var bundle: Bundle? = arguments
        if (graphArguments.containsKey("forget_password_argument_key")) {
            val defaultValue = graphArguments["forget_password_argument_key"]?.defaultValue
            if (defaultValue != null && defaultValue is Bundle) {
                bundle = defaultValue
            }
        }
        
        (activity as? LoginActivity)?.setCanFinish(false)
        (activity as? TradePasswordActivity)?.setShouldFinish(true)
        
        // Missing keys fall back to "" for strings and 0 for the type.
        val loginName = bundle?.getString("login_name_key") ?: ""
        verificationType = bundle?.getInt("verification_code_type_key", 0) ?: 0
        val uin = bundle?.getString("uin_key") ?: ""
        val email = bundle?.getString("email_key") ?: ""
        val channel = arguments?.getString("channel")
        val utmSource = arguments?.getString("utm_source") ?: "app_yf"
        val utmMedium = arguments?.getString("utm_medium") ?: AppInfoUtils.getChannel()
        areaCode = bundle?.getString("area_key") ?: ""
        codeToken = bundle?.getString("captcha_key") ?: ""
        loginMode = AccountCheckHelper.classifyLoginName(loginName)
        
        val ctSmsOtpPage = binding.ctSmsOtpPage
        // The toolbar is cleared before items are added, so a recreated view does not repeat them.
        ctSmsOtpPage.removeAllViews()
        
        ctSmsOtpPage.addItem(ToolbarButtonBuilder(requireContext(), 0).withColor(R.drawable.passport_ic_back)).setOnClickListener { onBackClick(it) }
        
        // The password-login shortcut is offered only for the "0" form in flow type 0.
        if (loginMode == "0" && verificationType == 0) {
            val passwordLoginItem = ctSmsOtpPage.addItem(TextItem(requireContext(), 1).setTextRes(R.string.passport_password_login))
            passwordLoginItem.setOnClickListener {
                // Ignore repeated clicks on the same view within the click interval
                if (passwordLoginItem.hashCode() != Settings2.lastClickViewHash) {
                    // A click on a view other than the last recorded one always passes and becomes
                    // the new reference for the shared timer.
                    Settings2.lastClickViewHash = passwordLoginItem.hashCode()
                    Settings2.lastClickTime = System.currentTimeMillis()
                } else {
                    if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) return@setOnClickListener
                    Settings2.lastClickTime = System.currentTimeMillis()
                }
                binding.ctSmsOtpPage.findNavController().navigate(R.id.action_to_phone_password_login, PhonePasswordLoginFragment.createArguments(loginName, areaCode))
            }
        }
        
        binding.tvLoginTitle.text = if (loginMode == "1") getString(R.string.passport_email_code_title) else getString(R.string.passport_sms_code_title)
        binding.tvLoginTitle.setTextColor(SkinColorHelper.getBackgroundColor(requireContext()))
        
        // Types outside {0, 2, 3, 4, 6, 7}, such as 1 or 5, use formatAccount. Otherwise the "0"
        // form shows area and name, for example area "852" and name "12345678" give
        // "+852-12345678", and other forms show the raw name.
        val account = if (verificationType !in setOf(0, 2, 3, 4, 6, 7)) {
            AccountCheckHelper.formatAccount(loginName)
        } else if (loginMode == "0") {
            "+$areaCode-$loginName"
        } else {
            loginName
        }
        
        val hint = if (loginMode == "1") getString(R.string.passport_email_code_sent_tip) else getString(R.string.passport_sms_code_sent_tip)
        val tips = "$hint $account"
        val spannable = SpannableString(tips)
        val color = SkinColorHelper.getBackgroundColor(requireContext())
        // The span starts at hint.length + 1 to skip the joining space. With a 10-character hint
        // it covers index 11 to the end, so only the account is tinted.
        spannable.setSpan(ForegroundColorSpan(color), hint.length + 1, tips.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvTips.text = spannable
        
        // The ViewModel is scoped to this fragment, so it outlives view recreation while the
        // fragment stays.
        viewModel = ViewModelProvider(this).get(QueryCodeViewModel::class.java)
        // Observers tied to viewLifecycleOwner are dropped with the view. All observers below
        // use it.
        viewModel.verifySmsMutableLiveData.observe(viewLifecycleOwner) { z ->
            onLoginVerifyResult(loginName, channel, utmSource, utmMedium, uin, z)
        }
        // The forget link is shown only for the "0" form when an email argument is present.
        binding.tvForget.visibility = if (loginMode == "0" && email.isNotEmpty()) View.VISIBLE else View.GONE
        viewModel.requestThrowable.observe(viewLifecycleOwner) { e -> onRequestError(e) }
        viewModel.forgetTokenMutableLiveData.observe(viewLifecycleOwner) { s -> onForgetTokenReceived(s) }
        viewModel.forgetTokenThrowable.observe(viewLifecycleOwner) { e -> onForgetTokenError(e) }
        viewModel.loginMutableLiveData.observe(viewLifecycleOwner) { z -> onLoginSuccess(z) }
        viewModel.loginThrowable.observe(viewLifecycleOwner) { e -> onLoginError(e) }
        // A 2FA result clears the input and moves to identity verification with the code from
        // etAccountVerificationCode.
        viewModel.trade2faMutableLiveData.observe(viewLifecycleOwner) {
            binding.editPwd.setText("")
            navigateToIdentityVerification(uin, loginName, binding.etAccountVerificationCode.text.toString())
        }
        viewModel.bindPhoneMutableLiveData.observe(viewLifecycleOwner) { z -> onBindPhoneSuccess(z) }
        viewModel.bindEmailMutableLiveData.observe(viewLifecycleOwner) { z -> onBindEmailSuccess(z) }
        viewModel.changeOpenPhoneMutableLiveData.observe(viewLifecycleOwner) { z -> onChangeOpenPhoneSuccess(z) }
        viewModel.needVerifyTradePsw.observe(viewLifecycleOwner) { z -> onNeedVerifyTradePassword(loginName, z) }
        
        val captchaView = binding.captchaView
        // The captcha runs in polymeric mode with the current area and name. Its signature
        // triggers the code request, with loginMode passed as the register type.
        captchaView.setVerifyText(getString(R.string.passport_captcha_verify)).setOnOneClickCaptchaListener(object : OneClickCaptchaView.CaptchaListener {
            override fun getCaptchaMode(): CaptchaMode = CaptchaMode.POLYMERIC

            override fun getAreaPhone(): Pair<String, String> = Pair(areaCode, loginName)

            override fun onSignReceived(captchaSign: String) {
                sendVerificationCode(loginName, areaCode, loginMode, captchaSign)
            }
        })
        
        val tvReset = binding.tvReset
        tvReset.setOnClickListener {
            // Ignore repeated clicks on the same view within the click interval
            if (tvReset.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = tvReset.hashCode()
                Settings2.lastClickTime = System.currentTimeMillis()
            } else {
                if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) return@setOnClickListener
                Settings2.lastClickTime = System.currentTimeMillis()
            }
            Logs.wtf("on verification code reset click")
            // While a captcha is required, the resend text does nothing; resending goes through
            // the captcha view. During a countdown the text is also disabled.
            if (isCaptchaRequired()) return@setOnClickListener
            // The request runs inside a loading dialog. A 2FA code is queried for type 3 in any
            // form except "1", and the "1" form queries an email code. The remaining branches
            // launch only a 50 ms delay.
            DialogManager.createLoadingDialog(requireContext(), "", null, {
                if (loginMode == "0") {
                    if (verificationType == 3) {
                        startQueryCode2fa()
                    } else {
                        MainScope().launch { delay(50) }
                    }
                } else if (loginMode == "1") {
                    startEmailCodeQuery(loginName)
                } else if (verificationType == 3) {
                    startQueryCode2fa()
                } else {
                    MainScope().launch { delay(50) }
                }
            }, null)
        }
        
        // The keyboard is raised 200 ms after creation, once the input view is laid out.
        binding.editPwd.postDelayed({ binding.editPwd.showKeyboard() }, 200)
        binding.editPwd.setOnPasswordChangedListener(object : OnPasswordChangedListener {
            // A null code is sent as "". Types 0 and 1 verify a login, and type 2 clears the input
            // and forwards the code to PasswordForgetFragment without a server call here. Type 3
            // verifies 2FA, 4 and 7 bind a phone, 5 binds an email and 6 changes the open phone.
            // Any other type ignores the input.
            override fun onInputFinish(code: String?) {
                when (verificationType) {
                    0, 1 -> {
                        DialogManager.createLoadingDialog(requireContext(), "", null, {
                            viewModel.verifyCodeLogin(loginName, areaCode, codeToken, code ?: "")
                        }, null)
                    }
                    2 -> {
                        binding.editPwd.setText("")
                        binding.ctSmsOtpPage.findNavController().navigate(R.id.action_verification_code_next, PasswordForgetFragment.buildForgetArgs(loginName, areaCode, codeToken, code ?: ""))
                    }
                    3 -> {
                        DialogManager.createLoadingDialog(binding.editPwd.context, "", null, {
                            viewModel.verifyPwdOr2FaCode(Verify2FAInfo(codeToken, code ?: ""))
                        }, null)
                    }
                    4, 7 -> {
                        DialogManager.createLoadingDialog(requireContext(), "", null, {
                            viewModel.bindPhone(areaCode, loginName, code ?: "", codeToken)
                        }, null)
                    }
                    5 -> {
                        DialogManager.createLoadingDialog(requireContext(), "", null, {
                            viewModel.bindEmail(loginName, code ?: "", codeToken)
                        }, null)
                    }
                    6 -> {
                        DialogManager.createLoadingDialog(requireContext(), "", null, {
                            viewModel.changeOpenPhone(areaCode, loginName, code ?: "", codeToken)
                        }, null)
                    }
                }
            }

            override fun onPasswordChanged(text: String?) {}
        })
        
        // Type 3 requests its code at once, and its countdown starts on success. A fresh view
        // otherwise starts a 120 s countdown for the "1" form and 60 s for the rest. After
        // navigating forward and back, codeRequested makes it resume the time that is left
        // instead.
        if (verificationType == 3) {
            startQueryCode2fa()
        } else if (!codeRequested) {
            startCountdown(if (loginMode == "1") 120 else 60)
        } else {
            resumeCountdown()
        }
        codeRequested = false
    }

    /**
     * Builders for the argument bundles read in onViewCreated; their keys must match those reads.
     * Keys a builder omits fall back to "" or to the defaults there.
     */
    companion object {
        /**
         * The only builder that sets channel and utm values; null utm values are replaced by
         * defaults in onViewCreated.
         */
        fun forLoginNameType(loginName: String, type: Int, channel: String?, utmSource: String?, utmMedium: String?): Bundle {
            return bundleOf(
                    "login_name_key" to loginName,
                    "verification_code_type_key" to type,
                    "channel" to channel,
                    "utm_source" to utmSource,
                    "utm_medium" to utmMedium
            )
        }

        fun forPhoneType0(phone: String, area: String, captchaKey: String): Bundle {
            return bundleOf(
                    "login_name_key" to phone,
                    "area_key" to area,
                    "captcha_key" to captchaKey,
                    "verification_code_type_key" to 0
            )
        }

        fun forEmailType5(email: String, captchaKey: String): Bundle {
            return bundleOf(
                    "login_name_key" to email,
                    "captcha_key" to captchaKey,
                    "verification_code_type_key" to 5
            )
        }

        fun forPhoneType6(phone: String, area: String, captchaKey: String): Bundle {
            return bundleOf(
                    "login_name_key" to phone,
                    "area_key" to area,
                    "captcha_key" to captchaKey,
                    "verification_code_type_key" to 6
            )
        }

        fun forPhoneType4(phone: String, area: String, captchaKey: String): Bundle {
            return bundleOf(
                    "login_name_key" to phone,
                    "area_key" to area,
                    "captcha_key" to captchaKey,
                    "verification_code_type_key" to 4
            )
        }

        /**
         * No captcha key is set here, so codeToken stays "" until the 2FA code query succeeds.
         */
        fun forPhoneType3(phone: String, area: String): Bundle {
            return bundleOf(
                    "login_name_key" to phone,
                    "area_key" to area,
                    "verification_code_type_key" to 3
            )
        }

        fun forPhoneType2(phone: String, area: String, captchaKey: String): Bundle {
            return bundleOf(
                    "login_name_key" to phone,
                    "area_key" to area,
                    "captcha_key" to captchaKey,
                    "verification_code_type_key" to 2
            )
        }

        fun forPhoneType7(phone: String, area: String, captchaKey: String): Bundle {
            return bundleOf(
                    "login_name_key" to phone,
                    "area_key" to area,
                    "captcha_key" to captchaKey,
                    "verification_code_type_key" to 7
            )
        }
    }
}
