/*
 * Runs an email verification-code login screen: it reads login details from fragment arguments,
 * sends them with the typed code to QueryCodeViewModel, and finishes the activity half a second
 * after a login result arrives. A countdown keeps the resend button disabled; it runs as an RxJava
 * interval registered through addUntilPause. countdownEndTime holds the absolute end second, so
 * onResume can restart the timer with only the time left. Login and resend errors are shown
 * through ErrorHelper.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.passport.databinding.PassportFragmentEmailVerificationCodeBinding
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.QueryCodeViewModel
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import app.resources3.StyleResourceIds
import io.reactivex.rxjava3.core.Flowable
import java.util.concurrent.TimeUnit

class EmailVerificationCodeFragment :
    BaseViewBindingFragment<PassportFragmentEmailVerificationCodeBinding>() {
    lateinit var viewModel: QueryCodeViewModel

    // Time in seconds at which the resend countdown ends
    private var countdownEndTime = 0L

    companion object {}

    /**
     * This runs after onViewCreated, so on first display the countdown is restarted at once with
     * the roughly 120 seconds that remain.
     */
    override fun onResume() {
        super.onResume()
        resumeCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LoginActivity)?.setCanFinish(false)
        // Missing arguments fall back to empty strings or 0L, and the login call still runs with
        // those values.
        val loginName = arguments?.getString("login_name_key") ?: ""
        val uin = arguments?.getString("uin_key") ?: ""
        val loginId = arguments?.getLong("login_id_key") ?: 0L
        val password = arguments?.getString("password_key") ?: ""
        val salt = arguments?.getString("salt_key") ?: ""
        val email = arguments?.getString("email_key") ?: ""
        val toolbar = binding.ctSmsOtpPage
        val boldTextItem = toolbar.addItem(BoldTextItem(requireContext()))
        boldTextItem.setText(getString(StringResourceIds.emailVerificationTitle))
        boldTextItem.setTextAppearance(requireContext(), StyleResourceIds.toolbarTitle)
        toolbar.addItem(ToolbarButtonBuilder(requireContext(), 0).withIcon(ColorRes2.backIcon))
            .setOnClickListener {
                it.findNavController().popBackStack()
            }
        binding.tvAccountName.text = email
        viewModel = ViewModelProvider(this)[QueryCodeViewModel::class.java]
        // Any emitted value closes the activity after 500 ms, whatever it contains; the delay is
        // posted on the toolbar view.
        viewModel.loginMutableLiveData.observe(viewLifecycleOwner) {
            binding.ctSmsOtpPage.postDelayed({
                activity?.finish()
            }, 500L)
        }
        viewModel.loginThrowable.observe(viewLifecycleOwner) {
            requireContext().let { context -> ErrorHelper.showError(context, it) }
        }
        val delayLong = 120L
        // The resend button starts disabled for 120 seconds.
        startCountdown(delayLong)
        binding.tvVerificationCodeBtn.setOnClickListener {
            Logs.wtf("on click verify to login with verification code")
            // The entered code is read when the loading action runs, not when the listener is set.
            DialogManager.createLoadingDialog(requireContext(),
                loadingActionCoroutine = {
                    viewModel.login(
                        loginName,
                        password,
                        salt,
                        uin,
                        loginId,
                        email,
                        binding.etAccountVerificationCode.text.toString()
                    )
                })
        }
        binding.tvReset.setOnClickListener {
            Logs.wtf("on click reset to re query verification code")
            // On success the action restarts the full 120-second countdown. On failure the
            // trailing lambda shows the error and makes resend available again.
            DialogManager.createLoadingDialog(requireContext(),
                loadingActionCoroutine = {
                    viewModel.queryCode(
                        email, "4", "1", true,
                        action = {
                            startCountdown(delayLong)
                        }) {
                        requireContext().let { context ->
                            ErrorHelper.showError(
                                context,
                                it
                            )
                        }
                        resetResendButton()
                    }
                })
        }
        binding.etAccountVerificationCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The buttons are refreshed on every edit, including the clear icon's setText("").
                refreshButtonStates()
            }
        })
        binding.ivVerificationCodeClear.setOnClickListener {
            binding.etAccountVerificationCode.setText("")
        }
    }

    /**
     * The clear icon and the verify button both follow whether the field has text: empty text
     * hides the icon and disables the button.
     */
    private fun refreshButtonStates() {
        binding.ivVerificationCodeClear.visibility = if (binding.etAccountVerificationCode.text.isNotEmpty())
            View.VISIBLE else View.GONE
        binding.tvVerificationCodeBtn.isEnabled = binding.etAccountVerificationCode.text.isNotEmpty()
    }

    private fun startCountdown(delayLong: Long) {
        // For example, if the time now is 1000 s and delayLong is 120, the countdown ends at 1120.
        countdownEndTime = System.currentTimeMillis() / 1000 + delayLong
        // The previous subscription is dropped first, so two timers never write the label at once.
        clearUntilPause()
        binding.tvReset.isEnabled = false
        // The interval ticks 0, 1, 2… each second, starting at once. takeWhile lets delayLong+1
        // ticks through and completes on the first tick past that. With delayLong 3 the label
        // shows 3, 2, 1, 0, and the next tick ends the stream and resets the button.
        addUntilPause(
            Flowable.interval(0, 1, TimeUnit.SECONDS)
                .takeWhile { timePass ->
                    timePass <= delayLong
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    resetResendButton()
                }
                .subscribe({ timePass ->
                    binding.tvReset.text = getString(
                        StringResourceIds.resendCountdown,
                        (delayLong - timePass).toString()
                    )
                }) {
                    // Errors are only logged here.
                    Logs.d("start count down, error = ${it.message}")
                }
        )
    }

    private fun resetResendButton() {
        binding.tvReset.setText(StringResourceIds.resend)
        binding.tvReset.isEnabled = true
    }

    /**
     * The time left comes from the wall clock. For example, an end of 1120 checked at 1050
     * restarts the countdown with 70. Zero or less, including the initial 0L end time, enables
     * resend straight away.
     */
    fun resumeCountdown() {
        val remaining = countdownEndTime - System.currentTimeMillis() / 1000
        if (remaining > 0) {
            startCountdown(remaining)
        } else {
            resetResendButton()
        }
    }
}
