/*
 * Lets the user set a new password by typing it twice, then submits it with the token passed in
 * this fragment's arguments. Text watchers on both fields keep the clear icons and the submit
 * button in step with the input, and the two eye checkboxes switch each field between masked and
 * plain text. On submit, the first password is checked, compared with the second, and sent through
 * ModifyViewModel inside a loading dialog. The result comes back through two LiveData observers:
 * success stores the returned salt, finishes the activity and routes to the main activity, while
 * failure is shown through ErrorHelper.
 */
package cn.belnorex.passport.login.view

import app.activity.ActivityStackManager
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.data.network.entity.login.ModifyPwdResponse
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.passport.databinding.PassportFragmentNewPasswordBinding
import cn.belnorex.passport.helper.AccountCheckHelper
import cn.belnorex.passport.helper.ErrorHelper
import cn.belnorex.passport.login.business.ModifyViewModel
import app.resources3.StringResourceIds
import app.resources3.StyleResourceIds
import router.routeTo
import ui.items.BoldTextItem
import ui.items.TextItem

internal class NewPasswordFragment() :
    BaseViewBindingFragment<PassportFragmentNewPasswordBinding>() {

    /**
     * Builds the bundle that onViewCreated reads back; the "token_key" key must match the one used
     * there.
     */
    companion object ArgsFactory {
        fun newArguments(token: String): Bundle {
            return bundleOf(
                "token_key" to token
            )
        }
    }

    /**
     * Assigned in onViewCreated before any observer or click handler can run;
     * ViewModelProvider(this) scopes it to this fragment.
     */
    private lateinit var viewModel: ModifyViewModel

    /**
     * Runs on every change to either field, so the state is always recomputed from both fields.
     * The button is enabled only when both are non-empty, so "abc" with an empty second field
     * leaves it disabled; password rules are checked only at submit.
     */
    private fun updateButtonState() {
        binding.ivPasswordClear.visibility =
            if (binding.etAccountPassword.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.ivPasswordClearTwo.visibility =
            if (binding.etAccountPasswordTwo.text.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tvSettingBtn.isEnabled =
            binding.etAccountPassword.text.isNotEmpty() && binding.etAccountPasswordTwo.text.isNotEmpty()
    }

    /**
     * Replacing the transformation method can move the caret, so both branches put the selection
     * back at the end of the text.
     */
    private fun setPasswordVisible(etAccountPassword: EditText, isChecked: Boolean) {
        if (isChecked) {
            etAccountPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            etAccountPassword.setSelection(etAccountPassword.text.length)
        } else {
            etAccountPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            etAccountPassword.setSelection(etAccountPassword.text.length)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument becomes an empty token, which is passed on unchanged to the request.
        val token = arguments?.getString("token_key") ?: ""
        viewModel = ViewModelProvider(this).get(ModifyViewModel::class.java)

        // Both observers are bound to the view lifecycle, so their callbacks stop once the view is
        // destroyed and never touch a released binding.
        viewModel.modifyPwdResult.observe(viewLifecycleOwner, Observer(::onModifySuccess))
        viewModel.modifyPwdError.observe(viewLifecycleOwner, Observer(::onModifyError))

        binding.ctNewPasswordPage.addItem(BoldTextItem(requireContext())).apply {
            text = getString(StringResourceIds.newPasswordTitle)
            setTextAppearance(requireContext(), StyleResourceIds.toolbarTextAppearance)
        }
        // This second toolbar item acts as the back action and finishes the hosting activity.
        binding.ctNewPasswordPage.addItem(TextItem(requireContext(), 0)).apply {
            text = getString(StringResourceIds.backText)
            setTextAppearance(binding.ctNewPasswordPage.context, StyleResourceIds.toolbarTextAppearance)
            setOnClickListener(::onBackClick)
        }

        binding.ivPasswordClear.setOnClickListener(::clearPassword)
        binding.ivPasswordClearTwo.setOnClickListener(::clearPasswordTwo)

        binding.etAccountPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonState()
            }
        })

        binding.etAccountPasswordTwo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateButtonState()
            }
        })

        // Applies the current checkbox states before the change listeners are attached, because
        // those listeners fire only on later toggles.
        setPasswordVisible(binding.etAccountPassword, binding.cbPasswordEye.isChecked)
        setPasswordVisible(binding.etAccountPasswordTwo, binding.cbPasswordEyeTwo.isChecked)

        binding.tvSettingBtn.setOnClickListener { onSettingClick(token, it) }
        binding.cbPasswordEye.setOnCheckedChangeListener(::onPasswordEyeToggled)
        binding.cbPasswordEyeTwo.setOnCheckedChangeListener(::onPasswordTwoEyeToggled)
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        activity?.finish()
    }

    private fun clearPassword(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.etAccountPassword.setText("")
    }

    private fun clearPasswordTwo(@Suppress("UNUSED_PARAMETER") view: View) {
        binding.etAccountPasswordTwo.setText("")
    }

    /**
     * AccountCheckHelper validates only the first password, and the equality check runs inside its
     * callback. On a mismatch a toast is shown and no request is sent.
     */
    private fun onSettingClick(token: String, @Suppress("UNUSED_PARAMETER") view: View) {
        val firstPassword = binding.etAccountPassword.text.toString()
        val secondPassword = binding.etAccountPasswordTwo.text.toString()

        AccountCheckHelper.validatePasswordThen(requireContext(), firstPassword) {
            if (firstPassword != secondPassword) {
                CustomToast.showResource(requireContext(), StringResourceIds.passwordsNotMatch)
            } else {
                // The loading dialog runs onModifyPasswordConfirmed as its action; the dialog
                // passed in is not used.
                DialogManager.createLoadingDialog(
                    requireContext(),
                    loadingActionCoroutine = { dialog -> onModifyPasswordConfirmed(firstPassword, token, dialog) }
                )
            }
        }
    }

    /**
     * Sends the logged-in user's stored token from userProtocol, the token from the arguments and
     * the new password.
     */
    private fun onModifyPasswordConfirmed(
        password: String,
        token: String,
        @Suppress("UNUSED_PARAMETER") dialog: LifecycleDialog
    ) = viewModel.modifyLoginPwd(MiddlewareManager.userProtocol.getToken(), token, password)

    private fun onPasswordEyeToggled(@Suppress("UNUSED_PARAMETER") _b: CompoundButton, isChecked: Boolean) {
        setPasswordVisible(binding.etAccountPassword, isChecked)
    }

    private fun onPasswordTwoEyeToggled(@Suppress("UNUSED_PARAMETER") _b: CompoundButton, isChecked: Boolean) {
        setPasswordVisible(binding.etAccountPasswordTwo, isChecked)
    }

    private fun onModifySuccess(data: ModifyPwdResponse.Data) {
        // The salt is saved before anything else happens, and a null salt is stored as an empty
        // string.
        MiddlewareManager.userProtocol.setLoginSalt(data.salt ?: "")
        activity?.finish()

        // The toast goes to whichever activity is on top of the stack, if there is one.
        ActivityStackManager.instance.topActivity?.let {
            CustomToast.showResource(it, StringResourceIds.passwordModified)
        }

        // finish() only schedules the activity to close, so the fragment is still attached here
        // and requireContext() works. The SINGLE_TOP and CLEAR_TOP flags bring an existing
        // MainActivity forward and clear the activities above it.
        routeTo(
            "/belnorex_app/MainActivity", requireContext()
        ) {
            addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
    }

    /**
     * Every failure from the modify request is shown through ErrorHelper, and nothing on the page
     * is reset.
     */
    private fun onModifyError(throwable: Throwable) {
        requireContext().let {
            ErrorHelper.showError(it, throwable)
        }
    }
}
