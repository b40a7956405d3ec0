package cn.belnorex.ui.core.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text typed into through an in-app keyboard view: focusing it does not bring up the
 * system keyboard.
 */
open class CustomKeyboardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var keyboardShown = false

    init {
        showSoftInputOnFocus = false
    }

    private val inputMethodManager: InputMethodManager?
        get() = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /** Focuses the field and opens the keyboard for it. */
    open fun showKeyboard() {
        requestFocus()
        inputMethodManager?.showSoftInput(this, 0)
        keyboardShown = true
    }

    open fun hideKeyboard() {
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
        keyboardShown = false
    }

    fun toggleKeyboard() {
        if (keyboardShown) hideKeyboard() else showKeyboard()
    }
}
