/*
 * Wraps an Android Keyboard inflated from StyleIdHolder.fourthStyleId. All controller actions are
 * empty, so only getKeyboard has an effect.
 */
package keyboard

import android.content.Context
import android.inputmethodservice.Keyboard
import cn.belnorex.ui.core.StyleIdHolder

class SymbolKeyboard(context: Context) : KeyboardController {

    private val keyboard = Keyboard(context, getLayoutRes())

    fun getLayoutRes() = StyleIdHolder.fourthStyleId

    override fun toggleShift() {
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
