package defaults

import cn.belnorex.supery.R

/**
 * The icons that Params falls back to (R holds their ids): the back icons of the network resolve
 * and tip pages, and the network icon.
 */
object ExtraDefaults {
    val kPeriod: Int = R.drawable.network_resolve_back
    val dPeriod: Int = R.drawable.network_tip_back
    val jPeriod: Int = R.drawable.network_icon
}
