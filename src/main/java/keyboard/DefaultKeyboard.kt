/*
 * Wraps an Android Keyboard inflated from StyleIdHolder.thirdStyleId. Every controller action is
 * empty, so shift, confirm, cancel and delete leave the keyboard unchanged.
 */
package keyboard

import android.content.Context
import android.inputmethodservice.Keyboard
import cn.belnorex.ui.core.StyleIdHolder

class DefaultKeyboard(context: Context) : KeyboardController {

    /**
     * The initializer calls getLayoutRes, so the layout id is read once, at construction.
     */
    private val keyboard = Keyboard(context, getLayoutRes())

    fun getLayoutRes() = StyleIdHolder.thirdStyleId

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
