package cn.belnorex.utils.android

import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan

/**
 * Text from HTML markup.
 */
object HtmlUtils {

    @JvmStatic
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)

    /**
     * The HTML as text with an extra gap of spacingPx after each line break: a spacer line scaled
     * from lineHeight to spacingPx is inserted after every newline.
     */
    @JvmStatic
    fun insertLineSpacing(html: String, spacingPx: Int, lineHeight: Int): CharSequence {
        val text = SpannableStringBuilder(fromHtml(html))
        if (lineHeight <= 0) return text
        var index = text.indexOf('\n')
        while (index >= 0 && index < text.length - 1) {
            text.insert(index + 1, "\n")
            text.setSpan(
                RelativeSizeSpan(spacingPx.toFloat() / lineHeight),
                index + 1, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            index = text.indexOf('\n', index + 2)
        }
        return text
    }
}
