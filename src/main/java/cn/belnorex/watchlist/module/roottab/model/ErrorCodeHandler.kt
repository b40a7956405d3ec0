/*
 * Turns two server error codes into a one-button alert on the given activity and reports whether
 * the code was handled. It returns true once the alert is shown and false for any other code,
 * leaving those to the caller. errMsg is never read.
 */
package cn.belnorex.watchlist.module.roottab.model

import android.app.Activity
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.watchlist.R

internal class ErrorCodeHandler(private val activity: Activity) :
    (Int, String?) -> Boolean {
    override fun invoke(errCode: Int, errMsg: String?): Boolean {
        when (errCode) {
            // Code 10005 shows the enterprise certification timeout text, and its button only
            // dismisses the dialog.
            10005 -> {
                DialogManager.createSingleButtonDialog(
                    activity,
                    alertMsg = activity.getString(R.string.enterprise_certification_timeout_contents),
                    button = activity.getString(R.string.i_know),
                    confirmAction = DismissDialogSecondaryAction,
                )
                    .show()
                return true
            }

            // Code 300 shows the rebalancing text; its button action also only dismisses.
            300 -> {
                DialogManager.createSingleButtonDialog(
                    activity,
                    alertMsg = activity.getString(R.string.rebalancing_content),
                    button = activity.getString(R.string.i_know),
                    confirmAction = DismissDialogAction,
                )
                    .show()
                return true
            }

            else -> return false
        }
    }

}
