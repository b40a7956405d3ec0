/*
 * Maps an integer type to a newly built keyboard controller, creating a new instance on every
 * call.
 */
package keyboard

import android.content.Context

object KeyboardFactory {

    @JvmStatic
    fun create(context: Context, type: Int): KeyboardController {
        // Type 0 gives DefaultKeyboard, 1 gives ShiftKeyboard and 2 gives SymbolKeyboard. Any
        // other value, for example 3 or -1, throws IllegalArgumentException.
        when (type) {
            0 -> {
                return DefaultKeyboard(context)
            }

            1 -> {
                return ShiftKeyboard(context)
            }

            2 -> {
                return SymbolKeyboard(context)
            }

            else -> throw IllegalArgumentException("Unsupported parameter type, please check")
        }
    }
}
