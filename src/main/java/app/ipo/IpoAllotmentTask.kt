/*
 * Supplies the lifecycle dialog queue with IPO allotment popups. execute fetches the current
 * user's allotment records, and createDialogs turns that result into one queue entry per record.
 * The list that execute returns is what arrives later as data, so a null from execute means no
 * dialogs are created.
 */
package app.ipo

import android.content.Context
import app.dialogqueue.QueueEntry
import cn.belnorex.data.network.repository.TradeRepository
import cn.belnorex.data.network.zeropocket.request.ipo.IPOAllotmentsRequest
import cn.belnorex.data.network.zeropocket.response.ipo.IPOAllotmentsModel
import cn.belnorex.middleware.component.mainlifecycle.LifecycleDialogHandler
import cn.belnorex.middleware.component.mainlifecycle.LifecycleEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.manager.MiddlewareManager
import cn.belnorex.stock.widget.IPOLotteryDialog
import kotlinx.coroutines.CoroutineScope

class IpoAllotmentTask : LifecycleDialogHandler<List<IPOAllotmentsModel>> {

    override suspend fun execute(
        env: LifecycleEnv,
        triggerScene: TriggerScene
    ): List<IPOAllotmentsModel>? {
        // The request is sent only when the user is logged in and developer mode is on; in every
        // other case execute returns null without any network call.
        if (MiddlewareManager.userProtocol.isLoggedIn() &&
            MiddlewareManager.userProtocol.isDeveloperMode()
        ) {
            return TradeRepository.ipoAllotments(IPOAllotmentsRequest().apply {
                    params = IPOAllotmentsRequest.IPOAllotmentsParams(
                        MiddlewareManager.userProtocol.getUserId(), MiddlewareManager.userProtocol.getAccount()
                    )
                })
        }
        return null
    }

    override fun createDialogs(
        context: Context,
        data: List<IPOAllotmentsModel>?,
        scope: CoroutineScope
    ): MutableList<QueueEntry>? {
        data ?: return null
        // An empty list also returns null rather than an empty entry list, so the caller sees the
        // same result as when nothing was fetched.
        if (data.isNullOrEmpty()) {
            return null
        }
        val entrys = mutableListOf<QueueEntry>()
        data.forEach {
            // Each record gets its own dialog, and every entry has priority 65, so three records
            // produce three entries of equal priority.
            val lotteryView = IPOLotteryDialog(context).bindLotteryData(it)
            val entry = QueueEntry.Builder(lotteryView).setPriority(65).build()
            entrys.add(entry)
        }
        return entrys
    }

}
