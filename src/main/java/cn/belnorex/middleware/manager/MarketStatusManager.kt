package cn.belnorex.middleware.manager

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The open state of each market, as the latest quote pages reported it, and the pages that want
 * to hear of a change.
 */
object MarketStatusManager {

    private val pages = CopyOnWriteArraySet<TabRefreshable>()
    private val openMarkets = ConcurrentHashMap<String, Boolean>()

    fun register(page: TabRefreshable) {
        pages.add(page)
    }

    fun unregister(page: TabRefreshable) {
        pages.remove(page)
    }

    /** False for a market whose state is not known yet. */
    fun isMarketOpen(marketCode: String): Boolean = openMarkets[marketCode] == true

    /** Records the state of [marketCode]; the registered pages hear of it only when it changed. */
    fun updateMarketStatus(marketCode: String, open: Boolean) {
        if (openMarkets.put(marketCode, open) != open) {
            pages.forEach { it.onMarketStatusChanged(marketCode, open) }
        }
    }
}
