/*
 * Collects a trade password on a digit grid and hands every completed entry to a fragment-scoped
 * SetTradePwdViewModel, whose state and result LiveData drive the screen. Each state change clears
 * the grid and switches the tip between the input text and the confirm text. A result of Idle is
 * reported to the activity-scoped ActivateAccountViewModel as SetTradePwdSucceed instead of
 * navigating from here, Loading shows a single-button dialog and Failed goes to ErrorHelper.
 * onViewCreated sets up the grid first and the observers second.
 */
package cn.belnorex.openaccount.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.openaccount.business.ActivateAccountViewModel
import cn.belnorex.openaccount.business.CheckTradePwdViewModel
import cn.belnorex.openaccount.business.SetTradePwdViewModel
import cn.belnorex.passport.databinding.PassportFragmentSetTradePwdBinding
import app.account.review.ValueType
import app.account.review.ErrorStatus
import app.account.review.PwdModifyStatus
import password.OnPasswordChangedListener
import app.resources3.StringResourceIds

/**
 * 交易密码页面
 */
class SetTradePwdFragment : BaseViewBindingFragment<PassportFragmentSetTradePwdBinding>() {

    private lateinit var viewModel: SetTradePwdViewModel
    private lateinit var checkTradePwdViewModel: CheckTradePwdViewModel
    private lateinit var activateAccountViewModel: ActivateAccountViewModel

    private fun initPasswordView() {
        binding.gridPasswordView.apply {
            // Focus and input are requested 200 ms after setup.
            postDelayed({
                requestInput()
            }, 200)
            setOnPasswordChangedListener(object : OnPasswordChangedListener {
                // The grid reports every change (also its clearing); an entry is submitted once all
                // digits are in.
                override fun onPasswordChanged(pwd: String) {
                }

                // Every completed entry is submitted, whatever the model's current state.
                override fun onInputFinish(pwd: String) {
                    // A non-null result becomes a loading dialog's
                    // action, and a null result shows nothing.
                    viewModel.submitNewPassword(pwd)?.run {
                        DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = { this })
                    }
                }
            })
        }
    }

    private fun observeViewModels() {
        // Scoped to the activity, so whatever the activity observes on this model receives the
        // success value set below.
        activateAccountViewModel = ViewModelProvider(requireActivity()).get(ActivateAccountViewModel::class.java)
        checkTradePwdViewModel = ViewModelProvider(requireActivity()).get(CheckTradePwdViewModel::class.java)
        // Scoped to this fragment, and assigned before any completed input can reach the listener
        // that reads it.
        viewModel = ViewModelProvider(this).get(SetTradePwdViewModel::class.java)
        viewModel.getStateLiveData().observe(viewLifecycleOwner, {
            // The grid is emptied on every state change, so each step starts with no digits.
            binding.gridPasswordView.clearPassword()

            when (it) {
                PwdModifyStatus.Initial -> {
                    binding.tvTitleTips.text = requireContext().getString(StringResourceIds.tradePwdInputTips)
                }
                is PwdModifyStatus.PreviousPwd -> {
                    binding.tvTitleTips.text = requireContext().getString(StringResourceIds.tradePwdConfirmTips)
                }
            }
        })

        viewModel.getResultLiveData().observe(viewLifecycleOwner, {
            when (it) {
                ErrorStatus.Loading -> {
                    DialogManager.createSingleButtonDialog(
                        requireContext(),
                        alertMsg = getString(StringResourceIds.loadingMessage),
                        button = getString(StringResourceIds.dialogButton)
                    ).show()
                }
                ErrorStatus.Idle -> {
                    // Success is passed on through the shared model, and what follows is left to
                    // whoever observes it.
                    activateAccountViewModel.setModel(ValueType.SetTradePwdSucceed)
                }
                is ErrorStatus.Failed -> {
                    ErrorHelper.handleError(requireContext(), it.throwable)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPasswordView()
        observeViewModels()
    }

}
