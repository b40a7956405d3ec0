package event

import bus.LiveEvent

interface QuoteSubscribeEvent {
    /**
     * The quote subscription of the watchlist page should be renewed: true when the page's
     * subscriptions were dropped (the page was hidden) and must be made again.
     */
    fun source(): LiveEvent<Boolean>
}
