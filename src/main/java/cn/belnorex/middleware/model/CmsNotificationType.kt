/*
 * Tags a CMS notification reason with the section it belongs to; each of the eight subclasses only
 * forwards its model to the base.
 */
package cn.belnorex.middleware.model

/**
 * Every type needs a non-null model, unlike CmsNotificationResult.Hide.
 */
sealed class CmsNotificationType(val model: CmsNotificationModel) {
    class Trade(model: CmsNotificationModel) : CmsNotificationType(model = model)

    class Watchlist(model: CmsNotificationModel) : CmsNotificationType(model = model)

    class News(model: CmsNotificationModel) : CmsNotificationType(model = model)

    class Markets(model: CmsNotificationModel) : CmsNotificationType(model = model)

    class Financing(model: CmsNotificationModel) : CmsNotificationType(model = model)

    class ECash(model: CmsNotificationModel) : CmsNotificationType(model = model)

    class SecPositions(model: CmsNotificationModel) : CmsNotificationType(model = model)

    class FundPositions(model: CmsNotificationModel) : CmsNotificationType(model = model)
}
