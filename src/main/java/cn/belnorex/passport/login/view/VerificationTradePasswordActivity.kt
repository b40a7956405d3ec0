/*
 * Checks a trade password typed on a custom keyboard and then logs the user in. When the last
 * digit is entered, a loading dialog runs bindOpenAccPhone with the area code, phone and password.
 * Its success callback supplies a trading account, which tradeUserLogin then uses. Success comes
 * back through loginResultLiveData, which shows a toast and opens the main activity 300 ms later.
 * Each failure path clears the password and shows the error, and onDestroy finally calls
 * ensureUserProtocolAccepted.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.extension.ClickRecorder
import cn.belnorex.base.extension.getStringValue
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.passport.R
import cn.belnorex.passport.databinding.PassportActivityPasswordTradeVerificationBinding
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.service.LoginBusinessData
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.ui.core.keyboard.CustomKeyboardView
import com.alibaba.android.arouter.facade.annotation.Route
import keyboard.KeyboardHelper
import password.OnPasswordChangedListener
import app.ui.titlesubtitle.ToolbarButtonBuilder

/**
 * 交易密码验证
 *
 */
@Route(path = "/belnorex_passport/VerificationTradePasswordActivity")
class VerificationTradePasswordActivity :
    BaseViewBindingTranslucentActivity<PassportActivityPasswordTradeVerificationBinding>() {
    override fun isSecure() = true

    /**
     * Assigned in initViews during onCreate. onDestroy reads it too, so initViews must run before
     * any later step can reach it.
     */
    private lateinit var viewModel: LoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Missing extras become empty strings, which are then passed unchanged to
        // bindOpenAccPhone.
        val areaCode = intent.getStringExtra("KEY_PHONE_AREA_CODE") ?: ""
        val phone = intent.getStringExtra("KEY_ACCOUNT_NAME") ?: ""
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // This observer is bound to the activity lifecycle and is the only path to the success
        // toast and navigation.
        viewModel.loginResultLiveData.observe(this) { onLoginSuccess(this, it) }
        binding.ctVerificationTradePswPage.addItem(
            ToolbarButtonBuilder(this, 0).setIcon(R.drawable.ic_back)
                .setOnClickListener { onBackClick(this, it) }
        )
        // Emptying the container first leaves exactly one keyboard layout in it. Both layouts must
        // contain R.id.custom_keyboard, because KeyboardHelper looks it up below.
        binding.flKeyboardContainer.removeAllViews()
        // 按当前皮肤选择键盘布局
        if (SkinManager.getInstance().getSkinName() == "") {
            LayoutInflater.from(this).inflate(R.layout.passport_include_keyboard, binding.flKeyboardContainer)
        } else {
            LayoutInflater.from(this).inflate(R.layout.passport_include_keyboard_partner, binding.flKeyboardContainer)
        }

        //忘记密码
        val tvReset = binding.tvReset
        tvReset.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // 防止重复点击
                if (tvReset.hashCode() != ClickRecorder.lastHashCode) {
                    ClickRecorder.lastHashCode = tvReset.hashCode()
                } else if (System.currentTimeMillis() - ClickRecorder.lastClickTime <= ClickRecorder.clickInterval) {
                    return
                }
                // Updated only for accepted clicks, so a dropped tap does not extend the blocking
                // window.
                ClickRecorder.lastClickTime = System.currentTimeMillis()
                Navigator.openTradePassword()
                // The typed digits are cleared 300 ms after the reset screen is opened.
                binding.tvLoginTitle.postDelayed({
                    binding.editPwd.getPasswordEditText().clearPassword()
                }, 300)
            }
        })

        val keyboardHelper = KeyboardHelper(
            binding.flKeyboardContainer.findViewById<CustomKeyboardView>(R.id.custom_keyboard)
        )
        binding.editPwd.setCustomKeyboard(keyboardHelper)
        binding.editPwd.setPasswordVisibility(false)
        // Posting defers the focus request until the view is attached and laid out.
        binding.editPwd.post { focusPasswordInput(this) }

        binding.editPwd.setOnPasswordChangedListener(object : OnPasswordChangedListener {

            override fun onPasswordChanged(password: String) {
            }

            // Called once every digit is entered; the request is the loading dialog's coroutine action.
            override fun onInputFinish(password: String) {
                DialogManager.createLoadingDialog(this@VerificationTradePasswordActivity,
                    loadingActionCoroutine = {
                        bindPhoneInDialog(
                            this@VerificationTradePasswordActivity,
                            areaCode,
                            phone,
                            password,
                            it
                        )
                    })
            }
        })
    }

    /**
     * Waits 300 ms after the toast before opening the main activity. The login data argument is
     * not read here.
     */
    private fun onLoginSuccess(activity: VerificationTradePasswordActivity, loginBusinessData: LoginBusinessData?) {
        CustomToast.showToast(activity, getStringValue(R.string.login_success))
        activity.binding.tvLoginTitle.postDelayed({ navigateAfterLogin() }, 300)
    }

    private fun navigateAfterLogin() {
        Navigator.openMainActivity()
    }

    /**
     * Back simply finishes the activity, with no result set.
     */
    private fun onBackClick(activity: VerificationTradePasswordActivity, view: View) = activity.finish()

    private fun focusPasswordInput(activity: VerificationTradePasswordActivity) {
        activity.binding.editPwd.requestFocus()
    }

    /**
     * bindOpenAccPhone receives two callbacks. The success callback gets the trading account and
     * continues to login, and the error callback goes to onBindError. The dialog argument is not
     * used.
     */
    private fun bindPhoneInDialog(
        activity: VerificationTradePasswordActivity,
        areaCode: String,
        phone: String,
        password: String,
        dialog: LifecycleDialog
    ) = viewModelOf(activity).bindOpenAccPhone(
        areaCode,
        phone,
        password,
        {
            onTradeAccountReceived(activity, password, it)
        },
        {
            onBindError(activity, it)
        }
    )

    private fun onTradeAccountReceived(
        activity: VerificationTradePasswordActivity,
        password: String,
        tradingAccount: String
    ) {
        // Only an error callback is given here. A successful login is seen through
        // loginResultLiveData instead.
        viewModelOf(activity).tradeUserLogin(
            tradingAccount,
            password
        ) {
            onTradeLoginError(activity, it)
        }
    }

    private fun onTradeLoginError(activity: VerificationTradePasswordActivity, error: Throwable) {
        // Both failure paths clear the password, so the user must enter every digit again and
        // onInputFinish fires anew.
        activity.binding.editPwd.getPasswordEditText().clearPassword()
        // Passes ignoreError as the handler, which returns false for every code and message.
        ErrorHelper.showError(activity, error, this::ignoreError)
    }

    private fun ignoreError(code: Int, message: String): Boolean {
        return false
    }

    /**
     * The bind failure uses the default ErrorHelper display, with no handler.
     */
    private fun onBindError(activity: VerificationTradePasswordActivity, error: Throwable) {
        activity.binding.editPwd.getPasswordEditText().clearPassword()
        ErrorHelper.showError(activity, error)
    }

    private fun viewModelOf(activity: VerificationTradePasswordActivity) = activity.viewModel

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, whether the login succeeded, failed or the user backed out.
        viewModel.ensureUserProtocolAccepted()
    }

}
