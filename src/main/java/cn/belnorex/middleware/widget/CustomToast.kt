/*
 * Builds and shows toasts with a custom inflated layout in three background colours: colorDefault
 * for show*, colorToast for toast* and colorError for showError*. The listed entry points resolve
 * a string if needed, pass through buildToast and then CustomToast.show. The companion keeps the
 * last shown instance, so a later show with cancelCurrent = true cancels it first. The caller's
 * context is only used to resolve string resources; the toast itself is built from BaseApp's
 * application context. A Unit? result is null when buildToast declines to build a toast.
 */
package cn.belnorex.middleware.widget

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import cn.belnorex.base.component.BaseApp
import cn.belnorex.base.utils.LayoutUtils
import cn.belnorex.ui.core.roundview.RoundTextView
import cn.belnorex.utils.android.ScreenUtils
import resources.ColorIds
import resources.DimenIds
import resources.LayoutIds
import app.resources.ResourceIds

/**
 * The last toast shown is kept, so a later show can cancel it.
 */
class CustomToast private constructor(context: Context) {
    private val toast = Toast(context)

    fun cancel() {
        toast.cancel()
    }

    fun show(cancelCurrent: Boolean) {
        if (cancelCurrent) {
            getCurrentToast()?.cancel()
        }
        // Recorded even when cancelCurrent is false, so whichever toast was shown last is the one
        // a later replacing call cancels; earlier ones are no longer reachable.
        currentToast = this
        toast.show()
    }

    companion object {
        /**
         * Holds a single reference, replaced on every show and never cleared.
         */
        private var currentToast: CustomToast? = null

        private fun getCurrentToast(): CustomToast? {
            return currentToast
        }

        /**
         * Resource variants resolve the string with the caller's context before delegating; the
         * variants without Replacing in their name pass cancelCurrent = false.
         */
        fun showResourceReplacing(
            context: Context,
            strRes: Int,
            cancelCurrent: Boolean
        ): Unit? {
            return showTextReplacing(context, context.getString(strRes), cancelCurrent)
        }

        fun showResource(context: Context, strRes: Int): Unit? {
            return showTextReplacing(context, context.getString(strRes), false)
        }

        fun showTextReplacing(context: Context, charSequence: CharSequence, cancelCurrent: Boolean): Unit? {
            return buildToast(charSequence, ColorIds.colorDefault)?.show(cancelCurrent)
        }

        fun showText(context: Context, charSequence: CharSequence): Unit? {
            return showTextReplacing(context, charSequence, false)
        }

        /**
         * Same flow as the show* family but with the colorToast background; these return Unit,
         * dropping the null result.
         */
        fun toastResourceReplacing(
            context: Context,
            strRes: Int,
            cancelCurrent: Boolean
        ) {
            toastTextReplacing(context, context.getString(strRes), cancelCurrent)
        }

        @JvmStatic
        fun toastResource(context: Context, strRes: Int){
            toastTextReplacing(context, context.getString(strRes), false)
        }

        fun toastTextReplacing(context: Context, charSequence: CharSequence, cancelCurrent: Boolean) {
            buildToast(charSequence, ColorIds.colorToast)?.show(cancelCurrent)
        }

        fun toastText(context: Context, charSequence: CharSequence) {
            toastTextReplacing(context, charSequence, false)
        }

        /**
         * Error family: identical routing with the colorError background.
         */
        fun showErrorResourceReplacing(
            context: Context,
            strRes: Int,
            cancelCurrent: Boolean
        ): Unit? {
            return showErrorTextReplacing(context, context.getString(strRes), cancelCurrent)
        }

        fun showErrorResource(context: Context, strRes: Int): Unit? {
            return showErrorTextReplacing(context, context.getString(strRes), false)
        }

        fun showErrorTextReplacing(context: Context, charSequence: CharSequence, cancelCurrent: Boolean): Unit? {
            return buildToast(charSequence, ColorIds.colorError)?.show(cancelCurrent)
        }

        fun showErrorText(context: Context, charSequence: CharSequence): Unit? {
            return showErrorTextReplacing(context, charSequence, false)
        }

        /*
         * The same three families under the names other callers use: plain (showToast*, Info,
         * Success, Hint), toast background (toastMessage) and error (showError).
         */
        @JvmStatic
        fun showToastResource(context: Context, strRes: Int): Unit? = showResource(context, strRes)

        @JvmStatic
        fun showResourceToast(context: Context, strRes: Int): Unit? = showResource(context, strRes)

        @JvmStatic
        @JvmOverloads
        fun showToast(context: Context, strRes: Int, cancelCurrent: Boolean = false): Unit? =
            showResourceReplacing(context, strRes, cancelCurrent)

        @JvmStatic
        @JvmOverloads
        fun showToast(context: Context, charSequence: CharSequence, cancelCurrent: Boolean = false): Unit? =
            showTextReplacing(context, charSequence, cancelCurrent)

        @JvmOverloads
        fun show(context: Context, strRes: Int, cancelCurrent: Boolean = false): Unit? =
            showResourceReplacing(context, strRes, cancelCurrent)

        @JvmOverloads
        fun show(context: Context, charSequence: CharSequence, cancelCurrent: Boolean = false): Unit? =
            showTextReplacing(context, charSequence, cancelCurrent)

        fun showToastText(context: Context, charSequence: CharSequence): Unit? = showText(context, charSequence)

        fun showInfoText(context: Context, charSequence: CharSequence): Unit? = showText(context, charSequence)

        fun showSuccessText(context: Context, charSequence: CharSequence): Unit? = showText(context, charSequence)

        fun showSuccess(context: Context, strRes: Int): Unit? = showResource(context, strRes)

        fun showHint(context: Context, strRes: Int): Unit? = showResource(context, strRes)

        fun showError(context: Context, strRes: Int): Unit? = showErrorResource(context, strRes)

        fun toastMessage(context: Context, charSequence: CharSequence) = toastText(context, charSequence)

        /**
         * Builds but does not show the toast. Returns null only when the application context is an
         * Activity that is finishing or destroyed. A non-null customBgColor is used directly as a
         * colour value and bgColor is ignored; otherwise bgColor is resolved as a colour resource.
         */
        private fun buildToast(
            text: CharSequence,
            @ColorRes bgColor: Int,
            customBgColor: Int? = null,
            duration: Int = Toast.LENGTH_SHORT
        ): CustomToast? {
            val context = BaseApp.getAppContext()

            val activity = context as? Activity
            if (activity != null) {
                if (activity.isFinishing || activity.isDestroyed) {
                    return null
                }
            }

            val toast = CustomToast(context!!)
            // The handler swap runs before the view is set up; it only changes anything on older
            // platform versions, as ToastInjector checks.
            ToastInjector.injectProxy(toast.toast)
            val inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = inflate.inflate(LayoutIds.customToast, null)
            val tv = view.findViewById<RoundTextView>(ResourceIds.toastText)
            if (customBgColor != null) {
                tv.delegate.setFillColor(customBgColor)
            } else {
                tv.delegate.setFillColor(ContextCompat.getColor(context, bgColor))
            }
            tv.text = text

            val margin = ScreenUtils.dpToPx(15f)
            val padding = ScreenUtils.dpToPx(20f)
            val paddingVertical = ScreenUtils.dpToPx(6f)
            tv.setPadding(padding, paddingVertical, padding, paddingVertical)
            // The cast requires the text view's parent in the inflated layout to be a
            // LinearLayout, otherwise a ClassCastException is thrown.
            val layoutParams = tv.layoutParams as LinearLayout.LayoutParams
            layoutParams.setMargins(margin, 0, margin, 0)

            val maxWidth = ScreenUtils.getScreenWidth(context) - (margin + padding) * 2
            // Available text width is the screen width minus margin and padding on both sides,
            // e.g. 1080px at density 3: 1080 − (45 + 60) × 2 = 870. If the text needs two or more
            // lines at that width, the view is fixed at 260dp and the text drops to 11sp.
            if (LayoutUtils.countLines(text, tv, maxWidth) >= 2) {
                tv.width = ScreenUtils.dpToPx(260f)
                tv.textSize = 11f
            }

            toast.toast.view = view
            // FILL_HORIZONTAL stretches the toast across the screen; the top offset is 10dp plus
            // the toastTopOffset dimension.
            toast.toast.setGravity(
                Gravity.FILL_HORIZONTAL or Gravity.TOP,
                0,
                ScreenUtils.dpToPx(10f) + context.resources.getDimension(DimenIds.toastTopOffset).toInt()
            )
            toast.toast.duration = duration

            return toast
        }

        /**
         * Custom-colour entry: passes -1 as the resource id, which buildToast never resolves
         * because customBgColor is always non-null here.
         */
        fun show(charSequence: CharSequence, customBgColor: Int, duration: Int = Toast.LENGTH_SHORT, cancelCurrent: Boolean = false) {
            buildToast(charSequence, -1, customBgColor, duration)?.show(cancelCurrent)
        }
    }
}
