/*
 * Shows a dialog of stocks that can be applied for, at most once per day as judged by
 * TimeUtils.isSameDay, and hands it to a dialog queue. checkNewListing compares a stored timestamp
 * with the current time and fetches the list in a coroutine on a scope the object owns. On a
 * non-empty result it builds the dialog on the current activity, stores the time, and enqueues the
 * dialog. Fetch or build failures reach CheckErrorHandler, which only logs, so no time is stored
 * and a later call retries.
 */
package cn.belnorex.supery.ipo

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import activitystack.ActivityStack
import cn.belnorex.base.extension.ClickThrottle
import cn.belnorex.base.utils.LanguageUtils
import cn.belnorex.base.utils.TimeUtils
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyRequest
import cn.belnorex.logger.Logs
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.supery.widget.IpoStockAdapter
import com.zenbedex.finance.app.R
import dialogqueue.DialogQueue
import dialogtask.DialogTask
import prefs.AppPreferences
import router.Router
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object IPOUtil : CoroutineScope {

    /**
     * Nothing in this object cancels the scope, so launched work can outlive any one screen.
     * coroutineContext delegates to this scope, so each launch below runs on its Main dispatcher.
     */
    private val scope: CoroutineScope = MainScope()
    override val coroutineContext: CoroutineContext get() = scope.coroutineContext

    fun checkNewListing(mDialogQueue: DialogQueue<DialogTask>) {
        // 0 means never shown. The request is made only when this stamp and now fall on different
        // days.
        val lastUpdateTime = AppPreferences.getLong("key_show_ipo_dialog_time", defValue = 0L)
        val currentTime = System.currentTimeMillis()
        if (!TimeUtils.isSameDay(lastUpdateTime, currentTime)) {
            // The handler sits on the root coroutine, so exceptions from the request and from the
            // nested launch are both logged there instead of crashing.
            launch(CheckErrorHandler(CoroutineExceptionHandler)) {
                val request = CanApplyRequest()
                val response = TradeRepository.getCanApplyList(request)
                // An empty list shows nothing and leaves the stamp untouched, so a later call on
                // the same day queries again.
                if (response.isEmpty()) {
                    return@launch
                }

                // This is a child of the outer launch, so its exceptions still reach
                // CheckErrorHandler.
                launch(Dispatchers.Main) {
                    // With no current activity there is no dialog and no stored stamp.
                    ActivityStack.getInstance().currentActivity()?.let { host ->
                        val adapter = IpoStockAdapter()

                        val dialog = LifecycleDialog(host, R.layout.app_layout_ipo_subscription)
                        // The dialog can then be left only through the close icon or the subscribe
                        // button.
                        dialog.cancelable(false)
                        dialog.canceledOnTouchOutside(false)
                        val resources = if (LanguageUtils.isEnglish()) {
                            SkinCompatResources.getDrawable(host, R.drawable.bg_ipo_dialog_head_en)
                        } else {
                            SkinCompatResources.getDrawable(host, R.drawable.bg_ipo_dialog_head_cn)
                        }
                        dialog.findViewById<ImageView>(R.id.iv_head).setImageDrawable(resources)
                        val recyclerView = dialog.findViewById<RecyclerView>(R.id.rv_ipo)
                        recyclerView.setHasFixedSize(true)
                        recyclerView.adapter = adapter
                        // Data is set after the adapter is attached, so the list fills right away.
                        adapter.setNewData(response)

                        val subscription = dialog.findViewById<View>(R.id.tv_subscription)
                        subscription.setOnClickListener(
                            SubscribeClickListener(
                                subscription,
                                dialog
                            )
                        )
                        val close = dialog.findViewById<ImageView>(R.id.ivClose)
                        close.setOnClickListener({
                            dialog.dismiss()
                        })

                        // The stamp is stored before enqueueing, so the day counts as shown even
                        // while the queue has not yet displayed the dialog.
                        AppPreferences.putLong("key_show_ipo_dialog_time", value = currentTime)

                        // Priority 1 here, against 8 for the update dialog, sets where this dialog
                        // sits among queued tasks.
                        mDialogQueue.enqueue(
                            arrayOf(
                                DialogTask.Builder(dialog).priority(1).build()
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * It is constructed with the CoroutineExceptionHandler key, so it fills the handler slot of
     * the context.
     */
    private class CheckErrorHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logs.d("ipo check failed, error = $exception")
        }
    }

    private class SubscribeClickListener(
        private val view: View,
        private val dialog: LifecycleDialog
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Ignore repeated clicks on the same view within the throttle interval
            if (view.hashCode() != ClickThrottle.lastViewHash) {
                ClickThrottle.lastViewHash = view.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            } else {
                // ClickThrottle state is shared, and an ignored click does not refresh
                // lastClickTime. With a 500 ms interval, clicks at 1000 and 1300 leave only the
                // first acted on, and a click at 1600 is accepted.
                if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= ClickThrottle.interval) {
                    return
                }
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }

            // Navigation happens first and the dialog is dismissed after.
            Router.navigate("/belnorex_stock/NewStockCenterActivity")
            dialog.dismiss()
        }
    }
}
