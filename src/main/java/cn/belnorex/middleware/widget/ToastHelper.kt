package cn.belnorex.middleware.widget

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * Toasts by text or string resource, through CustomToast: the plain ones on the default
 * background, the red ones on the error background. cancelCurrent replaces the toast showing.
 */
object ToastHelper {

    /** The same helper, under the name some callers reach it by. */
    @JvmStatic
    val presenter: ToastHelper
        get() = this

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, text: CharSequence, cancelCurrent: Boolean = false) {
        CustomToast.showTextReplacing(context, text, cancelCurrent)
    }

    @JvmStatic
    @JvmOverloads
    fun show(context: Context, @StringRes strRes: Int, cancelCurrent: Boolean = false) {
        CustomToast.showResourceReplacing(context, strRes, cancelCurrent)
    }

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, text: CharSequence, cancelCurrent: Boolean = false) =
        show(context, text, cancelCurrent)

    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, @StringRes strRes: Int, cancelCurrent: Boolean = false) =
        show(context, strRes, cancelCurrent)

    @JvmStatic
    fun showToastRes(context: Context, @StringRes strRes: Int) = show(context, strRes)

    @JvmStatic
    fun showRes(context: Context, @StringRes strRes: Int) = show(context, strRes)

    @JvmStatic
    fun showResToast(context: Context, @StringRes strRes: Int) = show(context, strRes)

    @JvmStatic
    fun showMessageToast(context: Context, text: CharSequence) = show(context, text)

    @JvmStatic
    fun showRedToast(context: Context, text: CharSequence) {
        CustomToast.showErrorText(context, text)
    }

    @JvmStatic
    fun showRedToastRes(context: Context, @StringRes strRes: Int) {
        CustomToast.showErrorResource(context, strRes)
    }

    @JvmStatic
    fun showError(context: Context, text: CharSequence) = showRedToast(context, text)

    /** The text on the given background colour (a colour value, not a resource id). */
    @JvmStatic
    fun showWithBackground(context: Context, text: CharSequence, @ColorInt backgroundColor: Int) {
        CustomToast.show(text, backgroundColor)
    }
}
