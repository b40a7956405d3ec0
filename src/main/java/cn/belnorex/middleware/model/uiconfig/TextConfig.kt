package cn.belnorex.middleware.model.uiconfig

import android.widget.TextView
import androidx.annotation.StyleRes
import cn.belnorex.base.extension.applyTextAppearance

/**
 * One cell of a list row: its text and, when not 0, the text appearance (a style) it is shown in.
 */
class TextConfig(val text: String, @StyleRes val textColor: Int = 0)

/** Shows the cell's text ("" for null) and applies its style when it has one. */
fun TextView.conbain(config: TextConfig?) {
    text = config?.text.orEmpty()
    config?.textColor?.takeIf { it != 0 }?.let { applyTextAppearance(it) }
}
