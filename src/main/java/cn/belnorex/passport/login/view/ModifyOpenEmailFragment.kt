/*
 * Lets the user replace the email bound to the account. The current email is shown, and the new
 * one is checked locally with AccountUtils.isEmail before it is passed to
 * ModifyLoginAccountViewModel.checkOpenEmail. The outcome comes back through the view model's
 * emailCheckState LiveData. Success opens the success screen and finishes the host activity, and
 * failure shows an error dialog. onViewCreated builds the toolbar and wires the listeners first,
 * then subscribes to results. The phone-number step is forwarded to a PhoneNumProcessDelegate.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.passport.databinding.PassportFragmentModifyOpenEmailBinding
import cn.belnorex.passport.login.business.LoginViewModel
import cn.belnorex.passport.login.business.ModifyLoginAccountViewModel
import cn.belnorex.passport.login.delegate.PhoneNumProcessDelegate
import cn.belnorex.passport.login.delegate.PhoneRegistrationStep
import resources.ColorResId
import app.resources3.StringResourceIds
import app.ui.titlesubtitle.ToolbarButtonBuilder
import ui.items.BoldTextItem

class ModifyOpenEmailFragment : BaseViewBindingFragment<PassportFragmentModifyOpenEmailBinding>(),
    PhoneRegistrationStep {
    private val phoneNumDelegate = PhoneNumProcessDelegate()
    /**
     * Lazy, so ViewModelProvider(this) only runs on first use, after the fragment is attached. The
     * instance is scoped to this fragment.
     */
    private val viewModel: ModifyLoginAccountViewModel  by lazy { createViewModel()}

    /**
     * Confirm is enabled for any non-empty text, even an invalid address, because the format is
     * only checked in submitEmail. The clear icon shows only while the field has text and also has
     * focus.
     */
    private fun updateEmailInputState() {
        binding.tvEmailConfirm.isEnabled = binding.etEmailAccount.text.toString().isNotEmpty()
        binding.ivClearEmail.visibility = if (binding.etEmailAccount.text.isNotEmpty() && binding.etEmailAccount.hasFocus()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setupListeners() {
        // The old email is read once, at setup time.
        binding.tvEmailOld.text = MiddlewareManager.userProtocol.getUserEmail()
        binding.tvEmailConfirm.setOnClickListener { onConfirmClick(it) }

        binding.ivClearEmail.setOnClickListener { onClearClick(it) }

        binding.etEmailAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Posting defers the update until the current text-change dispatch has finished,
                // so the field's final text is the one that gets read.
                binding.etEmailAccount.post { updateEmailInputState() }
            }
        })
    }

    private fun onConfirmClick(@Suppress("UNUSED_PARAMETER") view: View) {
        submitEmail()
    }

    private fun onClearClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // Setting empty text fires the watcher, which then disables confirm and hides the clear
        // icon.
        binding.etEmailAccount.setText("")
    }

    private fun setupToolbar() {
        val toolbarWrapper = binding.customToolBar
        toolbarWrapper.removeAllViews()
        toolbarWrapper.addItem(
            ToolbarButtonBuilder(requireContext(), 0).setColor(ColorResId.backButton).setOnClick { onBackClick(it) }
        )
        val titleItem = BoldTextItem(requireContext())
        titleItem.setText(getString(StringResourceIds.modifyEmailTitle))
        toolbarWrapper.addItem(titleItem)
        // Listener wiring depends on this call, and onViewCreated is its only caller.
        setupListeners()
    }

    private fun observeViewModel() {
        // Because the observer is bound to viewLifecycleOwner, it is dropped when the view is
        // destroyed and a fresh one is added when the view is recreated.
        viewModel.emailCheckState.observe(viewLifecycleOwner, Observer {
            handleResult(it)
        })
    }

    private fun handleResult(resultPair:Pair<Status,String>) {
        // Only the Status is used; the pair's String is ignored here.
        when (val result = resultPair.first) {
            is Status.Success -> {
                //页面跳转
                Navigator.openSuccessState(requireContext(),3)
                // The activity is finished only if it is still alive.
                activity?.let { activity ->
                    if (!activity.isDestroyed && !activity.isFinishing) {
                        activity.finish()
                    }
                }
            }

            is Status.Failed -> {
                // The error's message is shown when present; otherwise a default string is used.
                DialogManager.createSingleButtonDialog(
                    this@ModifyOpenEmailFragment.requireContext(),
                    alertMsg = result.error.message ?: getString(StringResourceIds.defaultErrorMessage),
                    button = getString(StringResourceIds.errorDialogButton)
                ).show()
            }

            else -> {
                // 其他状态不处理
            }
        }
    }

    private fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        activity?.finish()
    }

    private fun submitEmail() {
        val email = binding.etEmailAccount.text.toString()
        // An invalid address never reaches the view model. The user only sees a dialog with an
        // empty title.
        if (AccountUtils.isEmail(email)) {
            viewModel.checkOpenEmail(email)
        } else {
            DialogManager.createSingleButtonDialog(
                requireContext(),
                title = "",
                alertMsg = getString(StringResourceIds.invalidEmailMessage),
                button = getString(StringResourceIds.invalidEmailDialogButton)
            ).show()
        }
    }

    private fun createViewModel(): ModifyLoginAccountViewModel {
        return ViewModelProvider(this).get(ModifyLoginAccountViewModel::class.java)
    }

    /**
     * The receiver is another BaseNormalFragment. with() brings the delegate's member extension
     * into scope, so every argument is passed on unchanged against the same receiver.
     */
    override fun BaseNormalFragment.registPhoneNumProcess(
        ll_area_code: LinearLayout,
        tv_area_code: TextView,
        et_phone_num: EditText,
        iv_num_clear: View,
        viewModel: LoginViewModel,
        checkButton: () -> Unit,
        showLastAccount:Boolean,
    ) {
        with(phoneNumDelegate) {
            this@registPhoneNumProcess.registPhoneNumProcess(
                ll_area_code,
                tv_area_code,
                et_phone_num,
                iv_num_clear,
                viewModel,
                checkButton,
                showLastAccount,
            )
        }
    }

    /**
     * The toolbar and listeners are set up before results are observed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        observeViewModel()
    }
}
