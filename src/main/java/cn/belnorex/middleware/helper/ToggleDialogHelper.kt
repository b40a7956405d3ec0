package cn.belnorex.middleware.helper

import android.content.Context
import cn.belnorex.middleware.widget.ToastHelper
import cn.belnorex.middleware.R

/** Tells the user that a watchlist change failed. */
object ToggleDialogHelper {

    @JvmStatic
    fun show(context: Context) {
        ToastHelper.show(context, R.string.watchlistToggleFailed, true)
    }

    @JvmStatic
    fun handleFailure(context: Context) = show(context)
}
