/*
 * Wraps a PasswordEditText in a frame and mirrors its contents into six tagged RadioButtons, one
 * per character. The layout is inflated at the start of init, before the lazy view lookups are
 * first touched. Each change to the password flows from the edit text into an inner listener. That
 * listener forwards the change to the caller's listener and then redraws the six cells, masking
 * filled cells when visibility is off. The other public methods pass straight through to the edit
 * text.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import app.resources.LayoutIds
import app.resources.ResourceIds
import cn.belnorex.ui.core.password.PasswordEditText
import keyboard.CustomKeyboard
import password.OnPasswordChangedListener

class NewStyleGridPasswordEditTextView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    /**
     * Resolved on first access, which happens in init just after inflation; touching it before
     * inflation would find no view.
     */
    private val mEditPwd by lazy {
        findViewById<PasswordEditText>(ResourceIds.passwordEditText)
    }

    private val mPasswordRadiogroup by lazy {
        findViewById<RadioGroup>(ResourceIds.passwordRadioGroup)
    }

    /**
     * Starts true, so typed characters show in the cells until setPasswordVisibility(false) is
     * called.
     */
    private var passwordVisible: Boolean = true

    private var maskText: String = "●"

    private var forceShowKeyboard = true

    private var passwordChangedListener: OnPasswordChangedListener? = null

    init {
        View.inflate(context, LayoutIds.newStyleGridPasswordView, this)
        // A click on the group brings the keyboard back only while forceShowKeyboard is true.
        mPasswordRadiogroup.setOnClickListener {
            if (forceShowKeyboard) {
                mEditPwd.showKeyboard()
            }
        }

        mEditPwd.setOnPasswordChangedListener(object : OnPasswordChangedListener {
            override fun onInputFinish(pwd: String?) {
                passwordChangedListener?.onInputFinish(pwd)
            }

            override fun onPasswordChanged(pwd: String?) {
                passwordChangedListener?.onPasswordChanged(pwd)

                // The cell whose tag equals the current length is checked, marking the next empty
                // slot; for "123" tag "3" is checked, and at six characters no cell is checked.
                val lastIndex = pwd?.length ?: 0
                val chars = pwd?.toCharArray()
                // Exactly six cells, tagged "0" to "5", are updated; missing characters become ""
                // and characters past index 5 are not shown.
                for (i in 0..5) {
                    var char: Any? = chars?.getOrNull(i) ?: ""
                    // Only filled cells take maskText, so empty cells stay blank even when hidden.
                    if (char.toString().isNotEmpty() && !passwordVisible) {
                        char = maskText
                    }
                    val radioButton =
                        mPasswordRadiogroup.findViewWithTag<RadioButton>(i.toString())
                    radioButton.text = char.toString()
                    radioButton.isChecked = lastIndex == i
                }

            }
        })
    }

    fun getPasswordEditText(): PasswordEditText {
        return mEditPwd
    }

    fun getText() = mEditPwd.text.toString()


    fun setCustomKeyboard(customKeyboard: CustomKeyboard) {

        mEditPwd.setCustomKeyboard(customKeyboard)
    }


    fun hideKeyboard() {
        mEditPwd.hideKeyboard();
    }

    fun showKeyboard() {
        mEditPwd.showKeyboard()
    }

    /**
     * 是否强制点击弹出数字键盘
     */
    fun setNeedForceShowKeyboard(needForceShowKeyboard: Boolean) {
        forceShowKeyboard = needForceShowKeyboard;
    }

    fun setOnPasswordChangedListener(onPasswordChangedListener: OnPasswordChangedListener) {
        this.passwordChangedListener = onPasswordChangedListener
    }


    /**
     * This method does not redraw the cells itself; they pick up the new flag the next time
     * onPasswordChanged runs.
     */
    fun setPasswordVisibility(visible: Boolean) {
        this.passwordVisible = visible
        mEditPwd.setPasswordVisibility(visible)
    }


    fun setText(pwd: String) {
        mEditPwd.setText(pwd)
    }
}
