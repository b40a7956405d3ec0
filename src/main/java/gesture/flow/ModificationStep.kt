/*
 * Runs the gesture-change flow as three stages behind one presenter: verify the current gesture,
 * draw a new pattern, then confirm it. currentStep selects the stage, and every delegating
 * override forwards to it; when a stage succeeds, onSuccess moves currentStep forward and calls
 * start again so the base class rewires the controller and swaps the views. Outcomes end the
 * activity with RESULT_OK and a key_gesture_pwd_result extra of success, cancel or failed.
 */
package gesture.flow

import android.app.Activity
import android.content.Intent
import android.view.View
import app.gesture.GestureLockPresenter
import app.gesture.GestureSettingConfirmPresenter
import app.gesture.GestureVerificationPresenter
import app.res3.StringIds
import app.toolbar.GestureToolbarHost
import app.toolbar.ResultListener
import app.toolbar.ResultRequester
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import gestureconfig.GestureListener
import gestureconfig.GestureState
import ui.items.BoldTextItem

class ModificationStep(view: GestureToolbarHost): GesturePresenter(view), ResultListener<String> {

    private val initialStep = GestureVerificationPresenter(this)
    private val patternStep = GestureLockPresenter(this)
    /**
     * When the confirm stage invokes this block, the flow returns to the pattern stage and
     * restarts, so a new pattern can be drawn.
     */
    private val nextClickListener = GestureSettingConfirmPresenter(this) {
        currentStep = patternStep
        start()
    }

    private var currentStep: ResultRequester<String> = initialStep

    override fun setToolbar(customToolbar: CustomToolbar) {
        // Clearing first keeps the previous stage's items out of the toolbar, since start calls
        // setToolbar again on every stage change.
        customToolbar.removeAllViews()
        customToolbar.addItem(BoldTextItem(host.activity).setTextRes(StringIds.gestureModifyTitle))
        currentStep.setToolbar(customToolbar)
    }

    override fun getController(): GestureListener = currentStep.getController()

    override fun onGestureInvalid() {
        // Only during the initial stage does onGestureInvalid end the activity with a failed result; later
        // stages ignore it.
        if (currentStep == initialStep) {
            val activity = host.activity
            activity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("key_gesture_pwd_result", "value_result_failed")
                }
            )
            activity.finish()
        }
    }

    override fun getListener(): GestureState = currentStep.getListener()

    override fun onFinish() {

    }

    override fun getContentView(): View? = currentStep.getContentView()

    override fun getBottomView(): View = currentStep.getBottomView()

    override fun start() {
        // super.start runs first and reads the controller, listener and views from currentStep;
        // the stage is then started and given this as its result listener.
        super.start()
        currentStep.start()
        currentStep.setListener(this)
    }

    override fun isLocked(): Boolean = currentStep.isLocked()

    override fun onCancel() {
        // Cancel is acted on only during the confirm stage; in the verify and pattern stages it is
        // ignored.
        if (currentStep == nextClickListener) {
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
        // Verify success moves to the pattern stage; pattern success passes its result to the
        // confirm stage through submitLastStep before switching to it; confirm success finishes
        // the activity with the success extra.
        if (currentStep == initialStep) {
            currentStep = patternStep
            start()
        } else if(currentStep == patternStep) {
            nextClickListener.submitLastStep(result)
            currentStep = nextClickListener
            start()
        } else if(currentStep == nextClickListener) {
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
