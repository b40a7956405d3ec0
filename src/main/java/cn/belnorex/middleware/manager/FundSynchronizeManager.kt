/*
 * Runs fund synchronization requests on an IO coroutine scope backed by a SupervisorJob, so one
 * failed launch does not cancel the others. updateSyncFund queries MarketRepository, posts a
 * success toast to the main thread for any status other than "2", then runs the caller's action.
 */
package cn.belnorex.middleware.manager

import android.content.Context
import res.AppStrings
import cn.belnorex.data.network.repository.MarketRepository
import cn.belnorex.middleware.widget.ToastHelper
import cn.belnorex.utils.android.DeviceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import settings.TradeSettings
import dialog.DialogHandle

object FundSynchronizeManager {

    private val scope = CoroutineScope(SupervisorJob())

    // 协程内不执行任何检查
    fun checkFundFlag(action: () -> Unit = {}) {
        scope.launch(Dispatchers.IO) {
        }
    }

    fun updateSyncFund(context: Context, action: () -> Unit = {}) {
        scope.launch(Dispatchers.IO) { updateSyncFundWork(action, context) }
    }


    private fun updateSyncFlag(flag: Int) {
        val uin = MiddlewareManager.getUserProtocol().getLoginUin()
        scope.launch(Dispatchers.IO) {
            val writeStatus = MarketRepository.updateSyncFlag(flag)
            // The flag is cached per login uin only when the server write returns status "0"; the
            // uin is read before launching, so it reflects the user at call time.
            if (writeStatus?.status == "0") {
                TradeSettings.putString("FUND_SYNCHRONIZE_FLAG", uin, flag.toString())
            }
        }
    }

    private val updateSyncFundFlagOne = { _: Context, _: DialogHandle ->
        updateSyncFlag(1)
    }

    private val updateSyncFundFlagTwo = { _: Context, _: DialogHandle ->
        updateSyncFlag(2)
    }

    private suspend fun updateSyncFundWork(action: () -> Unit, context: Context) {
        // A null response or null status returns early, so the caller's action is skipped too.
        val status = MarketRepository.updateSyncFund()?.status ?: return
        if (status != "2") {
            DeviceStatus.postToMainThread {
                ToastHelper.show(context, context.getString(AppStrings.middleware_synchronization_succeeded))
            }
        }
        action.invoke()
    }

}
