/*
 * Wires the protocol checkbox on login fragments. Both functions are Fragment extensions declared
 * inside this class, so callers need an AgreementProcessDelegate in scope. setupAgreement must run
 * first for the checkbox listener to exist; loginStartWithAgreementCheck then gates login on that
 * checkbox.
 */
package cn.belnorex.passport.login.delegate

import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.belnorex.middleware.helper.AppAgreementHelper
import cn.belnorex.middleware.manager.DialogManager
import res.StringRes

class AgreementProcessDelegate {

    /**
     * checkButton runs on every change, checked or unchecked. The two agreement parts are
     * formatted into agreement_desc and then made into links. requireContext throws if the
     * fragment is detached.
     */
    fun Fragment.setupAgreement(cb_protocol: CheckBox, tv_protocol: TextView, checkButton: () -> Unit) {
        cb_protocol.setOnCheckedChangeListener { _, isChecked ->
            onProtocolCheckChanged(checkButton, isChecked)
        }
        val agreement1 = getString(StringRes.electronic_desc_part1)
        val agreement2 = getString(StringRes.electronic_desc_part2)
        val agreementText = getString(StringRes.agreement_desc, agreement1, agreement2)
        AppAgreementHelper.setAgreementLink(
            requireContext(),
            tv_protocol,
            agreementText,
            agreement1,
            agreement2
        )
    }

    private fun onProtocolCheckChanged(checkButton: () -> Unit, isChecked: Boolean) {
        checkButton()
    }

    fun Fragment.loginStartWithAgreementCheck(cb_protocol: CheckBox, tv_protocol: TextView, startLogin: () -> Unit){
        if(cb_protocol.isChecked.not()) {
            val agreement1 = getString(StringRes.electronic_desc_part1)
            val agreement2 = getString(StringRes.electronic_desc_part2)
            val agreementText = getString(StringRes.agreement_desc, agreement1, agreement2)
            // Confirming ticks the box, which fires the listener from setupAgreement before
            // startLogin runs.
            DialogManager.createAgreementDialog(
                requireContext(),
                title = "",
                message = agreementText,
                maskLink = agreement1,
                maskLink2 = agreement2,
                leftButton = requireContext().getString(StringRes.middleware_agree_continue),
                righActionBlock = { _, _ ->
                    cb_protocol.isChecked = true
                    startLogin()
                },
                cancelable = true
            ).show()
        } else {
            startLogin()
        }
    }
}
