package cn.belnorex.ui.core.keyboard

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import keyboard.CustomKeyboard

/**
 * An edit text typed into through an in-app keyboard view: focusing it does not bring up the
 * system keyboard.
 */
open class CustomKeyboardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var customKeyboard: CustomKeyboard? = null

    init {
        showSoftInputOnFocus = false
    }

    fun setCustomKeyboard(customKeyboard: CustomKeyboard) {
        this.customKeyboard = customKeyboard
    }

    private var keyboardShown = false

    fun showKeyboard() {
        requestFocus()
        customKeyboard?.show(this)
        keyboardShown = true
    }

    fun hideKeyboard() {
        customKeyboard?.hide()
        keyboardShown = false
    }

    /** Hides the keyboard when showKeyboard opened it last, else shows it. */
    fun toggleKeyboard() {
        if (keyboardShown) hideKeyboard() else showKeyboard()
    }
}
