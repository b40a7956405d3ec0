package cn.belnorex.base.utils

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import cn.belnorex.utils.android.HtmlUtils

/**
 * Shows HTML content as styled text.
 */
object RichTextUtils {

    /**
     * Puts the HTML [content] into [textView] as styled text, with its links clickable, then hands
     * the shown text to [onText].
     */
    fun setRichText(context: Context, textView: TextView, content: String, onText: (CharSequence) -> Unit) {
        val text = HtmlUtils.fromHtml(content)
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = text
        onText(text)
    }
}
