package keyboard

import android.widget.EditText

/**
 * An in-app keyboard that an edit text shows in place of the system keyboard.
 */
interface CustomKeyboard {
    fun show(target: EditText)

    fun hide()
}
