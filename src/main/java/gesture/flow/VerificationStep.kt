/*
 * Single-stage verification presenter: the step is chosen once from subType, with
 * "key_gesture_pwd_verify_enable_gesture" giving GestureSetupPresenter and any other value, null
 * included, giving GestureVerifyPresenter. Every presenter hook forwards to that step, and on
 * start the step receives either the listener passed in or a default that finishes the activity
 * with RESULT_OK and a key_gesture_pwd_result of success, cancel or failed.
 */
package gesture.flow

import android.app.Activity
import android.content.Intent
import android.view.View
import app.gesture.GestureSetupPresenter
import app.gesture.GestureVerifyPresenter
import app.res3.StringIds
import app.toolbar.GestureToolbarHost
import app.toolbar.ResultListener
import app.toolbar.ResultRequester
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import gestureconfig.GestureListener
import gestureconfig.GestureState
import ui.items.BoldTextItem

/**
 * GestureStepFactory leaves stepExecProcessListener at its null default, so the steps it creates
 * use the callback listener.
 */
class VerificationStep(view: GestureToolbarHost, subType: String?, stepExecProcessListener: ResultListener<Any>? =null): GesturePresenter(view){

    private val step: ResultRequester<Any> = when(subType) {
        "key_gesture_pwd_verify_enable_gesture" -> GestureSetupPresenter(this)
        else ->  GestureVerifyPresenter(this)
    }

    // Falls back to a listener that reports the result to the hosting activity
    private var listener: ResultListener<Any> = stepExecProcessListener ?: createCallbackListener()

    override fun setToolbar(customToolbar: CustomToolbar) {
        // Unlike the other steps, the toolbar is not cleared first, so the title item is added
        // after whatever the toolbar already holds.
        customToolbar.addItem(BoldTextItem(host.activity).setTextRes(StringIds.gestureVerifyTitle))
        step.setToolbar(customToolbar)
    }

    override fun getController(): GestureListener = step.getController()

    override fun getListener(): GestureState = step.getListener()

    override fun getContentView(): View? = step.getContentView()

    override fun getBottomView(): View = step.getBottomView()

    override fun start() {
        super.start()
        step.start()
        // The listener is attached after the step starts, so when stepExecProcessListener was
        // given, the step reports its outcome there and not to the activity.
        step.setListener(listener)
    }

    override fun isLocked(): Boolean = step.isLocked()

    /**
     * host is read only when a callback fires. onGestureInvalid, onCancel and onSuccess each finish the
     * activity with RESULT_OK, the outcome going in key_gesture_pwd_result; onFinish does nothing.
     */
    fun createCallbackListener(): ResultListener<Any> = object: ResultListener<Any> {
        override fun onGestureInvalid() {
            val activity = host.activity
            activity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("key_gesture_pwd_result", "value_result_failed")
                }
            )
            activity.finish()
        }

        override fun onFinish() {

        }

        override fun onCancel() {
            val activity = host.activity
            activity.setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    putExtra("key_gesture_pwd_result", "value_result_cancel")
                }
            )
            activity.finish()
        }

        // The result value is not used; any success sets the same success extra.
        override fun onSuccess(result: Any) {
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
