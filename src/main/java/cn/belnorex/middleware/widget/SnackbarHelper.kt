/*
 * Shows a short Snackbar whose stock look is replaced by a custom layout. The default background
 * is made transparent and its text hidden, and an inflated view holding the message and an
 * optional action is added as the layout's first child. Both public entries go through show, which
 * does nothing for a finishing or destroyed Activity.
 */
package cn.belnorex.middleware.widget

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import resources.LayoutIds
import app.resources.ResourceIds

object SnackbarHelper {

    private fun invokeAction(action: () -> Unit, v: View) {
        action.invoke()
    }

    @JvmStatic
    fun showSnackbarRes(activity: Activity?, view: View, strRes: Int, actionRes: Int, action: () -> Unit) {
        // A null Activity returns silently, before any string lookup.
        activity ?: return
        showSnackbar(activity, view, activity.getString(strRes), activity.getString(actionRes), action)
    }

    @JvmStatic
    fun showSnackbar(activity: Activity, view: View, charSequence: CharSequence, actionCharSequence: CharSequence, action: () -> Unit) {
        show(activity, view, charSequence, actionCharSequence, action)
    }

    private fun show(activity: Activity, snackBarView: View, text: CharSequence, actionText: CharSequence, action: () -> Unit) {
        if (activity.isFinishing || activity.isDestroyed) return
        val snackBar = Snackbar.make(snackBarView, text, Snackbar.LENGTH_SHORT)
        val snackBarLayout = snackBar.view as Snackbar.SnackbarLayout
        snackBarLayout.setBackgroundColor(Color.TRANSPARENT)

        // INVISIBLE rather than GONE keeps the stock text's space in the layout while hiding it.
        snackBarLayout.findViewById<TextView>(R.id.snackbar_text).visibility = View.INVISIBLE

        // The throwaway LinearLayout parent with attachToRoot false lets the layout's root
        // attributes be turned into layout params without attaching the view.
        val view = LayoutInflater.from(snackBar.view.context).inflate(LayoutIds.customSnackbar, LinearLayout(snackBar.view.context), false) as ViewGroup
        val button = view.findViewById<AppCompatTextView>(ResourceIds.actionText)
        // Empty action text hides the button, so action is never called.
        if (actionText.isNotEmpty()) {
            button.text = actionText
            button.visibility = View.VISIBLE
            button.setOnClickListener { v -> invokeAction(action, v) }
        } else {
            button.visibility = View.GONE
        }
        view.findViewById<AppCompatTextView>(ResourceIds.contentText).text = text
        snackBarLayout.addView(view, 0)
        snackBar.show()
    }
}
