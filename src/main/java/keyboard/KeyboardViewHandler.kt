/*
 * Receives the listener's key-release actions (shift, confirm, cancel, delete request and other
 * key codes), plus attaching a view and switching keyboard types by number.
 */
package keyboard

import android.view.View
import android.view.inputmethod.ExtractedTextRequest

interface KeyboardViewHandler {
    fun toggleShift()

    fun confirm()
    fun cancel()

    fun attachView(view: View)

    fun switchKeyboard(keyboardType: Int)

    fun requestExtractedText(request: ExtractedTextRequest)

    fun onKeyPress(primaryCode: Int)

}
