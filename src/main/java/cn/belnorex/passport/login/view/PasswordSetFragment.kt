/*
 * Registers an account with one password and closes the host activity once the view model reports
 * a login result. newInstance builds the argument Bundle that initExtraViews reads back.
 * initExtraViews observes loginResultLiveData, then wires the setting button through click
 * debouncing, AccountCheckHelper validation and a loading dialog that calls viewModel.register.
 * Errors go to ErrorHelper. Success reaches onPasswordSetSuccess only through the observed
 * LiveData.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.AppInfoUtils
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.passport.helper.AccountCheckHelper
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.service.LoginBusinessData
import app.resources3.StringResourceIds

class PasswordSetFragment : AbsPasswordSetFragment() {
    private lateinit var viewModel: LoginViewModel

    override fun initCoreViews() {
        // 隐藏重复密码
        binding.rlPasswordSettingLayoutTwo.visibility = View.GONE
    }

    override fun initExtraViews() {
        // Missing account or code become empty strings, and channel stays nullable. A missing or
        // null utm_source falls back to "app_yf" and utm_medium to AppInfoUtils.getChannel().
        val account = arguments?.getString(ACCOUNT_KEY) ?: ""
        val code = arguments?.getString(VERIFICATION_CODE_KEY) ?: ""
        val channel = arguments?.getString(CHANNEL)
        val utmSource = arguments?.getString(UTM_SOURCE) ?: "app_yf"
        val utmMedium = arguments?.getString(UTM_MEDIUM) ?: AppInfoUtils.getChannel()

        binding.etAccountPassword.setHint(StringResourceIds.passwordInputHint)

        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Bound to viewLifecycleOwner, so the observer is removed when this fragment's view is
        // destroyed.
        viewModel.loginResultLiveData.observe(viewLifecycleOwner) { data ->
            onPasswordSetSuccess(data)
        }

        val tvSettingBtn = binding.tvSettingBtn
        tvSettingBtn.setOnClickListener {
            // ignore repeated clicks on the same view within the click interval
            if (tvSettingBtn.hashCode() != Settings2.lastClickViewHash) {
                Settings2.lastClickViewHash = tvSettingBtn.hashCode()
            } else if (System.currentTimeMillis() - Settings2.lastClickTime <= Settings2.clickInterval) {
                return@setOnClickListener
            }
            // Runs for every accepted click, so the interval restarts from the latest accepted
            // tap.
            Settings2.lastClickTime = System.currentTimeMillis()
            Logs.info("on click setting btn to setting password")
            AccountCheckHelper.validatePasswordThen(requireContext(), binding.etAccountPassword.text.toString()) {
                // The password is read again when the loading dialog's action runs, so it is
                // whatever the field holds then, not only the validated text.
                DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = {
                    viewModel.register(
                        account = account,
                        password = binding.etAccountPassword.text.toString(),
                        verificationCode = code,
                        channel = channel,
                        utmSource = utmSource,
                        utmMedium = utmMedium,
                    ) {
                        ErrorHelper.showError(requireContext(), it)
                    }
                })
            }
        }
    }

    private fun onPasswordSetSuccess(data: LoginBusinessData) {
        CustomToast.showResource(requireContext(), StringResourceIds.passwordSetSuccess)
        // If the fragment is detached, activity is null and only the toast appears.
        activity?.finish()
    }

    companion object {
        private const val ACCOUNT_KEY = "account_key"
        private const val VERIFICATION_CODE_KEY = "verification_code_key"
        private const val CHANNEL = "channel"
        private const val UTM_SOURCE = "utm_source"
        private const val UTM_MEDIUM = "utm_medium"

        /**
         * Returns only the arguments Bundle, not a fragment, so the caller must attach it as this
         * fragment's arguments. Null values are stored as null and replaced by the defaults in
         * initExtraViews.
         */
        fun newInstance(
            account: String,
            code: String,
            channel: String?,
            utmSource: String?,
            utmMedium: String?
        ): Bundle {
            return bundleOf(
                ACCOUNT_KEY to account,
                VERIFICATION_CODE_KEY to code,
                CHANNEL to channel,
                UTM_SOURCE to utmSource,
                UTM_MEDIUM to utmMedium,
            )
        }
    }
}
