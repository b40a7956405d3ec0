package events

import bus.LiveEvent
import cn.belnorex.middleware.model.CmsNotificationResult

/**
 * One channel per notification bar position; each gets Show or Hide on every refresh.
 */
interface NotificationEvents {
    fun pos1001Notification(): LiveEvent<CmsNotificationResult>

    fun pos1001SecondNotification(): LiveEvent<CmsNotificationResult>

    fun pos1001ThirdNotification(): LiveEvent<CmsNotificationResult>

    fun pos1001FourthNotification(): LiveEvent<CmsNotificationResult>

    fun pos1002Notification(): LiveEvent<CmsNotificationResult>

    fun pos1003Notification(): LiveEvent<CmsNotificationResult>

    fun tradeNotification(): LiveEvent<CmsNotificationResult>

    fun financingNotification(): LiveEvent<CmsNotificationResult>

    fun newsNotification(): LiveEvent<CmsNotificationResult>

    fun secPositionsNotification(): LiveEvent<CmsNotificationResult>

    fun fundPositionsNotification(): LiveEvent<CmsNotificationResult>

    fun eCashNotification(): LiveEvent<CmsNotificationResult>
}
