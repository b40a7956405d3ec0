package cn.belnorex.ui.core.keyboard

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import keyboard.CustomKeyboard

/**
 * An edit text typed into through an in-app keyboard view: focusing it does not bring up the
 * system keyboard; a tap shows the in-app one and losing focus hides it, leaving the focus
 * listener to the callers.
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

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP && isFocused) showKeyboard()
        return handled
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (!focused && keyboardShown) hideKeyboard()
    }

    /** Hides the keyboard when showKeyboard opened it last, else shows it. */
    fun toggleKeyboard() {
        if (keyboardShown) hideKeyboard() else showKeyboard()
    }
}
