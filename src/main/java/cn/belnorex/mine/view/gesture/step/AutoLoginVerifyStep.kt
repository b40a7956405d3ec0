/*
 * One step of a gesture-password flow. It shows the user's avatar, formatted account and remaining
 * attempts above the gesture pad, and a forgot-gesture link below it. The host sets resultCallback
 * and calls start(), which observes verifyState on the activity and wires the footer link. Each
 * state redraws the user info, then clears the gesture pad either at once or after a delay. It
 * reports failure or success through the callback, and a confirmed forgot-gesture dialog reports a
 * reset. Back presses are always consumed and reported as a cancel.
 */
package cn.belnorex.mine.view.gesture.step

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.base.extension.loadImage
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.R
import cn.belnorex.mine.business.GestureVerificationViewModel
import cn.belnorex.mine.helper.MineHelper
import cn.belnorex.mine.model.GestureVerifyState
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import gesturestate.GestureFooterState
import gesturestate.GestureHeaderState
import gesturestep.GestureStep
import gesturestep.StepCallback
import gesturestep.StepProperties

internal class AutoLoginVerifyStep(private val properties: StepProperties) : GestureStep<Any?> {

    /**
     * Scoped to the activity, so every step created for the same activity gets this same view
     * model instance and its state.
     */
    private val viewModel =
        ViewModelProvider(properties.activity)
            .get(GestureVerificationViewModel::class.java)

    /**
     * handle the result of verification, handled by caller
     */
    override var resultCallback: StepCallback<in Any?>? = null

    override fun getHeaderState(): GestureHeaderState {
        return viewModel.headerState
    }

    override fun getFooterState(): GestureFooterState {
        return viewModel.footerState
    }

    /**
     * Each call inflates a new view with no parent; attaching it is left to the caller.
     */
    override fun getFooterView(): View {
        return LayoutInflater.from(properties.activity).inflate(R.layout.gesture_footer_text_content, null)
    }

    override fun getHeaderView(): View {
        return LayoutInflater.from(properties.activity).inflate(R.layout.gesture_layout_user_info, null)
    }

    override fun start() {
        // Observation is bound to the activity as lifecycle owner, not to this step.
        viewModel.verifyState.observeSticky(properties.activity) {
            onVerifyStateChanged(it)
        }
        updateFooterView()
    }

    /**
     * Returning true marks the back press as handled here; what a cancel means is up to the
     * callback.
     */
    override fun onBackPressed(): Boolean {
        resultCallback?.onCancel()
        return true
    }

    /**
     * The UI is updated before any outcome is reported. Success is reported only when the state is
     * also not locked; for example, isSuccess with isLocked true reports nothing.
     */
    private fun onVerifyStateChanged(it: GestureVerifyState) {
        updateUserInfo(it)
        resetOrDelay(properties.userInfoView, it)
        if (it.isFailure) {
            // Clears the shared verification state before the failure is reported.
            viewModel.reset()
            resultCallback?.onFailure()
        }
        if (!it.isLocked && it.isSuccess) {
            resultCallback?.onSuccess(Object())
        }
    }

    private fun showTipDialog(view: View) {
        val title = view.context.getString(R.string.forget_gesture_password_tip)
        val negativeText = view.context.getString(R.string.middleware_cancel)
        val positiveText = view.context.getString(R.string.middleware_confirm)
        // Only the confirm button has a listener. Confirming resets and resubmits the view model,
        // then reports onReset; cancel just closes the dialog.
        DialogManager.showConfirmDialog(
            properties.activity,
            message = title,
            negativeText = negativeText,
            positiveText = positiveText,
            positiveListener = { _, _ ->
                viewModel.reset()
                viewModel.submit()
                resultCallback?.onReset()
            }
        ).show()
    }

    private fun resetDelayed() {
        properties.gestureView.reset()
    }

    /**
     * On success the pattern is cleared at once. In any other state it stays visible for 1000 ms,
     * and the delayed clear runs on the main thread through the given view.
     */
    private fun resetOrDelay(view: View, it: GestureVerifyState) {
        if (it.isSuccess) {
            properties.gestureView.reset()
        } else {
            view.postDelayed({
                resetDelayed()
            }, 1000L)
        }
    }

    private fun updateUserInfo(it: GestureVerifyState) {
        val avatar = properties.userInfoView.findViewById<ImageView>(R.id.iv_avatar)
        val middleware = MiddlewareManager
        val avatarUrl = middleware.userProtocol.avatarUrl
        val loginState = middleware.userProtocol.isLogin
        // Logged-in users get their avatar URL with a default placeholder; otherwise a fixed
        // not-logged-in image is shown.
        if (loginState) {
            avatar.loadImage(avatarUrl, R.drawable.ic_avatar_default)
        } else {
            avatar.setImageResource(R.drawable.ic_avatar_not_login)
        }

        val account = properties.userInfoView.findViewById<TextView>(R.id.tv_account)
        val phoneNum = middleware.userProtocol.account
        account.text = MineHelper.formatPhoneNum(phoneNum)

        val tipsView = properties.userInfoView.findViewById<TextView>(R.id.tv_tips)

        if (it.isSuccess) {
            tipsView.visibility = View.GONE
        } else {
            tipsView.visibility = View.VISIBLE
            // Remaining attempts are 5 minus errorCount; for example, errorCount 2 shows 3.
            val count = 5 - it.errorCount
            tipsView.text = properties.activity.getString(
                R.string.gesture_remaining_times,
                count.toString()
            )
        }
    }

    private fun updateFooterView() {
        // The footer text view is looked up in rootView, so it must already be attached there when
        // start() runs.
        val footerView = properties.rootView.findViewById<TextView>(R.id.tv_content)
        footerView.text = properties.activity.getString(R.string.forget_gesture_password)
        footerView.setOnClickListener {
            showTipDialog(it)
        }
    }

    override fun configureToolbar(customToolbar: CustomToolbar) {
        // no toolbar items in this step
    }

}
