/*
 * Drives the confirmation step of setting a gesture password. The previous step's pattern goes to
 * GestureSettingConfirmViewModel through confirmPassword, and the view model's verify result is
 * observed from construction onward. Each result rewrites the header, schedules a reset of the
 * gesture view and adds the reset menu after a mismatch, then reports to the StepCallback. Both
 * the toolbar back icon and the back key open a give-up dialog whose confirm button cancels the
 * step.
 */
package cn.belnorex.mine.view.gesture.step

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import button.ToolbarIconButton
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.mine.business.GestureSettingConfirmViewModel
import cn.belnorex.mine.model.GestureVerifyState
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import gesture.GestureStep
import gesture.StepCallback
import gesture.StepProperties
import menu.ToolbarTextButton
import res.Drawables
import res.Ids
import res.Layouts
import res.Strings
import toolbar.OrderToolbarHost
import toolbar.ToolbarState

class GestureSettingConfirmStep(
   private val properties: StepProperties,
    resetMenuClickListener: View.OnClickListener
) : GestureStep<String> {


    /**
     * Obtained from the activity's ViewModelProvider, so any other code asking that activity for
     * the same class gets this same instance.
     */
    private val viewModel =
        ViewModelProvider(properties.getGestureActivity()).get(GestureSettingConfirmViewModel::class.java)

    /**
     * Set by setCallback; every report uses a safe call, so results that arrive before it is set
     * are silently skipped.
     */
    private var callback: StepCallback<String>? = null


    override fun setupToolbar(customToolbar: CustomToolbar) {
        customToolbar.addItem(
            ToolbarIconButton(properties.getGestureActivity(), 0)
                .setIcon(Drawables.ic_back)
                .setOnClickListener { showGiveUpDialog() }
        )
    }

    override fun getToolbarState(): ToolbarState {
        return viewModel.getToolbarState()
    }

    override fun getToolbarHost(): OrderToolbarHost {
        return viewModel.getToolbarHost()
    }

    override fun createFooterView(): View? {
        return null
    }

    override fun createHeaderView(): View {
        return LayoutInflater.from(properties.getGestureActivity()).inflate(Layouts.gesture_header_content, null)
    }

    override fun setCallback(callback: StepCallback<String>?) {
        this.callback = callback

    }

    override fun start() {
        viewModel.start()
    }

    override fun onBackPressed(): Boolean {
        showGiveUpDialog()
        // Reports the back press as handled after showing the dialog, unlike the verify step,
        // which returns false.
        return true
    }
    fun confirmPassword(lastStepPwd:String) {

        // This only stores the pattern in the view model; any outcome reaches this class through
        // the observer registered in init.
        viewModel.setLastStepPassword(lastStepPwd)
    }
    init {
        // Registered while the object is constructed and tied to the activity's lifecycle, so
        // start does not add a second observer.
        viewModel.getVerifyResult().observe(properties.getGestureActivity()) {
            updateHeader(it)
            handleVerifyResult(it)
            updateMenu(it)
            // A success that is still pending reports nothing, and a settled success calls
            // onSuccess with an empty string. Any failure, pending or not, calls onFailure.
            if (!it.isPending() && it.isSuccess()) {
                callback?.onSuccess("")
            } else if (!it.isSuccess()) {
                callback?.onFailure()
            }
        }
    }
/**
 * A single instance is reused, because updateMenu checks whether this exact button is already
 * attached.
 */
private val menuView = ToolbarTextButton(properties.getGestureActivity(), 1)
    .setTitle(Strings.reset_gesture)
    .apply { setOnClickListener(resetMenuClickListener) }

    fun showGiveUpDialog() {
        val context = properties.getGestureActivity()
        val title = context.getString(Strings.give_up_set_gesture_password)
        val giveUp = context.getString(Strings.middleware_cancel)
        val continueSetting = context.getString(Strings.middleware_confirm)

        // Only the right button gets a handler, which ends the step through onCancel; no click
        // action is passed for the left button.
        DialogManager.showDialog(
            context,
            content = title,
            leftText = giveUp,
            rightText = continueSetting,
            rightClick = { _, _ ->
                callback?.onCancel()
            }
        ).show()
    }

    fun updateMenu(result: GestureVerifyState) {
        if (!result.isSuccess()) {
            // A null parent on the button's text view is taken to mean it is not in the toolbar
            // yet, so repeated failures add the reset item only once.
            if (menuView.getTextView()?.parent == null) {
                properties.getToolbar().addItem(menuView)
            }
        }
    }

    fun handleVerifyResult(result: GestureVerifyState) {
        if (result.isSuccess()) {
            properties.getGestureView().reset()
        } else {
            // After a mismatch, the reset is posted on the header view with a 1000 ms delay, while
            // a success resets at once.
            properties.getHeaderView().postDelayed({ properties.getGestureView().reset() }, 1000)
        }
    }

    fun updateHeader(result: GestureVerifyState) {
        properties.getHeaderView().findViewById<TextView>(Ids.tv_content)
            .setText(Strings.gesture_confirm_title)

        val errorView = properties.getHeaderView().findViewById<TextView>(Ids.tv_error)
        if (result.isSuccess()) {
            errorView.visibility = View.GONE
        } else {
            errorView.visibility = View.VISIBLE
            errorView.setText(Strings.gesture_not_match)
        }
    }
}
