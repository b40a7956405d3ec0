/*
 * Holds a subscription method that can be changed in place, plus two cutoff-time strings.
 */
package app.model.apply

import cn.belnorex.middleware.component.tradedialog.model.SubscriptionMethod

data class IpoTipsModel(
    var ipoMethod: SubscriptionMethod,
    val financingCutoffTime: String,
    val internetCutoffTime: String
)
