package events

import bus.LiveEvent

interface TradeRefreshEvent {
    /**
     * Asks the trade tab to refresh its content.
     */
    fun observable(): LiveEvent<Boolean>
}
