/*
 * Shows a non-cancelable dialog built from a layout through DialogView, offering two buttons that
 * each run one of two caller-supplied actions. newInstance stores the actions on the new fragment.
 * onCreateDialog builds the dialog, and onActivityCreated wires the buttons afterwards, so
 * setupButtons relies on dialog already being non-null. Each click dismisses the dialog first and
 * only then calls its action.
 */
package cn.belnorex.middleware.component.biometrics

import callback.Action
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialogFragment
import cn.belnorex.logger.Logs
import dialog.DialogView
import resources.LayoutIds
import app.resources.ResourceIds
import cn.belnorex.utils.android.StatusBarUtils

class BiometricsGuideOpenDialog : AppCompatDialogFragment() {
    companion object {
        fun newInstance(
            positiveAction: Action,
            negativeAction: Action
        ): BiometricsGuideOpenDialog {
            // The actions are held in plain fields rather than in fragment arguments, so a
            // fragment the system recreates through the no-arg constructor has both as null, and
            // the null-safe calls then do nothing.
            return BiometricsGuideOpenDialog().also {
                it.positiveAction = positiveAction
                it.negativeAction = negativeAction
            }
        }
    }

    private var positiveAction: Action? = null
    private var negativeAction: Action? = null

    private fun setupButtons() {
        dialog!!.run {
            // With cancel disabled, back press and outside taps do not close the dialog, so only
            // the two buttons end it.
            setCancelable(false)

            findViewById<View>(ResourceIds.guidePositiveButton).setOnClickListener { onPositiveClick(it) }
            findViewById<View>(ResourceIds.guideNegativeButton).setOnClickListener { onNegativeClick(it) }
        }
    }

    private fun onPositiveClick(view: View) {
        Logs.wtf("on positive click")
        dismiss()
        positiveAction?.call()
    }

    private fun onNegativeClick(view: View) {
        Logs.wtf("on negative click")
        dismiss()
        negativeAction?.call()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setupButtons()

        dialog?.window?.run {
            StatusBarUtils.setCutoutAlways(this)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DialogView(requireContext(), LayoutIds.biometricsGuideOpenDialog).dialog
    }
}
