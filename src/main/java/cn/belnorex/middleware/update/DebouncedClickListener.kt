/*
 * Dismisses the update dialog on click but drops repeat clicks on the same view that come within
 * Settings2.durationMillis. The last view's hashCode and the click time are kept in shared
 * Settings2 fields.
 */
package cn.belnorex.middleware.update

import android.view.View
import cn.belnorex.base.extension.Settings2

class DebouncedClickListener(
    private val anchor: View,
    private val updateDialog: UpdateDialog
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A click on a view with a different hashCode always passes and restarts the timer for
        // that view.
        if (anchor.hashCode() != Settings2.count) {
            Settings2.count = anchor.hashCode()
            Settings2.timeMillis = System.currentTimeMillis()
        } else {
            if (System.currentTimeMillis() - Settings2.timeMillis > Settings2.durationMillis) {
                Settings2.timeMillis = System.currentTimeMillis()
            } else {
                return
            }
        }
        updateDialog.dialog.dismiss()
    }
}
