/*
 * Clickable text span for the status cards: updateDrawState only sets the fixed colour, and
 * onClick runs the given action.
 */
package cn.belnorex.openaccount.model

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * 包含颜色显示，点击事件的 span
 */
class ColorClickableSpan(private val color: Int, private val action: () -> Unit) : ClickableSpan() {

    override fun onClick(widget: View) {
        action.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
    }

}
