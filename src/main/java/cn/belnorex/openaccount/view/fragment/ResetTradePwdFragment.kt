/*
 * Collects a trade password on a digit grid under a toolbar with a title and a back button, and
 * hands each completed entry to a fragment-scoped SetTradePwdViewModel. The model's state decides
 * how an entry is sent: in PreviousPwd it is kept in firstPwd, the keyboard is hidden and the
 * submission may be wrapped in a loading dialog, otherwise it is submitted directly. Each state
 * change clears the grid and swaps the tip text between input and confirm. A result of Idle
 * navigates to the success destination, and Failed goes to ErrorHelper.
 */
package cn.belnorex.openaccount.view.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.base.component.BaseViewBindingFragment
import cn.belnorex.base.utils.KeyboardUtils
import cn.belnorex.middleware.helper.ErrorHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.openaccount.business.CheckTradePwdViewModel
import cn.belnorex.openaccount.business.SetTradePwdViewModel
import cn.belnorex.passport.databinding.PassportFragmentResetTradePwdBinding
import cn.belnorex.passport.login.view.SuccessStateFragment
import ui.items.BoldTextItem
import app.account.review.ErrorStatus
import app.account.review.PwdModifyStatus
import password.OnPasswordChangedListener
import app.resources3.ColorRes2
import app.resources3.StringResourceIds
import app.resources3.StyleResourceIds
import app.resources3.ViewIds

/**
 * 交易密码页面
 */
class ResetTradePwdFragment : BaseViewBindingFragment<PassportFragmentResetTradePwdBinding>() {

    /**
     * Holds the entry made while the model is in PreviousPwd; it is overwritten by each such
     * entry.
     */
    private var firstPwd = ""
    private lateinit var viewModel: SetTradePwdViewModel
    private lateinit var checkTradePwdViewModel: CheckTradePwdViewModel
    private val flowType = 1

    private fun initPasswordView() {
        binding.virtualStatusBar.isVisible = true
        binding.ctSmsOtpPage.isVisible = true
        // The toolbar title is added as a bold text item and restyled with the toolbar title
        // appearance.
        binding.ctSmsOtpPage.addItem(BoldTextItem(requireContext())).apply {
            text = getString(StringResourceIds.resetTradePwdTitle)
            setTextAppearance(requireContext(), StyleResourceIds.toolbarTitleStyle)
        }
        // Popping the back stack of the clicked view's nav controller returns to the previous
        // destination.
        binding.ctSmsOtpPage.addItem(ToolbarButtonBuilder(requireContext(), 0).backIcon(ColorRes2.backIconColor))
            .setOnClickListener {
                Navigation.findNavController(it).popBackStack()
            }
        binding.gridPasswordView.apply {
            // Focus and input are requested 200 ms after setup, not at once.
            postDelayed({
                requestInput()
            }, 200)
            setOnPasswordChangedListener(object : OnPasswordChangedListener {
                // The grid reports every change (also its clearing); an entry is submitted once all
                // digits are in.
                override fun onPasswordChanged(pwd: String) {
                }

                override fun onInputFinish(pwd: String) {

                    // viewModel is only read here, on completed input, by which time
                    // observeViewModels has assigned it after this method returned.
                    when (viewModel.state) {
                        is PwdModifyStatus.PreviousPwd -> {
                            firstPwd = pwd
                            KeyboardUtils.hideKeyboard(requireContext(), binding.gridPasswordView)

                            // The non-null result of the submission becomes the loading dialog's
                            // action, and a null result shows no dialog.
                            viewModel.submitNewPassword(firstPwd)?.run {
                                DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = { this })
                            }
                        }
                        else -> viewModel.submitNewPassword(pwd)
                    }
                }
            })
        }
    }

    @SuppressLint("WrongConstant")
    private fun observeViewModels() {
        // Scoped to the activity, so other fragments of the same activity get this same instance.
        checkTradePwdViewModel = ViewModelProvider(requireActivity()).get(CheckTradePwdViewModel::class.java)
        // Scoped to this fragment, so the two-step state lives only as long as this screen.
        viewModel = ViewModelProvider(this).get(SetTradePwdViewModel::class.java)

        viewModel.getStateLiveData().observe(viewLifecycleOwner, {
            // Clearing on every state change means the next entry, such as the confirmation,
            // starts from an empty grid.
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
                    // The navigation controller is found from a view inside this fragment's
                    // layout.
                    Navigation.findNavController(binding.ctSmsOtpPage)
                        .navigate(ViewIds.successStateDestination, SuccessStateFragment.createArgs(0))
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
