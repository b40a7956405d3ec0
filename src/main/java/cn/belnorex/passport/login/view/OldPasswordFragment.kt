/*
 * Shows the old-password step of a password-change flow: a masked input with a clear icon, a next
 * button that navigates on with the typed text, a forget-password link and a cancel item that
 * finishes the activity. Observers on ModifyViewModel send a verify-password result to the
 * new-password screen and route errors through ErrorHelper. For error codes 4087 and 7014 the
 * error handler opens a confirm dialog, whose confirm button runs showVerifyDialog and the
 * checkUser request. Both view models are set in onViewCreated before any observer or click
 * handler can read them.
 */
package cn.belnorex.passport.login.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.passport.databinding.PassportFragmentOldPasswordBinding
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.helper.PassportAccountHelper
import cn.belnorex.passport.login.business.ModifyViewModel
import cn.belnorex.passport.login.business.QueryCodeViewModel
import kotlinx.coroutines.Job
import app.resources3.StringResourceIds
import app.resources3.StyleResourceIds
import app.resources3.ViewIds
import ui.items.BoldTextItem
import ui.items.TextItem
import app.util.NumberParser

class OldPasswordFragment : BaseViewBindingFragment<PassportFragmentOldPasswordBinding>() {

    /**
     * Set in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ModifyViewModel

    lateinit var queryCodeViewModel: QueryCodeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same instance is returned when the view is recreated.
        viewModel = ViewModelProvider(this)[ModifyViewModel::class.java]
        queryCodeViewModel = ViewModelProvider(this)[QueryCodeViewModel::class.java]

        // A null token becomes an empty string, so navigation still happens. Observers bound to
        // viewLifecycleOwner stop when the view is destroyed.
        viewModel.verifyPwdResult.observe(viewLifecycleOwner) { verifyPwdResult ->
            binding.ctOldPasswordPage.findNavController().navigate(
                ViewIds.actionNewPassword, NewPasswordFragment.newArguments(verifyPwdResult.token ?: "")
            )
        }

        // The lambda returns the Boolean from handleErrorCode, which is true only when it showed
        // its own dialog.
        viewModel.verifyPwdError.observe(viewLifecycleOwner) { throwable ->
            ErrorHelper.showError(requireContext(), throwable) { code, value ->
                handleErrorCode(code, value)
            }
        }

        viewModel.checkUserResult.observe(viewLifecycleOwner) { checkUserResult ->

        }

        viewModel.checkUserError.observe(viewLifecycleOwner) { throwable ->
            ErrorHelper.showError(requireContext(), throwable)
        }

        // Masks the typed characters.
        binding.etOldPassword.transformationMethod = PasswordTransformationMethod.getInstance()

        binding.ctOldPasswordPage.apply {
            // Clears any earlier items so the title and cancel item are not added twice when the
            // view is rebuilt.
            removeAllViews()

            val titleItem = addItem(BoldTextItem(requireContext()))
            titleItem.text = getString(StringResourceIds.oldPasswordTitle)
            titleItem.setTextAppearance(requireContext(), StyleResourceIds.toolbarTextAppearance)

            val backItem = addItem(TextItem(requireContext(), 0))
            backItem.text = getString(StringResourceIds.cancel)
            backItem.setTextAppearance(binding.ctOldPasswordPage.context, StyleResourceIds.toolbarTextAppearance)
            backItem.setOnClickListener {
                activity?.finish()
            }
        }

        binding.ivOldPasswordClear.setOnClickListener {
            binding.etOldPassword.setText("")
        }

        // Runs on every change, including the setText("") from the clear icon, so clearing also
        // hides the icon and disables next.
        binding.etOldPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonStates()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.tvForgetPwd.setOnClickListener {
            Logs.wtf("on forget password click")
            binding.ctOldPasswordPage.findNavController().navigate(ViewIds.actionForgetPassword)
        }

        binding.tvNextBtn.setOnClickListener {
            Logs.wtf("on next step button click")
            // Passes the raw typed text with no trimming or check beyond the non-empty rule that
            // enables the button.
            binding.ctOldPasswordPage.findNavController().navigate(
                ViewIds.actionNextStep, PasswordForgetFragment.buildModifyArgs(binding.etOldPassword.text.toString())
            )
        }
    }

    /**
     * Both states follow one emptiness test: "a" shows the icon and enables next, while "" hides
     * it and disables next. It only runs after a text change.
     */
    private fun updateButtonStates() {
        binding.ivOldPasswordClear.visibility =
            if (binding.etOldPassword.text.isNotEmpty()) View.VISIBLE else View.GONE

        binding.tvNextBtn.isEnabled = (binding.etOldPassword.text.isNotEmpty())
    }

    fun showVerifyDialog() {
        // Returns the Job from checkUser so the loading dialog can track the request. The account
        // is read twice, once as the value and once to derive its type name.
        val handle: (LifecycleDialog) -> Job = {
            viewModel.checkUser(
                MiddlewareManager.userProtocol.getAccount(),
                PassportAccountHelper.getAccountTypeName(MiddlewareManager.userProtocol.getAccount())
            )
        }

        DialogManager.createLoadingDialog(
            requireContext(),
            "",
            null,
            handle
        )
    }

    /**
     * For 4087, value is parsed to a Long with 0 as the default. A value of "3" shows the dialog
     * and returns true. A value of "2", null or unparsable text returns false.
     */
    private fun handleErrorCode(code: Int, value: String?): Boolean {
        var result = false
        if (code == 4087) {
            val limit = NumberParser.parseLongOrDefault(
                value, 0L
            )

            if (limit == 3L) {
                val content = this@OldPasswordFragment.getString(StringResourceIds.error4087Content)
                val cancel = this@OldPasswordFragment.getString(StringResourceIds.cancel)
                val confirm = this@OldPasswordFragment.getString(StringResourceIds.error4087Confirm)

                // Both callback arguments are ignored; confirming only opens the loading dialog
                // that runs checkUser.
                val doOnClickConfirm = { _: Context, _: Any ->
                    this@OldPasswordFragment.showVerifyDialog()
                }

                val dialog = DialogManager.createTwoButtonDialog(
                    requireContext(), "", content, cancel, confirm, doOnClickConfirm
                )
                dialog.show()

                result = true
            }
        } else if (code == 7014) {
            // Unlike 4087, code 7014 shows its dialog whatever value holds.
            val content = this@OldPasswordFragment.getString(StringResourceIds.error7014Content)
            val cancel = this@OldPasswordFragment.getString(StringResourceIds.cancel)
            val confirm = this@OldPasswordFragment.getString(StringResourceIds.error7014Confirm)

            val doOnClickConfirm = { _: Context, _: Any ->
                this@OldPasswordFragment.showVerifyDialog()
            }

            val dialog = DialogManager.createTwoButtonDialog(
                requireContext(), "", content, cancel, confirm, doOnClickConfirm
            )
            dialog.show()

            result = true
        }
        return result
    }
}
