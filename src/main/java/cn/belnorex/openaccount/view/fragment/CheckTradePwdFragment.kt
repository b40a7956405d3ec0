/*
 * Collects a six-digit trade password, checks it through CheckTradePwdViewModel, and reacts to the
 * result. Typing keeps password current and enables Next only at six characters. Next opens a
 * loading dialog that runs checkTradePwd. The state LiveData then drives the screen. Activated
 * advances the activity-scoped ActivateAccountViewModel, which ActivateAccountActivity observes in
 * order to swap in SetTradePwdFragment. Countdown clears the input and shows the attempts left.
 * Failed shows the error, Idle closes the activity, and Sending and Sent open contact dialogs.
 */
package cn.belnorex.openaccount.view.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.account.review.CodeSendState
import app.account.review.ValueType
import app.resources.ResourceIds3
import app.resources3.MiscResourceIds
import app.resources3.StringResourceIds
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.middleware.helper.DialogHelper
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.middleware.helper.TradePwdHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.openaccount.business.ActivateAccountViewModel
import cn.belnorex.openaccount.business.CheckTradePwdViewModel
import cn.belnorex.passport.databinding.PassportFragmentCheckTradePwdBinding
import cn.belnorex.ui.core.password.UnderlinePasswordEditText
import kotlinx.coroutines.Job
import java.util.Locale
import password.OnPasswordChangedListener

class CheckTradePwdFragment : BaseViewBindingFragment<PassportFragmentCheckTradePwdBinding>() {

    companion object {}

    /**
     * Both view models are obtained from the activity, so they are shared with
     * ActivateAccountActivity and other fragments of the same activity.
     */
    private lateinit var checkTradePwdViewModel: CheckTradePwdViewModel
    private lateinit var activateAccountViewModel: ActivateAccountViewModel
    /**
     * Empty until the first input change; this is what submitPassword sends.
     */
    private var password = ""

    private fun initViews() {
        binding.tvContractServiceHint.let {
            SpanUtils.setClickableSpan(
                it,
                requireContext().getString(StringResourceIds.passport_hint_contract_service),
                requireContext().getString(StringResourceIds.passport_contract_service).lowercase(Locale.ROOT),
                ContextCompat.getColor(requireContext(), MiscResourceIds.navy)
            ) { openContractService() }
        }

        binding.btnNext.let {
            // Disabled until the listener below sees exactly six characters.
            it.isEnabled = false
            it.setOnClickListener { v ->
                onNextClicked(v)
            }
        }
        binding.underlinePasswordView.let {
            // The keyboard is posted to appear 200 ms after view setup rather than at once.
            it.postDelayed({
                        showKeyboard(it)
            }, 200)
            it.setPasswordVisibility(true)
            it.setOnPasswordChangedListener(object : OnPasswordChangedListener {
                override fun onPasswordChanged(password: String) {
                    // This is the value that submitPassword sends. The button is also gated here,
                    // so it follows every change to the input.
                    this@CheckTradePwdFragment.password = password
                    binding.btnNext.isEnabled = password.length == 6
                }

                override fun onInputFinish(password: String) {
                    // Applies the same six-character rule when input completes.
                    binding.btnNext.isEnabled = password.length == 6
                }
            })
        }
    }

    private fun openContractService() {
        DialogHelper.showBottomSelectDialog(requireContext())
    }

    private fun onNextClicked(v: View) {
        // The dialog runs submitPassword, which ignores the dialog and returns the view model's
        // Job.
        DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = { submitPassword(it) })
    }

    private fun submitPassword(dialog: LifecycleDialog): Job {
        return checkTradePwdViewModel.checkTradePwd(password)
    }

    private fun showKeyboard(view: UnderlinePasswordEditText) {
        view.showKeyboard()
    }

    private fun initViewModels() {
        activateAccountViewModel = ViewModelProvider(requireActivity()).get(ActivateAccountViewModel::class.java)
        checkTradePwdViewModel = ViewModelProvider(requireActivity()).get(CheckTradePwdViewModel::class.java)
        // The fragment itself is the lifecycle owner here. This runs after initViews, so the views
        // are configured before any state is handled.
        checkTradePwdViewModel.getStateLiveData().observe(this) {
            handleViewState(it)
        }
    }

    private fun handleViewState(state: CodeSendState) {
        // Activated switches the shared model to SetTradePwd, and the activity then replaces this
        // fragment.
        when (state) {
            is CodeSendState.Activated -> activateAccountViewModel.setModel(ValueType.SetTradePwd)
            is CodeSendState.Countdown -> {
                binding.underlinePasswordView.clearPassword()
                showRemainingTimes(state.times)
            }
            is CodeSendState.Failed -> {
                ErrorHelper.showError(requireContext(), state.throwable)
            }

            // Idle ends the whole activity, not just this step.
            CodeSendState.Idle -> {
                requireActivity().finish()
            }
            CodeSendState.Sending -> {

                // Sending and Sent show the same contact items and differ only in the message.
                DialogManager.createListDialog(
                    requireContext(),
                    requireContext().getString(StringResourceIds.passport_a_verification_code_has_been_sent_to_the_mobile_phone),
                    TradePwdHelper.buildContactDialogItems(requireContext())
                    ,
                    requireContext().getString(StringResourceIds.confirm),
                ).show()
            }

            CodeSendState.Sent -> {
                DialogManager.createListDialog(
                    requireContext(),
                    requireContext().getString(StringResourceIds.passport_basic_function_to_use),
                    TradePwdHelper.buildContactDialogItems(requireContext())
                    ,
                    requireContext().getString(StringResourceIds.confirm),
                ).show()

            }
        }
    }

    private fun showRemainingTimes(times: Long) {
        // -1 clears the hint. Any other count, for example 3, fills the string with 3 and makes
        // the "3" span red and clickable.
        if (times != -1L)
            SpanUtils.setClickableSpan(
                binding.tvActivateErrorHint,
                requireContext().getString(StringResourceIds.passport_go_there_is_a_chance_to_try_again, times),
                times.toString(),
                ContextCompat.getColor(requireContext(), MiscResourceIds.red)
            ) { doNothing() }
        else binding.tvActivateErrorHint.text = ""
    }

    /**
     * A no-op click handler for the count span.
     */
    private fun doNothing() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are wired before observation starts, so state handlers can use the binding.
        initViews()
        initViewModels()
    }


}
