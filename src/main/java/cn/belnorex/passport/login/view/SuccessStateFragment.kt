/*
 * Shows a success screen whose tip text is picked by an integer type stored in the fragment
 * arguments. Callers build those arguments with createArgs, and onViewCreated reads the same key
 * back. The confirm button closes the host activity, and type 3 adds a link that opens a
 * one-button dialog.
 */
package cn.belnorex.passport.login.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.resources3.StringResourceIds
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.openaccount.view.TradePasswordActivity
import cn.belnorex.passport.databinding.PassportFragmentSuccessStateBinding

/**
 * 操作成功后提示用户的界面
 *
 * @constructor Create empty Success state fragment
 */
class SuccessStateFragment :
    BaseViewBindingFragment<PassportFragmentSuccessStateBinding>() {

    companion object SuccessArgs {
        /**
         * This key must match the one read in onViewCreated, or every screen falls back to type 0.
         */
        fun createArgs(type: Int): Bundle = bundleOf(
            "key_success_type" to type
        )
    }

    private fun finishOnConfirmClick(v: View) {
        // If the fragment is detached, activity is null and the click does nothing.
        activity?.finish()
    }

    private fun showUnreceivedEmailDialog(v: View) {
        DialogManager.createSingleButtonDialog(
            requireContext(),
            alertMsg = getString(StringResourceIds.unreceivedEmailMessage),
            button = getString(StringResourceIds.dialogConfirm),
        ).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? TradePasswordActivity)?.setShouldFinish(true)

        // The success type selects the tip text; type 3 also shows the email hints
        val type = arguments?.getInt("key_success_type") ?: 0
        // With no arguments or no key, the type is 0, because Bundle.getInt defaults to 0. A value
        // such as 5 matches no branch and keeps the layout's own tip text.
        when (type) {
            0 -> {
                binding.tvSuccessTip.text = getString(StringResourceIds.successTipType0)
            }
            1 -> {
                binding.tvSuccessTip.text = getString(StringResourceIds.successTipType1)
            }
            2 -> {
                binding.tvSuccessTip.text = getString(StringResourceIds.successTipType2)
            }
            3 -> {
                binding.tvSuccessTip.text = getString(StringResourceIds.successTipType3)
                binding.tvEmailSuccessTip.visibility = View.VISIBLE
                binding.tvUnReceiveEmail.visibility = View.VISIBLE
                binding.tvUnReceiveEmail.setOnClickListener {
                    showUnreceivedEmailDialog(it)
                }
            }
        }
        binding.tvConfirm.setOnClickListener {
            finishOnConfirmClick(it)
        }
    }
}
