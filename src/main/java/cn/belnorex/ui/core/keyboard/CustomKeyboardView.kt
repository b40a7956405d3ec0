package cn.belnorex.ui.core.keyboard

import android.content.Context
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet

/**
 * The in-app keyboard view that CustomKeyboardEditText is typed into.
 */
@Suppress("DEPRECATION")
open class CustomKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KeyboardView(context, attrs, defStyleAttr)
