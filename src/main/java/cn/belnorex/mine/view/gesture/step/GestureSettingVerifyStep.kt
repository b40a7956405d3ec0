/*
 * Checks a drawn gesture against GestureVerificationViewModel once start is called. Each result
 * rewrites the header with the number of attempts left and resets the gesture view, with a delay
 * after a failure. A lock is handed to the view model and reported as failure, and a result that
 * is no longer pending reports success. The footer link for a forgotten password goes through the
 * passport protocol and completes the step the same way, while back navigation is left to the
 * activity.
 */
package cn.belnorex.mine.view.gesture.step

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import button.ToolbarIconButton
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.business.GestureVerificationViewModel
import cn.belnorex.mine.model.GestureVerifyState
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import gesture.GestureStep
import gesture.StepCallback
import gesture.StepProperties
import res.Drawables
import res.Ids
import res.Layouts
import res.Strings
import toolbar.OrderToolbarHost
import toolbar.ToolbarState

class GestureSettingVerifyStep(
    private val properties: StepProperties
) : GestureStep<String> {
    /**
     * Taken from the activity's ViewModelProvider, so its lifetime follows the activity's view
     * model store.
     */
    private val viewModel=ViewModelProvider(properties.getGestureActivity()).get(GestureVerificationViewModel::class.java)

    override fun setupToolbar(customToolbar: CustomToolbar) {
        customToolbar.addItem(
            ToolbarIconButton(properties.getGestureActivity(), 0)
                .setIcon(Drawables.ic_back)
                .setOnClickListener { properties.getGestureActivity().onBackPressed() }
        )
    }

    override fun getToolbarState(): ToolbarState {
        return viewModel.getToolbarState()
    }

    override fun getToolbarHost(): OrderToolbarHost {
        return viewModel.getToolbarHost()
    }

    override fun createFooterView(): View {
        return LayoutInflater.from(properties.getGestureActivity()).inflate(Layouts.gesture_footer_text_content, null)
    }

    override fun createHeaderView(): View {
        return LayoutInflater.from(properties.getGestureActivity()).inflate(Layouts.gesture_header_content, null)
    }

    private var callback:StepCallback<String>?=null

    override fun setCallback(callback: StepCallback<String>?) {
        this.callback=callback
    }

    override fun start() {
        // Observation begins here rather than at construction, so results are handled only after
        // start; each further call to start registers another observer.
        viewModel.getVerifyResult().observeSticky(properties.getGestureActivity()) {
            updateHeader(it)
            scheduleResetOnFailure(properties.getHeaderView(), it)
            // A locked state calls handleLocked and then onFailure, while a plain mismatch only
            // updates the header and schedules the reset.
            if (it.isLocked()) {
                viewModel.handleLocked()
                callback?.onFailure()
            }

            if (!it.isPending() && it.isSuccess()) { // 手势验证成功
                callback?.onSuccess("")
            }
        }
        updateFooterView()
    }

    override fun onBackPressed(): Boolean {
        // Returning false leaves the back key to the caller, and the toolbar back icon forwards to
        // the activity's onBackPressed.
        return false
    }

    fun updateFooterView() {
        val textView = properties.getFooterView().findViewById<TextView>(Ids.tv_content)
        textView.setText(properties.getGestureActivity().getString(Strings.forgot_gesture_password))
        textView.setOnClickListener {
            // The lambda given to resetGesturePassword ends this step with onSuccess and an empty
            // string, the same report a verified gesture produces.
            MiddlewareManager.getPassportProtocol().resetGesturePassword(properties.getGestureActivity(), {
               callback?.onSuccess("")
            })
        }
    }

    fun scheduleResetOnFailure(targetView: View, result: GestureVerifyState) {
        if (result.isSuccess()) {
            properties.getGestureView().reset()
        } else {
            // The 1000 ms delay keeps a failed pattern on screen before the gesture view is reset.
            targetView.postDelayed({ properties.getGestureView().reset() }, 1000)
        }
    }

    fun updateHeader(result: GestureVerifyState) {
        val titleView = properties.getHeaderView().findViewById<TextView>(Ids.tv_content)
        titleView.setText(Strings.gesture_verify_title)

        val errorView = properties.getHeaderView().findViewById<TextView>(Ids.tv_error)
        if (result.isSuccess()) {
            errorView.visibility = View.GONE
        } else {
            errorView.visibility = View.VISIBLE
            // Attempts left are 5 minus the error count. For example, two errors give 3, which is
            // passed as text into gesture_remaining_times.
            val remaining = 5 - result.getErrorCount()
            errorView.setText(
                properties.getGestureActivity().getString(
                    Strings.gesture_remaining_times, remaining.toString()
                )
            )
        }
    }
}
