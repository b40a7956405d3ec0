/*
 * Base screen for setting a login password with one or two password fields, leaving initCoreViews
 * and initExtraViews to subclasses. onViewCreated builds the toolbar title and back button, wires
 * the first field, then calls initCoreViews, initPasswordTwoListeners, updateSubmitButtonState and
 * initExtraViews in that order. Every text change in either field funnels into
 * updateSubmitButtonState, which derives the submit button and the clear icons from the fields'
 * current text. While the fragment is resumed, the host window carries FLAG_SECURE.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.passport.databinding.PassportFragmentPasswordSetBinding
import ui.items.BoldTextItem
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import app.resources3.StyleResourceIds
import app.ui.titlesubtitle.ToolbarButtonBuilder

/** 设置登录密码页的抽象实现。 */
abstract class AbsPasswordSetFragment : BaseViewBindingFragment<PassportFragmentPasswordSetBinding>() {

    /** 同时处理密码框和确认密码框。 */
    private fun updateSubmitButtonState() {
        // The second field counts only when its layout is visible; e.g. first "abc" and second
        // empty gives a disabled button in two-field mode but an enabled one in one-field mode.
        if (binding.rlPasswordSettingLayoutTwo.visibility == View.VISIBLE) {
            binding.ivPasswordClearTwo.isVisible = binding.etAccountPasswordTwo.text.isNotEmpty()
            binding.tvSettingBtn.isEnabled =
                binding.etAccountPassword.text.isNotEmpty() &&
                binding.etAccountPasswordTwo.text.isNotEmpty()
        } else {
            binding.tvSettingBtn.isEnabled = binding.etAccountPassword.text.isNotEmpty()
        }
        binding.ivPasswordClear.isVisible = binding.etAccountPassword.text.isNotEmpty()
    }

    abstract fun initCoreViews()

    abstract fun initExtraViews()

    /**
     * If the view has no NavController, findNavController throws, and the fallback finishes the
     * host activity and opens the main activity instead.
     */
    private fun onBackClick(view: View) {
        try {
            view.findNavController().popBackStack()
        } catch (e: Exception) {
            activity?.finish()
            Navigator.openMainActivity()
        }
    }

    private fun onPasswordClearClick(view: View) {
        Logs.wtf("on password clear click")
        binding.etAccountPassword.setText("")
    }

    private fun onPasswordEyeChanged(button: CompoundButton, isChecked: Boolean) {
        setPasswordVisibility(binding.etAccountPassword, isChecked)
    }

    private fun onPasswordTwoClearClick(view: View) {
        Logs.wtf("on password two clear click")
        binding.etAccountPasswordTwo.setText("")
    }

    private fun onPasswordTwoEyeChanged(button: CompoundButton, isChecked: Boolean) {
        setPasswordVisibility(binding.etAccountPasswordTwo, isChecked)
    }

    /**
     * Checked shows the password as plain text and unchecked masks it; the cursor is put back at
     * the end of the text after either switch.
     */
    fun setPasswordVisibility(
        etAccountPassword: EditText,
        isChecked: Boolean
    ) {
        if (isChecked) {
            etAccountPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            etAccountPassword.setSelection(etAccountPassword.text.length)
        } else {
            etAccountPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            etAccountPassword.setSelection(etAccountPassword.text.length)
        }
    }



    /**
     * The flag is set in onResume but cleared only here, so it stays on the window while the
     * fragment is paused or stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Visibility is read once, at call time; if the second layout becomes visible later, its field
     * gets no watcher, clear or eye listeners. Because onViewCreated calls this after
     * initCoreViews, visibility set by a subclass there is honoured.
     */
    fun initPasswordTwoListeners() {
        if (binding.rlPasswordSettingLayoutTwo.visibility == View.VISIBLE) {
            // As with the first field, the eye state is applied before the listener is attached,
            // since the listener only sees later changes.
            setPasswordVisibility(
                binding.etAccountPasswordTwo, binding.cbPasswordEyeTwo.isChecked
            )
            binding.etAccountPasswordTwo.addTextChangedListener(
                object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        Logs.wtf("on account password two set input text")
                        updateSubmitButtonState()
                    }
                }
            )
            binding.ivPasswordClearTwo.setOnClickListener { view ->
                onPasswordTwoClearClick(
                    view
                )
            }
            binding.cbPasswordEyeTwo.setOnCheckedChangeListener { button, isChecked ->
                onPasswordTwoEyeChanged(button, isChecked)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? LoginActivity)?.setCanFinish(false)
        // 标题设置
        val ctSettingPage = binding.ctSettingPage
        // forget_type 为 2 时使用单独的标题
        val type = arguments?.getInt("forget_type", 0)
        // Without arguments, type is null, which falls to the password-set title like any value
        // other than 2.
        val tvSettingTitile = if (type == 2) {
            getString(StringResourceIds.forgetPasswordTitle)
        } else {
            getString(StringResourceIds.passwordSetTitle)
        }
        ctSettingPage.addItem(BoldTextItem(requireContext())).apply {
            text = tvSettingTitile
            setTextAppearance(requireContext(), StyleResourceIds.toolbarTitle)
        }
        val backButton = ToolbarButtonBuilder(requireContext(), 0)
            .withIcon(ColorRes2.backIcon)
        ctSettingPage.addItem(backButton)
            .setOnClickListener { onBackClick(it) }
        // Syncs the first field with the eye checkbox's current state before any listener is
        // registered.
        setPasswordVisibility(binding.etAccountPassword, binding.cbPasswordEye.isChecked)
        binding.etAccountPassword.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    Logs.wtf("on account password set input text")
                    updateSubmitButtonState()
                }
            }
        )
        binding.ivPasswordClear.setOnClickListener { view ->
            onPasswordClearClick(
                view
            )
        }
        binding.cbPasswordEye.setOnCheckedChangeListener { button, isChecked ->
            onPasswordEyeChanged(button, isChecked)
        }
        // initCoreViews runs before the second-field setup and the first button-state pass, so
        // views it shows or fills in are reflected in both; initExtraViews runs last, after the
        // button state is computed.
        initCoreViews()
        initPasswordTwoListeners()
        updateSubmitButtonState()
        initExtraViews()
    }
}
