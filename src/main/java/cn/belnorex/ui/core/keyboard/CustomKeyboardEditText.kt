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

    fun showKeyboard() {
        requestFocus()
        customKeyboard?.show(this)
    }

    fun hideKeyboard() {
        customKeyboard?.hide()
    }
}
