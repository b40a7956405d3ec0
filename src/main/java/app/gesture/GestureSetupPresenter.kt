/*
 * Drives the gesture-setup screen from the GestureVerificationViewModel shared through the
 * activity. The view model's lock callback and verify executor go to the host as controller and
 * listener, and this class inflates the content and setup bottom layouts. start observes
 * stateLiveData: each state refreshes the header title and remaining-attempt counter, schedules a
 * pattern reset, and reports expiry or success to the listener. The listener is read only when a
 * state arrives, so it must be set before the first emission that should reach it. The footer text
 * offers a login-password route that also ends in onSuccess.
 */
package app.gesture

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import gestureconfig.GestureListener
import gestureconfig.GestureState
import app.res3.R
import app.toolbar.ActivityToolbarProvider
import app.toolbar.ResultListener
import app.toolbar.ResultRequester
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.business.GestureVerificationViewModel
import cn.belnorex.mine.model.RetryState
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

/**
 * 手势设置，验证成功后回调
 */

class GestureSetupPresenter(private val properties: ActivityToolbarProvider) : ResultRequester<Any> {

    private var listener: ResultListener<Any>? = null

    /**
     * Scoped to the activity, so ViewModelProvider lookups of this class within the same activity
     * return one shared instance, and that instance outlives configuration changes.
     */
    private val viewModel = ViewModelProvider(properties.activity).get(GestureVerificationViewModel::class.java)

    override fun getController(): GestureListener = viewModel.lockCallback

    override fun getListener(): GestureState = viewModel.verifyExecutor

    /**
     * Inflating with a null root drops the layout's root layout params; the host is expected to
     * attach the returned view.
     */
    override fun getContentView(): View = LayoutInflater.from(properties.activity).inflate(R.layout.layout_gesture_content, null)

    override fun getBottomView(): View = LayoutInflater.from(properties.activity).inflate(R.layout.layout_gesture_bottom_setup, null)

    /**
     * The setup screen never reports itself as locked.
     */
    override fun isLocked(): Boolean = false

    override fun start() {
        viewModel.stateLiveData.observe(properties.activity, Observer<RetryState> {
            updateProgress(it)
            scheduleReset(properties.headerView, it)
            // Expiry and success are checked independently, so one state with both flags set would
            // trigger both callbacks.
            if (it.isExpired) {
                viewModel.clearPassword()
                listener?.onGestureInvalid()
            }

            // isInit is excluded so that an initial state already marked successful does not
            // finish setup before the user draws anything.
            if (!it.isInit && it.isSuccess) {
                viewModel.clearPassword()
                listener?.onSuccess(Any())
            }
        })

        bindTitle()
    }

    /**
     * Reuses the footer text as a skip action that verifies the login password; that success
     * clears the gesture password and reports onSuccess, exactly like a gesture success.
     */
    private fun bindTitle() {
        val textView =
            properties.footerView.findViewById<TextView>(R.id.gestureText)

        textView.setText(
            properties.activity
                .getString(R.string.skipGestureText)
        )

        textView.setOnClickListener {
            MiddlewareManager
                .passportProtocol.startVerifyLoginPwd(
                    activity = properties.activity,
                    verifySuccessAction = {
                        viewModel.clearPassword()
                        listener?.onSuccess(Any())
                    })
        }
    }

    override fun setToolbar(customToolbar: CustomToolbar) {
        customToolbar.addItem(
            ToolbarButtonBuilder(
                properties.activity,
                0
            )
                .setIcon(R.drawable.backIcon)
                .setOnClick {
                    // The back icon simply delegates to the activity's own back handling.
                    properties.activity.onBackPressed()
                }
        )
    }

    override fun setListener(listener: ResultListener<Any>) {
        this.listener = listener
    }

    /**
     * A success resets the pattern view at once; any other state leaves the drawn pattern visible
     * and posts the reset 1000 ms later on the given view's queue.
     */
    private fun scheduleReset(bottomView: View, model: RetryState) {
        if (model.isSuccess) {
            properties.gestureController.reset()
            return
        }

        bottomView.postDelayed({ properties.gestureController.reset() }, 1000)
    }

    /**
     * The title is rewritten on every state. The counter shows 5 minus errorTimes, so errorTimes 2
     * displays "3"; the value is not clamped, so 6 would display "-1".
     */
    private fun updateProgress(model: RetryState) {
        properties.headerView.findViewById<TextView>(R.id.gestureText)
            .setText(R.string.setupGestureTitle)

        val counter = properties.headerView.findViewById<TextView>(R.id.errorTipText)

        if (model.isSuccess) {
            counter.visibility = View.GONE
            return
        }

        counter.visibility = View.VISIBLE
        counter.text = properties.activity.getString(
            R.string.remainingAttemptsFormat,
            (5 - model.errorTimes).toString()
        )
    }
}
