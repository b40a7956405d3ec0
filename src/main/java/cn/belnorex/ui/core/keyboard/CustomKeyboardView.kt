package cn.belnorex.ui.core.keyboard

import android.content.Context
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet

/**
 * The in-app keyboard view that CustomKeyboardEditText is typed into.
 */
@Suppress("DEPRECATION")
open class CustomKeyboardView : KeyboardView {
    // Without a style argument the platform applies the theme's keyboard view style (key
    // background, text sizes); a style of 0 would leave the key background unset.
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
