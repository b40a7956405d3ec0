/*
 * Drives a gesture-lock screen that accepts any pattern of at least four cells and reports it to a
 * ResultListener as the cell indexes joined into a string. The GestureState from getListener
 * supplies the length check, and the GestureListener from getController handles the outcome. On
 * success it hides the hint, resets the pad at once and passes the joined string on. On failure it
 * shows the error hint, reports onGestureInvalid and resets the pad one second later. Results
 * arriving before setListener are silently dropped, and isLocked reports false on every call.
 */
package app.gesture

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import gestureconfig.GestureListener
import gestureconfig.GestureState
import app.res3.LayoutIds
import app.res3.StringIds
import app.res3.ViewIds
import app.res3.ColorResources
import app.toolbar.ActivityToolbarProvider
import app.toolbar.ResultListener
import app.toolbar.ResultRequester
import app.ui.titlesubtitle.ToolbarButtonBuilder
import cn.belnorex.logger.Logs
import cn.belnorex.ui.core.customtoolbar.CustomToolbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class GestureLockPresenter(
	private val properties: ActivityToolbarProvider
) : ResultRequester<String> {

	private var listener: ResultListener<String>? = null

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
		return object : GestureListener {
			override fun onStart() {
				Logs.debug("on lock start")
			}

			override fun onFinish() {
				Logs.debug("on lock process Finish")
			}

			override fun onMove() {
				Logs.debug("on lock processing")
			}

			override fun onCheck() {
				Logs.debug("on lock process checking")
			}

			override fun onFail() {
				// The error hint set here stays visible after the delayed reset and is hidden only
				// by a later showCheckResult(true).
				showCheckResult(false)
				finishCheck(false)
				listener?.onGestureInvalid()
				Logs.error("on lock process check failed")
			}

			override fun onSuccess(checkCellIndexList: List<Int>) {
				// The capacity is only a starting size, because each index is appended as its
				// decimal digits with no separator, so [0, 4, 8, 5] becomes "0485".
				val gesture = StringBuilder(checkCellIndexList.size)
				for (it in checkCellIndexList) {
					gesture.append(it)
				}
				showCheckResult(true)
				finishCheck(true)
				listener?.onSuccess(gesture.toString())
				Logs.wtf("on lock process check success")
			}
		}
	}

	override fun getListener(): GestureState {
		return object : GestureState {
			/**
			 * Coroutines launched in the activity's lifecycleScope are cancelled when the activity
			 * is destroyed.
			 */
			override fun getScope(): CoroutineScope = properties.activity.lifecycleScope
			override fun getJobCallback(): ((Job) -> Unit)? = null

			// a gesture needs at least four cells
			override suspend fun check(checkCellIndexList: List<Int>): Boolean {
				return checkCellIndexList.size >= 4
			}
		}
	}

	override fun getContentView(): View? {
		return null
	}

	override fun getBottomView(): View {
		return LayoutInflater.from(properties.activity).inflate(LayoutIds.gestureBottom, null)
	}

	override fun start() {
		showCheckResult(true)
	}

	override fun isLocked(): Boolean {
		return false
	}

	fun onBackClick(view: View) {
		properties.activity.onBackPressed()
	}

	/**
	 * start and both check outcomes share this method: true hides the hint and false shows the
	 * error text, so the screen opens with only the title.
	 */
	fun showCheckResult(isSuccess: Boolean) {
		properties.headerView.findViewById<TextView>(ViewIds.tvTitle).setText(StringIds.gestureLockTitle)
		properties.headerView.findViewById<TextView>(ViewIds.tvHint).let {
			if (isSuccess) {
				it.visibility = View.GONE
			} else {
				it.visibility = View.VISIBLE
				it.setText(StringIds.gestureLockError)
			}
		}
	}

	fun onResetGesture() {
		properties.gestureController.reset()
	}

	fun finishCheck(isSuccess: Boolean) {
		if (isSuccess) {
			properties.gestureController.reset()
		} else {
			// The reset runs on the main thread 1000 ms later, and no handle is kept, so a pending
			// reset cannot be cancelled.
			properties.headerView.postDelayed({
				onResetGesture()
			}, 1000)
		}
	}
}
