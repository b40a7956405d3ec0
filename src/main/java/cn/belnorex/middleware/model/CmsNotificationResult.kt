/*
 * Tells whether to hide the CMS notice or show it with its reason.
 */
package cn.belnorex.middleware.model

sealed class CmsNotificationResult(val model: CmsNotificationModel?) {
    class Hide : CmsNotificationResult(null)
    class Show(model: CmsNotificationModel) : CmsNotificationResult(model = model)
}
