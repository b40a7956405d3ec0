/*
 * Builds a CMS notification bar request from position codes and the stored notification version,
 * then fetches it through CmsRepository on the Default dispatcher.
 */
package cn.belnorex.middleware.service

import cn.belnorex.data.network.entity.cms.NotificationBarResp
import cn.belnorex.data.network.repository.CmsRepository
import cn.belnorex.data.network.zeropocket.request.NotificationParams
import cn.belnorex.data.network.zeropocket.request.NotificationRequest
import app.prefs.PreferenceFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object CmsService {

    suspend fun queryCmsNotificationBar(
        posCodes: List<String>
    ): NotificationBarResp.Data {
        return withContext(Dispatchers.Default) {
            val request = NotificationRequest()
            // Each code must be a decimal integer string: "12" becomes 12, while "a1" makes toInt
            // throw NumberFormatException and the whole call fails.
            val parcodes = posCodes.map { it.toInt() }
            val notificationVersion: Int =
                PreferenceFacade.getInt("KEY_NOTIFICATION_VERSION", "", 0)
            request.params = NotificationParams(
                parcodes,
                notificationVersion
            )
            CmsRepository.queryCmsNotificationBar(request)
        }
    }


}
