/*
 * Copies text to the system clipboard as a plain-text clip with a localized label, replacing the
 * current primary clip, then shows the copied message through CustomToast.showErrorText.
 */
package cn.belnorex.middleware.helper

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.resources.ResourceIds3
import cn.belnorex.middleware.widget.CustomToast

object ClipboardHelper {
    fun copyToClipboard(context: Context,text: String){
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(context.getString(ResourceIds3.clipLabel), text)
        clipboard.setPrimaryClip(clip)
        CustomToast.showErrorText(context,context.getString(ResourceIds3.copiedToast))
    }
}
