/*
 * Shows a cancelable dialog listing login accounts, with the current one passed to the adapter as
 * selected. Picking a row hands that account to accountAction and then dismisses the dialog, while
 * the close button only dismisses it.
 */
package app.login2

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources3.IntResources
import app.resources3.StringResourceIds
import app.resources3.ViewIds
import cn.belnorex.data.network.zeropocket.response.login.LoginResponse.acct
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.user.widget.MultiCompanyLoginAdapter

internal class LoginAccountDialog(
    context: Context?,
    private var accounts: List<acct>?,
    private var selectedAccount: acct?,
    private val accountAction: (acct) -> Unit
) {
    private val dialog: LifecycleDialog

    init {
        // context must be non-null; a null context throws here.
        dialog = LifecycleDialog(context!!, IntResources.accountListDialog, -1)
        dialog.setCancelable(true)
        // The list is wired in init, so the adapter is attached before show can be called.
        setupAccountList()
        dialog.findViewById<ImageView>(ViewIds.closeButton).setOnClickListener {
            // The guard avoids dismissing a dialog that is not showing.
            if (dialog.dialog.isShowing) {
                dialog.dismiss()
            }
        }
        dialog.findViewById<TextView>(ViewIds.titleText).setText(StringResourceIds.selectAccountTitle)
    }

    /**
     * The callback runs before dismissal, so it is invoked even if the dialog was already closed.
     */
    private fun onAccountSelected(acct: acct) {
        accountAction(acct)
        if (dialog.dialog.isShowing) {
            dialog.dismiss()
        }
    }

    private fun setupAccountList() {
        val listView = dialog.findViewById<RecyclerView>(ViewIds.accountList)
        if (listView != null) {
            listView.setHasFixedSize(true)
            // With a null or empty account list, no adapter is set and the list stays empty.
            if (!accounts.isNullOrEmpty()) {
                listView.adapter =
                    MultiCompanyLoginAdapter(accounts!!, selectedAccount) { accountInfo: acct ->
                        onAccountSelected(
                            accountInfo
                        )
                    }
            }
        }
    }

    fun show() {
        dialog.show()
    }
}
