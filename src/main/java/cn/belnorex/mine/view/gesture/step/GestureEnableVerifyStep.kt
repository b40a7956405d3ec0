/*
 * One step of a gesture-password flow. It shows a fixed verification title and the remaining
 * attempts above the gesture pad, a back button in the toolbar, and a footer link to verify with
 * the login password instead. It shares GestureVerificationViewModel with every step of the same
 * activity and observes verifyState from start(). Gesture success or password success both reset
 * the shared state and then report onSuccess; a failed gesture resets and reports onFailure.
 */
package cn.belnorex.mine.view.gesture.step

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.mine.R
import cn.belnorex.mine.business.GestureVerificationViewModel
import cn.belnorex.mine.model.GestureVerifyState
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import gesturestate.GestureFooterState
import gesturestate.GestureHeaderState
import gesturestep.GestureStep
import gesturestep.StepCallback
import gesturestep.StepProperties
import toolbaricon.ToolbarIconButton

internal class GestureEnableVerifyStep(private val properties: StepProperties) : GestureStep<Any?> {

    private val viewModel =
        ViewModelProvider(properties.activity)
            .get(GestureVerificationViewModel::class.java)

    /**
     * handle the result of verification, handled by caller
     */
    override var resultCallback: StepCallback<in Any?>? = null

    /**
     * config toolbar in this step
     */
    override fun configureToolbar(customToolbar: CustomToolbar) {
        // The button is created with id 0. It hands the click to the activity's own back handling
        // rather than to this step.
        val backButton = ToolbarIconButton(properties.activity, 0)
            .setIcon(R.drawable.ic_back)
            .setOnClickListener {
                onBackClick(it)
            }
        customToolbar.addItem(backButton)
    }

    override fun getHeaderState(): GestureHeaderState {
        return viewModel.headerState
    }

    override fun getFooterState(): GestureFooterState {
        return viewModel.footerState
    }

    override fun getFooterView(): View {
        return LayoutInflater.from(properties.activity).inflate(R.layout.gesture_footer_text_content, null)
    }

    override fun getHeaderView(): View {
        return LayoutInflater.from(properties.activity).inflate(R.layout.gesture_header_content, null)
    }

    override fun start() {
        viewModel.verifyState.observeSticky(properties.activity) {
            onVerifyStateChanged(it)
        }
        updateFooterView()
    }

    /**
     * Returning false leaves the back press unhandled, so the caller's default back handling
     * proceeds.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Both outcomes reset the shared state before calling back. Success also requires the state
     * not to be locked.
     */
    private fun onVerifyStateChanged(it: GestureVerifyState) {
        updateHeaderView(it)
        scheduleReset(properties.userInfoView, it)
        if (it.isFailure) {
            viewModel.reset()
            resultCallback?.onFailure()
        }
        if (!it.isLocked && it.isSuccess) {
            viewModel.reset()
            resultCallback?.onSuccess(Object())
        }
    }

    private fun onBackClick(view: View) {
        properties.activity.onBackPressed()
    }

    private fun onPassportClick(view: View) {
        // Only a success callback is passed. On success it resets the state and reports success
        // the same way a correct gesture does; this step reports nothing on any other result.
        MiddlewareManager.passportProtocol.verifyPassport(properties.activity, {
            viewModel.reset()
            resultCallback?.onSuccess(Object())
        })
    }

    private fun resetDelayed() {
        properties.gestureView.reset()
    }

    /**
     * On success the pattern is cleared at once; in any other state it stays for 1000 ms, and the
     * delayed clear is posted on the given view.
     */
    private fun scheduleReset(view: View, it: GestureVerifyState) {
        if (it.isSuccess) {
            properties.gestureView.reset()
        } else {
            view.postDelayed({
                resetDelayed()
            }, 1000L)
        }
    }

    private fun updateFooterView() {
        val footerView = properties.rootView.findViewById<TextView>(R.id.tv_content)
        footerView.text = properties.activity.getString(R.string.verify_login_password)
        footerView.setOnClickListener {
            onPassportClick(it)
        }
    }

    /**
     * The title is set again on every state, from views in userInfoView.
     */
    private fun updateHeaderView(it: GestureVerifyState) {
        val title = properties.userInfoView.findViewById<TextView>(R.id.tv_content)
        title.setText(R.string.gesture_verify_title)

        val tipsView = properties.userInfoView.findViewById<TextView>(R.id.tv_tips)
        if (it.isSuccess) {
            tipsView.visibility = View.GONE
        } else {
            tipsView.visibility = View.VISIBLE
            // Remaining attempts are 5 minus errorCount; for example, errorCount 4 shows 1.
            val count = 5 - it.errorCount
            tipsView.text = properties.activity.getString(
                R.string.gesture_remaining_times,
                count.toString()
            )
        }
    }

}
