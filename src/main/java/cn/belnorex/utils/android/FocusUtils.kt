package cn.belnorex.utils.android

import android.content.Context
import android.view.View
import cn.belnorex.base.utils.KeyboardUtils

/**
 * Moves focus to a field and opens the soft keyboard for it.
 */
object FocusUtils {

    /** Requests focus now and shows the keyboard after delayMillis, once the view can take it. */
    @JvmStatic
    fun showKeyboardDelayed(context: Context, view: View, delayMillis: Long) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.postDelayed({ KeyboardUtils.showKeyboard(context, view) }, delayMillis)
    }
}
