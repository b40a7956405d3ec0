/*
 * Verifies a drawn gesture against the view model's check, allows five attempts and offers a
 * forgot-password route through the passport protocol. Nothing is observed until start runs, which
 * begins observing RetryState and binds the footer's forgot link. Each state rewrites the title
 * and hint and schedules a pad reset. An expired state clears the password through the view model
 * and reports onGestureInvalid, and a successful non-init state reports success with an empty
 * string. A completed login-password check also ends in that same success report.
 */
package app.gesture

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
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.middleware.protocol.IPassportProtocol
import cn.belnorex.mine.business.GestureVerificationViewModel
import cn.belnorex.mine.model.RetryState
import cn.belnorex.ui.core.customtoolbar.CustomToolbar

class GestureVerificationPresenter(
	private val properties: ActivityToolbarProvider
) : ResultRequester<String> {

	private val viewModel: GestureVerificationViewModel
	private var listener: ResultListener<String>? = null

	init {
		val viewModelProvider = ViewModelProvider(properties.activity)
		viewModel = viewModelProvider.get(GestureVerificationViewModel::class.java)
	}

	private fun onVerifyStateChanged(state: RetryState) {
		updateHint(state)
		scheduleReset(properties.headerView, state)
		// expired is checked apart from success, so the stored password is cleared before onGestureInvalid.
		// This does not stop the success check below.
		if (state.isExpired) {
			viewModel.clearPassword()
			listener?.onGestureInvalid()
		}
		if (!state.isInit && state.isSuccess) {
			onSuccess()
		}
	}

	fun onBackClick(view: View) {
		properties.activity.onBackPressed()
	}

	private fun bindForgotPasswordButton() {
		// The footer's title TextView serves as the forgot-password link.
		properties.footerView.findViewById<TextView>(ViewIds.tvTitle).let {
			it.setText(properties.activity.getString(StringIds.gestureForgot))
			it.setOnClickListener(this::onForgotPasswordClick)
		}
	}

	fun onForgotPasswordClick(view: View) {
		// Passing the bound onSuccess as the callback makes a completed login-password check
		// report the same empty-string success as a drawn gesture.
		MiddlewareManager.passportProtocol.startVerifyLoginPwd(properties.activity, ::onSuccess)
	}

	fun onSuccess() {
		listener?.onSuccess("")
	}

	/**
	 * onVerifyStateChanged passes the header view, so on failure the reset is posted there and
	 * runs on the main thread one second later.
	 */
	private fun scheduleReset(view: View, model: RetryState) {
		if (model.isSuccess) {
			properties.gestureController.reset()
		} else {
			view.postDelayed({
				onResetGesture()
			}, 1000)
		}
	}

	fun onResetGesture() {
		properties.gestureController.reset()
	}

	/**
	 * This sets the verify title, then hides the hint on success or shows the remaining count; for
	 * example, errorTimes 2 formats the hint with "3".
	 */
	private fun updateHint(model: RetryState) {
		properties.headerView.findViewById<TextView>(ViewIds.tvTitle).setText(StringIds.gestureVerifyTitle)
		properties.headerView.findViewById<TextView>(ViewIds.tvHint).let {
			if (model.isSuccess) {
				it.visibility = View.GONE
			} else {
				it.visibility = View.VISIBLE
				// remaining attempts out of five
				it.setText(properties.activity.getString(StringIds.gestureVerifyRemaining, (5 - model.errorTimes).toString()))
			}
		}
	}

	override fun setListener(listener: ResultListener<String>) {
		this.listener = listener
	}

	override fun setToolbar(customToolbar: CustomToolbar) {
		customToolbar.addItem(
			ToolbarButtonBuilder(properties.activity, 0)
				.color(ColorResources.toolbarIcon)
				.clickListener { onBackClick(it) })
	}

	override fun getController(): GestureListener {
		return viewModel.lockCallback
	}

	override fun getListener(): GestureState {
		return viewModel.verifyExecutor
	}

	override fun getContentView(): View? {
		// Unlike the other gesture presenters, this one returns content, inflating a new view on
		// every call.
		return LayoutInflater.from(properties.activity).inflate(LayoutIds.gestureContent, null)
	}

	override fun getBottomView(): View {
		return LayoutInflater.from(properties.activity).inflate(LayoutIds.gestureBottom, null)
	}

	override fun start() {
		// The activity is the lifecycle owner, so states arrive only while it is started and
		// observation ends when it is destroyed.
		viewModel.stateLiveData.observe(properties.activity) { onVerifyStateChanged(it) }
		bindForgotPasswordButton()
	}

	override fun isLocked(): Boolean {
		return false
	}
}
