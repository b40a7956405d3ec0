/*
 * Fetches the current system-maintenance notice on a background coroutine and passes it to
 * SysMaintenanceNotifier. It skips the notice when the id matches the one stored under
 * sys_maintenance_id or when the notice has no tips text. The request sends login status and
 * organ-user status, each as 1 for yes and 2 for no. getSysMaintenanceList returns at once, and
 * the work runs in a scope owned by this object rather than by any screen's lifecycle.
 */
package cn.belnorex.middleware.helper

import android.text.TextUtils
import cn.belnorex.data.network.repository.CmsRepository
import cn.belnorex.data.network.zeropocket.request.SysMaintenanceListParams
import cn.belnorex.middleware.manager.MiddlewareManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notice.SysMaintenanceNotifier
import storage.PreferenceStorage

/**
 * 系统维护
 */
object SysMaintenanceHelper {

    private val scope = CoroutineScope(Dispatchers.IO)

    fun getSysMaintenanceList() {
        scope.launch(Dispatchers.IO) {
            val isLogin = MiddlewareManager.userProtocol.isLogin()
            val organCode = if (MiddlewareManager.userProtocol.isOrganUser()) {
                1
            } else {
                2
            }
            val params = SysMaintenanceListParams(
                isLogin = if (isLogin) 1 else 2,
                organCode = organCode
            )
            val sysMaintenanceResponse = CmsRepository.getSysMaintenanceList(params)
            // A null response ends the check without notifying.
            sysMaintenanceResponse ?: return@launch

            val maintenanceId = PreferenceStorage.getString("sys_maintenance_id")
            val sysMaintenanceId = sysMaintenanceResponse.id ?: ""
            if (TextUtils.equals(maintenanceId, sysMaintenanceId)) {
                return@launch
            }

            // Null or empty tips text means nothing is shown.
            val content = sysMaintenanceResponse.tipsContent ?: return@launch
            if (content.isNotEmpty()) {
                SysMaintenanceNotifier.getInstance().notify(sysMaintenanceResponse)
            }
        }
    }
}
