/*
 * Shows the IPO subscription pop-up at most once per calendar day, based on a stored timestamp.
 * execute fetches the applicable IPOs only when the time saved under key_show_ipo_dialog_time
 * falls on a different day from now. createDialogs fills a list dialog with them and saves the
 * current time, which starts the daily limit. The subscribe button opens the new-stock centre
 * route and is debounced through the same global Settings2 fields as the ad dialog.
 */
package cn.belnorex.supery.handler

import app.activity.ActivityStackManager
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.belnorex.base.extension.Settings2
import cn.belnorex.base.utils.DateUtils
import cn.belnorex.base.utils.LocaleUtils
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyItem
import cn.belnorex.data.network.zeropocket.response.ipo.CanApplyRequest
import cn.belnorex.middleware.component.mainlifecycle.LifecycleDialogHandler
import cn.belnorex.middleware.component.mainlifecycle.LifecycleEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.widget.dialog.LifecycleDialog
import cn.belnorex.skin.content.res.SkinCompatResources
import cn.belnorex.supery.widget.IpoStockAdapter
import com.zenbedex.finance.app.R
import app.dialogqueue.QueueEntry
import kotlinx.coroutines.CoroutineScope
import app.prefs.PreferenceFacade
import app.margin.RouteNavigator

class IpoDialogHandler  : LifecycleDialogHandler<List<CanApplyItem>?> {

    override suspend fun execute(env: LifecycleEnv, triggerScene: TriggerScene): List<CanApplyItem>? {
        return when {
            // With the default 0 no dialog has been built yet. A stored time of yesterday 23:00
            // against now 09:00 counts as a different day, so the list is fetched. An earlier time
            // today returns null without a request.
            !DateUtils.isSameDay(PreferenceFacade.getLong("key_show_ipo_dialog_time", defaultValue = 0L), System.currentTimeMillis())
            -> TradeRepository.getCanApply(CanApplyRequest())
            else -> null
        }
    }

    override fun createDialogs(
        context: Context,
        data: List<CanApplyItem>?,
        scope: CoroutineScope
    ): MutableList<QueueEntry> {
        // A null or empty list means no dialog and no timestamp update, so the next execute
        // fetches again.
        return if (data.isNullOrEmpty()) mutableListOf() else {
            val activity = ActivityStackManager.getInstance().topActivity ?: return mutableListOf()
            val adapter = IpoStockAdapter()
            val dialog = LifecycleDialog(activity, R.layout.app_layout_ipo_subscription)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            // The header image follows the app language: the English locale gets the en drawable
            // and any other locale gets the cn one, both loaded through skin resources.
            val drawable = if(LocaleUtils.isEnglish()) SkinCompatResources.getDrawable(activity, R.drawable.bg_ipo_dialog_head_en)
            else SkinCompatResources.getDrawable(activity, R.drawable.bg_ipo_dialog_head_cn)
            (dialog.findViewById(R.id.iv_head) as ImageView).setImageDrawable(drawable)
            (dialog.findViewById(R.id.rv_ipo) as RecyclerView).apply {
                setHasFixedSize(true)
                this.adapter = adapter
            }
            adapter.setNewData(data)

            val subscribeView = dialog.findViewById(R.id.tv_subscription) as View
            subscribeView.setOnClickListener(IpoDialogClickListener(subscribeView, dialog))
            (dialog.findViewById(R.id.ivClose) as ImageView).setOnClickListener(View.OnClickListener { dialog.dismiss() })
            // The time is saved when the dialog is built, not when it is shown, so a built dialog
            // counts for today.
            PreferenceFacade.putLong("key_show_ipo_dialog_time", value = System.currentTimeMillis())
            mutableListOf(QueueEntry.Builder(dialog).setPriority(10).build())
        }
    }

    private class IpoDialogClickListener(
            private val subscribeView: View,
            private val dialog: LifecycleDialog
    ) : View.OnClickListener {
        // 防重复点击：同一视图在间隔时间内的点击被忽略
        override fun onClick(v: View) { when {
            // This uses the same debounce as the ad listener. A repeat tap on this view acts only
            // after durationMillis since the last accepted tap, while a tap on another view acts
            // at once.
            subscribeView.hashCode() == Settings2.count -> {
                val time = System.currentTimeMillis()
                if(time - Settings2.timeMillis > Settings2.durationMillis) {
                    Settings2.timeMillis = System.currentTimeMillis()

                    val url = "/belnorex_stock/NewStockCenterActivity"
                    RouteNavigator.navigate(url)
                    dialog.dismiss()
                }
            }
            else -> {
                Settings2.count = subscribeView.hashCode()
                Settings2.timeMillis = System.currentTimeMillis()
                val url = "/belnorex_stock/NewStockCenterActivity"
                RouteNavigator.navigate(url)
                dialog.dismiss()
            }
        } }
    }
}
