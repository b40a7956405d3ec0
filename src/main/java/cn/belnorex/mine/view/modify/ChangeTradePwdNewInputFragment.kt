/*
 * Second step of changing the trade password: collects a new password twice and submits it
 * together with the old one. The base fragment hands each finished entry to onPasswordChanged,
 * which runs handleNewPassword 200 ms later. The first step rejects a repeat of the old password
 * and stores the entry. The confirm step either submits through a loading dialog or clears the
 * grid and goes back. The result arrives through the activity-scoped view model's modifyStatus:
 * success is forwarded to the host activity, and failure shows the error and resets the grid.
 * Every delayed task shares one Handler that is emptied in onDestroy.
 */
package cn.belnorex.mine.view.modify

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.helper.NetworkHelper
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.model.Status
import cn.belnorex.middleware.widget.CustomToast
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
 * 修改交易账户密码 -- 输入新密码 Fragment
 */
class ChangeTradePwdNewInputFragment : BaseChangeTradePwdFragment() {

    /**
     * Read from the arguments in onViewCreated; each first entry is compared against it, and it is
     * sent together with the new password.
     */
    private lateinit var mOldPwd: String
    /**
     * Holds the first-step entry until the confirm step compares against it; it stays null until a
     * first entry is accepted.
     */
    private var newPwd: String? = null
    /**
     * The host activity, cast in onAttach; it receives every step change and the success callback.
     */
    private lateinit var mChangeSucceedListener: OnNewChangeSucceedListener
    private var keyboardContainer: FrameLayout? = null
    private var mPwdView: GridPasswordEditText? = null
    /**
     * Either FIRST_STEP or SECOND_STEP; only switchStep assigns it.
     */
    private var step = FIRST_STEP

    /**
     * Fetched lazily from the activity's ViewModelProvider, so this fragment and the old-password
     * fragment get the same instance when hosted by the same activity.
     */
    private val viewModel by lazy { createViewModel() }
    
    // 统一管理所有Handler任务的变量
    private val handler = Handler()

    private fun observeViewModel() {
        viewModel.modifyStatus.observe(viewLifecycleOwner, ::onStatusChanged)
    }

    private fun onStatusChanged(status: Status?) {
        when (status) {
            is Status.Success -> {
                notifyChangeSucceed()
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

    private fun readOldPwdArgument() {
        mOldPwd = arguments?.getString(KEY_OLD_PWD) ?: ""
    }

    private fun setupKeyboard() {
        keyboardContainer = view?.findViewById(ViewIds.keyboard_container)
        mPwdView = view?.findViewById(ViewIds.grid_password)
        keyboardContainer?.removeAllViews()
        // 使用皮肤包功能
        if (SkinManager.getInstance().getCurrentSkinName() == "") {
            LayoutInflater.from(requireContext())
                .inflate(LayoutIds.keyboard_layout_default, keyboardContainer)
        } else {
            LayoutInflater.from(requireContext())
                .inflate(LayoutIds.keyboard_layout_skin, keyboardContainer)
        }
        // Sets the title for the current step and reports that step to the activity before any
        // input is made.
        switchStep(step)
        handler.postDelayed({
            gridPasswordView.showKeyboard()
        }, 200)
        val keyboardHelper =
            KeyboardHelper(keyboardContainer?.findViewById<CustomKeyboardView>(ViewIds.custom_keyboard_view))
        mPwdView?.setCustomKeyboard(keyboardHelper)
        mPwdView?.post {
            mPwdView?.requestFocus()
        }
    }

    override fun onPasswordChanged(password: String) {
        // Deferred on the shared handler, so onDestroy cancels it if the fragment goes away within
        // the 200 ms.
        handler.postDelayed({ handleNewPassword(password) }, 200)
    }

    /**
     * Example with old password 123456: a first entry of 123456 shows a toast and stays on step 1.
     * A first entry of 654321 moves to step 2. Confirming 654321 submits it, while confirming
     * 111111 clears the grid, shows a toast and goes back to step 1.
     */
    private fun handleNewPassword(password: String) {
        if (step == FIRST_STEP) {
            // Cleared before the check, so both a rejected and an accepted first entry leave an
            // empty grid for the next input.
            gridPasswordView.clearPassword()
            if (password == mOldPwd) {
                CustomToast.showText(requireContext(), getString(StringIds.same_as_old_pwd))
                return
            }
            newPwd = password
            switchStep(SECOND_STEP)
        } else {
            if (password == newPwd) {
                submitNewPassword(newPwd ?: "")
            } else {
                gridPasswordView.clearPassword()
                CustomToast.showText(requireContext(), getString(StringIds.pwd_mismatch))
                switchStep(FIRST_STEP)
            }
        }
    }

    fun submitNewPassword(password: String) {
        // Without a network connection, no request is made: the grid shows its error state and is
        // cleared, with the keyboard reopened, after 1.5 s.
        if (!NetworkHelper.checkNetworkOrToast(context)) {
            Logs.wtf("network is not connected, reset ui")
            gridPasswordView.showErrorState()
            handler.postDelayed(
                { resetAfterNetworkError() },
                1500
            )
            return
        }
        // The change request runs as the loading dialog's coroutine action.
        DialogManager.createLoadingDialog(requireContext(), loadingActionCoroutine = { dialog ->
            run {
                requestChangePwd(password, dialog)
            }
        })
    }

    override fun onPasswordCompleted(password: String) {
        // 暂不处理
    }

    fun notifyChangeSucceed() {
        mChangeSucceedListener.onChangeSucceed()
    }

    private fun resetAfterNetworkError() {
        gridPasswordView.clearPassword()
        gridPasswordView.showKeyboard()
    }

    private fun requestChangePwd(password: String, dialog: LifecycleDialog) =
        viewModel.modifyTradePwd(mOldPwd, password)

    private fun switchStep(newStep: Int) {
        Logs.wtf("switch to step, step index = $newStep")
        // Any value other than FIRST_STEP is treated as SECOND_STEP, and the title follows the
        // chosen step.
        step = if (newStep == FIRST_STEP) {
            tvTitleTips.setText(StringIds.input_new_pwd_title)
            FIRST_STEP
        } else {
            tvTitleTips.setText(StringIds.confirm_new_pwd_title)
            SECOND_STEP
        }

        // Reported on every call, including the call from setupKeyboard that keeps the step
        // unchanged.
        mChangeSucceedListener.onStepChanged(step)
    }

    private fun createViewModel(): BaseAccountInfoViewModel {
        return ViewModelProvider(requireActivity()).get(BaseAccountInfoViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.new_pwd_input
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the host activity does not implement the listener, attaching fails with a
            // ClassCastException carrying a clearer message.
            mChangeSucceedListener = activity as OnNewChangeSucceedListener
        } catch (cce: ClassCastException) {
            throw ClassCastException("Activity must implement OnNewChangeSucceedListener")
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Drops every pending delayed task (resets, keyboard show, deferred entry handling), so
        // none of them runs after destruction.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The old password must be read before any entry is checked. setupKeyboard calls
        // switchStep, which needs tvTitleTips from onCreateView and the listener from onAttach.
        readOldPwdArgument()
        setupKeyboard()
        observeViewModel()
    }

    interface OnNewChangeSucceedListener {

        /**
         * 当前修改步骤切换
         *
         * @param step 新的步骤标志
         */
        fun onStepChanged(step: Int)

        /**
         * 修改密码成功
         */
        fun onChangeSucceed()

    }

    companion object {

        // 第一步：输入新密码
        const val FIRST_STEP = 1

        // 第二步：确认新密码
        const val SECOND_STEP = 2

        private const val KEY_OLD_PWD = "key_old_pwd"

        /**
         * The old password travels in the arguments bundle under KEY_OLD_PWD and is read back in
         * onViewCreated.
         */
        fun newInstance(oldPwd: String): ChangeTradePwdNewInputFragment {
            return ChangeTradePwdNewInputFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_OLD_PWD, oldPwd)
                }
            }
        }
    }
}
