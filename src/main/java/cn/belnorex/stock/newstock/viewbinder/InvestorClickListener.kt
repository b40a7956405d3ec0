package cn.belnorex.stock.newstock.viewbinder

import android.view.Gravity
import android.view.View
import app.res.ResourceIds2
import cn.belnorex.base.extension.Settings2
import cn.belnorex.middleware.manager.DialogManager

/**
 * Opens the investor info dialog. Rapid clicks are filtered through the debounce state shared in
 * Settings2.
 */
class InvestorClickListener(val view: View) : View.OnClickListener {

    override fun onClick(it: View) {

        // Ignore repeated clicks on the same view within the debounce interval
        when {
            // The state is global and keyed by view hash. Clicking another view always passes and
            // restarts the window for that view.
            view.hashCode() != Settings2.count -> {
                Settings2.count = view.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
            }
            else -> {
                // Same view: a click passes only when more than durationMillis have passed since
                // the last accepted click.
                if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()
                } else {
                    return
                }
            }
        }

        DialogManager.createSingleButtonDialog(view.context,
            view.context.getString(ResourceIds2.investorDialogTitle),
            view.context.getString(ResourceIds2.investorDialogMessage),
            view.context.getString(ResourceIds2.investorDialogButton),
            alertMsgGravity = Gravity.START
        ).show()
    }
}
