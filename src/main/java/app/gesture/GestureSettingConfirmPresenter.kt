/*
 * Confirms a newly drawn gesture, with the view model owning the gesture callbacks, the check and
 * the value passed in through submitLastStep. Each outcome is published as a RetryState, which the
 * presenter observes from init onward. On each change it rewrites the title and hint and resets
 * the pad, at once on success or after one second on failure. It also adds the reset menu on
 * failure, then reports to the listener. start asks the view model to reset its verification,
 * while the toolbar button and isLocked both open a one-button dialog whose button reports
 * onCancel.
 */
package app.gesture

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import gestureconfig.GestureListener
import gestureconfig.GestureState
import app.res3.ColorResources
import app.res3.LayoutIds
import app.res3.StringIds
import app.res3.ViewIds
import app.toolbar.ActivityToolbarProvider
import app.toolbar.ResultListener
import app.toolbar.ResultRequester
import dialog.DialogView
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.mine.business.GestureSettingConfirmViewModel
import cn.belnorex.mine.model.RetryState
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import ui.items.TextItem

class GestureSettingConfirmPresenter(
	private val properties: ActivityToolbarProvider,
	private val resetMenuClickListener: View.OnClickListener
) : ResultRequester<String> {

	private val viewModel: GestureSettingConfirmViewModel
	private val resetMenu: TextItem

	init {
		// A ViewModelProvider keyed on the activity returns the same view model for every
		// presenter built on that activity and keeps it across configuration changes.
		val viewModelProvider = ViewModelProvider(properties.activity)
		viewModel = viewModelProvider.get(GestureSettingConfirmViewModel::class.java)
		// The observer is tied to the activity's lifecycle, so states are delivered only while it
		// is started, and any delivered before setListener skip the listener calls.
		viewModel.stateLiveData.observe(properties.activity, this::onModelChanged)
		// The item is built once and reused, so showResetMenu can tell from its view whether it is
		// already in the toolbar.
		resetMenu = TextItem(properties.activity, 1).setTextRes(StringIds.gestureResetMenu)
	}

	private fun onModelChanged(state: RetryState) {
		updateTitle(state)
		scheduleReset(state)
		showResetMenu(state)
		// An init state that is successful reports nothing. Any failure reports onGestureInvalid, even
		// during init.
		if (!state.isInit && state.isSuccess) {
			// The confirm step passes on no gesture, only the fact of success.
			listener?.onSuccess("")
		} else if (!state.isSuccess) {
			listener?.onGestureInvalid()
		}
	}

	fun onSetGestureFirst(view: View) {
		showResetDialog()
	}

	private fun showResetDialog() {
		DialogManager.createSingleButtonDialog(
			properties.activity,
			title = properties.activity.getString(StringIds.gestureDialogTitle),
			alertMsg = properties.activity.getString(StringIds.gestureDialogMessage),
			button = properties.activity.getString(StringIds.gestureDialogNegative),
			confirmAction = this::onCancel
		).show()
	}

	/**
	 * This matches the dialog's confirm-action signature, ignoring both arguments and telling the
	 * listener the flow was cancelled.
	 */
	fun onCancel(context: Context, dialog: DialogView) {
		listener?.onCancel()
	}

	fun onResetGestureCheck() {
		properties.gestureController.reset()
	}

	private fun updateTitle(model: RetryState) {
		properties.headerView.findViewById<TextView>(ViewIds.tvTitle).setText(StringIds.gestureConfirmTitle)
		properties.headerView.findViewById<TextView>(ViewIds.tvHint).let {
			if (model.isSuccess) {
				it.visibility = View.GONE
			} else {
				it.visibility = View.VISIBLE
				it.setText(StringIds.gestureConfirmError)
			}
		}
	}

	private var listener: ResultListener<String>? = null
	override fun setListener(listener: ResultListener<String>) {
		this.listener = listener
	}

	override fun setToolbar(customToolbar: CustomToolbar) {
		customToolbar.addItem(
			ToolbarButtonBuilder(properties.activity, 0)
				.color(ColorResources.toolbarIcon)
				.clickListener { onSetGestureFirst(it) }
		)
	}

	override fun getController(): GestureListener {
		return viewModel.lockCallback
	}

	override fun getListener(): GestureState {
		return viewModel.verifyExecutor
	}

	override fun getContentView(): View? {
		return null
	}

	override fun getBottomView(): View {
		return LayoutInflater.from(properties.activity).inflate(LayoutIds.gestureBottom, null)
	}

	override fun start() {
		viewModel.resetVerification()
	}

	/**
	 * Each call opens the cancel dialog as a side effect and returns true.
	 */
	override fun isLocked(): Boolean {
		showResetDialog()
		return true
	}

	fun submitLastStep(lastStepPwd: String) {
		viewModel.setLastStepPwd(lastStepPwd)
	}

	fun showResetMenu(model: RetryState) {
		if (!model.isSuccess) {
			val view = resetMenu.getView()
			// A null view has never been created and a parentless one has been removed, so
			// repeated failures add the item at most once while it stays attached.
			if (view == null || view.parent == null) {
				properties.toolbar.addItem(resetMenu).setOnClickListener(resetMenuClickListener)
			}
		}
	}

	fun scheduleReset(model: RetryState) {
		if (model.isSuccess) {
			properties.gestureController.reset()
		} else {
			// The check is reset one second later on the main thread, leaving the failed pattern
			// drawn until then.
			properties.headerView.postDelayed({
				onResetGestureCheck()
			}, 1000)
		}
	}
}
