/*
 * Shows the invite-code result on the account-finish screen, or hides the hint text and logs the
 * error when the fetch fails.
 */
package com.zenbedex.ui

import android.view.View
import android.widget.TextView
import com.zenbedex.R
import com.zenbedex.http.action.Data
import com.zenbedex.reportlibrary.RDLog
import io.reactivex.functions.Consumer

class InviteCodeHandler(
        private val view: TextView,
        private val activity: OpenAccountFinishActivity,
        private val title: String?) : Consumer<Data<String>> {

    override fun accept(data: Data<String>) {
        if (data.isSuccess) {
            view.visibility = View.VISIBLE
            // Stored on the activity before formatting, so later share clicks can substitute it
            // into the share URL.
            activity.salesId = data.entity
            view.text = activity.getString(R.string.invite_code_share_hint, activity.salesId)
        } else {
            view.visibility = View.INVISIBLE
            RDLog.w("the invite code cannot show, errorCode =  "
                    + data.code + ", errorMsg = " + data.error)
        }
    }
}
