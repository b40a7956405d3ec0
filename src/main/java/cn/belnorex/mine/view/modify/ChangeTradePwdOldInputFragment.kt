/*
 * First step of changing the trade password: takes the current password, verifies it through the
 * activity-scoped view model and, on success, hands it to the host activity. The base fragment
 * passes each finished entry to onPasswordChanged. That method checks the network, saves the entry
 * in inputPwd and starts verifyTradePwd as the loading dialog's action. The verifyStatus observer
 * then forwards inputPwd on success, or shows the error and resets the grid after 200 ms on
 * failure. The forget-password link leaves the flow, and every delayed task shares one Handler
 * that is emptied in onDestroy.
 */
package cn.belnorex.mine.view.modify

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.component.Navigator
import cn.belnorex.middleware.helper.NetworkHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.mine.business.BaseAccountInfoViewModel
import cn.belnorex.mine.helper.MineImageHelper
import cn.belnorex.skin.component.SkinManager
import cn.belnorex.ui.core.keyboard.CustomKeyboardView
import cn.belnorex.ui.core.password.GridPasswordEditText
import keyboard.KeyboardHelper
import app.res3.LayoutIds
import app.res3.StringIds
import app.res3.ViewIds

/**
 * 修改交易账户密码 -- 输入旧密码 Fragment
 */
class ChangeTradePwdOldInputFragment : BaseChangeTradePwdFragment() {

    /**
     * The host activity, cast in onAttach; it receives the password once verification succeeds.
     */
    private lateinit var mPwdPassListener: OnOldPwdPassListener
    /**
     * Read from the arguments in onViewCreated; it only selects the title text.
     */
    private var changeType = 0

    private var keyboardContainer: FrameLayout? = null
    private var mPwdView: GridPasswordEditText? = null
    private var forgetPwdText: TextView? = null

    // 输入的是什么旧密码
    private var inputPwd: String? = null
    
    // 统一管理所有Handler任务的变量
    private val handler = Handler()

    private val viewModel by lazy { createViewModel() }

    private fun observeViewModel() {
        viewModel.verifyStatus.observe(viewLifecycleOwner, ::onCheckResult)
    }

    private fun onCheckResult(status: Status?) {
        when (status) {
            is Status.Success -> {
                Logs.wtf("old pwd pass check, input new pwd")
                // Passes on the entry saved in onPasswordChanged, not anything carried by the
                // status; if the entry is null, an empty string is passed.
                mPwdPassListener.onOldPwdPassed(inputPwd ?: "")
            }
            is Status.Failed -> {
                // The error is shown at once, while the grid is cleared and the keyboard reopened
                // 200 ms later.
                handler.postDelayed({ resetPasswordView() }, 200)
                MineImageHelper.showRequestError(requireContext(), status.error)
            }
            else -> {}
        }
    }

    private fun resetPasswordView() {
        gridPasswordView.clearPassword()
        gridPasswordView.showKeyboard()
    }

    private fun setupViews() {
        keyboardContainer = view?.findViewById(ViewIds.keyboard_container)
        mPwdView = view?.findViewById(ViewIds.grid_password)
        forgetPwdText = view?.findViewById(ViewIds.tv_forget_pwd)
        keyboardContainer?.removeAllViews()
        // 使用皮肤包功能
        if (SkinManager.getInstance().getCurrentSkinName() == "") {
            LayoutInflater.from(requireContext())
                .inflate(LayoutIds.keyboard_layout_default, keyboardContainer)
        } else {
            LayoutInflater.from(requireContext())
                .inflate(LayoutIds.keyboard_layout_skin, keyboardContainer)
        }
        // A changeType of 1 shows input_old_pwd_title; any other value, including the default 0,
        // shows retry_old_pwd_title.
        if (changeType == 1) {
            tvTitleTips.setText(StringIds.input_old_pwd_title)
        } else {
            tvTitleTips.setText(StringIds.retry_old_pwd_title)
        }
        forgetPwdText?.setOnClickListener(this::onForgetClick)
        // The keyboard view comes from whichever layout was just inflated into the container, and
        // the grid takes its key input through this helper.
        val keyboardHelper =
            KeyboardHelper(keyboardContainer?.findViewById<CustomKeyboardView>(ViewIds.custom_keyboard_view))
        mPwdView?.setCustomKeyboard(keyboardHelper)
        // Focus is requested on a posted task, so it runs after the views are attached and laid
        // out.
        mPwdView?.post {
            mPwdView?.requestFocus()
        }
    }

    private fun onForgetClick(v: View) {
        // Opens the trade password screen and finishes the host activity, ending this change flow.
        Navigator.openTradePassword()
        activity?.finish()
    }

    override fun onPasswordChanged(password: String) {
        // Without a network connection, nothing is saved or sent: the grid shows its error state
        // and is cleared, with the keyboard reopened, after 1.5 s.
        if (!NetworkHelper.checkNetworkOrToast(context)) {
            Logs.wtf("network is not connected, reset ui")
            gridPasswordView.showErrorState()
            handler.postDelayed(
                { resetAfterNetworkError() },
                1500
            )
            return
        }
        // Saved before the request so that onCheckResult forwards the exact entry that was
        // verified; a later entry overwrites it.
        inputPwd = password
        // Verification runs as the loading dialog's coroutine action.
        DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = { dialog ->
            run {
                verifyOldPwd(password, dialog)
            }
        })
    }

    private fun resetAfterNetworkError() {
        gridPasswordView.clearPassword()
        gridPasswordView.showKeyboard()
    }

    private fun verifyOldPwd(password: String, dialog: LifecycleDialog) =
        viewModel.verifyTradePwd(password)

    private fun createViewModel(): BaseAccountInfoViewModel {
        return ViewModelProvider(requireActivity()).get(BaseAccountInfoViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.old_pwd_input
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // requireActivity throws if the fragment is not attached. The cast fails with a
            // clearer message when the activity lacks the listener.
            mPwdPassListener = requireActivity() as OnOldPwdPassListener
        } catch (cce: ClassCastException) {
            throw ClassCastException("Activity must implement OnOldPwdPassListener")
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending delayed reset, so none of them runs after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be read before setupViews, which picks the title from it; a missing argument gives
        // 0.
        changeType = arguments?.getInt("KEY_PWD_CHANGE_TYPE", 0) ?: 0
        setupViews()
        observeViewModel()
    }

    interface OnOldPwdPassListener {
        /**
         * 旧交易密码校验通过，开始输入新密码
         */
        fun onOldPwdPassed(password: String)
    }

    companion object {
        /**
         * The key string here must match the one read in onViewCreated.
         */
        fun newInstance(changeType: Int): ChangeTradePwdOldInputFragment {
            return ChangeTradePwdOldInputFragment().apply {
                arguments = Bundle().apply {
                    putInt("KEY_PWD_CHANGE_TYPE", changeType)
                }
            }
        }
    }
}
