/*
 * Gates login on a protocol checkbox. When the box is unchecked, a description dialog naming the
 * two protocol documents is shown, and its callback ticks the box and starts login. When the box
 * is checked, login starts at once. bindProtocolCheck sets up the checkbox so toggling it re-runs
 * checkButton, and renders the agreement text with clickable parts for the two names. It is meant
 * to be called during view setup, with checkProtocolBeforeLogin called on each login attempt.
 */
package cn.belnorex.passport.login.delegate

import android.content.Context
import android.view.Gravity
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.resources3.StringResourceIds
import cn.belnorex.middleware.helper.PrivacyLinkTextBuilder
import cn.belnorex.middleware.manager.DialogManager
import dialog.DialogView

class ProtocolDelegate {

    fun Fragment.checkProtocolBeforeLogin(
        cb_protocol: CheckBox,
        tv_protocol: TextView,
        startLogin: () -> Unit
    ) {
        // An unchecked box never reaches startLogin directly; login only starts from the dialog's
        // callback.
        if (!cb_protocol.isChecked) {
            // 协议并未勾选，弹窗提示
            val message = getString(
                StringResourceIds.protocolAgreeFormat,
                getString(StringResourceIds.protocolFirstName),
                getString(StringResourceIds.protocolSecondName)
            )
            // The title is an empty string, and the two protocol names are passed separately from
            // the formatted message.
            DialogManager.createDescriptionDialog(
                requireContext(),
                "",
                message,
                getString(StringResourceIds.protocolFirstName),
                getString(StringResourceIds.protocolSecondName),
                requireContext().getString(StringResourceIds.protocolDialogButton),
                { context: Context, dialogView: DialogView ->
                    agreeAndStartLogin(
                        cb_protocol,
                        startLogin,
                        context,
                        dialogView
                    )
                },
                alertMsgGravity = Gravity.START
            ).show()
        } else {
            // 协议已经勾选，继续
            startLogin()
        }
    }

    companion object {

        private fun agreeAndStartLogin(
            cb_protocol: CheckBox,
            startLogin: () -> Unit,
            context: Context,
            dialogView: DialogView
        ) {
            // Changing isChecked fires the listener set in bindProtocolCheck, if it is bound, so
            // checkButton runs before login starts.
            cb_protocol.isChecked = true
            startLogin()
        }

        private fun onProtocolCheckChanged(
            checkButton: () -> Unit,
            button: CompoundButton?,
            isChecked: Boolean
        ) {
            // Runs on every toggle, whether the box is ticked by the user or from the dialog.
            checkButton()
        }
    }

    fun Fragment.bindProtocolCheck(
        cb_protocol: CheckBox,
        tv_protocol: TextView,
        checkButton: () -> Unit)
    {
        // Replaces any listener set earlier on this checkbox.
        cb_protocol.setOnCheckedChangeListener { button: CompoundButton?, isChecked: Boolean ->
            onProtocolCheckChanged(checkButton, button, isChecked)
        }
        // Built the same way as the dialog message, so the inline text and the dialog read the
        // same.
        val privacyContent = getString(
            StringResourceIds.protocolAgreeFormat,
            getString(StringResourceIds.protocolFirstName),
            getString(StringResourceIds.protocolSecondName)
        )
        // The two names are passed so their occurrences inside privacyContent can be made
        // clickable.
        PrivacyLinkTextBuilder.buildClickableDesc(
            requireContext(),
            tv_protocol,
            privacyContent,
            getString(StringResourceIds.protocolFirstName),
            getString(StringResourceIds.protocolSecondName)
        )
    }

    /** The same as the extension, for callers that pass the fragment first. */
    @JvmName("checkProtocolBeforeLoginOf")
    fun checkProtocolBeforeLogin(fragment: Fragment, cbProtocol: CheckBox, tvProtocol: TextView, startLogin: () -> Unit) =
        fragment.checkProtocolBeforeLogin(cbProtocol, tvProtocol, startLogin)

    /**
     * The extension and this wrapper would share one JVM signature, (Fragment, CheckBox, TextView,
     * Function0), so a distinct JVM name is needed to avoid a clash.
     */
    @JvmName("bindProtocolCheckOf")
    fun bindProtocolCheck(fragment: Fragment, cbProtocol: CheckBox, tvProtocol: TextView, checkButton: () -> Unit) =
        fragment.bindProtocolCheck(cbProtocol, tvProtocol, checkButton)
}
