/*
 * Two tip strings, empty by default, and three flags; only showPowerBy starts as true.
 */
package cn.belnorex.middleware.model

class DisclaimerTipModel(
    var hkTip: String ="",
    var usTip: String="",
    var showPowerBy: Boolean = true,
    var showDelay: Boolean = false,
    var showKlineTip: Boolean = false
)
