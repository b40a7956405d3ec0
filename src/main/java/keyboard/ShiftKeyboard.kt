/*
 * Letter keyboard from StyleIdHolder.secondStyleId whose only working action is shift. toggleShift
 * flips a local flag, mirrors it into Keyboard.isShifted, rewrites the codes and labels of letter
 * keys through KeyboardUtils, and swaps the shift key's icon. The other actions do nothing.
 */
package keyboard

import android.content.Context
import android.inputmethodservice.Keyboard
import androidx.core.content.ContextCompat
import cn.belnorex.ui.core.ClearEditResources
import cn.belnorex.ui.core.StyleIdHolder

class ShiftKeyboard(private val context: Context) : KeyboardController {

    private val keyboard = Keyboard(context, getLayoutRes())

    /**
     * Starts false, so the first toggle subtracts 32 from each letter code, for example 'q' 113
     * becomes 'Q' 81.
     */
    private var shifted = false

    fun getLayoutRes() = StyleIdHolder.secondStyleId

    override fun toggleShift() {
        shifted = !shifted
        keyboard.apply {
            isShifted = shifted
            // A key counts as a letter by its first code only; keys with any other first code keep
            // their case.
            val keyList = keyboard.keys.filter { k ->
                KeyboardUtils.isLetter(k.codes.first())
            }
            keyList.forEach { k ->
                KeyboardUtils.changeCase(k, shifted)
            }

            // The icon follows the new state: showSwitchButton while shifted, showRightArrow
            // otherwise.
            val iconRes = if (shifted) ClearEditResources.showSwitchButton else ClearEditResources.showRightArrow
            keyboard.keys[this.shiftKeyIndex].icon = ContextCompat.getDrawable(context, iconRes)
        }
    }

    override fun confirm() {
    }

    override fun cancel() {
    }

    override fun getKeyboard(): Keyboard {
        return keyboard
    }

    override fun delete() {
    }

}
