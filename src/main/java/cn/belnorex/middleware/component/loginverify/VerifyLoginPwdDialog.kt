/*
 * Runs a dialog that asks the user to re-enter their login password and hands a valid entry to a
 * caller-supplied listener. onCreateDialog builds the dialog and sets its layout. onCreateView
 * then looks up the views inside that dialog and attaches listeners. From then on, every text or
 * focus change reruns updateViews, which keeps the input masked and syncs the clear icon, confirm
 * button and border color with the current text. Confirm checks the password with
 * AccountUtils.isValidPassword and dismisses the dialog only on success.
 */
package cn.belnorex.middleware.component.loginverify

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat

import res.R

import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.AccountUtils
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.ui.core.roundview.RoundConstraintLayout
import cn.belnorex.ui.core.roundview.RoundTextView

import dialogs.DialogView

import platform.WindowInsetsHelper

/**
 * With a null listener, a valid confirm still dismisses the dialog, but the password is not passed
 * anywhere.
 */
class VerifyLoginPwdDialog(
    val onClickConfirmListener: PwdConfirmListener? = null
) : AppCompatDialogFragment() {

    /**
     * These lateinit views are assigned only by bindViews; touching them before that throws.
     */
    lateinit var rclInputLoginPasswordContent: RoundConstraintLayout
    lateinit var etLoginPassword: EditText
    lateinit var ivClearLoginPassword: ImageView
    lateinit var rtvDialogLeftBtn: RoundTextView
    lateinit var tvDialogRightBtn: TextView


    /**
     * Needs bindViews to have run first, because every listener here uses the lateinit views.
     */
    private fun bindListeners() {
        etLoginPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) { refreshState() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The clear icon depends on focus, so focus changes must refresh the views just as text
        // changes do.
        etLoginPassword.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }

        ivClearLoginPassword.setOnClickListener { v -> onClearClick(v) }

        rtvDialogLeftBtn.setOnClickListener { v -> onLeftClick(v) }
        tvDialogRightBtn.setOnClickListener { v -> onConfirmClick(v) }
    }

    private fun onFocusChanged(v : View, hasFocus : Boolean) {
        Logs.wtf("on account password edit focus changed, hasFocus = ${hasFocus}")
        updateViews()
    }

    private fun onClearClick(v : View) {
        etLoginPassword.setText("")
    }

    private fun onLeftClick(v: View) {
        this.dialog?.dismiss()
    }

    private fun onConfirmClick(v: View) {

        val pwd = etLoginPassword.text.toString()

        // An invalid password shows a toast and leaves the dialog open with its text kept, so the
        // user can correct it.
        if (!AccountUtils.isValidPassword(pwd)) {
            CustomToast.showResource(requireContext(), R.string.login_password_invalid)
            return
        }
        onClickConfirmListener?.onConfirm(pwd)
        this.dialog?.dismiss()
    }

    private fun bindViews() {
        // The views come from the dialog's content view set in onCreateDialog, not from an
        // inflated fragment view; with no dialog, the !! throws.
        rclInputLoginPasswordContent = dialog!!.findViewById(R.id.rclInputLoginPasswordContent)
        etLoginPassword = dialog!!.findViewById(R.id.etLoginPassword)
        ivClearLoginPassword = dialog!!.findViewById(R.id.ivClearLoginPassword)
        rtvDialogLeftBtn = dialog!!.findViewById(R.id.rtvDialogLeftBtn)
        tvDialogRightBtn = dialog!!.findViewById(R.id.tvDialogRightBtn)
    }

    private fun refreshState() { updateViews() }

    /**
     * For example, "ab" with focus gives a visible clear icon, an enabled confirm button and the
     * filled stroke color. Empty text hides the icon, disables confirm and uses the empty stroke
     * color.
     */
    fun updateViews() {
        etLoginPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        // Puts the cursor back at the end of the text after the transformation method is
        // reapplied.
        etLoginPassword.setSelection(etLoginPassword.text.length)

        val clearVisibility = if (etLoginPassword.text.length > 0) {
            if (etLoginPassword.hasFocus()) View.VISIBLE else View.GONE
        }else{
            View.GONE
        }
        ivClearLoginPassword.visibility = clearVisibility

        if (etLoginPassword.text.length > 0) {
            tvDialogRightBtn.isEnabled = true
            rclInputLoginPasswordContent.delegate.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.inputFilledStroke))
        }else{
            tvDialogRightBtn.isEnabled = false
            rclInputLoginPasswordContent.delegate.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.inputEmptyStroke))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = DialogView(requireContext(), R.style.VerifyLoginPwdDialogTheme, 0)
        builder.dialog.setContentView(R.layout.middleware_dialog_verify_login_pwd)
        // Cancelable is set to false on the builder, so the left and right buttons are the
        // dismissal paths handled here.
        builder.setCancelable(false)
        return builder.dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding views must come before binding listeners, since the listeners are attached to
        // those fields.
        bindViews()
        bindListeners()
        dialog?.window?.let {
            WindowInsetsHelper.setupDialogWindow(it, 0)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    interface PwdConfirmListener {
        fun onConfirm(pwd: String)
    }
}
