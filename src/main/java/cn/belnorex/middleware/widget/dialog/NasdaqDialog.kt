/*
 * Builds a non-cancelable dialog where the user picks a level from a radio group and then
 * confirms. initDialog wires the listeners and returns the dialog for the caller to show. Confirm
 * runs the caller's Job-returning action inside a loading dialog, passing this dialog and the
 * chosen agreement type.
 */
package cn.belnorex.middleware.widget.dialog

import android.content.Context
import android.view.View
import android.widget.RadioGroup
import cn.belnorex.middleware.manager.DialogManager
import kotlinx.coroutines.Job
import res.IdRes
import res.LayoutRes

class NasdaqDialog(private val context: Context) {
    private val dialog: LifecycleDialog = LifecycleDialog(context, LayoutRes.dialog_nasdaq)

    private fun updateConfirmState() {
        val rg: RadioGroup = dialog.findViewById(IdRes.rg_nasdaq_level)
        val checkId = rg.checkedRadioButtonId
        // A checkedRadioButtonId of -1 means nothing is checked, so confirm is enabled only once
        // some level is picked.
        dialog.findViewById<View>(IdRes.tv_confirm).isEnabled = checkId != -1
    }

    // 2 when the level-two option is checked, otherwise 1
    private fun agreementType(): Int {
        val rg: RadioGroup = dialog.findViewById(IdRes.rg_nasdaq_level)
        return if (rg.checkedRadioButtonId == IdRes.rb_nasdaq_level_two) {
            2
        } else {
            1
        }
    }

    fun initDialog(confirmAgreeAction: (dialog: LifecycleDialog, agreementType: Int) -> Job): LifecycleDialog {
        dialog.findViewById<View>(IdRes.tv_confirm).setOnClickListener {
            // agreementType() is read inside the action, so it reflects the choice at the time the
            // action runs.
            DialogManager.createLoadingDialog(context, loadingActionCoroutine = {
                confirmAgreeAction(dialog, agreementType())
            })
        }
        val rg: RadioGroup = dialog.findViewById(IdRes.rg_nasdaq_level)
        rg.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int -> updateConfirmState() }
        dialog.setCancelable(false)
        return dialog
    }

    companion object
}
