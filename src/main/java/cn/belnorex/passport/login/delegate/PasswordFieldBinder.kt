/*
 * Wires a password EditText, a visibility CheckBox and a clear view so that typing, focus changes
 * and checkbox toggles lead back to the caller's checkButton callback or to the field's
 * transformation method. bindPasswordViews first applies the checkbox's current state to the field
 * and only then registers the listener, so the field matches the box from the start. Clear clicks
 * are rate-limited through Settings2 state that every ClearClickListener reads and writes.
 */
package cn.belnorex.passport.login.delegate

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import cn.belnorex.base.component.BaseNormalFragment
import cn.belnorex.base.extension.Settings2
import cn.belnorex.logger.Logs

/**
 * 密码输入框绑定器
 */
internal class PasswordFieldBinder {
    
    /**
     * 绑定密码相关的输入框和视图
     * 
     * @param etAccountPassword 密码输入框
     * @param cbPasswordEye 密码可见性切换按钮
     * @param ivPasswordClear 密码清除按钮
     * @param checkButton 检查按钮状态的回调
     */
    fun BaseNormalFragment.bindPasswordViews(
        etAccountPassword: EditText,
        cbPasswordEye: CheckBox,
        ivPasswordClear: View,
        checkButton: () -> Unit,
    ) {
        // Text watchers accumulate, so binding the same field twice makes each edit trigger
        // checkButton twice.
        etAccountPassword.addTextChangedListener(PasswordTextWatcher(etAccountPassword, checkButton))
        // This replaces any focus listener already set on the field; both gaining and losing focus
        // re-run checkButton.
        etAccountPassword.setOnFocusChangeListener { _, hasFocus ->
            onPasswordFocusChanged(checkButton, hasFocus)
        }
        // The checked-change listener sees only later changes, so the initial state has to be
        // applied here by hand.
        togglePasswordVisibility(etAccountPassword, cbPasswordEye.isChecked)
        cbPasswordEye.setOnCheckedChangeListener { _, isChecked ->
            onPasswordEyeCheckedChanged(etAccountPassword, isChecked)
        }
        ivPasswordClear.setOnClickListener(ClearClickListener(ivPasswordClear, etAccountPassword))
    }

    private fun onPasswordFocusChanged(checkButton: () -> Unit, hasFocus: Boolean) {
        Logs.wtf("on account password edit focus changed, hasFocus = $hasFocus")
        checkButton()
    }

    private fun onPasswordEyeCheckedChanged(etAccountPassword: EditText, isChecked: Boolean) {
        Logs.wtf("on password eye check status changed, isChecked = $isChecked")
        togglePasswordVisibility(etAccountPassword, isChecked)
    }
    
    /**
     * 切换密码可见性
     */
    fun togglePasswordVisibility(etAccountPassword: EditText, isChecked: Boolean) {
        // Checked shows plain text and unchecked masks it; in both cases the selection is moved to
        // the end so the cursor sits after the last character once the transformation is swapped.
        if (isChecked) {
            etAccountPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            etAccountPassword.setSelection(etAccountPassword.text.length)
        } else {
            etAccountPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            etAccountPassword.setSelection(etAccountPassword.text.length)
        }
    }
    
    /**
     * 密码文本监听器
     */
    private class PasswordTextWatcher(
        private val editText: EditText,
        private val checkButton: () -> Unit
    ) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }
        
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }
        
        /**
         * Each change posts its own Runnable, so a burst of edits queues one checkButton call per
         * change.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // 使用 post 确保在文本更新后执行校验
            editText.post(Runnable { checkButton() })
        }
    }
    
    /**
     * 清除按钮点击监听器
     */
    private class ClearClickListener(
        private val view: View,
        private val text: EditText
    ) : View.OnClickListener {
        /**
         * Settings2.count holds the hash of the last bound view that cleared text, and
         * Settings2.timeMills the time of that clear; a click on a different view always clears at
         * once and takes over both values.
         */
        override fun onClick(clickedView: View) {
            if (view.hashCode() != Settings2.count) {
                Settings2.count = view.hashCode()
                Settings2.timeMills = System.currentTimeMillis()
                text.setText("")
                return
            }
            // For the same view, a repeat click clears only if more than Settings2.duration has
            // passed; e.g. with a duration of 500 ms and a last clear at 1000, a click at 1300 is
            // ignored while one at 1600 clears and restarts the window.
            val nowMills = System.currentTimeMillis()
            if (nowMills - Settings2.timeMills > Settings2.duration) {
                Settings2.timeMills = System.currentTimeMillis()
                text.setText("")
            }
        }
    }

    /** The same as the extension, for callers that pass the fragment first. */
    @JvmName("bindPasswordViewsOf")
    fun bindPasswordViews(
        fragment: BaseNormalFragment,
        etAccountPassword: EditText,
        cbPasswordEye: CheckBox,
        ivPasswordClear: View,
        checkButton: () -> Unit,
    ) = fragment.bindPasswordViews(etAccountPassword, cbPasswordEye, ivPasswordClear, checkButton)
}
