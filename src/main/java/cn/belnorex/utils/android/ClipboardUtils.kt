package cn.belnorex.utils.android

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Plain-text copies to the system clipboard.
 */
object ClipboardUtils {

    /** Puts text on the clipboard under the given label (empty when null). */
    @JvmStatic
    fun copyText(context: Context, label: CharSequence?, text: CharSequence?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label ?: "", text ?: ""))
    }
}
