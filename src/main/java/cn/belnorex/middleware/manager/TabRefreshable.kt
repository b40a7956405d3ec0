package cn.belnorex.middleware.manager

/**
 * A page that MarketStatusManager tells when a market opens or closes, while it is registered.
 */
interface TabRefreshable {

    /** Called when the open state of [marketCode] changes; pages that show it reload. */
    fun onMarketStatusChanged(marketCode: String, open: Boolean) {}
}
