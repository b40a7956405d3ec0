/*
 * Shows a cancelable agreement dialog with four clickable links, whose confirm button follows the
 * agree checkbox. Confirming closes the dialog, opens a loading dialog and starts
 * HKIDRSingHelper.switchAccount, whose returned Job is handed to that loading dialog. The helper's
 * success and failure callbacks are forwarded to the main thread as the caller's callback or as a
 * toast, but only while the activity is not finishing.
 */
package cn.belnorex.stock.widget

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import cn.belnorex.base.utils.SpanUtils
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.widget.CustomToast
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.stock.helper.HKIDRSingHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.res.ColorIds
import res.LayoutIds
import res.StringIds
import app.res.ViewIds

class SignHKIDRDialog(private val activity: Activity, signSuccessCallback: () -> Unit) {
    private val dialog: LifecycleDialog

    fun show() {
        dialog.show()
    }

    /**
     * The finishing check runs on whatever thread fires the failure callback, and the toast is
     * then posted to the main thread through GlobalScope.
     */
    private fun showMessage(message: String) {
        if (!activity.isFinishing) {
            GlobalScope.launch(Dispatchers.Main) {
                CustomToast.showToast(activity, message)
            }
        }
    }

    /**
     * The caller's callback runs on the main thread and is skipped if the activity is already
     * finishing.
     */
    private fun notifySuccess(signSuccessCallback: () -> Unit) {
        if (!activity.isFinishing) {
            GlobalScope.launch(Dispatchers.Main) {
                signSuccessCallback.invoke()
            }
        }
    }

    /**
     * The first lambda is the success path, and the second receives the message that is shown as a
     * toast.
     */
    private fun startSigning(signSuccessCallback: () -> Unit, dialog: LifecycleDialog): Job {
        return HKIDRSingHelper.switchAccount(
            {
                notifySuccess(signSuccessCallback)
            },
            {
                showMessage(it)
            }
        )
    }

    /**
     * The agreement dialog is closed before signing starts, so only the loading dialog is visible
     * while the Job runs.
     */
    private fun onConfirmClick(signSuccessCallback: () -> Unit, confirmButton: View) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
        DialogManager.createLoadingDialog(activity).let {
            it.addJob(startSigning(signSuccessCallback, it))
        }
    }

    private fun onCancelClick(cancelButton: View) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * Confirm is enabled exactly while the agree box is checked.
     */
    private fun toggleConfirm(confirmButton: TextView, checkBox: CompoundButton, isChecked: Boolean) {
        confirmButton.isEnabled = isChecked
    }

    private fun openFirstLink(link: String) {
        Navigator.openHkidrIntro(activity,link)
    }

    private fun openSecondLink(link: String) {
        Navigator.openClientConsent(activity,link)
    }

    private fun openThirdLink(link: String) {
        Navigator.openClientConsent(activity,link)
    }

    private fun openFourthLink(link: String) {
        Navigator.openClientConsent(activity,link)
    }

    init {
        // Back presses and taps outside close the dialog without starting the signing.
        dialog = LifecycleDialog(activity, LayoutIds.signHkidrDialog, 0).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        val confirmButton = dialog.findViewById<TextView>(ViewIds.confirmButton)
        confirmButton.setOnClickListener { onConfirmClick(signSuccessCallback, confirmButton) }
        dialog.findViewById<TextView>(ViewIds.cancelButton).setOnClickListener { onCancelClick(it) }

        dialog.findViewById<CheckBox>(ViewIds.agreeCheckBox)
            .setOnCheckedChangeListener { checkBox, checked ->
                toggleConfirm(confirmButton, checkBox, checked)
            }

        dialog.findViewById<TextView>(ViewIds.contentText).also {
            val hkidrText = activity.getString(StringIds.hkidrIntro)
            val relatedText = activity.getString(StringIds.clientConsent)
            val textColor = ContextCompat.getColor(activity, ColorIds.linkColor)
            // The four arrays line up by index, so entry i gives the text, color and action of the
            // i-th link. For this reason relatedText appears three times, both in the format
            // arguments and in the texts array.
            SpanUtils.setClickableSpansSequential(
                it,
                activity.getString(
                    StringIds.signHkidrAgreement,
                    hkidrText,
                    relatedText,
                    relatedText,
                    relatedText,
                ),
                arrayOf(hkidrText, relatedText, relatedText, relatedText),
                arrayOf(textColor, textColor, textColor, textColor),
                arrayOf(
                    {
                        openFirstLink(hkidrText)
                    },
                    {
                        // The second, third and fourth links all open the client consent page with
                        // the same text.
                        openSecondLink(relatedText)
                    },
                    {
                        openThirdLink(relatedText)
                    },
                    {
                        openFourthLink(relatedText)
                    }
                )
            )
        }
    }
}
