/*
 * Builds a numeric keypad as a vertical stack of inflated rows: three rows for the digits 1 to 9
 * from the keys table, then a last row with 0 and a delete key. Each digit key sends its label as
 * a string to the input callback, and the delete key calls the delete action. Both callbacks may
 * be unset, and taps then do nothing.
 */
package cn.belnorex.middleware.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import callback.DeleteAction
import callback.DialogCallback
import resources.LayoutIds
import app.resources.ResourceIds

class DigitalKeyboardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val keys = arrayOf(
        arrayOf("1", "2", "3"),
        arrayOf("4", "5", "6"),
        arrayOf("7", "8", "9"),
    )

    /**
     * Exposes the same array that builds the keys, not a copy.
     */
    val items: Array<Array<String>>
        get() = keys

    private var inputListener: DialogCallback<String>? = null
    //删除
    private var deleteAction: DeleteAction? = null

    init {
        orientation = VERTICAL
        val inflater = LayoutInflater.from(context)
        // Row layouts are inflated without attaching, so each gets layout params from this parent,
        // and they are then added in order with 1 2 3 on top.
        keys.indices.forEach { i ->
            val keyLines = keys[i]
            val lineView = inflater.inflate(LayoutIds.keyboardRow, this, false)
            val key1 = lineView.findViewById<TextView>(ResourceIds.keyLeft)
            // Handlers read the row array at tap time, while the labels are copied into the views
            // here.
            key1.setOnClickListener { onFirstKeyClick(keyLines, it) }
            key1.text = keyLines[0]
            val key2 = lineView.findViewById<TextView>(ResourceIds.keyCenter)
            key2.setOnClickListener { onSecondKeyClick(keyLines, it) }
            key2.text = keyLines[1]
            val key3 = lineView.findViewById<TextView>(ResourceIds.keyRight)
            key3.setOnClickListener { onThirdKeyClick(keyLines, it) }
            key3.text = keyLines[2]
            addView(lineView)
        }
        val lastView = inflater.inflate(LayoutIds.keyboardLastRow, this, false)
        // The last row reuses the centre key id for 0.
        val key0 = lastView.findViewById<TextView>(ResourceIds.keyCenter)
        key0.text = "0"
        key0.setOnClickListener { onZeroKeyClick(it) }
        val delete = lastView.findViewById<View>(ResourceIds.keyDelete)
        delete.setOnClickListener { onDeleteClick(it) }
        addView(lastView)
    }

    private fun onThirdKeyClick(keyLines: Array<String>, view: View) {
        inputListener?.call(keyLines[2])
    }

    private fun onZeroKeyClick(view: View) {
        inputListener?.call("0")
    }

    private fun onSecondKeyClick(keyLines: Array<String>, view: View) {
        inputListener?.call(keyLines[1])
    }

    private fun onFirstKeyClick(keyLines: Array<String>, view: View) {
        inputListener?.call(keyLines[0])
    }

    private fun onDeleteClick(view: View) {
        deleteAction?.call()
    }


    /**
     * Null clears the delete action.
     */
    fun setOnDeleteAction(deleteAction: DeleteAction?) {
        this.deleteAction = deleteAction
    }

    /**
     * Replaces the digit callback; each tap passes one digit string, such as "7".
     */
    fun setOnInputAction(inputAction: DialogCallback<String>) {
        this.inputListener = inputAction
    }
}
