/*
 * Helpers around Android's KeyboardView. createInputConnection returns an InputConnection that
 * does nothing: getters return null or 0 and action methods return false. createKeyListener turns
 * key releases into calls on a KeyboardViewHandler. isLetter and changeCase let ShiftKeyboard pick
 * out letter keys and flip them between ASCII upper and lower case.
 */
package keyboard

import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.CorrectionInfo
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.ExtractedTextRequest
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputContentInfo

object KeyboardUtils {

    @JvmStatic
    fun createInputConnection(): InputConnection {
        // Each call creates a new anonymous object. Because every action returns false and every
        // query returns null, 0 or no handler, text committed through it goes nowhere.
        return object : InputConnection {
            override fun getTextBeforeCursor(n: Int, flags: Int): CharSequence? {
                return null
            }

            override fun getTextAfterCursor(n: Int, flags: Int): CharSequence? {
                return null
            }

            override fun getSelectedText(flags: Int): CharSequence? {
                return null
            }

            override fun getCursorCapsMode(reqModes: Int): Int {
                return 0
            }

            override fun getExtractedText(request: ExtractedTextRequest, flags: Int): ExtractedText? {
                return null
            }

            override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
                return false
            }

            override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
                return false
            }

            override fun setComposingText(text: CharSequence, newCursorPosition: Int): Boolean {
                return false
            }

            override fun setComposingRegion(start: Int, end: Int): Boolean {
                return false
            }

            override fun finishComposingText(): Boolean {
                return false
            }

            override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
                return false
            }

            override fun commitCompletion(text: CompletionInfo): Boolean {
                return false
            }

            override fun commitCorrection(correctionInfo: CorrectionInfo): Boolean {
                return false
            }

            override fun setSelection(start: Int, end: Int): Boolean {
                return false
            }

            override fun performEditorAction(editorAction: Int): Boolean {
                return false
            }

            override fun performContextMenuAction(id: Int): Boolean {
                return false
            }

            override fun beginBatchEdit(): Boolean {
                return false
            }

            override fun endBatchEdit(): Boolean {
                return false
            }

            override fun sendKeyEvent(event: KeyEvent): Boolean {
                return false
            }

            override fun clearMetaKeyStates(states: Int): Boolean {
                return false
            }

            override fun reportFullscreenMode(enabled: Boolean): Boolean {
                return false
            }

            override fun performPrivateCommand(action: String, data: Bundle): Boolean {
                return false
            }

            override fun requestCursorUpdates(cursorUpdateMode: Int): Boolean {
                return false
            }

            override fun getHandler(): Handler? {
                return null
            }

            override fun closeConnection() {
            }

            override fun commitContent(inputContentInfo: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
                return false
            }

        }
    }

    @JvmStatic
    fun createKeyListener(keyboardView: KeyboardViewHandler): KeyboardView.OnKeyboardActionListener {
        // One request object is created per listener and passed again on every delete release.
        val extractRequest = ExtractedTextRequest()
        return object : KeyboardView.OnKeyboardActionListener {
            override fun onPress(primaryCode: Int) {
            }

            // All handling happens on release; onPress, onKey, onText and the swipe callbacks are
            // empty.
            override fun onRelease(primaryCode: Int) {
                when (primaryCode) {
                    Keyboard.KEYCODE_SHIFT -> {
                        //loop its shift state
                        keyboardView.toggleShift()
                    }

                    Keyboard.KEYCODE_DELETE -> {
                        // Delete does not remove text here; it hands the extracted-text request to
                        // the handler, which decides what to do.
                        keyboardView.requestExtractedText(extractRequest)
                    }

                    Keyboard.KEYCODE_CANCEL -> {
                        keyboardView.cancel()
                    }

                    Keyboard.KEYCODE_DONE -> {
                        keyboardView.confirm()
                    }

                    else -> {
                        // Any other code, including letter codes already rewritten by changeCase,
                        // is passed through to the handler unchanged.
                        keyboardView.onKeyPress(primaryCode)
                    }
                }

            }

            override fun onKey(primaryCode: Int, keyCodes: IntArray) {
            }

            override fun onText(text: CharSequence) {
            }

            override fun swipeLeft() {
            }

            override fun swipeRight() {
            }

            override fun swipeDown() {
            }

            override fun swipeUp() {
            }
        }
    }

    fun isLetter(code: Int): Boolean {
        return code.toChar().toString().matches("[a-zA-Z]".toRegex())
    }

    fun changeCase(key: Keyboard.Key, isUpper: Boolean) {
        // Changes codes in place: subtracting 32 turns lowercase into uppercase ('a' 97 → 'A' 65),
        // and adding 32 turns it back. The current case is not checked, so each call must flip the
        // key's present case, which the alternating flag in ShiftKeyboard provides. The label is
        // overwritten on every code, so it ends up showing the last one.
        key.codes.forEachIndexed { index, code ->
            //更改每个key的code编码
            key.codes[index] = if (isUpper) code - 32 else code + 32
            //更改每个key的label
            key.label = key.codes[index].toChar().toString()
        }
    }
}
