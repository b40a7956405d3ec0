/*
 * Receives text entered in an EditText together with its NumericInputItem.
 */
package app.stock.listener

import android.widget.EditText
import app.stock.remind.NumericInputItem

/**
 * 输入数字的时候的监听小工具
 *
 */
interface InputItemListener {
    fun onItemInput(editText: EditText, text: String, item: NumericInputItem)
}
