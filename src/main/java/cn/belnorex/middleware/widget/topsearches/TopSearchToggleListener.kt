/*
 * Reacts to the toggle. Checking it shows the remove-success toast. Unchecking it shows the toggle
 * dialog and forces the button back to checked.
 */
package cn.belnorex.middleware.widget.topsearches

import android.widget.CompoundButton
import cn.belnorex.middleware.helper.ToggleDialogHelper
import cn.belnorex.middleware.widget.ToastHelper
import resources.AppStrings

internal class TopSearchToggleListener(
    private val buttonView: CompoundButton,
    private val holder: TopSearchViewBinder.ViewHolder,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            ToastHelper.show(buttonView.context, AppStrings.removeSuccessTip)
        } else {
            ToggleDialogHelper.show(buttonView.context)
            // ignoreChange is raised only around the programmatic set, so that change can be told
            // apart from a user's.
            holder.ignoreChange = true
            buttonView.isChecked = true
            holder.ignoreChange = false
        }
    }
}
