/*
 * Runs the gesture-setting flow in two stages, draw a pattern and then confirm it, with
 * currentStep choosing the stage that every override forwards to. When the draw stage succeeds,
 * its pattern goes to the confirm stage and start rewires the presenter; success or cancel on the
 * confirm stage ends the activity with RESULT_OK and a key_gesture_pwd_result of success or
 * cancel.
 */
package gesture.flow

import android.app.Activity
import android.content.Intent
import android.view.View
import app.gesture.GestureLockPresenter
import app.gesture.GestureSettingConfirmPresenter
import app.res3.StringIds
import app.toolbar.GestureToolbarHost
import app.toolbar.ResultListener
import app.toolbar.ResultRequester
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import gestureconfig.GestureListener
import gestureconfig.GestureState
import ui.items.BoldTextItem

class SettingStep(view: GestureToolbarHost): GesturePresenter(view), ResultListener<String> {

    private val verifyStep = GestureLockPresenter(this)
    /**
     * When the confirm stage invokes this block, the flow returns to the draw stage so a fresh
     * pattern can be entered.
     */
    private val clickListener = GestureSettingConfirmPresenter(this) {
        currentStep = verifyStep
        start()
    }

    private var currentStep: ResultRequester<String> = verifyStep

    override fun setToolbar(customToolbar: CustomToolbar) {
        customToolbar.removeAllViews()
        customToolbar.addItem(BoldTextItem(host.activity).setTextRes(StringIds.gestureSettingTitle))
        currentStep.setToolbar(customToolbar)
    }

    override fun getController(): GestureListener = currentStep.getController()

    /**
     * Unlike ModificationStep, onGestureInvalid never ends the activity here.
     */
    override fun onGestureInvalid() {

    }

    override fun getListener(): GestureState = currentStep.getListener()

    override fun onFinish() {

    }

    override fun getContentView(): View? = currentStep.getContentView()

    override fun getBottomView(): View = currentStep.getBottomView()

    /**
     * The stage is started and given this as its listener after the base wiring, so its callbacks
     * reach onSuccess and onCancel here.
     */
    override fun start() {
        super.start()
        currentStep.start()
        currentStep.setListener(this)
    }

    override fun isLocked(): Boolean = currentStep.isLocked()

    override fun onCancel() {
        if (currentStep == clickListener) {
            val activity = host.activity
            activity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("key_gesture_pwd_result", "value_result_cancel")
                }
            )
            activity.finish()
        }
    }

    override fun onSuccess(result: String) {
        if (currentStep == verifyStep) {
            // The drawn pattern is handed over before the switch and restart, so the confirm stage
            // already holds it when it starts.
            clickListener.submitLastStep(result)
            currentStep = clickListener
            start()
        } else if(currentStep == clickListener) {
            val activity = host.activity
            activity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("key_gesture_pwd_result", "value_result_success")
                }
            )
            activity.finish()
        }
    }
}
