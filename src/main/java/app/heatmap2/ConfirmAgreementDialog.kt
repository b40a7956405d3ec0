/*
 * Builds a non-cancelable dialog with a radio group. Its confirm button opens a confirmation
 * dialog whose action calls the caller's callback with this dialog and the chosen option: 2 for
 * the second radio button and 1 otherwise. Changing the selection enables the confirm button only
 * while a button is checked. show wires these listeners and returns the dialog for the caller to
 * display.
 */
package app.heatmap2

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import app.resources.ResourceIds
import app.resources.ResourceIds2
import cn.belnorex.middleware.helper.AutoLoginHelper
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import kotlinx.coroutines.Job

class ConfirmAgreementDialog(private val context: Context) {
    private val dialog = LifecycleDialog(context, ResourceIds2.dialog_confirm_agreement)

    private fun updateConfirmEnabled() {
        dialog.findViewById<View>(ResourceIds.btn_confirm).isEnabled =
            dialog.findViewById<RadioGroup>(ResourceIds.rg_choice).checkedRadioButtonId != -1
    }

    private fun getSelectedChoice(): Int {
        // No selection, reported as -1, also maps to 1.
        return if (dialog.findViewById<RadioGroup>(ResourceIds.rg_choice).checkedRadioButtonId == ResourceIds.rb_choice_two) {
            2
        } else {
            1
        }
    }

    fun show(confirmAgreeAction: (LifecycleDialog, Int) -> Job): LifecycleDialog {
        dialog.findViewById<View>(ResourceIds.btn_confirm).setOnClickListener {
            AutoLoginHelper.showConfirmDialog(context, confirmAction = { _, _ ->
                confirmAgreeAction(dialog, getSelectedChoice())
            })
        }
        dialog.findViewById<RadioGroup>(ResourceIds.rg_choice).setOnCheckedChangeListener { _, _ ->
            updateConfirmEnabled()
        }
        dialog.setCancelable(false)
        return dialog
    }

    companion object
}
