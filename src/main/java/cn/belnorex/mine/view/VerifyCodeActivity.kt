/*
 * Verifies a code sent to a phone (contact type 0) or email address before changing it. onCreate
 * reads the intent extras, sets up the toolbar, tip text and displayed account, starts the resend
 * countdown at once, and then binds listeners. Confirm sends the typed code and the current
 * smsEventId through VerifyCodeViewModel under a loading dialog. Resend asks for a new code,
 * stores the returned event id and restarts the countdown. A success value on
 * verifySmsMutableLiveData shows a toast and navigates to AccountSettingActivity.
 * countdownDisposable holds the one running countdown and is disposed in onDestroy.
 */
package cn.belnorex.mine.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.BaseViewBindingTranslucentActivity
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.mine.business.VerifyCodeViewModel
import cn.belnorex.mine.databinding.MineActivityVerifyCodeBinding
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.mine.helper.MineImageHelper
import com.alibaba.android.arouter.facade.annotation.Route
import app.resources.DrawableIds
import kotlinx.coroutines.Job
import app.margin.RouteNavigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import app.res3.StringIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import java.util.concurrent.TimeUnit

@Route(path = "/belnorex_mine/VerifyCodeActivity")
class VerifyCodeActivity : BaseViewBindingTranslucentActivity<MineActivityVerifyCodeBinding>() {

    /**
     * Created lazily on first access, which happens in bindListeners, after super.onCreate has
     * run.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(VerifyCodeViewModel::class.java) }

    /**
     * 0 selects the phone title and tip, and any other value selects the email ones; the countdown
     * uses the email length only when the value is exactly 1.
     */
    private var contactType: Int = 0
    private lateinit var accountName: String
    private var phoneAreaCode: String = ""
    /**
     * Starts from the intent extra; each successful resend overwrites it, so confirm always sends
     * the latest id.
     */
    private var smsEventId: String = ""

    private lateinit var titleView: TextView

    /**
     * Holds the current countdown so that starting a new one can cancel the old one, and so that
     * onDestroy can stop ticks after the views are gone.
     */
    private var countdownDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readIntentExtras()
        setupViews()
        bindListeners()
    }

    override fun onDestroy() {
        countdownDisposable?.dispose()
        super.onDestroy()
    }

    // region Init

    private fun readIntentExtras() {
        // A missing type defaults to 0 (phone), and missing strings become empty.
        contactType = intent.getIntExtra("KEY_CONTACT_TYPE", 0)
        accountName = intent.getStringExtra("KEY_ACCOUNT_NAME") ?: ""
        phoneAreaCode = intent.getStringExtra("KEY_PHONE_AREA_CODE") ?: ""
        smsEventId = intent.getStringExtra("key_sms_event_id") ?: ""
    }

    private fun setupViews() {
        binding.customToolBar.addItem(
            ToolbarButtonBuilder(this).iconRes(DrawableIds.backIcon)
                .visibility(if (isTaskRoot) View.GONE else View.VISIBLE)
                .clickAction(this::onBackClick)
        )
        titleView = binding.customToolBar.addItem(BoldTextItem(this).setTextRes(
            if (contactType == 0) {
                StringIds.verify_phone_title
            } else {
                StringIds.verify_email_title
            }
        ))

        if (contactType == 0) {
            binding.tvHadSendTip.text = getString(StringIds.phone_code_sent_tip)
            // Phone numbers are formatted for display, and email addresses are masked.
            binding.tvConnection.text = MineImageHelper.formatPhoneNumber(accountName)
        } else {
            binding.tvHadSendTip.text = getString(StringIds.email_code_sent_tip)
            binding.tvConnection.text = AccountUtils.maskConnection(accountName)
        }

        val countDownTime = if (contactType == 1) {
            COUNTDOWN_SECONDS_EMAIL
        } else {
            COUNTDOWN_SECONDS_SMS
        }
        // Counts down from the moment the screen opens, so resend stays disabled until the first
        // countdown completes.
        startCountdown(countDownTime)
    }

    private fun onBackClick(v: View) {
        onBackPressed()
    }

    private fun bindListeners() {
        binding.tvConfirm.setOnClickListener {
            Logs.wtf("confirm btn onClick, verify sms and bind account")
            MiddlewareManager.userProtocol.getAccount()
            // The loading dialog runs verifyAndBind, and that coroutine's Job is handed back to
            // it.
            DialogManager.createLoadingDialog(
                context = this,
                loadingActionCoroutine = { verifyAndBind(it) }
            )
        }

        binding.tvReset.setOnClickListener {
            Logs.wtf("reset btn onClick, send verify code")
            DialogManager.createLoadingDialog(
                context = this,
                loadingActionCoroutine = { sendVerifyCode(it) }
            )
        }

        // Only onTextChanged is used; it refreshes the confirm and clear states on every edit.
        binding.etAccountVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onAccountCodeChanged()
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.ivVerificationCodeClear.setOnClickListener {
            binding.etAccountVerificationCode.setText("")
        }

        // View-model errors go to ErrorHelper, with verify-code-specific handling of the code and
        // message.
        viewModel.requestThrowable.observe(this) { it ->
            ErrorHelper.handleError(this, it, { code, msg -> MineImageHelper.processVerifyCodeError(this, code, msg) })
        }

        // The toast text depends on the contact type, but both branches then navigate to the
        // account settings route.
        viewModel.verifySmsMutableLiveData.observe(this) {
            if (contactType == 0) {
                Logs.wtf("change phone number success")
                CustomToast.showToast(
                    this@VerifyCodeActivity,
                    getString(StringIds.change_phone_success)
                )
            } else {
                Logs.wtf("change email success")
                CustomToast.showToast(
                    this@VerifyCodeActivity,
                    getString(StringIds.change_email_success)
                )
            }
            RouteNavigator.navigateTo("/belnorex_mine/AccountSettingActivity", this)

        }
    }

    // endregion

    // region Actions

    private fun verifyAndBind(it: LifecycleDialog): Job {
        // Sends the area code (empty if the extra was missing), the account, the typed code and
        // the latest event id.
        return viewModel.verifySmsAndBindAccount(
            phoneAreaCode,
            accountName,
            binding.etAccountVerificationCode.text.toString(),
            smsEventId
        )
    }

    /**
     * The contact type is sent as its decimal string, for example "0" for phone.
     */
    private fun sendVerifyCode(it: LifecycleDialog): Job {
        return viewModel.queryCode(
            accountName,
            contactType.toString(),
            successAction = {
                smsEventId = it
                val countDownTime = if (contactType == 1) {
                    COUNTDOWN_SECONDS_EMAIL
                } else {
                    COUNTDOWN_SECONDS_SMS
                }
                startCountdown(countDownTime)
            },
            errorAction = {
                ErrorHelper.handleError(this, it, { code, msg -> MineImageHelper.processVerifyCodeError(this, code, msg) })
                resetResendButton()
            }
        )
    }

    // endregion

    // region UI Refresh

    private fun startCountdown(duration: Long) {
        // Disabled for the whole countdown; only doOnComplete or a resend error re-enables it.
        binding.tvReset.isEnabled = false
        // interval emits 0, 1, 2, … starting immediately, and takeWhile keeps t ≤ duration. With
        // 60, ticks 0 through 60 show "60" down to "0"; tick 61 completes the stream and resets
        // the button. Ticks are moved to the main thread before they touch views.
        val timeCount = Flowable
            .interval(0, 1, TimeUnit.SECONDS)
            .takeWhile { t -> t <= duration }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { resetResendButton() }
            .subscribe({
                binding.tvReset.text =
                    getString(StringIds.resend_countdown, (duration - it).toString())
            }, { it -> Logs.error("start count down, error = $it") })
        // The previous countdown is disposed only after the new one is subscribed, so only the
        // newest one updates the text.
        countdownDisposable?.dispose()
        countdownDisposable = timeCount
    }

    private fun resetResendButton() {
        binding.tvReset.setText(StringIds.resend_code)
        binding.tvReset.isEnabled = true
    }

    /**
     * Both states follow whether the field is empty. This runs only on text changes, not during
     * setup.
     */
    private fun updateButtonStates() {
        binding.ivVerificationCodeClear.isVisible = binding.etAccountVerificationCode.text.isNotEmpty()
        binding.tvConfirm.isEnabled = binding.etAccountVerificationCode.text.isNotEmpty()
    }

    private fun onAccountCodeChanged() {
        updateButtonStates()
    }

    // endregion

    companion object {
        /**
         * Countdown lengths in seconds, because interval ticks once per second.
         */
        private const val COUNTDOWN_SECONDS_SMS = 60L
        private const val COUNTDOWN_SECONDS_EMAIL = 120L
    }
}
