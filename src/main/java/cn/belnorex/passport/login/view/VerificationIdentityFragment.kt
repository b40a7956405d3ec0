/*
 * Collects an ID number and, when Confirm is tapped, runs one of two ForgetPwdViewModel requests
 * inside a loading dialog, chosen by the "type_key" argument. ArgsFactory writes the argument
 * bundle, and onViewCreated reads it back, builds the toolbar and wires the view model's LiveData
 * to navigation and error display. Requests return nothing to the caller; success and failure
 * arrive only through the observers. Text changes in the ID field decide whether the clear icon
 * shows and whether Confirm is enabled.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.passport.R
import cn.belnorex.passport.databinding.PassportFragmentVerificationIdentityBinding
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.ForgetPwdViewModel
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

/**
 * 身份验证（忘记密码和安全校验用）
 *
 */
class VerificationIdentityFragment : BaseViewBindingFragment<PassportFragmentVerificationIdentityBinding>() {

    /**
     * Scoped to this fragment and first assigned in onViewCreated, so no handler may touch it
     * before that point.
     */
    private lateinit var viewModel: ForgetPwdViewModel

    companion object ArgsFactory {
        /**
         * The keys must match those read in onViewCreated. Type is always 1 here, so fragments
         * opened with these arguments take the idNumberCheck branch of verifyIdentity.
         */
        fun newArguments(uin: String, account: String, verificationCode: String): Bundle {
            return bundleOf(
                "account_key" to account, "verification_code_key" to verificationCode, "uin_key" to uin,
                "type_key" to 1
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LoginActivity)?.setCanFinish(false)
        // If the arguments or a key are missing, the value becomes an empty string, which is then
        // passed to getResetToken as is.
        val account: String = arguments?.getString("account_key") ?: ""
        val verificationCode: String = arguments?.getString("verification_code_key") ?: ""
        val uin: String = arguments?.getString("uin_key") ?: ""
        arguments?.getString("login_id_key")
        // Absent arguments give 0 through the elvis, and a missing key gives 0 from getInt, so
        // either case leads to getResetToken.
        val type = arguments?.getInt("type_key") ?: 0
        binding.ctVerificationIdentityPage.addItem(BoldTextItem(requireContext())).apply {
            text = getString(R.string.verification_identity_title)
            setTextAppearance(requireContext(), R.style.ToolbarTitleText)
        }
        binding.ctVerificationIdentityPage.addItem(
            ToolbarButtonBuilder(requireContext(), 0)
                .setIcon(R.drawable.ic_back)
        ).setOnClickListener {
            navigateBack(it)
        }
        // The observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // registered again when it is recreated.
        viewModel = ViewModelProvider(this)[ForgetPwdViewModel::class.java]
        viewModel.forgetTokenMutableLiveData.observe(viewLifecycleOwner) {
            onForgetTokenReceived(it)
        }
        viewModel.idNumberCheckResult.observe(viewLifecycleOwner) { token: String ->
            navigateToNext(this, token)
        }
        viewModel.requestThrowable.observe(viewLifecycleOwner) { throwable ->
            showRequestError(this, throwable)
        }
        binding.etIdNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every edit, including the setText("") in clearIdNumber, runs updateConfirmState
            // again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onIdNumberChanged(this@VerificationIdentityFragment)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The argument values read above are captured once and passed to each click.
        binding.tvConfirm.setOnClickListener { onConfirmClick(this, type, uin, account, verificationCode, it) }
        binding.ivIdNumberClear.setOnClickListener { clearIdNumber(this, it) }

    }

    /**
     * Type 1 sends only the typed ID number to idNumberCheck. Any other type also sends uin,
     * account and verification code to getResetToken. The dialog argument is accepted but not used
     * in either branch.
     */
    private fun verifyIdentity(
        type: Int,
        fragment: VerificationIdentityFragment,
        uin: String,
        account: String,
        verificationCode: String,
        dialog: LifecycleDialog
    ) = if (type == 1) {
        fragment.viewModel.idNumberCheck(
            fragment.binding.etIdNumber.text.toString(),
        )
    } else {
        fragment.viewModel.getResetToken(
            uin,
            account,
            verificationCode,
            fragment.binding.etIdNumber.text.toString()
        )
    }

    private fun updateConfirmState() {
        // The clear icon and Confirm share one rule. For example, typing "1" shows the icon and
        // enables Confirm, and deleting it hides the icon and disables Confirm.
        binding.ivIdNumberClear.visibility = if (binding.etIdNumber.text.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvConfirm.isEnabled = binding.etIdNumber.text.isNotEmpty()
    }

    private fun navigateBack(view: View) {
        // Pops this destination off the back stack of the NavController that owns the tapped view.
        Navigation.findNavController(view).popBackStack()
    }

    private fun onForgetTokenReceived(token: String) {
    }

    private fun navigateToNext(fragment: VerificationIdentityFragment, token: String) {
        // Navigates with the fixed next action, resolving the NavController from the toolbar view.
        fragment.binding.ctVerificationIdentityPage.findNavController().navigate(
            R.id.action_verification_identity_next
        )
    }

    private fun showRequestError(
        fragment: VerificationIdentityFragment,
        throwable: Throwable
    ) {
        ErrorHelper.showError(fragment.requireContext(), throwable)
    }

    private fun onIdNumberChanged(fragment: VerificationIdentityFragment) {
        fragment.updateConfirmState()
    }

    private fun onConfirmClick(
        fragment: VerificationIdentityFragment,
        type: Int,
        uin: String,
        account: String,
        verificationCode: String,
        view: View
    ) {
        // The request runs inside the dialog's coroutine action, so the dialog's lifetime covers
        // the call.
        Logs.wtf("on click confirm btn to verification identity")
        // The request is the loading dialog's coroutine action.
        DialogManager.createLoadingDialog(
            fragment.requireContext(),
            loadingActionCoroutine = { dialog ->
                verifyIdentity(type, fragment, uin, account, verificationCode, dialog)
            })
    }

    private fun clearIdNumber(fragment: VerificationIdentityFragment, view: View) {
        // Clearing the field fires the TextWatcher, which hides the clear icon and disables
        // Confirm.
        fragment.binding.etIdNumber.setText("")
    }
}
