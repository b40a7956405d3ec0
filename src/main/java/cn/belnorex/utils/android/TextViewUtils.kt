package cn.belnorex.utils.android

import android.graphics.Typeface
import android.widget.TextView

object TextViewUtils {

    /** Shows the text in the bold style of its current typeface. */
    @JvmStatic
    fun setBoldTypeface(textView: TextView?) {
        textView ?: return
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }
}
