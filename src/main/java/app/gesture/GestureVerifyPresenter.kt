/*
 * Drives the gesture-verification screen from the same activity-scoped
 * GestureVerificationViewModel, inflating the verify bottom layout. start observes stateLiveData;
 * each state reloads the avatar, account and remaining-attempt text, schedules a pattern reset,
 * and reports expiry or success. Unlike setup, a successful verification keeps the stored
 * password. The footer text opens an exit dialog whose confirmation clears the password, logs out
 * and finishes. Nothing is added to the toolbar, and isLocked both reports true and notifies
 * onCancel.
 */
package app.gesture

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import gestureconfig.GestureListener
import gestureconfig.GestureState
import app.res3.R
import app.toolbar.ActivityToolbarProvider
import app.toolbar.ResultListener
import app.toolbar.ResultRequester
import cn.belnorex.base.extension.loadUrl
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.business.GestureVerificationViewModel
import cn.belnorex.mine.helper.MineImageHelper
import cn.belnorex.mine.model.RetryState
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

class GestureVerifyPresenter(private val properties: ActivityToolbarProvider) : ResultRequester<Any> {

    private var listener: ResultListener<Any>? = null

    private val viewModel = ViewModelProvider(properties.activity).get(GestureVerificationViewModel::class.java)

    override fun getController(): GestureListener = viewModel.lockCallback

    override fun getListener(): GestureState = viewModel.verifyExecutor

    override fun getContentView(): View = LayoutInflater.from(properties.activity).inflate(R.layout.layout_gesture_content, null)

    override fun getBottomView(): View = LayoutInflater.from(properties.activity).inflate(R.layout.layout_gesture_bottom_verify, null)

    /**
     * Every call notifies the listener's onCancel before returning true, so the host cannot query
     * this without triggering cancellation.
     */
    override fun isLocked(): Boolean {
            listener?.onCancel()
            return true
        }

    override fun start() {
        viewModel.stateLiveData.observe(properties.activity, Observer<RetryState> {
            updateHeader(it)
            scheduleReset(properties.headerView, it)
            // An expired state clears the stored password and restarts the flow through onGestureInvalid.
            if (it.isExpired) {
                viewModel.clearPassword()
                listener?.onGestureInvalid()
            }

            // No clearPassword here, so the stored gesture survives a successful verification;
            // only expiry or the exit dialog removes it.
            if (!it.isInit && it.isSuccess) {
                listener?.onSuccess(Any())
            }
        })

        bindTextAction()
    }

    /**
     * 为文本配置点击事件，用于显示退出确认对话框
     */
    fun bindTextAction() {
        val textView =
            properties.footerView.findViewById<TextView>(R.id.gestureText)

        textView.setText(
            properties.activity
                .getString(R.string.resetGestureText)
        )

        // The dialog has a single button, and only its confirm action changes state. It clears the
        // password, then calls logoutAfterExpired, then onFinish, so the listener sees the finish
        // after logout has been requested.
        textView.setOnClickListener { v ->
            // 显示退出确认对话框，用户确认后退出当前操作
            DialogManager.createSingleButtonDialog(
                properties.activity,
                title = v.context.getString(R.string.exitGestureTitle),
                alertMsg = v.context.getString(R.string.exitGestureMessage),
                button = v.context.getString(R.string.exitGestureButton),
                confirmAction = { _, _ ->
                    /* 清除密码 */
                    viewModel.clearPassword()
                    viewModel.logoutAfterExpired()
                    listener?.onFinish()
                }
            ).show()
        }
    }

    /**
     * Identical timing to setup: an immediate reset on success, otherwise a reset posted after
     * 1000 ms.
     */
    fun scheduleReset(bottomView: View, model: RetryState) {
        if (model.isSuccess) {
            properties.gestureController.reset()
            return
        }

        bottomView.postDelayed({ properties.gestureController.reset() }, 1000)
    }

    /**
     * Avatar and account are reloaded on every state emission, so a login change between attempts
     * is picked up on the next state.
     */
    fun updateHeader(model: RetryState) {
        // The account rows (avatar, account, error tip) are the content view, which GesturePresenter shows as footerView.
        val avatarView = properties.footerView
            .findViewById<ImageView>(R.id.avatarImage)
        // The avatar URL is fetched before the login check. It is used only when logged in, with a
        // placeholder while loading; otherwise the default drawable is shown.
        val avatarUrl = MiddlewareManager.userProtocol.getUserAvatar()
        if (MiddlewareManager.userProtocol.isLoggedIn()) {
            avatarView.loadUrl(avatarUrl, R.drawable.placeholderAvatar)
        } else {
            avatarView.setImageResource(R.drawable.defaultAvatar)
        }

        val phoneText = properties.footerView
            .findViewById<TextView>(R.id.accountText)

        // The raw account goes through formatPhoneNumber before display.
        val phoneNumber = MiddlewareManager.userProtocol.getAccount()
        phoneText.text = MineImageHelper.formatPhoneNumber(phoneNumber)

        val errorInfo = properties.footerView
            .findViewById<TextView>(R.id.errorTipText)

        if (model.isSuccess) {
            errorInfo.visibility = View.GONE
            return
        }

        errorInfo.visibility = View.VISIBLE

        // Remaining attempts are 5 minus errorTimes; with errorTimes 4 this shows "1", and the
        // value is not clamped below zero.
        errorInfo.text = properties.activity
            .getString(
                R.string.remainingAttemptsFormat,
                (5 - model.errorTimes).toString()
            )
    }

    /**
     * Verification adds no toolbar items.
     */
    override fun setToolbar(customToolbar: CustomToolbar) {}

    override fun setListener(listener: ResultListener<Any>) {
        this.listener = listener
    }
}
