/*
 * Fetches the current system maintenance notice and turns it into at most one queued dialog.
 * execute runs first and sends the user's login and account-opening state. Its response goes to
 * createDialogs, which returns an empty list when the notice is absent, empty or already
 * confirmed. Confirming the dialog stores the notice id in preferences, and createDialogs compares
 * against that stored id, so each notice keeps appearing until the user confirms it once.
 */
package cn.belnorex.supery.handler

import android.content.Context
import android.text.TextUtils
import cn.belnorex.data.network.entity.cms.SysMaintenanceResponse
import cn.belnorex.data.network.repository.CmsRepository
import cn.belnorex.data.network.zeropocket.request.SysMaintenanceListParams
import cn.belnorex.middleware.component.mainlifecycle.LifecycleDialogHandler
import cn.belnorex.middleware.component.mainlifecycle.LifecycleEnv
import cn.belnorex.middleware.component.mainlifecycle.TriggerScene
import cn.belnorex.middleware.manager.DialogManager
import cn.belnorex.middleware.manager.MiddlewareManager
import com.zenbedex.finance.app.R
import app.dialogqueue.QueueEntry
import dialog.DialogView
import kotlinx.coroutines.CoroutineScope
import app.prefs.PreferenceFacade

class SysMaintenanceHandler : LifecycleDialogHandler<SysMaintenanceResponse?> {
    override suspend fun execute(env: LifecycleEnv, triggerScene: TriggerScene): SysMaintenanceResponse? {
        // Each state flag is sent as 1 when true and 2 when false, so a logged-in user without an
        // account sends loginState 1 and openState 2.
        return CmsRepository.getSysMaintenanceList(
            SysMaintenanceListParams(
                sysType = 1,
                loginState = if (MiddlewareManager.userProtocol.isLoggedIn()) 1 else 2,
                openState = if (MiddlewareManager.userProtocol.isOpenAccount()) 1 else 2,
            )
        )
    }

    override fun createDialogs(
        context: Context,
        data: SysMaintenanceResponse?,
        scope: CoroutineScope
    ): MutableList<QueueEntry> {
        val value = data ?: return mutableListOf()
        // Skip a notice whose id was already stored when the user confirmed it
        val lastId = PreferenceFacade.helper.getStringWithSuffix(SYS_MAINTENANCE_ID)
        // A notice with a null id is compared as an empty string against the stored id.
        if (TextUtils.equals(lastId, value.id ?: "")) return mutableListOf()
        val content = value.tipsContent
        // Null or zero-length tips content yields no dialog, even for a notice not yet confirmed.
        if ((content?.length ?: 0) <= 0) return mutableListOf()

        val dialog = DialogManager.createSingleButtonDialog(
            context = context,
            alertMsg = value.tipsContent ?: "",
            button = context.getString(R.string.middleware_i_know),
            confirmAction = { c, v -> markMaintenanceSeen(value, c, v) },
        )
        // The single entry joins the dialog queue with priority 30.
        return mutableListOf(QueueEntry.Builder(dialog)
            .setPriority(30)
            .build())
    }

    companion object {
        const val SYS_MAINTENANCE_ID = "sys_maintenance_id"

        private fun markMaintenanceSeen(
            value: SysMaintenanceResponse,
            context: Context,
            view: DialogView
        ) {
            // The stored id is what the check in createDialogs reads, so the same notice is
            // skipped from then on.
            PreferenceFacade.helper.putStringWithSuffix(SYS_MAINTENANCE_ID, "", value.id ?: "")
        }
    }
}
