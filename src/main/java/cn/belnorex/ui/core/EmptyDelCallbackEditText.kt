/*
 * An EditText that reports a delete key pressed while it holds no text, a case a plain field gives
 * no callback for. It wraps the keyboard's InputConnection so that both soft-keyboard deletes and
 * DEL key events end in sendKeyEvent. When the text is empty and a listener is set, that method
 * calls the listener and consumes the event.
 */
package cn.belnorex.ui.core

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText

open class EmptyDelCallbackEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun interface OnEmptyDelKeyListener {
        fun onEmptyDelKey(editText: EditText)
    }

    private var delKeyListener: OnEmptyDelKeyListener? = null

    /**
     * Returning true accepts any view as an input connection proxy for this field.
     */
    override fun checkInputConnectionProxy(view: View?): Boolean = true

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val connection = super.onCreateInputConnection(outAttrs)
        return DelKeyInputConnection(connection, true)
    }

    inner class DelKeyInputConnection(target: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {

        /**
         * Soft keyboards often delete through this call instead of a key event. On empty text it
         * first sends a DEL down through sendKeyEvent below and sends the matching up event only
         * if that returns true; either way it still runs the normal delete afterwards.
         */
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            if (text.isNullOrEmpty() && sendKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL
                    )
                )
            ) {
                sendKeyEvent(
                    KeyEvent(
                        KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL
                    )
                )
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL
                && delKeyListener != null
            ) {
                if (text.isNullOrEmpty()) {
                    delKeyListener?.onEmptyDelKey(this@EmptyDelCallbackEditText)
                    return true
                }
            }
            return super.sendKeyEvent(event)
        }
    }

    fun setOnDelKeyEventListener(onDelKeyEventListener: OnEmptyDelKeyListener) {
        delKeyListener = onDelKeyEventListener
    }
}
