package cn.belnorex.middleware.model

/**
 * [CmsNotificationType]的通知原因
 *
 */
class CmsNotificationModel(
    val reason: String
)
