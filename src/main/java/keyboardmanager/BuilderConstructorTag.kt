package keyboardmanager

import android.view.View

/**
 * The keyboard that a SecurityKeyboardEditText types with: a(view) attaches the field, b() hides
 * the keyboard and c() shows it.
 */
interface BuilderConstructorTag {
    fun a(view: View)

    fun b()

    fun c()
}
