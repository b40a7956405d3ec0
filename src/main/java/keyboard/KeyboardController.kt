/*
 * Contract each keyboard variant meets: four key actions plus access to its Android Keyboard.
 */
package keyboard

import android.inputmethodservice.Keyboard

interface KeyboardController {
    fun toggleShift()

    fun confirm()

    fun cancel()

    fun delete()

    fun getKeyboard(): Keyboard

}
